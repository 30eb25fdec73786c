/*
 * Ice-needle projectile that flies without gravity at double its launch motion and is removed
 * after 60 ticks. On the server, it damages the first living entity other than its thrower that it
 * strikes, then removes itself; the damage is computed through CustomNPCIntegration.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.CNPC.CustomNPCIntegration;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class IceReleaseIceNeedleseEntity extends EntityThrowable {

    private double damage;

    public IceReleaseIceNeedleseEntity(final World p_i1793_1_) {
        super(p_i1793_1_);
        field_70159_w *= 2;
        field_70181_x *= 2;
        field_70179_y *= 2;
        func_70105_a(0.5F, 0.5F);
    }


    public IceReleaseIceNeedleseEntity(World Par4World,	EntityLivingBase Par5EntityLivingBase, double damage) {
        super(Par4World, Par5EntityLivingBase);
        field_70159_w *= 2;
        field_70181_x *= 2;
        field_70179_y *= 2;
        this.damage = damage;
    }

    @Override
    protected float func_70185_h()
    {
        // Zero gravity keeps the needle on a straight line instead of arcing down.
        return 0.0F;
    }

    /**
     * Passes the thrower, the target, two keys and the stored base damage to
     * CustomNPCIntegration.calculateDamage, and the needle deals whatever that returns.
     */
    private float calculateDamage(EntityLivingBase target) {
        return CustomNPCIntegration.calculateDamage(
            func_85052_h(), target,
            "iceNeedlesBase", "iceNeedlesPct",
            (float) damage
        );
    }


    /**
     * Called to update the entity's position/logic.
     */
    public void func_70071_h_() {
        // The previous-tick position is set to the current one before the parent moves the needle.
        field_70142_S = field_70165_t;
        field_70137_T = field_70163_u;
        field_70136_U = field_70161_v;
        super.func_70071_h_();
        // Lifetime cap: after 60 ticks, or 3 seconds at 20 ticks per second, the needle is removed
        // even if it hit nothing.
        if (field_70173_aa >= 60) {
            func_70106_y();
        }
    }
    /**
     * Called when this EntityThrowable hits a block or entity.
     */
    @Override
    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition) {
        // Only the server deals damage. A block, a non-living entity or the thrower is ignored,
        // and the needle keeps flying until its lifetime ends.
        if (!this.field_70170_p.field_72995_K){
            if ((par1MovingObjectPosition.field_72308_g != null) && (par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)) {
                if (par1MovingObjectPosition.field_72308_g == this.func_85052_h()) return;
                EntityLivingBase target = (EntityLivingBase) par1MovingObjectPosition.field_72308_g;
                float finalDamage = calculateDamage(target);

                target.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), finalDamage);
                this.func_70106_y();
            }
        }
    }

    public boolean func_70067_L() {
        return false;
    }

    /**
     * Attacks on the needle are always refused, so it cannot be knocked down.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    protected void func_70088_a()
    {
        // Data watcher slot 10 holds an invulnerability byte, 0 by default, which isInvulnerable
        // and setInvulnerable read and write as 0 or 1.
        this.field_70180_af.func_75682_a(10, Byte.valueOf((byte)0));
    }
    public boolean isInvulnerable()
    {
        return this.field_70180_af.func_75683_a(10) == 1;
    }
    public void setInvulnerable(boolean invulnerable)
    {
        this.field_70180_af.func_75692_b(10, Byte.valueOf((byte)(invulnerable ? 1 : 0)));
    }

}
