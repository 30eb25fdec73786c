/*
 * A gravity-free JutsuThrowable projectile moving at 0.85 times the parent's starting speed,
 * removed on both sides once field_70173_aa reaches 200. On a server-side hit on a living entity
 * other than its thrower, it deals damage computed by CustomNPCIntegration.calculateDamage and
 * then calls func_70106_y. Any other impact only calls func_70106_y.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.CNPC.CustomNPCIntegration;
import pelvaro.Mathioks.Jutsu.JutsuThrowable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class SteelReleaseSteelProjectileEntity extends JutsuThrowable
{
    /**
     * The base value handed to calculateDamage. It stays 0.0 for instances built from the World
     * alone.
     */
    private double damage;
    public SteelReleaseSteelProjectileEntity(World world)
    {
        super(world);
        this.field_70159_w *= 0.85;
        this.field_70181_x *= 0.85;
        this.field_70179_y *= 0.85;
        func_70105_a(0.2F, 0.2F);
    }

    public SteelReleaseSteelProjectileEntity(World Par4World, EntityLivingBase Par5EntityLivingBase, double damage)
    {
        super(Par4World, Par5EntityLivingBase);
        this.field_70159_w *= 0.85;
        this.field_70181_x *= 0.85;
        this.field_70179_y *= 0.85;
        this.damage = damage;

    }

    @Override
    protected float getGravityVelocity()
    {
        return 0.0F;
    }

    /**
     * The target receives this result, not the raw damage field. The thrower, the target, the keys
     * steelProjBase and steelProjPct, and the base damage are passed through.
     */
    private float calculateDamage(EntityLivingBase target)
    {
        return CustomNPCIntegration.calculateDamage(getThrower(), target, "steelProjBase", "steelProjPct", (float) this.damage);
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        if (this.field_70173_aa >= 200)
        {
            func_70106_y();
        }
    }

    @Override
    protected void onImpact(MovingObjectPosition movingObject)
    {
        if (!this.field_70170_p.field_72995_K && (movingObject.field_72308_g instanceof EntityLivingBase))
        {
            EntityLivingBase thrower = getThrower();
            // The thrower is matched by its func_145782_y id, and hitting it removes the
            // projectile without damage. A null thrower skips this check, so any living target
            // takes damage.
            if (thrower != null && movingObject.field_72308_g.func_145782_y() == thrower.func_145782_y())
            {
                func_70106_y();
                return;
            }

            EntityLivingBase target = (EntityLivingBase) movingObject.field_72308_g;
            float finalDamage = calculateDamage(target);
            target.func_70097_a(DamageSource.func_76356_a(this, thrower), finalDamage);
        }
        func_70106_y();
    }

    @Override
    public boolean func_70067_L()
    {
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        return false;
    }

    @Override
    protected void func_70088_a() {
        field_70180_af.func_75682_a(10, Byte.valueOf((byte)0));
    }
    public boolean isInvulnerable() {
        return field_70180_af.func_75683_a(10) == 1;
    }
    public void setInvulnerable(boolean invulnerable) {
        field_70180_af.func_75692_b(10, (byte)(invulnerable ? 1 : 0));
    }
}
