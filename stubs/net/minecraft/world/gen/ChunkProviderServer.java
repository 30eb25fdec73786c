// Stand-in for Minecraft's ChunkProviderServer: a server world's chunk loader; every chunk of the stand-in world is always there.
package net.minecraft.world.gen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderServer implements IChunkProvider {
    private final WorldServer worldObj;
    private final Map<ChunkCoordIntPair, Chunk> loadedChunks = new HashMap<ChunkCoordIntPair, Chunk>();

    public ChunkProviderServer(WorldServer world) {
        this.worldObj = world;
    }

    public Chunk func_73158_c(int x, int z) {
        ChunkCoordIntPair key = new ChunkCoordIntPair(x, z);
        Chunk chunk = this.loadedChunks.get(key);
        if (chunk == null) {
            chunk = new Chunk(this.worldObj, x, z);
            this.loadedChunks.put(key, chunk);
        }
        return chunk;
    }
}
