/*
 * Gravity-free projectile that damages everything near it every server tick while it flies, and
 * also damages a living entity it strikes. Each tick it collects entities in a box reaching one
 * block from its position on every axis and, when it has a thrower, hits non-player mobs and any
 * player whose UUID differs from the thrower's, with thrown damage credited to the thrower. It
 * removes itself after 200 ticks, ignores incoming damage and cannot be collided with.
 */
package pelvaro.Mathioks.Final.CT;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class YangReleaseSwordsEntity extends EntityThrowable
{
    /**
     * Amount dealt per hit, cast to float; stays 0.0 when the world-only constructor is used.
     */
    private double damage;
    
    public YangReleaseSwordsEntity(World par1World)
    {
        super(par1World);
        this.field_70159_w *= 2.0D;
        this.field_70181_x *= 2.0D;
        this.field_70179_y *= 2.0D;
        this.func_70105_a(1.0F, 1.0F);
    }

    public YangReleaseSwordsEntity(World par1World, EntityLivingBase par3EntityLivingBase, double damage)
    {
        super(par1World, par3EntityLivingBase);
        // Doubles the launch velocity the superclass derived from the thrower.
        this.field_70159_w *= 2.0D;
        this.field_70181_x *= 2.0D;
        this.field_70179_y *= 2.0D;
        this.damage = damage;
    }
    
    protected float func_70185_h()
    {
        return 0.0F;
    }

    @Override
    public void func_70071_h_()
    {
        // Records the position before the superclass moves the entity this tick.
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        super.func_70071_h_();
        // Lifetime cap of 200 ticks; the rest of this tick still runs after removal is requested.
        if(this.field_70173_aa >= 200)
        	this.func_70106_y();
        
        // Example: at position (5.5, 70, 5.5) the box spans 4.5 to 6.5 on x and z and 69 to 71 on
        // y.
        List list = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 1, this.field_70163_u - 1, this.field_70161_v - 1, this.field_70165_t + 1, this.field_70163_u + 1, this.field_70161_v + 1));
        // With no thrower there is no area damage, since both the UUID check and the damage credit
        // need it.
        if(this.func_85052_h()!=null)
        {
        	for(int i = 0; i < list.size(); i++)
        	{
                if (!this.field_70170_p.field_72995_K)
                {
                	Entity entity = (Entity) list.get(i);
                	// The thrower's UUID string is compared only in the player branch below.
                	String user = this.func_85052_h().func_110124_au().toString();
                	
                	if (entity instanceof EntityLiving)
                	{
                		entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float)damage);
                	}
                	
                	// Players are not EntityLiving in this library, so this separate branch is how
                	// they are reached, skipping the thrower.
                	if(entity instanceof EntityPlayer)
                	{
                		if(!entity.func_110124_au().toString().equals(user))
                		{
                			entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float)damage);
                		}
                	}
                }
        	}
        }
    }

    /**
     * Called when this EntityThrowable hits a block or entity.
     */
    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
    {
        // Block hits and non-living entities deal nothing here.
        if (!this.field_70170_p.field_72995_K && par1MovingObjectPosition.field_72308_g != null && par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)
        {
            if (par1MovingObjectPosition.field_72308_g == this.func_85052_h())
            {
            	return;
            }
        	// Adds one hit per impact on top of the per-tick area damage.
        	par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float)damage);
        }
    }

    /**
     * Ignores all damage.
     */
    @Override
    public boolean func_70097_a(DamageSource par1DamageSource, float par2)
    {
        return false;
    }

    /**
     * Cannot be collided with.
     */
    @Override
    public boolean func_70067_L()
    {
        return false;
    }
    
    @Override
    protected void func_70088_a()
    {
        // Byte slot 10 starts at 0, meaning not invulnerable.
        this.field_70180_af.func_75682_a(10, Byte.valueOf((byte)0));
    }

    public boolean isInvulnerable()
    {
        // True only when slot 10 holds exactly 1.
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean par1)
    {
        this.field_70180_af.func_75692_b(10, Byte.valueOf((byte)(par1 ? 1 : 0)));
    }
}
