/*
 * Slow, gravity-free fire projectile that leaves reddust particles on the client and is removed on
 * the server after 270 ticks. On every server tick it scans a cube of ±2 blocks around itself.
 * Each entity there other than the thrower and any heath projectile gets a small explosion at its
 * own position plus unscaled base damage, and the projectile marks itself dead. A direct hit on a
 * living entity does the same, also burns the target and adds hunger. Damage counts as player
 * damage when the thrower is a player and as mob damage otherwise.
 */
package pelvaro.Mathioks.Final.CT;

import java.util.List;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class ScorchReleaseHeathEntity2 extends EntityThrowable implements IMob
{

	private double damage;
	private int explosionRadius = 3; 


	public ScorchReleaseHeathEntity2(World par1World)
	{
		super(par1World);
		this.field_70159_w *= 0.4D;
		this.field_70181_x *= 0.4D;
		this.field_70179_y *= 0.4D;
		// Only this constructor sets the 4x4 hitbox.
		this.func_70105_a(4.0F, 4.0F);

	}

	public ScorchReleaseHeathEntity2(World par1World, EntityLivingBase par2EntityLivingBase, double damage)
	{
		super(par1World, par2EntityLivingBase);
		this.field_70159_w *= 0.4D;
		this.field_70181_x *= 0.4D;
		this.field_70179_y *= 0.4D;
		// Base damage applied unscaled to every hit.
		this.damage = damage;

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
		if (this.field_70170_p.field_72995_K)
		{
			// Random drift between -0.1 and 0.1 per axis for each particle.
			double offsetX = (this.field_70146_Z.nextDouble() - 0.5D) * 0.2D;
			double offsetY = (this.field_70146_Z.nextDouble() - 0.5D) * 0.2D;
			double offsetZ = (this.field_70146_Z.nextDouble() - 0.5D) * 0.2D;
			this.field_70170_p.func_72869_a("reddust", this.field_70165_t, this.field_70163_u, this.field_70161_v, offsetX, offsetY, offsetZ);

		}
		// Removal after 270 ticks runs only on the server.
		if (!this.field_70170_p.field_72995_K && this.field_70173_aa >= 270)
		{
			this.func_70106_y();
		}

		// The query leaves out the thrower but still returns this projectile, which the type check
		// below skips.
		List list = this.field_70170_p.func_72839_b(this.func_85052_h(), AxisAlignedBB.func_72330_a(this.field_70165_t - 2.0D, this.field_70163_u - 2.0D, this.field_70161_v - 2.0D, this.field_70165_t + 2.0D, this.field_70163_u + 2.0D, this.field_70161_v + 2.0D));

		for (int i = 0; i < list.size(); i++)
		{
			if (!this.field_70170_p.field_72995_K)
			{
				Entity entity = (Entity) list.get(i);

				// The instanceof tests skip this projectile and other heath projectiles; the
				// thrower is skipped again by reference.
				if (!(entity instanceof ScorchReleaseHeathEntity2) && !(entity instanceof ScorchReleaseHeathEntity) && entity != this.func_85052_h())
				{
					// Strength 1 with the smoking flag false, so the blast breaks no blocks; the
					// target itself is passed as the exploder.
					entity.field_70170_p.func_72876_a(entity, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 1.0F, false);
					// Player-credited damage when the thrower is a player; otherwise mob damage
					// from the thrower.
					entity.func_70097_a(this.func_85052_h() instanceof EntityPlayer ? DamageSource.func_76365_a((EntityPlayer) this.func_85052_h()) : DamageSource.func_76358_a(this.func_85052_h()), (float) damage);
                    // setDead only flags removal, so the loop goes on and every qualifying entity
                    // in the box is hit on this tick.
                    this.func_70106_y();
                    
				}

			}
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
	{
		if (!this.field_70170_p.field_72995_K)
		{
			// Only living hits have an effect; block hits leave the projectile flying.
			if (par1MovingObjectPosition.field_72308_g != null && par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)
			{
				EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;
				par1MovingObjectPosition.field_72308_g.field_70170_p.func_72876_a(par1MovingObjectPosition.field_72308_g,
						par1MovingObjectPosition.field_72308_g.field_70165_t,
						par1MovingObjectPosition.field_72308_g.field_70163_u,
						par1MovingObjectPosition.field_72308_g.field_70161_v, 1.0F, false);

				// Same source choice as the area pass, reusing the caster found above.
				par1MovingObjectPosition.field_72308_g.func_70097_a(caster != null ? DamageSource.func_76365_a(caster) : DamageSource.func_76358_a(this.func_85052_h()), (float) damage);
				// setFire takes seconds: 20 seconds of burning.
				par1MovingObjectPosition.field_72308_g.func_70015_d(20);
				this.func_70106_y();
				
			
                
                // Runs after setDead because removal is only a flag; hunger lasts 200 ticks.
                PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) par1MovingObjectPosition.field_72308_g, new PotionEffect(Potion.field_76438_s.field_76415_H, 200, 100));
            }

			if (!this.field_70170_p.field_72995_K)
			{
				
			}
		}
	}

	/**
	 * Returns true if other Entities should be prevented from moving through this Entity.
	 */
	@Override
	public boolean func_70067_L()
	{
		// Not collidable, so other entities' collision and hit checks ignore it.
		return false;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Always returns false, so damage never affects it.
		return false;
	}

	@Override
	protected void func_70088_a()
	{
		// Watcher slot 10 starts as byte 0.
		this.field_70180_af.func_75682_a(10, Byte.valueOf((byte)0));
	}

	public boolean isInvulnerable()
	{
		return (this.field_70180_af.func_75683_a(10) == 1);
	}

	public void setInvulnerable(boolean par1)
	{
		this.field_70180_af.func_75692_b(10, Byte.valueOf((byte)(par1 ? 1 : 0)));
	}


}
