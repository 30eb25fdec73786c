package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Shackling-stakes genjutsu: a gaze that flies straight; the first living entity it meets feels
 * the stakes driven through it, taking the damage and pinned in place by slowness and weakness
 * for 3 seconds. It is gone on any impact or after 40 ticks.
 */
public class EntityShacklingStakesTechnique extends EntityJutsuShot {

	private static final int PIN_TICKS = 60;

	public EntityShacklingStakesTechnique(World world) {
		super(world);
	}

	public EntityShacklingStakesTechnique(World world, EntityLivingBase caster, double damage) {
		// Twice the throw speed.
		super(world, caster, damage, 2.0D);
	}

	@Override
	protected int getLifetime() {
		// 40 ticks of flight is 2 seconds.
		return 40;
	}

	@Override
	protected void hold(EntityLivingBase target, EntityPlayer caster) {
		// Amplifier 100 slowness holds the target where it stands.
		PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, PIN_TICKS, 100));
		// Amplifier 2 is Weakness III; both effects last 60 ticks, which is 3 seconds.
		PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76437_t.field_76415_H, PIN_TICKS, 2));
	}
}
