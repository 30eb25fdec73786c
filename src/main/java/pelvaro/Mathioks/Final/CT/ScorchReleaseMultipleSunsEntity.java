/*
 * Large 4.5x4.5 gravity-free projectile that, on the server, climbs for its first 30 ticks. After
 * that it steers through HomingLogic when that has a target, or sinks at a fixed speed when it
 * does not. It is removed at or below y=0 or after 200 ticks. Every server tick also makes an
 * extra moveEntity call after the superclass update. Any impact removes it; hitting a living
 * entity that is not a ring-of-suns entity also deals thrower-credited damage, sets it on fire and
 * applies weakness.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class ScorchReleaseMultipleSunsEntity extends EntityThrowable
{

	private double damage;
	/**
	 * The second HomingLogic argument is 15 in the world-only constructor and 40 in the thrower
	 * constructor.
	 */
	private final HomingLogic homingLogic;

	public ScorchReleaseMultipleSunsEntity(World Par1World)
	{
		super(Par1World);
		// Scales the initial motion to 80%.
		this.field_70159_w *= 0.8D;
		this.field_70181_x *= 0.8D;
		this.field_70179_y *= 0.8D;
		this.func_70105_a(4.5F, 4.5F);
		this.homingLogic = new HomingLogic(this, 15.0D);

	}
	public ScorchReleaseMultipleSunsEntity(World Par1World, EntityLivingBase Par2EntityLivingBase, double damage)
	{
		super(Par1World, Par2EntityLivingBase);
		this.field_70159_w *= 0.8D;
		this.field_70181_x *= 0.8D;
		this.field_70179_y *= 0.8D;
		this.damage = damage;
		this.func_70105_a(4.5F, 4.5F);
		this.homingLogic = new HomingLogic(this, 40.0D);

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

		if (!this.field_70170_p.field_72995_K)
		{
			if (this.field_70173_aa <= 30)
			{
				// Vertical speed is reset to 1.0 each tick, while horizontal motion keeps its
				// launch values.
				this.field_70181_x = 1.0D;
			}
			else if (!this.homingLogic.hasTarget())
			{
				// With no target it sinks at 0.4 per tick; horizontal motion is unchanged.
				this.field_70181_x = -0.4D;
			}
			else
			{
				this.homingLogic.updateHoming();
			}

			// Removed on or below y=0 or at 200 ticks, whichever comes first.
			if (this.field_70163_u <= 0.0D || this.field_70173_aa >= 200)
			{
				this.func_70106_y();
			}

			// A second block-colliding move with the current motion, after the superclass has
			// already moved it this tick.
			this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y); 
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop)
	{
		if (!this.field_70170_p.field_72995_K)
		{
			// Ring-of-suns entities are excluded. Hurt resistance is then set to 2 so an earlier
			// hit does not block this damage.
			if (mop.field_72308_g != null && mop.field_72308_g instanceof EntityLivingBase && !(mop.field_72308_g instanceof ScorchReleaseRingOfSunsEntity))
			{
				((EntityLivingBase) mop.field_72308_g).field_70172_ad = 2;
				// Thrown damage with this projectile as the direct source and the thrower as the
				// cause.
				mop.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) damage);
				// setFire takes seconds: 15 seconds of burning.
				mop.field_72308_g.func_70015_d(15);
				 EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;
				 // Weakness for 200 ticks at amplifier 1, which is level II.
				 PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) mop.field_72308_g, new PotionEffect(Potion.field_76437_t.field_76415_H, 200, 1));

				this.func_70106_y();
			}
			else
			{
				// Block hits, non-living hits and ring-of-suns hits also remove it, with no
				// effect.
				this.func_70106_y();
			}
		}
	}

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
		this.field_70180_af.func_75682_a(10, Byte.valueOf((byte) 0));
	}

	public boolean isInvulnerable()
	{
		return this.field_70180_af.func_75683_a(10) == 1;
	}

	public void setInvulnerable(boolean par1)
	{
		this.field_70180_af.func_75692_b(10, Byte.valueOf((byte) (par1 ? 1 : 0)));
	}
}
