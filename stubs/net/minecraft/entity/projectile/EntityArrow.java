// Stand-in for Minecraft's EntityArrow: an arrow shot by an entity; hits entities for its damage and sticks where it hits a block.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityArrow extends Entity implements IProjectile {
    public Entity field_70250_c;
    private boolean inGround;
    private int ticksInGround;
    private int ticksInAir;
    private double damage = 2.0D;
    private int knockbackStrength;

    public EntityArrow(World world) {
        super(world);
        this.field_70155_l = 10.0D;
        this.func_70105_a(0.5F, 0.5F);
    }

    public EntityArrow(World world, EntityLivingBase shooter, EntityLivingBase target, float speed, float inaccuracy) {
        this(world);
        this.field_70250_c = shooter;
        this.field_70163_u = shooter.field_70163_u + shooter.func_70047_e() - 0.10000000149011612D;
        double dx = target.field_70165_t - shooter.field_70165_t;
        double dy = target.field_70121_D.field_72338_b + target.field_70131_O / 3.0F - this.field_70163_u;
        double dz = target.field_70161_v - shooter.field_70161_v;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (horizontal >= 1.0E-7D) {
            float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            float pitch = (float) -(Math.atan2(dy, horizontal) * 180.0D / Math.PI);
            this.func_70012_b(shooter.field_70165_t + dx / horizontal, this.field_70163_u, shooter.field_70161_v + dz / horizontal, yaw, pitch);
            this.field_70129_M = 0.0F;
            this.func_70186_c(dx, dy + horizontal * 0.2F, dz, speed, inaccuracy);
        }
    }

    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        EntityThrowable.setHeading(this, x, y, z, velocity, inaccuracy);
        this.ticksInGround = 0;
    }

    public void func_70239_b(double damage) { this.damage = damage; }

    public double func_70242_d() { return this.damage; }

    public void func_70240_a(int strength) { this.knockbackStrength = strength; }

    public boolean func_70075_an() { return false; }

    public void func_70071_h_() {
        super.func_70071_h_();
        // Minecraft checks each tick that the block the arrow sticks in is still there and sets it
        // free to fall if not; this stub keeps it stuck until it despawns at 1200 ticks.
        if (this.inGround) {
            if (++this.ticksInGround == 1200) this.func_70106_y();
            return;
        }
        ++this.ticksInAir;
        MovingObjectPosition hit = EntityThrowable.traceMotion(this, this.field_70250_c, this.ticksInAir >= 5);
        if (hit != null) {
            if (hit.field_72308_g != null) {
                this.hitEntity(hit.field_72308_g);
            } else {
                this.field_70159_w = hit.field_72307_f.field_72450_a - this.field_70165_t;
                this.field_70181_x = hit.field_72307_f.field_72448_b - this.field_70163_u;
                this.field_70179_y = hit.field_72307_f.field_72449_c - this.field_70161_v;
                double f = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
                if (f > 0.0D) {
                    this.field_70165_t -= this.field_70159_w / f * 0.05D;
                    this.field_70163_u -= this.field_70181_x / f * 0.05D;
                    this.field_70161_v -= this.field_70179_y / f * 0.05D;
                }
                this.inGround = true;
            }
        }
        this.field_70165_t += this.field_70159_w;
        this.field_70163_u += this.field_70181_x;
        this.field_70161_v += this.field_70179_y;
        // Unlike Minecraft, this stub never turns yaw and pitch to follow the motion in flight.
        if (this.inGround) {
            this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
        } else {
            float drag = this.func_70090_H() ? 0.8F : 0.99F;
            this.field_70159_w *= drag;
            this.field_70181_x *= drag;
            this.field_70179_y *= drag;
            this.field_70181_x -= 0.05000000074505806D;
        }
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    private void hitEntity(Entity target) {
        double speed = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
        // No critical hits or fire here: Minecraft adds random damage for a critical arrow and
        // sets the target alight when the arrow burns.
        int amount = (int) Math.ceil(speed * this.damage);
        DamageSource source = DamageSource.func_76353_a(this, this.field_70250_c == null ? this : this.field_70250_c);
        if (target.func_70097_a(source, amount)) {
            if (target instanceof EntityLivingBase) {
                EntityLivingBase living = (EntityLivingBase) target;
                living.func_85034_r(living.func_85035_bI() + 1);
                double horizontal = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
                if (this.knockbackStrength > 0 && horizontal > 0.0D) {
                    double k = this.knockbackStrength * 0.6D / horizontal;
                    target.func_70024_g(this.field_70159_w * k, 0.1D, this.field_70179_y * k);
                }
            }
            this.func_70106_y();
        } else {
            this.field_70159_w *= -0.1D;
            this.field_70181_x *= -0.1D;
            this.field_70179_y *= -0.1D;
            this.field_70177_z += 180.0F;
            this.field_70126_B += 180.0F;
            this.ticksInAir = 0;
        }
    }

    /**
     * Minecraft also saves the stuck-in block, shake and pickup state; this stub keeps only these
     * two tags.
     */
    public void func_70014_b(NBTTagCompound tag) {
        tag.func_74774_a("inGround", (byte) (this.inGround ? 1 : 0));
        tag.func_74780_a("damage", this.damage);
    }

    public void func_70037_a(NBTTagCompound tag) {
        this.inGround = tag.func_74771_c("inGround") == 1;
        if (tag.func_74764_b("damage")) this.damage = tag.func_74769_h("damage");
    }
}
