// Stand-in for Minecraft's Chunk: a 16x16 column of the world (the stand-in world keeps its blocks in the World itself).
package net.minecraft.world.chunk;

public class Chunk {
}
