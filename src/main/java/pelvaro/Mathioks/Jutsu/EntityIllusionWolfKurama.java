/*
 * Summoned wolf built on DogLikeSummonBase: the one-line overrides give the base its health,
 * damage, speed, size and lifetime. The config starts from the shared dog builder and ties the
 * wolf to KuramaClanHerd. The melee hook adds a confusion effect on top of the base attack.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Final.KuramaClanHerd;
import pelvaro.Mathioks.PotionEffectUtils;
import pelvaro.Mathioks.Summon.DogLikeSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Illusion wolf of the Kurama herd: hunts with the caster for a minute, and its bite leaves the
 * target confused.
 */
public class EntityIllusionWolfKurama extends DogLikeSummonBase {

	public EntityIllusionWolfKurama(World world) {
		super(world);
	}

	/**
	 * Stores the caller's damage in the inherited field after the base constructor has run; the
	 * world-only form leaves that field to the base.
	 */
	public EntityIllusionWolfKurama(World world, double damage) {
		super(world);
		this.damage = damage;
	}

	@Override protected double getBaseHealthValue() { return 30.0D; }
	@Override protected double getBaseDamageValue() { return 4.0D; }
	@Override protected double getBaseSpeedValue() { return 0.4D; }
	@Override protected float getEntityWidth() { return 0.6F; }
	@Override protected float getEntityHeight() { return 0.85F; }
	/**
	 * 1200 ticks is 60 seconds at 20 per second, and the config below uses the same value as its
	 * lifetime.
	 */
	@Override protected int getDespawnTicks() { return 1200; }

	@Override
	protected SummonAIConfig createAIConfig() {
		// Only the lifetime and jutsu item are set here; every other setting is whatever
		// dogSummonConfigBuilder provides.
		return DogLikeSummonBase.dogSummonConfigBuilder()
				.defaultLifetimeTicks(getDespawnTicks())
				.jutsuItemClass(KuramaClanHerd.class)
				.build();
	}

	/**
	 * Acts only for landed hits on living targets, and only on the server; misses and non-living
	 * targets get nothing.
	 */
	@Override
	protected void onMeleeHit(Entity target, boolean hit) {
		// A landed bite confuses the target for 3 seconds, credited to the owner.
		if (hit && !this.field_70170_p.field_72995_K && target instanceof EntityLivingBase) {
			// An owner that is not a player becomes null, so no player is credited.
			EntityPlayer owner = this.func_70902_q() instanceof EntityPlayer ? (EntityPlayer) this.func_70902_q() : null;
			// Nausea id, 60 ticks, amplifier 0, which is level I.
			PotionEffectUtils.applyEffectWithPlayerCause(owner, (EntityLivingBase) target,
					new PotionEffect(Potion.field_76431_k.field_76415_H, 60, 0));
		}
	}
}
