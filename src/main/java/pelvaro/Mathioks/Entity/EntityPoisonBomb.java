package pelvaro.Mathioks.Entity;

import java.util.List;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Poison bomb: thrown like the smoke bomb, it bursts where it lands into a poison cloud of 3
 * blocks that lasts 100 ticks. Every 20 ticks each living entity in the cloud but the thrower is
 * poisoned for 3 seconds.
 */
public class EntityPoisonBomb extends EntityCloudBomb {

	private static final double RADIUS = 3.0D;

	public EntityPoisonBomb(World world) {
		super(world);
	}

	public EntityPoisonBomb(World world, EntityLivingBase thrower) {
		super(world, thrower);
	}

	@Override
	protected void spawnParticles() {
		for (int i = 0; i < 12; i++) {
			this.field_70170_p.func_72869_a("mobSpell", this.field_70165_t + this.field_70146_Z.nextGaussian() * 1.2D, this.field_70163_u + this.field_70146_Z.nextDouble() * 1.5D, this.field_70161_v + this.field_70146_Z.nextGaussian() * 1.2D, 0.3D, 0.6D, 0.1D);
		}
	}

	@Override
	protected void work(int cloudTicks) {
		// Fires on cloud ticks 0, 20, 40 and so on.
		if (cloudTicks % 20 == 0) {
			EntityLivingBase thrower = this.func_85052_h();
			EntityPlayer caster = thrower instanceof EntityPlayer ? (EntityPlayer) thrower : null;
			List list = this.field_70170_p.func_72872_a(EntityLivingBase.class, cloud(RADIUS));
			for (Object o : list) {
				// The thrower is spared by identity; with no thrower nobody is spared.
				if (o != thrower) {
					// Amplifier 1 is Poison II and 60 ticks is 3 seconds, so the pass every 20
					// ticks renews it before it lapses.
					PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) o, new PotionEffect(Potion.field_76436_u.field_76415_H, 60, 1));
				}
			}
		}
	}
}
