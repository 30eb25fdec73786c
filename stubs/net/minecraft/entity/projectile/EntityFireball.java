// Stand-in for Minecraft's EntityFireball: a projectile pushed along by its acceleration, calling onImpact on what it hits.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public abstract class EntityFireball extends Entity {
    public EntityLivingBase field_70235_a;
    public double field_70232_b;
    public double field_70233_c;
    public double field_70230_d;
    private int ticksInAir;

    public EntityFireball(World world) {
        super(world);
        this.func_70105_a(1.0F, 1.0F);
    }

    public EntityFireball(World world, EntityLivingBase shooter, double ax, double ay, double az) {
        this(world);
        this.field_70235_a = shooter;
        this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        this.field_70129_M = 0.0F;
        double d = Math.sqrt(ax * ax + ay * ay + az * az);
        this.field_70232_b = ax / d * 0.1D;
        this.field_70233_c = ay / d * 0.1D;
        this.field_70230_d = az / d * 0.1D;
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        ++this.ticksInAir;
        MovingObjectPosition hit = EntityThrowable.traceMotion(this, this.field_70235_a, this.ticksInAir >= 25);
        if (hit != null) {
            this.func_70227_a(hit);
        }
        this.field_70165_t += this.field_70159_w;
        this.field_70163_u += this.field_70181_x;
        this.field_70161_v += this.field_70179_y;
        float drag = this.func_70090_H() ? 0.8F : 0.95F;
        this.field_70159_w = (this.field_70159_w + this.field_70232_b) * drag;
        this.field_70181_x = (this.field_70181_x + this.field_70233_c) * drag;
        this.field_70179_y = (this.field_70179_y + this.field_70230_d) * drag;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    protected abstract void func_70227_a(MovingObjectPosition hit);

    public boolean func_70067_L() { return true; }
}
