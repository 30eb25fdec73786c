/*
 * Gives DogLikeSummonBase the armored ninken's base health, damage, speed and box size, and an AI
 * config taken from the shared dog preset.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import pelvaro.Mathioks.Final.Summons.SummonArmoredNinken;
import pelvaro.Mathioks.Summon.DogLikeSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.world.World;

/**
 * Ni-Inu, the armored ninken: a large dog that follows the caster and fights his targets.
 */
public class SummonArmoredNinkenEntity extends DogLikeSummonBase {

	public SummonArmoredNinkenEntity(World world) {
		super(world);
	}

	public SummonArmoredNinkenEntity(World world, double damage) {
		super(world);
		// Assigned after super(world) returns, so the damage handed in by the summoning jutsu
		// replaces any value set during base construction.
		this.damage = damage;
	}

	@Override protected double getBaseHealthValue() { return 200.0D; }
	@Override protected double getBaseDamageValue() { return 8.0D; }
	@Override protected double getBaseSpeedValue() { return 0.35D; }
	@Override protected float getEntityWidth() { return 1.4F; }
	@Override protected float getEntityHeight() { return 1.6F; }

	@Override
	protected SummonAIConfig createAIConfig() {
		// Only the jutsu item class is added to the dog preset; all other AI settings stay as the
		// preset has them.
		return DogLikeSummonBase.dogSummonConfigBuilder()
				.jutsuItemClass(SummonArmoredNinken.class)
				.build();
	}
}
