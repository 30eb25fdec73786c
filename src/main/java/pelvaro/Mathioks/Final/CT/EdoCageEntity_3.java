/*
 * A projectile that slows to a tenth of its thrown speed, drifts, rises and hovers. On the server,
 * at 125 ticks, it spawns a tamed EntityNarutoMob03_2 owned by its player thrower where it stands
 * and removes itself. func_70071_h_ lets the superclass move it first, then applies age-based
 * steps.
 */
package pelvaro.Mathioks.Final.CT;

import java.util.Random;

import pelvaro.Mathioks.Mob.EntityNarutoMob03_2;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EdoCageEntity_3 extends EntityThrowable
{
	/**
	 * Becomes the mob's float strength; stays 0 when the world-only constructor made the entity.
	 */
	private double damage;
    private int explosionRadius = 1;
	Random field_70146_Z = new Random();
	
	/**
	 * Only this constructor sets field_70145_X to true and a 0.5 by 0.5 size.
	 */
	public EdoCageEntity_3(World p_i1776_1_) 
    {
        super(p_i1776_1_);
        this.field_70159_w *= 0.1;
        this.field_70181_x *= 0.1;
        this.field_70179_y *= 0.1;
        
        this.field_70145_X = true;
        this.func_70105_a(0.5F, 0.5F);
    }
	
	public EdoCageEntity_3(World par1World, EntityLivingBase par2EntityLivingBase, double damage)
    {
        super(par1World, par2EntityLivingBase);
        field_70159_w *= 0.1;
        field_70181_x *= 0.1;
        field_70179_y *= 0.1;
        
        // No size call follows, so the superclass's size is kept.
        this.damage = damage;
    }

	/**
	 * No gravity, so the superclass step never lowers its vertical motion.
	 */
	protected float func_70185_h()
    {
        return 0.0F;
    }

	public void func_70071_h_()
    {
        this.field_70142_S = field_70165_t;
        this.field_70137_T = field_70163_u;
        this.field_70136_U = field_70161_v;

        super.func_70071_h_();
        
        // While age is at most 5, position gets the velocity a second time.
        if(this.field_70173_aa<=5)
        {
        	
        	field_70165_t += field_70159_w;
            field_70163_u += field_70181_x;
            field_70161_v += field_70179_y;
            
        }
        
        // In this window horizontal motion is zeroed and vertical fixed at 0.05, plus 0.05 added
        // straight to height each tick.
        if(this.field_70173_aa>=21 && this.field_70173_aa<=75)
        {
        	this.field_70181_x=0.05;
        	
        	this.field_70159_w=0;
        	this.field_70179_y=0;
        	
        	field_70165_t += field_70159_w;
            field_70163_u += field_70181_x;
            field_70161_v += field_70179_y;

        }
        
        // Vertical motion stays zero from age 76, leaving it still, since horizontal is already
        // zero.
        if(this.field_70173_aa >=76)
        {
    		this.field_70181_x=0;
        }

        if (!this.field_70170_p.field_72995_K && this.field_70173_aa >= 125)
        {
            // A missing thrower skips the spawn but not the removal; the thrower must be a player
            // for the cast.
            if (this.func_85052_h()!= null)
            {
            	EntityNarutoMob03_2 entitychameleon = new EntityNarutoMob03_2(this.func_85052_h().field_70170_p, (float)this.damage);
            	entitychameleon.func_152115_b(((EntityPlayer)this.func_85052_h()).func_110124_au().toString());
            	entitychameleon.func_70903_f(true);
            	entitychameleon.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70125_A, this.field_70177_z);
            	entitychameleon.field_70759_as = entitychameleon.field_70177_z;
            	entitychameleon.field_70761_aq = entitychameleon.field_70177_z;
            	this.func_85052_h().field_70170_p.func_72838_d(entitychameleon);
            }
            
            this.func_70106_y();
        }
    }

    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
    {

        if (!this.field_70170_p.field_72995_K)
        {
        }
    }

    @Override
    public boolean func_70067_L()
    {
        return true;
    }

    /**
     * Any damage source is accepted and ignored.
     */
    public boolean func_70097_a(DamageSource par1DamageSource, float par2)
    {
       return true;
    }

    /**
     * Registers slot 10 as byte 0, so the invulnerable flag starts false.
     */
    protected void func_70088_a()
    {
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
