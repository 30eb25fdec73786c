// Stand-in for Minecraft's Explosion: where and how big an explosion was; the stand-in breaks no blocks and hurts no one with it.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Explosion {
    public boolean field_77286_a;
    public boolean field_82755_b = true;
    public double field_77284_b;
    public double field_77285_c;
    public double field_77282_d;
    public Entity field_77283_e;
    public float field_77280_f;

    public Explosion(World world, Entity exploder, double x, double y, double z, float size) {
        this.field_77283_e = exploder;
        this.field_77280_f = size;
        this.field_77284_b = x;
        this.field_77285_c = y;
        this.field_77282_d = z;
    }
}
