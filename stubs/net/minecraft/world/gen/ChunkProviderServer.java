// Stand-in for Minecraft's ChunkProviderServer: a server world's chunk loader; every chunk of the stand-in world is always there.
package net.minecraft.world.gen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderServer implements IChunkProvider {
    private final Map<ChunkCoordIntPair, Chunk> loadedChunks = new HashMap<ChunkCoordIntPair, Chunk>();

    public Chunk func_73158_c(int x, int z) {
        // A blank Chunk, never loaded or generated.
        return this.loadedChunks.computeIfAbsent(new ChunkCoordIntPair(x, z), k -> new Chunk());
    }
}
