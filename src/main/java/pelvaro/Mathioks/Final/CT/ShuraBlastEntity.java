/*
 * A gravity-free thrown blast that acts on the server when it hits anything: it damages a struck
 * EntityLivingBase by the stored damage, then runs a CustomExplosion at its own position and calls
 * func_70106_y. The tick override calls func_70106_y once field_70173_aa reaches 500, whatever
 * else has happened. The blast rejects all damage aimed at it and answers false from func_70067_L.
 * A byte at index 10 of field_70180_af, registered as 0 in func_70088_a, backs isInvulnerable and
 * setInvulnerable.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Jutsu.CustomExplosion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class ShuraBlastEntity extends EntityThrowable
{
    /**
     * Set only by the three-argument constructor. An instance built from the World alone keeps
     * 0.0, so both its hit and its explosion get 0.
     */
    private double				damage;

    public int					explosionRadius	= 5;

    public ShuraBlastEntity(World par1World)
    {
        super(par1World);
        this.field_70159_w	*= 1;
        this.field_70181_x	*= 1;
        this.field_70179_y	*= 1;
        func_70105_a(0.08125F, 0.08125F);
    }

    public ShuraBlastEntity(World Par4World, EntityLivingBase Par5EntityLivingBase, double damage)
    {
        super(Par4World, Par5EntityLivingBase);
        this.field_70159_w	*= 1;
        this.field_70181_x	*= 1;
        this.field_70179_y	*= 1;
        this.damage			= damage;
    }

    @Override
    protected float func_70185_h()
    {
        return 0.0F;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        if(this.field_70173_aa >= 500)
            func_70106_y();
    }

    @Override
    protected void func_70184_a(MovingObjectPosition movingObject)
    {

        // Only the server side applies damage and explodes. On the client an impact does nothing
        // here.
        if(!this.field_70170_p.field_72995_K)
        {
            if(movingObject.field_72308_g != null)
            {
                if(movingObject.field_72308_g instanceof EntityLivingBase)
                {
                    movingObject.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), (float) this.damage);
                }
            }
            // Runs for block hits and non-living entities as well, not only after a living hit.
            // The damage value is also passed as the explosion's float argument.
            new CustomExplosion(this.field_70170_p, func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, 5, (float) this.damage, false).explode();
            func_70106_y();
        }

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
		// Any stored byte other than 1, including the initial 0, reads as false.
		return field_70180_af.func_75683_a(10) == 1;
	}
	public void setInvulnerable(boolean invulnerable) {
		field_70180_af.func_75692_b(10, (byte)(invulnerable ? 1 : 0));
	}
}
