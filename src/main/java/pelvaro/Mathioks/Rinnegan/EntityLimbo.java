package pelvaro.Mathioks.Rinnegan;

import pelvaro.Mathioks.Entity.BaseClone;
import pelvaro.Mathioks.Final.RinneganLimbo;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.world.World;

/**
 * Limbo shadow: an unseen clone of the caster that fights his targets for 20 seconds.
 */
public class EntityLimbo extends BaseClone {

	public EntityLimbo(World world) {
		super(world);
		// Set in both constructors, so a shadow made either way gets the flag, including one the
		// game rebuilds.
		this.func_82142_c(true);
	}

	public EntityLimbo(World world, double damage) {
		super(world, damage);
		this.func_82142_c(true);
	}

	@Override
	protected SummonAIConfig createAIConfig() {
		// Combat mode 1 is the default; the item class ties the clone to the Limbo jutsu.
		return BaseClone.cloneConfigBuilder()
				.defaultCombatMode(1)
				.jutsuItemClass(RinneganLimbo.class)
				.build();
	}
}
