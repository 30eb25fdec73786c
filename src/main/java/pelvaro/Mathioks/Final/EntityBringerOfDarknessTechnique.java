/*
 * Projectile whose starting motion is scaled by 100 in every constructor and whose func_70185_h
 * value is forced to 0. On impact it treats its thrower as a player and reads ExtendedPlayer data
 * for the thrower, and also for the target when the target is a player. Through PotionEffectUtils
 * it applies one potion effect lasting 400 plus the thrower's genjutsu, with the thrower as cause.
 * Whether a player target is affected depends on comparing the two genjutsu values and sharingan
 * sizes. The projectile is removed after any impact where field_72995_K is false.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityBringerOfDarknessTechnique extends EntityThrowable {
	public EntityBringerOfDarknessTechnique(World worldIn) {
		super(worldIn);
		this.field_70159_w *= 100;
		this.field_70181_x *= 100;
		this.field_70179_y *= 100;
	}

	public EntityBringerOfDarknessTechnique(World worldIn, EntityLivingBase throwerIn) {
		super(worldIn, throwerIn);
		this.field_70159_w *= 100;
		this.field_70181_x *= 100;
		this.field_70179_y *= 100;
	}

	public EntityBringerOfDarknessTechnique(World worldIn, double x, double y, double z) {
		super(worldIn, x, y, z);
		this.field_70159_w *= 100;
		this.field_70181_x *= 100;
		this.field_70179_y *= 100;
	}

	@Override
	protected float func_70185_h() { return 0.0F; }

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		// A missing thrower ends the projectile with no effect.
		EntityPlayer player = (EntityPlayer) func_85052_h();
		if (player == null) {
			if (!this.field_70170_p.field_72995_K) {
				this.func_70106_y();
			}
			return;
		}
		ExtendedPlayer props = ExtendedPlayer.get(player);
		if (mop.field_72308_g != null) {
			if (mop.field_72308_g instanceof EntityPlayer) {
				ExtendedPlayer targetProps = ExtendedPlayer.get((EntityPlayer) mop.field_72308_g);
				// Example with thrower genjutsu 20: a target at 40 reaches this branch (40 ≥ 35),
				// and because 40 is under 50 it can only be affected if the thrower's sharingan
				// size is at least 1.
				if (targetProps.getGenjutsu() >= props.getGenjutsu() + 15) {
					if (props.getSharinganSize() >= 1 && targetProps.getGenjutsu() < props.getGenjutsu() + 30) {
						if (targetProps.getSharinganSize() >= 1) {
							if (targetProps.getGenjutsu() < props.getGenjutsu() + 5) {
								PotionEffectUtils.applyEffectWithPlayerCause(player,
										(EntityLivingBase) mop.field_72308_g,
										new PotionEffect(Potion.field_76440_q.field_76415_H, (400 + props.getGenjutsu()), 100));
							}
						} else {
							PotionEffectUtils.applyEffectWithPlayerCause(player,
									(EntityLivingBase) mop.field_72308_g,
									new PotionEffect(Potion.field_76440_q.field_76415_H, (400 + props.getGenjutsu()), 100));
						}
					}
				} else {
					// Targets below thrower genjutsu plus 15 are affected when their sharingan
					// size is under thrower genjutsu plus 5, for example under 25 for a thrower at
					// 20.
					if (targetProps.getSharinganSize() < props.getGenjutsu() + 5) {
						PotionEffectUtils.applyEffectWithPlayerCause(player,
								(EntityLivingBase) mop.field_72308_g,
								new PotionEffect(Potion.field_76440_q.field_76415_H, (400 + props.getGenjutsu()), 100));
					}
				}
			} else if (mop.field_72308_g instanceof EntityLivingBase) {
				// Living targets that are not players always get the effect, with no genjutsu
				// check.
				PotionEffectUtils.applyEffectWithPlayerCause(player,
						(EntityLivingBase) mop.field_72308_g,
						new PotionEffect(Potion.field_76440_q.field_76415_H, (400 + props.getGenjutsu()), 100));
			}
		} else if (mop.field_72308_g instanceof EntityLivingBase) {
			PotionEffectUtils.applyEffectWithPlayerCause(player,
					(EntityLivingBase) mop.field_72308_g,
					new PotionEffect(Potion.field_76440_q.field_76415_H, (400 + props.getGenjutsu()), 100));
		}
		if (!this.field_70170_p.field_72995_K) {
			this.func_70106_y();
		}
	}
}
