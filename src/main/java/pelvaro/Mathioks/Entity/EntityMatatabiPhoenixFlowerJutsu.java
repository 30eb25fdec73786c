/*
 * Defines a gravity-free projectile that runs the parent movement step twice per tick, faces its
 * horizontal motion, trails particles, and is removed in water or after 120 ticks. The parent step
 * finds collisions and calls the impact handler, which removes the projectile on any hit.
 */
package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityMatatabiPhoenixFlowerJutsu extends EntityThrowable
{
	/**
	 * ticks alive; the entity is removed after 120
	 */
	int deathcounter;
	public int explosionRadius=5;
	/**
	 * Only the thrower constructor sets this, so the other two leave it at 0.0.
	 */
	private double damage;
	
	public EntityMatatabiPhoenixFlowerJutsu(World Par1World)
	{
		super(Par1World);
		this.field_70159_w*=1.0D;
		this.field_70181_x*=1.0D;
		this.field_70179_y*=1.0D;
	}
	public EntityMatatabiPhoenixFlowerJutsu(World Par4World,EntityLivingBase Par5EntityLivingBase,double damage)
	{
		super(Par4World, Par5EntityLivingBase);
		this.field_70159_w*=1.0D;
		this.field_70181_x*=1.0D;
		this.field_70179_y*=1.0D;
		this.damage=damage;
	}
	public EntityMatatabiPhoenixFlowerJutsu(World Par6World,double Par7double,double Par8double,double Par9double)
	{
		super(Par6World, Par7double, Par8double, Par9double);
		this.field_70159_w*=1.0D;
		this.field_70181_x*=1.0D;
		this.field_70179_y*=1.0D;
	}
	@Override
	public void func_70071_h_()
	{
		field_70142_S = field_70165_t;
		field_70137_T = field_70163_u;
		field_70136_U = field_70161_v;
		super.func_70071_h_();

		// The second step runs only if the first did not remove it, roughly doubling distance per
		// tick.
		if (!field_70128_L) super.func_70071_h_();
		MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
		// Yaw in degrees, e.g. motionX 1, motionZ 0 gives atan2(1,0) = 90.
		field_70177_z = (float)((Math.atan2(field_70159_w, field_70179_y) * 180D) / 3.141592653589793D);
		float distance = 5.25F;
		if (this.func_70090_H())
		{
			func_70106_y();
		}
		for (int i = 0; i < 36; ++i)
		{        	

			// Particles sit 5.25 motion vectors behind and half a block lower.
			field_70170_p.func_72869_a("magicCrit", field_70165_t - field_70159_w * distance + field_70146_Z.nextDouble() * 0.3D - 0.3D, field_70163_u - field_70181_x * distance - 0.50D, field_70161_v - field_70179_y * distance + field_70146_Z.nextDouble() * 0.3D - 0.3D, field_70159_w, field_70181_x, field_70179_y);

		}

		// Counted once per tick after both steps, so lifetime is 120 ticks.
		deathcounter++;
		if (deathcounter >= 120)func_70106_y();
	}	
	/**
	 * returns the gravity of a throw
	 */
	@Override
	protected float func_70185_h()
	{
		return 0.0F;
	}

	@Override
	protected void func_70184_a(MovingObjectPosition Par1MovingObjectPosition)
	{
		// Only living targets take damage and fire for 12 seconds.
		if (Par1MovingObjectPosition.field_72308_g != null && Par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)
		{
			Par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()),(float) this.damage);
			Par1MovingObjectPosition.field_72308_g.func_70015_d(12);
			this.func_70106_y();
		}
		else
		{
			this.func_70106_y();
		}
	}
}
