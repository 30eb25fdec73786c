// Stand-in for Minecraft's ChunkCoordinates: an integer block position, ordered by y, z, x.
package net.minecraft.util;

public class ChunkCoordinates implements Comparable {
    public int field_71574_a;
    public int field_71572_b;
    public int field_71573_c;

    public ChunkCoordinates() {}

    public ChunkCoordinates(int x, int y, int z) {
        this.field_71574_a = x;
        this.field_71572_b = y;
        this.field_71573_c = z;
    }

    public boolean equals(Object o) {
        if (!(o instanceof ChunkCoordinates)) return false;
        ChunkCoordinates c = (ChunkCoordinates) o;
        return this.field_71574_a == c.field_71574_a && this.field_71572_b == c.field_71572_b && this.field_71573_c == c.field_71573_c;
    }

    public int hashCode() {
        return (this.field_71574_a * 31 + this.field_71572_b) * 31 + this.field_71573_c;
    }

    public int compareTo(Object o) {
        ChunkCoordinates c = (ChunkCoordinates) o;
        if (this.field_71572_b != c.field_71572_b) return this.field_71572_b - c.field_71572_b;
        if (this.field_71573_c != c.field_71573_c) return this.field_71573_c - c.field_71573_c;
        return this.field_71574_a - c.field_71574_a;
    }

    public String toString() {
        return "Pos{x=" + this.field_71574_a + ", y=" + this.field_71572_b + ", z=" + this.field_71573_c + '}';
    }
}
