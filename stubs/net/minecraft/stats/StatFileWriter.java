// Stand-in for Minecraft's StatFileWriter: a player's statistics as the client shows them (not kept here).
package net.minecraft.stats;

public class StatFileWriter {
}
