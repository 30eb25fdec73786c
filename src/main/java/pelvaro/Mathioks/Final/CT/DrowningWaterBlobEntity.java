/*
 * A small gravity-free water projectile that leaves a dripping trail. On the server it hits a
 * living target for damage computed by CustomNPCIntegration.calculateDamage. A target with
 * positive height also gets a DrowningWaterBlobTracker spawned on it, which follows the target and
 * keeps placing water around its head. The blob is removed on any server-side impact or after 1000
 * ticks.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.CNPC.CustomNPCIntegration;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class DrowningWaterBlobEntity extends EntityThrowable {

    private double        damage;

    public DrowningWaterBlobEntity(World world) {
        super(world);
        this.field_70159_w *= 1.0;
        this.field_70181_x *= 1.0;
        this.field_70179_y *= 1.0;
        // The hitbox is 0.15 blocks on each side.
        func_70105_a(0.15F, 0.15F);
    }

    public DrowningWaterBlobEntity(World world, EntityLivingBase e, double damage) {
        super(world, e);
        this.field_70159_w *= 1.0;
        this.field_70181_x *= 1.0;
        this.field_70179_y *= 1.0;
        this.damage = damage;
        func_70105_a(0.15F, 0.15F);
    }

    @Override
    protected float func_70185_h() {
        return 0;
    }

    private float calculateDamage(EntityLivingBase target) {
        // Uses the wbulletBase and wbulletPct keys with the stored damage. The result is the
        // amount dealt in func_70184_a.
        return CustomNPCIntegration.calculateDamage(func_85052_h(), target, "wbulletBase",
            "wbulletPct", (float) damage);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Particles are placed behind the blob at 5.25 times its per-tick motion, so moving 0.4
        // along x puts them 2.1 blocks back. They get random jitter within ±0.15 on x and z and
        // sit 0.25 lower on y. Each particle is given the blob's own motion.
        float trailLength = 5.25f;
        int trailParticles = 2;
        for (int i = 0; i < trailParticles; i++) {
            this.field_70170_p.func_72869_a("dripWater",
                this.field_70165_t - this.field_70159_w * trailLength
                    + this.field_70146_Z.nextDouble() * 0.3 - 0.15,
                this.field_70163_u - this.field_70181_x * trailLength - 0.25,
                this.field_70161_v - this.field_70179_y * trailLength
                    + this.field_70146_Z.nextDouble() * 0.3 - 0.15,
                this.field_70159_w, this.field_70181_x, this.field_70179_y);
        }
        // The lifetime is 1000 ticks, which is 50 seconds at the standard 20 ticks per second.
        if (this.field_70173_aa >= 1000) this.func_70106_y();
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mop) {
        if (!field_70170_p.field_72995_K) {
            if (mop.field_72308_g != null && mop.field_72308_g instanceof EntityLivingBase) {
                EntityLivingBase target = (EntityLivingBase) mop.field_72308_g;
                float finalDamage = calculateDamage(target);
                // Damage is dealt before the tracker is spawned. The damage source names this blob
                // as the projectile and the thrower as the attacker.
                mop.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()),
                    finalDamage);

                // Only targets with a positive height get a tracker.
                if (target.field_70131_O > 0) {
                    DrowningWaterBlobTracker tracker = new DrowningWaterBlobTracker(
                        field_70170_p, target);
                    field_70170_p.func_72838_d(tracker);
                }
            }
            // The blob is removed after any server-side impact, on an entity or a block.
            func_70106_y();
        }
    }

    @Override
    public boolean func_70067_L() {
        // Not collidable, and func_70097_a returns false, so the blob itself cannot be damaged.
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_75682_a(10, (byte) 0);
    }

    public boolean isInvulnerable() {
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.field_70180_af.func_75692_b(10, (byte) (invulnerable ? 1 : 0));
    }
}
