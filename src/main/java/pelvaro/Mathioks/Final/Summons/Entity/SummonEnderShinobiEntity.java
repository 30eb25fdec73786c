/*
 * Fills in BipedalSummonBase with base health, damage, speed and height, and builds its AI
 * settings from a fresh SummonAIConfig builder tied to the SummonEnderShinobi jutsu item; width is
 * left to the base class.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import pelvaro.Mathioks.Final.Summons.SummonEnderShinobi;
import pelvaro.Mathioks.Summon.BipedalSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.world.World;

/**
 * Ender shinobi: a bipedal summon that fights for the caster for five minutes.
 */
public class SummonEnderShinobiEntity extends BipedalSummonBase {

	public SummonEnderShinobiEntity(World world) {
		super(world);
	}

	public SummonEnderShinobiEntity(World world, double damage) {
		super(world);
		// Set after super(world) returns, so the damage from the summoning jutsu replaces any
		// value set during base construction.
		this.damage = damage;
	}

	@Override protected double getBaseHealthValue() { return 100.0D; }
	@Override protected double getBaseDamageValue() { return 6.0D; }
	@Override protected double getBaseSpeedValue() { return 0.35D; }
	@Override protected float getEntityHeight() { return 2.9F; }

	@Override
	protected SummonAIConfig createAIConfig() {
		// Every option is set explicitly here rather than taken from a preset; regeneration and
		// leaping are off while swimming stays on.
		return new SummonAIConfig.Builder()
				.hasCombatModes(true)
				.smartTargeting(true)
				.ownerAwareness(true)
				.stuckDetection(true)
				.immuneToOwner(true)
				.immuneToSiblings(true)
				.passiveRegen(false)
				.defaultLifetimeTicks(6000)
				.leapAtTarget(false)
				.swimming(true)
				.followOwnerMinDist(10.0F)
				.followOwnerMaxDist(2.0F)
				.followSpeed(0.5D)
				.attackSpeed(0.6D)
				.deathParticleCount(10)
				.jutsuItemClass(SummonEnderShinobi.class)
				.build();
	}
}
