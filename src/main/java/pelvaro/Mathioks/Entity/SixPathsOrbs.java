/*
 * Orb projectile with no gravity that damages and debuffs the first entity it hits and vanishes on
 * any impact. Only the thrower constructor sets its damage; the other two leave it at 0. Each tick
 * it turns to face its horizontal motion, trails ten spell particles and counts up, dying after
 * 200 ticks even if it never hits anything.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class SixPathsOrbs extends EntityThrowable {

	private double damage;

	int deathcounter;

	public SixPathsOrbs(World world) {
		super(world);
		field_70159_w *= 1;
		field_70181_x *= 1;
		field_70179_y *= 1;
		// Only this constructor sets the 0.7 by 0.7 hitbox; the other constructors keep the
		// superclass size.
		func_70105_a(0.7F,0.7F);
	}

	public SixPathsOrbs(World world, EntityLivingBase entity, double damage) {
		super(world, entity);
		field_70159_w *= 1;
		field_70181_x *= 1;
		field_70179_y *= 1;
		this.damage = damage;
	}

	public SixPathsOrbs(World world, double posX, double posY,
			double posZ) {
		super(world, posX, posY, posZ);
		field_70159_w *= 1;
		field_70181_x *= 1;
		field_70179_y *= 1;
	}

	//Gravity
	protected float func_70185_h() {
		return 0.0F;
	}

	//Impact: damages and debuffs the hit entity, then removes the orb
	@Override
	protected void func_70184_a(MovingObjectPosition mop) {

		// owner is null whenever the thrower is not a player, and it serves only as the cause of
		// the potion effects.
		EntityPlayer owner = func_85052_h() instanceof EntityPlayer ? (EntityPlayer) func_85052_h() : null;

		if (mop.field_72308_g != null)
		{
			// Damage is dealt as thrown damage from this orb with the thrower as source. Living
			// targets then get 150 ticks of slowness at amplifier 250 and jump boost at amplifier
			// 129.
			mop.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), (float)damage);
			if (mop.field_72308_g instanceof EntityLivingBase)
			{
				PotionEffectUtils.applyEffectWithPlayerCause(owner,(EntityLivingBase) mop.field_72308_g, new PotionEffect(Potion.field_76421_d.field_76415_H, 150, 250));
				PotionEffectUtils.applyEffectWithPlayerCause(owner,(EntityLivingBase) mop.field_72308_g, new PotionEffect(Potion.field_76430_j.field_76415_H, 150, 129));
			}
			// Both branches remove the orb, on client and server alike.
			this.func_70106_y();
		}
		else
		{
			this.func_70106_y();
		}
	}
	@Override

	public void func_70071_h_() {

		// Copies the pre-move position into the last-tick fields before the superclass moves the
		// orb, so rendering interpolates from where the orb was.
		this.field_70142_S = this.field_70165_t;
		this.field_70137_T = this.field_70163_u;
		this.field_70136_U = this.field_70161_v;

		super.func_70071_h_();


		MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		// Yaw is taken in degrees from horizontal motion: x 1 and z 0 give atan2(1, 0) = 90.
		this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);

		float offset = 5.25F;

		// Particles sit 5.25 times the current velocity behind the orb, jittered by up to 0.3 on x
		// and z and lowered by 0.5. With an x motion of 0.4 they appear 2.1 blocks back.
		for (int i = 0; i < 10; ++i)
		{
			this.field_70170_p.func_72869_a("spell", this.field_70165_t - this.field_70159_w * offset + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70163_u - this.field_70181_x * offset - 0.5D, this.field_70161_v - this.field_70179_y * offset + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		}
		
		this.deathcounter++;
		// 200 ticks is ten seconds at 20 ticks per second, checked on both sides.
		if (deathcounter >= 200) {
			this.func_70106_y();
		}
		
	}

}
