// Stand-in for Minecraft's IChunkProvider: loads a world's chunks.
package net.minecraft.world.chunk;

public interface IChunkProvider {
    Chunk func_73158_c(int x, int z);
}
