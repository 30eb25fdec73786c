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
 * Ash-stone sealing: a lump of hot ash thrown in an arc. It deals no damage; the living entity it
 * hits is stiffened by the setting stone (slowness, mining fatigue and weakness for 5 seconds).
 * It crumbles on any impact.
 */
public class EntityLavaAshStone extends EntityThrowable {

	/**
	 * 100 ticks is 5 seconds at 20 ticks a second.
	 */
	private static final int SEAL_TICKS = 100;

	public EntityLavaAshStone(World world) {
		super(world);
	}

	public EntityLavaAshStone(World world, EntityLivingBase thrower) {
		// Unlike the jutsu shots it keeps the base fall, so it arcs.
		super(world, thrower);
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		// Caster impacts are skipped so the stone is not spent on him.
		if (this.field_70170_p.field_72995_K || mop.field_72308_g == this.func_85052_h()) {
			return;
		}
		if (mop.field_72308_g instanceof EntityLivingBase) {
			EntityLivingBase target = (EntityLivingBase) mop.field_72308_g;
			EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;
			// Amplifiers count from 0, so 3, 2 and 1 give levels IV, III and II.
			PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, SEAL_TICKS, 3));
			PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76419_f.field_76415_H, SEAL_TICKS, 2));
			PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76437_t.field_76415_H, SEAL_TICKS, 1));
		}
		// Smoke is spawned only past the client return above, so only on the server side.
		for (int i = 0; i < 16; i++) {
			this.field_70170_p.func_72869_a("largesmoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70146_Z.nextGaussian() * 0.1D, 0.1D, this.field_70146_Z.nextGaussian() * 0.1D);
		}
		this.func_70106_y();
	}
}
