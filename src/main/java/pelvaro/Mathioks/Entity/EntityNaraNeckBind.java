package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Shadow neck bind: a shadow tendril that creeps out straight; the living entity it reaches is
 * strangled for the damage and held by slowness for 3 seconds. It is gone on any impact or after
 * 60 ticks.
 */
public class EntityNaraNeckBind extends EntityJutsuShot {

	public EntityNaraNeckBind(World world) {
		super(world);
	}

	public EntityNaraNeckBind(World world, EntityLivingBase thrower, double damage) {
		super(world, thrower, damage);
	}

	@Override
	protected int getLifetime() {
		// 60 ticks is 3 seconds.
		return 60;
	}

	@Override
	protected void hold(EntityLivingBase target, EntityPlayer caster) {
		// Amplifiers count from 0, so 4 is level V, held for 3 seconds.
		PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, 60, 4));
	}
}
