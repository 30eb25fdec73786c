/*
 * Supplies DogLikeSummonBase with the ninken's base stats: 40 health, 4 damage, 0.35 speed and a
 * 0.6 by 0.85 size. It builds its AI config from the dog defaults, with SummonNinken as the jutsu
 * item class.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import pelvaro.Mathioks.Final.Summons.SummonNinken;
import pelvaro.Mathioks.Summon.DogLikeSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.world.World;

/**
 * First of the eight ninken summoned together; the other seven differ from it only in look.
 */
public class Ninken1Entity extends DogLikeSummonBase {

	public Ninken1Entity(World world) {
		super(world);
	}

	/**
	 * Stores the given damage after the base constructor has run, so it replaces any value that
	 * constructor set.
	 */
	public Ninken1Entity(World world, double damage) {
		super(world);
		this.damage = damage;
	}

	@Override protected double getBaseHealthValue() { return 40.0D; }
	@Override protected double getBaseDamageValue() { return 4.0D; }
	@Override protected double getBaseSpeedValue() { return 0.35D; }
	@Override protected float getEntityWidth() { return 0.6F; }
	@Override protected float getEntityHeight() { return 0.85F; }

	@Override
	protected SummonAIConfig createAIConfig() {
		return DogLikeSummonBase.dogSummonConfigBuilder()
				.jutsuItemClass(SummonNinken.class)
				.build();
	}
}
