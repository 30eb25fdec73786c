/*
 * A tiny thrown entity, with zero from func_70185_h, that deals the constructor's damage to an
 * EntityLivingBase it hits unless isFriendly rules that target out. On the side where
 * field_72995_K is false, every impact removes it, so it damages at most one target. isFriendly
 * treats as friendly the thrower itself, plus any EntityPuppet, EntityEdoTensei or tamed
 * EntityTameable whose func_70902_q matches the thrower by func_145782_y. Without an impact,
 * func_70071_h_ removes it once field_70173_aa reaches 200.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Mob.EntityEdoTensei;
import pelvaro.Mathioks.Puppet.EntityPuppet;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class MagnetReleaseIronDrizzleEntity extends EntityThrowable {
    private double damage;

    public MagnetReleaseIronDrizzleEntity(World world) {
        super(world);
        // Multiplying by 1.0 leaves all three fields as the superclass set them.
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
        this.func_70105_a(0.04F, 0.04F);
    }

    public MagnetReleaseIronDrizzleEntity(World world, EntityLivingBase thrower, double damage) {
        super(world, thrower);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
        this.damage = damage;
        this.func_70105_a(0.04F, 0.04F);
    }

    @Override
    protected float func_70185_h() {
        return 0.0F; // Gravity = 0
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // This check has no field_72995_K test, so it runs on both sides.
        if (this.field_70173_aa >= 200) {
            this.func_70106_y();
        }
    }

    /**
     * Whether the hit entity is the thrower itself or owned by the thrower.
     */
    private boolean isFriendly(Entity hit) {
        Entity thrower = this.func_85052_h();
        // With no thrower nothing counts as friendly, so every EntityLivingBase hit takes damage.
        if (thrower == null || hit == null) return false;

        // Check Self
        if (hit.func_145782_y() == thrower.func_145782_y()) return true;

        // Check Puppet
        if (hit instanceof EntityPuppet) {
            // Owners are matched by func_145782_y value rather than by reference, and a null owner
            // is never friendly.
            EntityLivingBase owner = ((EntityPuppet) hit).func_70902_q();
            if (owner != null && owner.func_145782_y() == thrower.func_145782_y()) return true;
        }

        // Check EdoTensei
        if (hit instanceof EntityEdoTensei) {
            EntityLivingBase owner = ((EntityEdoTensei) hit).func_70902_q();
            if (owner != null && owner.func_145782_y() == thrower.func_145782_y()) return true;
        }

        // Check Tameable
        if (hit instanceof EntityTameable) {
            EntityTameable tame = (EntityTameable) hit;
            // An EntityTameable counts only when func_70909_n is true and its owner's
            // func_145782_y equals the thrower's.
            if (tame.func_70909_n() && tame.func_70902_q() != null && tame.func_70902_q().func_145782_y() == thrower.func_145782_y()) {
                return true;
            }
        }

        return false;
    }

    protected void func_70184_a(MovingObjectPosition mop) {
        if (!this.field_70170_p.field_72995_K) {
            // Kiểm tra friendly
            if (mop.field_72308_g instanceof EntityLivingBase && !isFriendly(mop.field_72308_g)) {
                // The damage is the raw constructor value cast to float, with no
                // CustomNPCIntegration scaling, so 7.5 deals 7.5.
                mop.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) damage);
            }
            // Removal comes after every impact on this side, even when the hit is friendly or
            // field_72308_g is not an EntityLivingBase.
            this.func_70106_y();
        }
    }

    public boolean func_70067_L() { return false; }
    /**
     * Always returns false, whatever the source or amount.
     */
    public boolean func_70097_a(DamageSource source, float amount) { return false; }
    protected void func_70088_a() { this.field_70180_af.func_75682_a(10, Byte.valueOf((byte) 0)); }
    /**
     * True only when slot 10 holds 1; func_70088_a starts it at 0.
     */
    public boolean isInvulnerable() { return this.field_70180_af.func_75683_a(10) == 1; }
    public void setInvulnerable(boolean invulnerable) { this.field_70180_af.func_75692_b(10, (byte) (invulnerable ? 1 : 0)); }
}
