// Stand-in for Minecraft's Chunk: a 16x16 column of the world (the stand-in world keeps its blocks in the World itself).
package net.minecraft.world.chunk;

import net.minecraft.world.World;

public class Chunk {
    private final World world;
    private final int xPosition;
    private final int zPosition;

    public Chunk(World world, int x, int z) {
        this.world = world;
        this.xPosition = x;
        this.zPosition = z;
    }
}
