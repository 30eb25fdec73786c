package pelvaro.Mathioks.Final.ClanJutsu;

import java.util.List;

import pelvaro.Mathioks.Entity.EntityJutsuCloud;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Insect bog: a slow swarm that drifts where the caster looks and settles where it strikes. Every
 * 10 ticks the insects bite each living entity within 3 blocks but the caster, draining it and
 * slowing it. The swarm disperses after 200 ticks.
 */
public class AburameInsectBogEntity extends EntityJutsuCloud {

	public AburameInsectBogEntity(World world) {
		super(world);
	}

	public AburameInsectBogEntity(World world, EntityLivingBase thrower, double damage) {
		// The swarm drifts at half the throw speed.
		super(world, thrower, damage, 0.5D);
	}

	/**
	 * 200 ticks is 10 seconds at 20 ticks per second.
	 */
	@Override protected int getLifetime() { return 200; }
	@Override protected int getInterval() { return 10; }

	@Override
	protected void spawnParticles() {
		for (int i = 0; i < 8; i++) {
			// Gaussian offsets scatter the particles about 1.5 blocks sideways and 1 block up or
			// down.
			this.field_70170_p.func_72869_a("townaura", this.field_70165_t + this.field_70146_Z.nextGaussian() * 1.5D, this.field_70163_u + this.field_70146_Z.nextGaussian(), this.field_70161_v + this.field_70146_Z.nextGaussian() * 1.5D, 0.0D, 0.0D, 0.0D);
		}
	}

	@Override
	protected List<EntityLivingBase> targets() {
		return targetsWithin(3.0D, 3.0D);
	}

	@Override
	protected void affect(EntityLivingBase target, EntityPlayer caster) {
		// Thrown damage names the thrower as the indirect attacker, so kills are credited to it.
		target.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
		// Slowness III for 2 seconds: amplifier 2, 40 ticks.
		PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, 40, 2));
	}
}
