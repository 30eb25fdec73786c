// Stand-in for Minecraft's VillageCollection: a world's villages (the stand-in world generates none).
package net.minecraft.village;

public class VillageCollection {
    /** The village nearest to the point within the radius; there are none here. */
    public Village func_75550_a(int x, int y, int z, int radius) {
        return null;
    }
}
