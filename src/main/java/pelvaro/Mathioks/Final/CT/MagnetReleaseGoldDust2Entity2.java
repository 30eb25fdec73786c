/*
 * Thrown entity that works the same way as MagnetReleaseGoldDust2Entity, except that its damage
 * uses the "magnetPushBase" and "magnetPushPct" keys. On the side where field_72995_K is false, it
 * damages each EntityLivingBase it hits except its thrower, then copies its three scaled fields
 * onto that target. It stays in the world after hits and is removed by func_70071_h_ once
 * field_70173_aa is 30 or more.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.CNPC.CustomNPCIntegration;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class MagnetReleaseGoldDust2Entity2 extends EntityThrowable {
    private double damage;

    public MagnetReleaseGoldDust2Entity2(World world) {
        super(world);
        this.field_70159_w *= 0.8D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 0.8D;
        this.func_70105_a(1.0F, 1.0F);
    }

    public MagnetReleaseGoldDust2Entity2(World Par4World, EntityLivingBase Par5EntityLivingBase, double damage) {
        super(Par4World, Par5EntityLivingBase);
        this.field_70159_w *= 0.8D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 0.8D;
        // Only this constructor stores damage; the world-only one leaves it at 0.0 for
        // calculateDamage.
        this.damage = damage;
    }

    @Override
    protected float func_70185_h() {
        return 0.1F;
    }

    private float calculateDamage(EntityLivingBase target) {
        // The cast passes the constructor value as a float, for example 12.0 becomes 12.0F,
        // alongside the thrower and target.
        return CustomNPCIntegration.calculateDamage(this.func_85052_h(), target, "magnetPushBase", "magnetPushPct", (float) this.damage);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K && this.field_70173_aa >= 30) this.func_70106_y();
    }

    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition) {
        if (!this.field_70170_p.field_72995_K && par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase) {
            // Skipping the thrower here means it neither takes damage nor has its fields replaced.
            if (par1MovingObjectPosition.field_72308_g == this.func_85052_h()) return;
            EntityLivingBase target = (EntityLivingBase) par1MovingObjectPosition.field_72308_g;
            float finalDamage = calculateDamage(target);

            target.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), finalDamage);

            target.field_70159_w = this.field_70159_w;
            target.field_70181_x = this.field_70181_x;
            target.field_70179_y = this.field_70179_y;
        }
    }

    public boolean func_70067_L() { return false; }
    /**
     * Always returns false and ignores both arguments.
     */
    public boolean func_70097_a(DamageSource damageSource, float amount) { return false; }
    protected void func_70088_a() { this.field_70180_af.func_75682_a(10, Byte.valueOf((byte) 0)); }
    public boolean isInvulnerable() { return this.field_70180_af.func_75683_a(10) == 1; }
    /**
     * Writes 1 for true and 0 for false into slot 10, which func_70088_a must have set up first.
     */
    public void setInvulnerable(boolean invulnerable) { this.field_70180_af.func_75692_b(10, (byte) (invulnerable ? 1 : 0)); }
}
