/*
 * A fast, gravity-free projectile thrown by a player. When it hits a living entity, it applies two
 * potion effects and damage from the stored value. When the target is a player, the two players'
 * genjutsu and sharingan stats decide whether the hit lands, at what multiple of the damage, and
 * whether a red vignette genjutsu and a slowing effect follow. All durations come from
 * scaledTicks, and any impact removes the entity on the server.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Genjutsu.GenjutsuLog;
import pelvaro.Mathioks.Genjutsu.GenjutsuManager;
import pelvaro.Mathioks.Genjutsu.GenjutsuType;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class KetsuryuganGenjutsuEntity extends EntityThrowable {
	/**
	 * Only the thrower constructor sets this. The other two constructors leave it at 0.0, so their
	 * hits deal no damage.
	 */
	private double damage;

	public KetsuryuganGenjutsuEntity(final World world) {
		super(world);
		// Each constructor multiplies the throw velocity by 100 in all three axes.
		field_70159_w *= 100.0d;
		field_70181_x *= 100.0d;
		field_70179_y *= 100.0d;
	}

	public KetsuryuganGenjutsuEntity(final World world,
			final EntityLivingBase entitylivingbase, final double damage) {
		super(world, entitylivingbase);
		field_70159_w *= 100.0d;
		field_70181_x *= 100.0d;
		field_70179_y *= 100.0d;
		this.damage = damage;
	}

	public KetsuryuganGenjutsuEntity(final World world, final double x, final double y,
			final double z) {
		super(world, x, y, z);
		field_70159_w *= 100.0d;
		field_70181_x *= 100.0d;
		field_70179_y *= 100.0d;
	}

	@Override
	protected float func_70185_h() {
		return 0.0F;
	}

	@Override
	protected void func_70184_a(final MovingObjectPosition mop) {
	    // Only a player thrower has ExtendedPlayer data; with any other or no thrower the hit
	    // does nothing.
	    if (!(func_85052_h() instanceof EntityPlayer)) {
	    	return;
	    }
	    final EntityPlayer player = (EntityPlayer) func_85052_h();
        final ExtendedPlayer props = ExtendedPlayer.get(player);
        if(mop.field_72308_g != null) {
        	final byte amaterasuDamage = 10;
        	if(mop.field_72308_g instanceof EntityPlayer) {
				final ExtendedPlayer propsSource = ExtendedPlayer.get((EntityPlayer) mop.field_72308_g);
				// Let c be the caster's genjutsu and t the target's. If t is at least c + 15, the
				// hit lands only when the caster has a sharingan, t is below c + 30 and the target
				// has none, and it deals 1.5 times damage. For example, with c = 20, t = 40 lands
				// and t = 50 does not.
				if (propsSource.getGenjutsu() >= props.getGenjutsu() + 15) {
					if(props.getSharinganSize()>=1 && propsSource.getGenjutsu() < props.getGenjutsu() + 30){
						if(propsSource.getSharinganSize()>=1) {
							if(propsSource.getGenjutsu() < props.getGenjutsu() + 5) {
								// Both effects use amplifier 100 and a duration of scaledTicks of
								// the caster's genjutsu. The damage source names this entity, with
								// the thrower as its cause.
								PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) mop.field_72308_g, new PotionEffect(Potion.field_76437_t.field_76415_H, scaledTicks(props.getGenjutsu()), 100));
								PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) mop.field_72308_g, new PotionEffect(Potion.field_76440_q.field_76415_H, scaledTicks(props.getGenjutsu()), 100));
								((EntityLivingBase) mop.field_72308_g).func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), (float) damage * 2.0F);
								applyRedTint((EntityPlayer) mop.field_72308_g, props.getGenjutsu());
							}
						} else{
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) mop.field_72308_g, new PotionEffect(Potion.field_76437_t.field_76415_H, scaledTicks(props.getGenjutsu()), 100));
							PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) mop.field_72308_g, new PotionEffect(Potion.field_76440_q.field_76415_H, scaledTicks(props.getGenjutsu()), 100));
							((EntityLivingBase) mop.field_72308_g).func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), ((float) damage * 3 / 2));
							applyRedTint((EntityPlayer) mop.field_72308_g, props.getGenjutsu());
						}
					}
				} else if(propsSource.getSharinganSize()>=1) {
					// When t is below c + 15, a target with a sharingan is affected only while t <
					// c + 5, again for 1.5 times damage. With c = 20, t = 22 lands and t = 30
					// resists.
					if(propsSource.getGenjutsu() < props.getGenjutsu() + 5) {
						PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) mop.field_72308_g, new PotionEffect(Potion.field_76437_t.field_76415_H, scaledTicks(props.getGenjutsu()), 100));
						PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) mop.field_72308_g, new PotionEffect(Potion.field_76440_q.field_76415_H, scaledTicks(props.getGenjutsu()), 100));
						((EntityLivingBase) mop.field_72308_g).func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), ((float) damage * 3 / 2));
						applyRedTint((EntityPlayer) mop.field_72308_g, props.getGenjutsu());
					}
				} else {
					// A target with neither the stat margin nor a sharingan takes the full stored
					// damage plus the red tint.
					PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) mop.field_72308_g, new PotionEffect(Potion.field_76437_t.field_76415_H, scaledTicks(props.getGenjutsu()), 100));
					PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) mop.field_72308_g, new PotionEffect(Potion.field_76440_q.field_76415_H, scaledTicks(props.getGenjutsu()), 100));
					((EntityLivingBase) mop.field_72308_g).func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), (float) damage);
					applyRedTint((EntityPlayer) mop.field_72308_g, props.getGenjutsu());
				}
        	} else if(mop.field_72308_g instanceof EntityLivingBase) {
				// Non-player living targets get the same two effects and the plain damage, but no
				// red tint, because applyRedTint takes a player.
				PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) mop.field_72308_g, new PotionEffect(Potion.field_76437_t.field_76415_H, scaledTicks(props.getGenjutsu()), 100));
				PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase) mop.field_72308_g, new PotionEffect(Potion.field_76440_q.field_76415_H, scaledTicks(props.getGenjutsu()), 100));
				((EntityLivingBase) mop.field_72308_g).func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), (float) damage);
        	}
        }
        // Entity and block hits alike despawn it.
        if (!field_70170_p.field_72995_K)
        {
        	func_70106_y();
        }
	}

	/**
	 * On-hit red screen tint via the shared {@link GenjutsuManager}, plus a
	 * slowness effect. Duration scales with the caster's genjutsu.
	 */
	private void applyRedTint(EntityPlayer target, int casterGenjutsu) {
		// This logs which side applied the tint. The thrower's name falls back to the text "null".
		GenjutsuLog.info("KetsuryuganGenjutsuEntity.applyRedTint: side=%s target=%s stat=%d thrower=%s",
				field_70170_p.field_72995_K ? "CLIENT" : "SERVER",
				target.func_70005_c_(), casterGenjutsu,
				func_85052_h() != null ? func_85052_h().func_70005_c_() : "null");

		final int ticks = scaledTicks(casterGenjutsu);

		// The vignette overrides are a dark red colour, 0.65 intensity, a 1.4 Hz pulse and 12 fade
		// ticks. They are passed to GenjutsuManager.inflict with the same tick count as the potion
		// effect below.
		NBTTagCompound overrides = new NBTTagCompound();
		overrides.func_74776_a("r", 0.7f);
		overrides.func_74776_a("g", 0.02f);
		overrides.func_74776_a("b", 0.02f);
		overrides.func_74776_a("intensity", 0.65f);
		overrides.func_74776_a("pulseHz", 1.4f);
		overrides.func_74768_a("fadeTicks", 12);
		GenjutsuManager.inflict(func_85052_h(), target, GenjutsuType.VIGNETTE, ticks, 0, 75, overrides);

		EntityPlayer caster = func_85052_h() instanceof EntityPlayer ? (EntityPlayer) func_85052_h() : null;
		// Potion.field_76421_d is applied at amplifier 5 for the same ticks, and a non-player
		// thrower is passed as null.
		PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, ticks, 5));
	}

	private static int scaledTicks(int casterGenjutsu) {
		// Integer division adds one tick per 5 genjutsu to a 30-tick floor, and negative values
		// count as 0. So 47 gives 39 ticks and -10 gives 30.
		return 30 + Math.max(0, casterGenjutsu) / 5;
	}
}
