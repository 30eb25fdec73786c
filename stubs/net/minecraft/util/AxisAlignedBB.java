// Stand-in for Minecraft's AxisAlignedBB: an axis-aligned box with the intersection and ray math callers use.
package net.minecraft.util;

public class AxisAlignedBB {
    public double field_72340_a;
    public double field_72338_b;
    public double field_72339_c;
    public double field_72336_d;
    public double field_72337_e;
    public double field_72334_f;

    public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.field_72340_a = minX;
        this.field_72338_b = minY;
        this.field_72339_c = minZ;
        this.field_72336_d = maxX;
        this.field_72337_e = maxY;
        this.field_72334_f = maxZ;
    }

    public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        double minX = this.field_72340_a, minY = this.field_72338_b, minZ = this.field_72339_c;
        double maxX = this.field_72336_d, maxY = this.field_72337_e, maxZ = this.field_72334_f;
        if (x < 0.0D) minX += x; else maxX += x;
        if (y < 0.0D) minY += y; else maxY += y;
        if (z < 0.0D) minZ += z; else maxZ += z;
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(this.field_72340_a - x, this.field_72338_b - y, this.field_72339_c - z,
                this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
    }

    /** Moves this box in place and returns it. */
    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        this.field_72340_a += x;
        this.field_72338_b += y;
        this.field_72339_c += z;
        this.field_72336_d += x;
        this.field_72337_e += y;
        this.field_72334_f += z;
        return this;
    }

    public boolean func_72326_a(AxisAlignedBB other) {
        return other.field_72336_d > this.field_72340_a && other.field_72340_a < this.field_72336_d
                && other.field_72337_e > this.field_72338_b && other.field_72338_b < this.field_72337_e
                && other.field_72334_f > this.field_72339_c && other.field_72339_c < this.field_72334_f;
    }

    public boolean func_72318_a(Vec3 v) {
        return v.field_72450_a > this.field_72340_a && v.field_72450_a < this.field_72336_d
                && v.field_72448_b > this.field_72338_b && v.field_72448_b < this.field_72337_e
                && v.field_72449_c > this.field_72339_c && v.field_72449_c < this.field_72334_f;
    }

    public double func_72320_b() {
        return (this.field_72336_d - this.field_72340_a + this.field_72337_e - this.field_72338_b + this.field_72334_f - this.field_72339_c) / 3.0D;
    }

    public AxisAlignedBB func_72329_c() {
        return new AxisAlignedBB(this.field_72340_a, this.field_72338_b, this.field_72339_c, this.field_72336_d, this.field_72337_e, this.field_72334_f);
    }

    /** Where the segment from a to b first enters this box, or null; sideHit 0-5 = down, up, north, south, west, east. */
    public MovingObjectPosition func_72327_a(Vec3 a, Vec3 b) {
        double[] planes = {this.field_72338_b, this.field_72337_e, this.field_72339_c, this.field_72334_f, this.field_72340_a, this.field_72336_d};
        Vec3 best = null;
        int side = -1;
        for (int s = 0; s < 6; ++s) {
            int axis = s < 2 ? 1 : s < 4 ? 2 : 0;
            double from = get(a, axis), delta = get(b, axis) - from;
            if (delta * delta < 1.0E-7D) continue;
            double t = (planes[s] - from) / delta;
            if (t < 0.0D || t > 1.0D) continue;
            Vec3 p = Vec3.func_72443_a(a.field_72450_a + (b.field_72450_a - a.field_72450_a) * t,
                    a.field_72448_b + (b.field_72448_b - a.field_72448_b) * t, a.field_72449_c + (b.field_72449_c - a.field_72449_c) * t);
            if (!onFace(p, axis)) continue;
            // Faces are tried y, z, x, and an equal distance keeps the first, so an edge hit
            // reports a y face here. Minecraft tries x first.
            if (best == null || a.func_72438_d(p) < a.func_72438_d(best)) {
                best = p;
                side = s;
            }
        }
        return best == null ? null : new MovingObjectPosition(0, 0, 0, side, best);
    }

    private static double get(Vec3 v, int axis) {
        return axis == 0 ? v.field_72450_a : axis == 1 ? v.field_72448_b : v.field_72449_c;
    }

    private boolean onFace(Vec3 p, int axis) {
        boolean x = p.field_72450_a >= this.field_72340_a && p.field_72450_a <= this.field_72336_d;
        boolean y = p.field_72448_b >= this.field_72338_b && p.field_72448_b <= this.field_72337_e;
        boolean z = p.field_72449_c >= this.field_72339_c && p.field_72449_c <= this.field_72334_f;
        return axis == 0 ? y && z : axis == 1 ? x && z : x && y;
    }

    public String toString() {
        return "box[" + this.field_72340_a + ", " + this.field_72338_b + ", " + this.field_72339_c + " -> "
                + this.field_72336_d + ", " + this.field_72337_e + ", " + this.field_72334_f + "]";
    }
}
