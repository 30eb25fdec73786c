// Stand-in for Minecraft's ChunkCoordIntPair: a chunk's x and z.
package net.minecraft.world;

public class ChunkCoordIntPair {
    public final int field_77276_a;
    public final int field_77275_b;

    public ChunkCoordIntPair(int x, int z) {
        this.field_77276_a = x;
        this.field_77275_b = z;
    }

    public boolean equals(Object o) {
        return o instanceof ChunkCoordIntPair && ((ChunkCoordIntPair) o).field_77276_a == this.field_77276_a && ((ChunkCoordIntPair) o).field_77275_b == this.field_77275_b;
    }

    /**
     * A simpler hash than vanilla's; equal pairs still hash alike.
     */
    public int hashCode() {
        return 31 * this.field_77276_a + this.field_77275_b;
    }

    public String toString() {
        return "[" + this.field_77276_a + ", " + this.field_77275_b + "]";
    }
}
