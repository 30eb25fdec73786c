// Stand-in for Minecraft's Team: a scoreboard team (no teams exist on the stand-in server).
package net.minecraft.scoreboard;

public abstract class Team {
}
