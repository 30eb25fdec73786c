// Stand-in for Minecraft's INpc: marks non-player characters.
package net.minecraft.entity;

public interface INpc {
}
