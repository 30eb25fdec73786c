/*
 * A thrown jutsu projectile that explodes on impact. Both constructors halve field_70159_w,
 * field_70181_x and field_70179_y and call func_70105_a with 10.0F. Each tick removes the entity
 * once field_70173_aa reaches 200. onImpact triggers a CustomExplosion only on the side where
 * field_72995_K is false, and only from the second tick on; it then always removes the entity and
 * zeroes those three fields. The entity returns false from func_70067_L and func_70097_a and
 * reports itself invulnerable.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Jutsu.CustomExplosion;
import pelvaro.Mathioks.Jutsu.JutsuThrowable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class IronSandGatheringAssaultEntity extends JutsuThrowable {

    /**
     * Stays 0.0 when built with the world-only constructor, so such an instance's explosion
     * receives 0.0F damage.
     */
    private double damage;
    /**
     * Passed as the explosion radius to CustomExplosion on every impact.
     */
    private final int explosionRadius = 15;

    public IronSandGatheringAssaultEntity(World world) {
        super(world);
        // Scales whatever values these fields hold after the super constructor, so a value of 1.0
        // becomes 0.5.
        this.field_70159_w *= 0.5D;
        this.field_70181_x *= 0.5D;
        this.field_70179_y *= 0.5D;
        this.func_70105_a(10.0F, 10.0F);
    }

    public IronSandGatheringAssaultEntity(World world, EntityLivingBase thrower, double dmg) {
        super(world, thrower);
        this.field_70159_w *= 0.5D;
        this.field_70181_x *= 0.5D;
        this.field_70179_y *= 0.5D;
        this.damage = dmg;
        this.func_70105_a(10.0F, 10.0F);
    }

    @Override
    protected float getGravityVelocity() {
        return 0.04F;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // After 200 ticks, for example ten seconds at 20 ticks per second, the entity is removed
        // even if it never hit anything.
        if (this.field_70173_aa >= 200) {
            this.func_70106_y();
        }
    }

    @Override
    protected void onImpact(MovingObjectPosition result) {
        // Requiring field_70173_aa >= 2 skips impacts in the first two ticks, which then only
        // remove the entity without an explosion.
        if (!this.field_70170_p.field_72995_K && this.field_70173_aa >= 2) {
            if (result.field_72308_g != null && result.field_72308_g instanceof EntityLivingBase) {
                EntityLivingBase hitEntity = (EntityLivingBase) result.field_72308_g;
                // Sets the hit living entity's field_70172_ad to 1 before the explosion is
                // created.
                hitEntity.field_70172_ad = 1;
            }

            // The damage double is narrowed to float; the final false argument is passed through
            // to CustomExplosion unchanged.
            new CustomExplosion(this.field_70170_p, this.getThrower(),
                this.field_70165_t, this.field_70163_u, this.field_70161_v,
                explosionRadius, (float) this.damage, false).explode();
        }

        // Removal and zeroing run for every impact, including the skipped early and field_72995_K
        // cases.
        this.func_70106_y();
        this.field_70159_w = 0.0D;
        this.field_70181_x = 0.0D;
        this.field_70179_y = 0.0D;
    }

    @Override
    public boolean func_70067_L() {
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Ignores every damage source and amount, so no hit changes this entity.
        return false;
    }

    public boolean isInvulnerable() {
        return true;
    }
}
