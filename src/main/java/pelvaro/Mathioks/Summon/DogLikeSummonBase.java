package pelvaro.Mathioks.Summon;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/**
 * Base class for four-legged summons (ninken, wolves, the summoned beasts): they follow their
 * owner, leap at the owner's targets and bite for their damage value.
 *
 * Subclasses implement:
 *  - getBaseHealthValue() / getBaseDamageValue() / getBaseSpeedValue()
 *  - getEntityWidth() / getEntityHeight()
 * and may change getDespawnTicks(), the lifetime in ticks.
 */
public abstract class DogLikeSummonBase extends SummonAIBase {

	// ======================== ABSTRACT STATS ========================
	protected abstract double getBaseHealthValue();
	/**
	 * Sets the starting bite damage in the constructor; the summoning jutsu may replace it later.
	 */
	protected abstract double getBaseDamageValue();
	protected abstract double getBaseSpeedValue();
	protected abstract float getEntityWidth();
	protected abstract float getEntityHeight();

	/** Lifetime in ticks; 6000 is five minutes. */
	protected int getDespawnTicks() { return 6000; }

	/**
	 * The attribute setup also runs during construction, so the health and speed methods are bound
	 * by the same rule as the size methods.
	 */
	public DogLikeSummonBase(World world) {
		super(world);
		// The size and stats come from subclass methods called during construction, so those
		// methods must not depend on subclass fields, which are not yet set.
		this.func_70105_a(getEntityWidth(), getEntityHeight());
		// Summons built from the world alone bite for their base damage; the summoning jutsu
		// replaces it with its own.
		this.damage = getBaseDamageValue();
		// This must match the AI config lifetime. Both read getDespawnTicks, so overriding that
		// one method changes both together.
		this.maxLifetime = getDespawnTicks();
	}

	// ======================== CONFIG ========================

	/**
	 * Shared config for dog-like summons. Returns a pre-filled builder, so subclasses can chain
	 * their own fields (the jutsu item, a lifetime) before building.
	 */
	public static SummonAIConfig.Builder dogSummonConfigBuilder() {
		// The builder holds 6000 ticks as its default lifetime. createAIConfig replaces it with
		// getDespawnTicks, so the two stay in step.
		return new SummonAIConfig.Builder()
				.hasCombatModes(true)
				.simpleTargeting(true)
				.immuneToOwner(true)
				.immuneToSiblings(true)
				.passiveRegen(false)
				.defaultLifetimeTicks(6000)
				.leapAtTarget(true)
				.swimming(true)
				.followOwnerMinDist(10.0F)
				.followOwnerMaxDist(2.0F)
				.followSpeed(0.6D)
				.attackSpeed(0.6D)
				.deathParticleCount(10);
	}

	@Override
	protected SummonAIConfig createAIConfig() {
		// Overrides the builder's fixed 6000 with the subclass lifetime before building.
		return dogSummonConfigBuilder().defaultLifetimeTicks(getDespawnTicks()).build();
	}

	// ======================== ATTRIBUTES ========================

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		// Health and speed are fixed per type here. Only damage is replaced afterwards by the
		// jutsu.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(getBaseHealthValue());
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(getBaseSpeedValue());
		// Follow range of 40 blocks for finding targets and tracking the owner.
		this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D);
	}

	// ======================== FALL DAMAGE ========================

	@Override
	protected void func_70069_a(float fallDistance) {
		// No fall damage for summoned creatures
	}
}
