/*
 * A slow projectile that drifts forward, rises, then hovers. On the server, once 125 ticks old, it
 * spawns a tamed EntityNarutoMob03_1 owned by the player who threw it, at its own spot, and
 * removes itself. Each tick the superclass moves it first, then the age windows in func_70071_h_
 * add steps or overwrite its motion.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Mob.EntityNarutoMob03_1;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EdoCageEntity_1 extends EntityThrowable
{
	/**
	 * Passed as a float to the spawned mob; stays 0 when the one-argument constructor built the
	 * entity.
	 */
	private double damage;

	/**
	 * Only this constructor sets field_70145_X to true; both constructors set a 0.5 by 0.5 size.
	 */
	public EdoCageEntity_1(World st) 
    {
        super(st);
        field_70159_w *= 0.1;
        field_70181_x *= 0.1;
        field_70179_y *= 0.1;
        
        this.field_70145_X = true;
        this.func_70105_a(0.5F, 0.5F);
    }
    
	public EdoCageEntity_1(World par1World, EntityLivingBase par2EntityLivingBase, double damage)
    {
        super(par1World, par2EntityLivingBase);
        // Cuts the aimed velocity set by the superclass to a tenth, e.g. a launch of 1.5 per tick
        // becomes 0.15.
        field_70159_w *= 0.1;
        field_70181_x *= 0.1;
        field_70179_y *= 0.1;
        
        this.damage = damage;
        this.func_70105_a(0.5F, 0.5F);
    }

	/**
	 * Zero gravity, so height changes come only from the age windows below.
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
        
        // At ages up to 5 the velocity is added again after the superclass step, roughly doubling
        // early speed.
        if(this.field_70173_aa<=5)
        {
        	
        	field_70165_t += field_70159_w;
            field_70163_u += field_70181_x;
            field_70161_v += field_70179_y;
            
        }
        
        // Ages 21 to 75 stop horizontal motion and climb; these lines alone add 55 × 0.05 = 2.75
        // blocks of height.
        if(this.field_70173_aa>=21 && this.field_70173_aa<=75)
        {
        	this.field_70181_x=0.05;
        	
        	this.field_70159_w=0;
        	this.field_70179_y=0;
        	
        	field_70165_t += field_70159_w;
            field_70163_u += field_70181_x;
            field_70161_v += field_70179_y;

        }
        
        // Vertical motion stays 0 from age 76 on, and horizontal is already 0, so it hovers.
        if(this.field_70173_aa >=76)
        {
    		this.field_70181_x=0;
        }

        if (!this.field_70170_p.field_72995_K && this.field_70173_aa >= 125)
        {
            // With no thrower no mob spawns, but the entity is still removed; the thrower has to
            // be a player for the cast below.
            if (this.func_85052_h()!= null)
            {
            	EntityNarutoMob03_1 entitychameleon = new EntityNarutoMob03_1(this.func_85052_h().field_70170_p, (float)this.damage);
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
     * Accepts any hit while changing no state, so damage never removes it.
     */
    public boolean func_70097_a(DamageSource par1DamageSource, float par2)
    {
       return true;
    }

    /**
     * Slot 10 must be registered here before isInvulnerable or setInvulnerable touch it.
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
