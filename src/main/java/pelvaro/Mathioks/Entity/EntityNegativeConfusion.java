/*
 * Flies straight with no gravity at twice the usual throw speed. On the server, the first impact
 * that is not with its own thrower puts three potion effects on a living target, each credited to
 * the caster through PotionEffectUtils, and then ends the throwable.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Negative-confusion genjutsu: a gaze that flies straight and leaves the first living entity it
 * meets confused, blinded and weakened for 5 seconds. It deals no damage and is gone on any
 * impact or after 40 ticks.
 */
public class EntityNegativeConfusion extends EntityThrowable {

	private static final int DURATION = 100;

	public EntityNegativeConfusion(World world) {
		super(world);
	}

	public EntityNegativeConfusion(World world, EntityLivingBase caster) {
		super(world, caster);
		// Scales the velocity that the thrower constructor has just set, so the gaze moves at
		// double speed; the world-only constructor keeps its default motion.
		this.field_70159_w *= 2.0D;
		this.field_70181_x *= 2.0D;
		this.field_70179_y *= 2.0D;
	}

	@Override
	protected float func_70185_h() {
		return 0.0F;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.field_70173_aa >= 40) {
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		// Client copies do nothing on impact. A hit on the thrower is ignored and the gaze keeps
		// flying.
		if (this.field_70170_p.field_72995_K || mop.field_72308_g == this.func_85052_h()) {
			return;
		}
		if (mop.field_72308_g instanceof EntityLivingBase) {
			EntityLivingBase target = (EntityLivingBase) mop.field_72308_g;
			// Null when the thrower is not a player, so the effects carry a player cause only when
			// a player cast it.
			EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;
			PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76431_k.field_76415_H, DURATION, 1));
			PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76440_q.field_76415_H, DURATION, 0));
			PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76437_t.field_76415_H, DURATION, 1));
		}
		// Block hits reach this line too, so any impact other than with the thrower removes it.
		this.func_70106_y();
	}
}
