// Stand-in for Minecraft's Vec3: a 3D vector with the arithmetic callers use.
package net.minecraft.util;

public class Vec3 {
    public double field_72450_a;
    public double field_72448_b;
    public double field_72449_c;

    public Vec3(double x, double y, double z) {
        this.field_72450_a = x == -0.0D ? 0.0D : x;
        this.field_72448_b = y == -0.0D ? 0.0D : y;
        this.field_72449_c = z == -0.0D ? 0.0D : z;
    }

    public static Vec3 func_72443_a(double x, double y, double z) {
        return new Vec3(x, y, z);
    }

    /** The vector from this point to the given one (other minus this). */
    public Vec3 func_72444_a(Vec3 other) {
        return new Vec3(other.field_72450_a - this.field_72450_a, other.field_72448_b - this.field_72448_b, other.field_72449_c - this.field_72449_c);
    }

    public Vec3 func_72432_b() {
        double len = Math.sqrt(this.field_72450_a * this.field_72450_a + this.field_72448_b * this.field_72448_b + this.field_72449_c * this.field_72449_c);
        return len < 1.0E-4D ? new Vec3(0.0D, 0.0D, 0.0D) : new Vec3(this.field_72450_a / len, this.field_72448_b / len, this.field_72449_c / len);
    }

    public double func_72430_b(Vec3 v) {
        return this.field_72450_a * v.field_72450_a + this.field_72448_b * v.field_72448_b + this.field_72449_c * v.field_72449_c;
    }

    public Vec3 func_72431_c(Vec3 v) {
        return new Vec3(this.field_72448_b * v.field_72449_c - this.field_72449_c * v.field_72448_b,
                this.field_72449_c * v.field_72450_a - this.field_72450_a * v.field_72449_c,
                this.field_72450_a * v.field_72448_b - this.field_72448_b * v.field_72450_a);
    }

    public Vec3 func_72441_c(double x, double y, double z) {
        return new Vec3(this.field_72450_a + x, this.field_72448_b + y, this.field_72449_c + z);
    }

    public double func_72438_d(Vec3 v) {
        double dx = v.field_72450_a - this.field_72450_a, dy = v.field_72448_b - this.field_72448_b, dz = v.field_72449_c - this.field_72449_c;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public String toString() {
        return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
    }
}
