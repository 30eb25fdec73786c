/*
 * A short-lived, gravity-free JutsuThrowable shard that starts 1.7 times faster than the parent
 * constructor sets it. On the server it damages a living entity it hits by the stored damage, and
 * it calls func_70106_y on its first impact of any kind. The server also removes it once
 * field_70173_aa reaches 35. A byte at index 10 of field_70180_af backs the invulnerability
 * accessors, and func_70097_a ignores all incoming damage.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Jutsu.JutsuThrowable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class SteelReleaseAssimilationShrapnelEntity extends JutsuThrowable
{
    private double damage;
    public SteelReleaseAssimilationShrapnelEntity(World world)
    {
        super(world);
        this.field_70159_w *= 1.7;
        this.field_70181_x *= 1.7;
        this.field_70179_y *= 1.7;
        func_70105_a(0.2F, 0.2F);
    }

    public SteelReleaseAssimilationShrapnelEntity(World Par4World, EntityLivingBase Par5EntityLivingBase, double damage)
    {
        super(Par4World, Par5EntityLivingBase);
        // Scales the values the JutsuThrowable constructor left in field_70159_w, field_70181_x
        // and field_70179_y. For example, 0.5 becomes 0.85.
        this.field_70159_w *= 1.7;
        this.field_70181_x *= 1.7;
        this.field_70179_y *= 1.7;
        this.damage = damage;

    }

    @Override
    protected float getGravityVelocity()
    {
        return 0.0F;
    }

    @Override
    public void func_70071_h_()
    {
        // Saves the current position before the parent tick updates it.
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        super.func_70071_h_();
        if (!this.field_70170_p.field_72995_K && this.field_70173_aa >= 35)
        {
            func_70106_y();
        }
    }

    @Override
    protected void onImpact(MovingObjectPosition movingObject)
    {
        if (!this.field_70170_p.field_72995_K && (movingObject.field_72308_g instanceof EntityLivingBase))
        {
            movingObject.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, getThrower()), (float) this.damage);
        }
        // Runs on both sides and for block hits too, so no shard outlives its first impact.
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
