package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Puppet.EntityPuppet;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.world.World;

/**
 * The crow puppet (Karasu) summoned from its scroll: it fights as the Karasu puppet does, for
 * its base damage, and needs no puppet jutsu in its owner's hands.
 */
public class PuppetStyleEntityPuppetCrow extends EntityPuppet {

	public PuppetStyleEntityPuppetCrow(World world) {
		super(world);
		// Puppet type 0 (Karasu) is the data-watcher default, so only the damage is set here.
		this.damage = getBaseDamageValue();
	}

	@Override
	protected SummonAIConfig createAIConfig() {
		// At 20 ticks a second, the owner is rescanned every second, the puppet counts as stuck
		// after 4 s, and its default lifetime is 5 minutes. It has no passive regeneration.
		return new SummonAIConfig.Builder()
				.hasCombatModes(true).defaultCombatMode(1)
				.simpleTargeting(true)
				.ownerAwareness(true).ownerScanIntervalTicks(20)
				.stuckDetection(true).stuckTimeoutTicks(80)
				.passiveRegen(false)
				.immuneToOwner(true).immuneToSiblings(true)
				.jutsuItemClass(PuppetStyleSummonPuppetCrow.class)
				.defaultLifetimeTicks(6000)
				.leapAtTarget(true).swimming(true)
				.followOwnerMinDist(6.0f).followOwnerMaxDist(2.0f)
				.followSpeed(0.5D).attackSpeed(0.6D)
				.deathParticleCount(10)
				.build();
	}
}
