// Stand-in for Minecraft's MathHelper: the float/int math helpers callers use.
package net.minecraft.util;

public class MathHelper {
    /**
     * Exact sine and cosine here; Minecraft reads a table, so its results differ slightly.
     */
    public static float func_76126_a(float a) {
        return (float) Math.sin(a);
    }

    public static float func_76134_b(float a) {
        return (float) Math.cos(a);
    }

    public static float func_76129_c(float f) {
        return (float) Math.sqrt(f);
    }

    public static float func_76133_a(double d) {
        return (float) Math.sqrt(d);
    }

    public static int func_76128_c(double d) {
        return (int) Math.floor(d);
    }

    public static int func_76143_f(double d) {
        return (int) Math.ceil(d);
    }

    public static float func_76142_g(float angle) {
        angle %= 360.0F;
        if (angle >= 180.0F) angle -= 360.0F;
        if (angle < -180.0F) angle += 360.0F;
        return angle;
    }
}
