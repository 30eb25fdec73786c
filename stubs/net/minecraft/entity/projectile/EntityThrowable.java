// Stand-in for Minecraft's EntityThrowable: a thrown projectile flying by its motion with gravity, calling onImpact on what it hits.
package net.minecraft.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity implements IProjectile {
    protected boolean field_70193_a;
    public int field_70191_b;
    private EntityLivingBase field_70192_c;
    private int ticksInGround;
    private int ticksInAir;

    public EntityThrowable(World world) {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World world, EntityLivingBase thrower) {
        super(world);
        this.field_70192_c = thrower;
        this.func_70105_a(0.25F, 0.25F);
        this.func_70012_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e(), thrower.field_70161_v, thrower.field_70177_z, thrower.field_70125_A);
        float yaw = this.field_70177_z / 180.0F * (float) Math.PI;
        float pitch = this.field_70125_A / 180.0F * (float) Math.PI;
        this.field_70165_t -= MathHelper.func_76134_b(yaw) * 0.16F;
        this.field_70163_u -= 0.1D;
        this.field_70161_v -= MathHelper.func_76126_a(yaw) * 0.16F;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.field_70129_M = 0.0F;
        float f = 0.4F;
        this.field_70159_w = -MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch) * f;
        this.field_70179_y = MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch) * f;
        this.field_70181_x = -MathHelper.func_76126_a((this.field_70125_A + this.func_70183_g()) / 180.0F * (float) Math.PI) * f;
        this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, this.func_70182_d(), 1.0F);
    }

    public EntityThrowable(World world, double x, double y, double z) {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
        this.func_70107_b(x, y, z);
        this.field_70129_M = 0.0F;
    }

    protected float func_70182_d() { return 1.5F; }

    protected float func_70183_g() { return 0.0F; }

    protected float func_70185_h() { return 0.03F; }

    /**
     * Minecraft also looks the thrower up again by saved name when this field is empty; this stub
     * only returns the field, which loading never fills.
     */
    public EntityLivingBase func_85052_h() { return this.field_70192_c; }

    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        setHeading(this, x, y, z, velocity, inaccuracy);
        this.ticksInGround = 0;
    }

    // Points the projectile along (x, y, z) at the given speed, spread a little by the inaccuracy.
    static void setHeading(Entity e, double x, double y, double z, float velocity, float inaccuracy) {
        double f = Math.sqrt(x * x + y * y + z * z);
        x /= f;
        y /= f;
        z /= f;
        x += e.field_70146_Z.nextGaussian() * (e.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * inaccuracy;
        y += e.field_70146_Z.nextGaussian() * (e.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * inaccuracy;
        z += e.field_70146_Z.nextGaussian() * (e.field_70146_Z.nextBoolean() ? -1 : 1) * 0.007499999832361937D * inaccuracy;
        e.field_70159_w = x * velocity;
        e.field_70181_x = y * velocity;
        e.field_70179_y = z * velocity;
        e.field_70126_B = e.field_70177_z = (float) (Math.atan2(x, z) * 180.0D / Math.PI);
        e.field_70127_C = e.field_70125_A = (float) (Math.atan2(y, Math.sqrt(x * x + z * z)) * 180.0D / Math.PI);
    }

    // What the entity's motion this tick runs into: the nearest collidable entity on the way, else a block, else null.
    static MovingObjectPosition traceMotion(Entity self, Entity shooter, boolean mayHitShooter) {
        Vec3 start = Vec3.func_72443_a(self.field_70165_t, self.field_70163_u, self.field_70161_v);
        Vec3 end = Vec3.func_72443_a(self.field_70165_t + self.field_70159_w, self.field_70163_u + self.field_70181_x, self.field_70161_v + self.field_70179_y);
        MovingObjectPosition hit = self.field_70170_p.func_72933_a(start, end);
        if (hit != null) end = hit.field_72307_f;
        if (self.field_70170_p.field_72995_K) return hit;
        Entity nearest = null;
        double best = 0.0D;
        List list = self.field_70170_p.func_72839_b(self, self.field_70121_D.func_72321_a(self.field_70159_w, self.field_70181_x, self.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
        for (Object o : list) {
            Entity e = (Entity) o;
            if (!e.func_70067_L() || (e == shooter && !mayHitShooter)) continue;
            AxisAlignedBB box = e.field_70121_D.func_72314_b(0.3D, 0.3D, 0.3D);
            MovingObjectPosition intercept = box.func_72327_a(start, end);
            if (intercept != null) {
                double d = start.func_72438_d(intercept.field_72307_f);
                if (d < best || best == 0.0D) {
                    nearest = e;
                    best = d;
                }
            }
        }
        return nearest != null ? new MovingObjectPosition(nearest) : hit;
    }

    public void func_70071_h_() {
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        super.func_70071_h_();
        if (this.field_70191_b > 0) --this.field_70191_b;
        // Minecraft frees a grounded projectile whose block is gone; this stub leaves it until it
        // despawns at 1200 ticks.
        if (this.field_70193_a) {
            if (++this.ticksInGround == 1200) this.func_70106_y();
            return;
        }
        ++this.ticksInAir;
        MovingObjectPosition hit = traceMotion(this, this.func_85052_h(), this.ticksInAir >= 5);
        // Minecraft sends a projectile that hits a portal block into the portal instead of calling
        // onImpact; this stub calls onImpact for every hit.
        if (hit != null) {
            this.func_70184_a(hit);
        }
        this.field_70165_t += this.field_70159_w;
        this.field_70163_u += this.field_70181_x;
        this.field_70161_v += this.field_70179_y;
        float horizontal = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        // Minecraft eases yaw and pitch a fifth of the way toward these angles each tick; this
        // stub sets them outright.
        this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
        this.field_70125_A = (float) (Math.atan2(this.field_70181_x, horizontal) * 180.0D / Math.PI);
        float drag = this.func_70090_H() ? 0.8F : 0.99F;
        this.field_70159_w *= drag;
        this.field_70181_x *= drag;
        this.field_70179_y *= drag;
        this.field_70181_x -= this.func_70185_h();
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    /**
     * Abstract in Minecraft, where each projectile decides what a hit does; empty here, so a hit
     * changes nothing.
     */
    protected void func_70184_a(MovingObjectPosition hit) {}

    public void func_70014_b(NBTTagCompound tag) {
        tag.func_74774_a("shake", (byte) this.field_70191_b);
        tag.func_74774_a("inGround", (byte) (this.field_70193_a ? 1 : 0));
    }

    public void func_70037_a(NBTTagCompound tag) {
        this.field_70191_b = tag.func_74771_c("shake") & 255;
        this.field_70193_a = tag.func_74771_c("inGround") == 1;
    }
}
