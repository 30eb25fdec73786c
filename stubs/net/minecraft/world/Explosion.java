// Stand-in for Minecraft's Explosion: what World.newExplosion returns; the stand-in's explosions break no blocks and hurt no one.
package net.minecraft.world;

public class Explosion {
}
