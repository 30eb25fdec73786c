package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.PotionEffectUtils;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Sand burial: a sand shot whose target is crushed for the damage and held by slowness while
 * sand closes around it, the lower ring at once and the upper ring 10 ticks later. The shot is
 * gone then, on anything that is not a living target (it crumbles), or after 100 ticks of flight.
 */
public class EntitySandBurial extends EntityJutsuPrison {

	public EntitySandBurial(World world) {
		super(world);
	}

	/**
	 * Shot by an NPC, which brings no damage of its own: the burial only holds.
	 */
	public EntitySandBurial(World world, EntityLivingBase thrower) {
		// Damage 0 makes trap skip the damage call; the slowness still applies.
		super(world, thrower, 0.0D);
	}

	public EntitySandBurial(World world, EntityLivingBase thrower, float damage) {
		// The float widens into the double field.
		super(world, thrower, damage);
	}

	@Override
	protected void trap(EntityLivingBase target) {
		EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;
		// Strictly above 0, so the NPC shot's 0 deals nothing and a negative value is skipped too.
		if (this.damage > 0.0D) {
			target.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
		}
		// Slowness V for 4 seconds: the sand holds the target in place.
		PotionEffectUtils.applyEffectWithPlayerCause(caster, target, new PotionEffect(Potion.field_76421_d.field_76415_H, 80, 4));
	}

	@Override
	protected void grow(int counter) {
		// Rings land on counters 1 and 10, nine ticks apart; the second ring ends the shot.
		if (counter == 1) {
			ring(0, ModBlocks.blockSandDown);
		} else if (counter == 10) {
			ring(1, ModBlocks.blockSandTop);
			this.func_70106_y();
		}
	}
}
