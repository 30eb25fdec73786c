package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Final.Summons.Entity.SummonCrowDisguiseEntity;

import net.minecraft.world.World;

/**
 * Crow of the Sharingan crow disguise: flies about its caster, blinds what it strikes, and
 * scatters after 10 seconds, as long as the caster stays hidden.
 */
public class EntityCrowDisguiseJutsu extends SummonCrowDisguiseEntity {

	public EntityCrowDisguiseJutsu(World world) {
		super(world);
		// Cleared so the crow does not start in the hanging state.
		this.setIsBatHanging(false);
	}

	@Override
	public int getMaxLifetimeTicks() {
		// 200 ticks is 10 seconds.
		return 200;
	}
}
