package pelvaro.Mathioks.Entity;

import java.util.List;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Burning ash pile: hot ash blown where the caster looks, which settles where it meets something
 * and chokes the living entities within 4 blocks but the caster (blindness and slowness) every 20
 * ticks for 600 ticks. The caster can detonate it: the ash bursts into flame, burning and hurting
 * everything within 5 blocks but him.
 */
public class EntitySarutobiAsh extends EntityJutsuCloud {

	private static final double RADIUS = 4.0D;
	private static final double BLAST_RADIUS = 5.0D;

	public EntitySarutobiAsh(World world) {
		super(world);
	}

	public EntitySarutobiAsh(World world, EntityLivingBase thrower, double damage) {
		// Drifts at half the throw speed.
		super(world, thrower, damage, 0.5D);
	}

	@Override protected int getLifetime() { return 600; }
	/**
	 * Effects last 40 ticks and are renewed every 20, so they hold without a gap while the target
	 * stays in the ash.
	 */
	@Override protected int getInterval() { return 20; }

	@Override
	protected void spawnParticles() {
		for (int i = 0; i < 16; i++) {
			this.field_70170_p.func_72869_a("largesmoke", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2.0D, this.field_70163_u + this.field_70146_Z.nextDouble() * 2.0D - 1.0D, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2.0D, 0.0D, 0.0D, 0.0D);
		}
	}

	@Override
	protected List<EntityLivingBase> targets() {
		// An 8 by 8 block box, from 2 below to 3 above the pile.
		return targetsWithin(RADIUS, 2.0D);
	}

	@Override
	protected void affect(EntityLivingBase target, EntityPlayer caster) {
		PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76440_q.field_76415_H, 40, 0));
		PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, 40, 1));
	}

	/**
	 * Sets the ash alight: every living entity within 5 blocks but the caster takes the damage and
	 * burns for 5 seconds, and the pile is used up.
	 */
	public void detonate() {
		// A spent pile does nothing, so a second detonate neither hurts nor burns again.
		if (this.field_70128_L) {
			return;
		}
		// Damage is dealt only on the server; flames and removal run on both sides.
		if (!this.field_70170_p.field_72995_K) {
			// targetsWithin has already taken the caster out of the list, so he is spared.
			for (EntityLivingBase target : targetsWithin(BLAST_RADIUS, 2.0D)) {
				target.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
				target.func_70015_d(5);
			}
		}
		for (int i = 0; i < 40; i++) {
			this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2.0D, this.field_70163_u + this.field_70146_Z.nextGaussian(), this.field_70161_v + this.field_70146_Z.nextGaussian() * 2.0D, 0.0D, 0.05D, 0.0D);
		}
		this.func_70106_y();
	}
}
