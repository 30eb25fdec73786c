// Stand-in for Minecraft's IBossDisplayData: marks a boss whose health the client's boss bar shows.
package net.minecraft.entity.boss;

public interface IBossDisplayData {
}
