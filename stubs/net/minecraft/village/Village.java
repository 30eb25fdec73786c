// Stand-in for Minecraft's Village: a village's center and radius.
package net.minecraft.village;

import net.minecraft.util.ChunkCoordinates;

public class Village {
    private final ChunkCoordinates center;
    private final int villageRadius;

    /**
     * Given here; vanilla derives both from village doors.
     */
    public Village(ChunkCoordinates center, int radius) {
        this.center = center;
        this.villageRadius = radius;
    }

    public ChunkCoordinates func_75577_a() {
        return this.center;
    }

    public int func_75568_b() {
        return this.villageRadius;
    }
}
