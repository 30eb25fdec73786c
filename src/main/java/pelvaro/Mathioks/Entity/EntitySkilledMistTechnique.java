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
 * Skilled mist: an acid mist that drifts slowly where the caster looks and stops where it meets
 * something. Every 10 ticks it burns each living entity within 4 blocks but the caster for the
 * damage and weakens it. It thins out after 200 ticks.
 */
public class EntitySkilledMistTechnique extends EntityJutsuCloud {

	private static final double RADIUS = 4.0D;

	public EntitySkilledMistTechnique(World world) {
		super(world);
	}

	public EntitySkilledMistTechnique(World world, EntityLivingBase thrower, double damage) {
		// Drifts at 0.3 of the throw speed.
		super(world, thrower, damage, 0.3D);
	}

	@Override protected int getLifetime() { return 200; }
	/**
	 * Over 200 ticks with a pass every 10, a target that stays inside the whole time takes the
	 * damage 20 times.
	 */
	@Override protected int getInterval() { return 10; }

	@Override
	protected void spawnParticles() {
		for (int i = 0; i < 16; i++) {
			this.field_70170_p.func_72869_a("cloud", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2.0D, this.field_70163_u + this.field_70146_Z.nextDouble() * 2.0D - 1.0D, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2.0D, 0.0D, 0.0D, 0.0D);
		}
	}

	@Override
	protected List<EntityLivingBase> targets() {
		return targetsWithin(RADIUS, 2.0D);
	}

	@Override
	protected void affect(EntityLivingBase target, EntityPlayer caster) {
		target.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
		// Weakness lasts 40 ticks and is renewed every 10, so it never lapses while the target
		// stays inside.
		PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76437_t.field_76415_H, 40, 1));
	}
}
