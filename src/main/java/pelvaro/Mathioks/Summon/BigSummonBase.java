package pelvaro.Mathioks.Summon;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Base class for large entity summons.
 *
 * Subclasses implement:
 *  - getBaseHealthValue() / getBaseSpeedValue() / getBaseDamageValue()
 *  - getSummonWidth() / getSummonHeight()
 *
 * The shared config preset bigSummonConfigBuilder() can be called by
 * subclasses to get a pre-filled builder, then override any fields they need.
 */
public abstract class BigSummonBase extends SummonAIBase {

	// ======================== ABSTRACT STATS ========================
	protected abstract double getBaseHealthValue();
	protected abstract double getBaseSpeedValue();

	/** Base AoE damage for this summon. Default 0.0. */
	protected double getBaseDamageValue() { return 0.0; }

	/** Bounding box width. */
	protected abstract float getSummonWidth();
	/** Bounding box height. */
	protected abstract float getSummonHeight();


	public BigSummonBase(World world) {
		super(world);
		// Large models can stay partly on screen after their origin leaves the view frustum, so
		// they are always rendered.
		this.field_70158_ak = true; // render even outside the view frustum
		// The size comes from subclass methods called during construction, so those methods must
		// not depend on subclass fields, which are not yet set.
		this.func_70105_a(getSummonWidth(), getSummonHeight());
	}

	// ======================== SHARED CONFIG PRESET ========================

	/**
	 * Shared config for all BigSummonBase subclasses.
	 * Returns a pre-filled builder — subclasses can chain overrides.
	 */
	public static SummonAIConfig.Builder bigSummonConfigBuilder() {
		return new SummonAIConfig.Builder()
				// ---- Combat modes ----
				.hasCombatModes(true)
				.defaultCombatMode(1)

				// ---- Targeting ----
				.simpleTargeting(true)
				.immuneToOwner(true)
				.immuneToSiblings(true)

				// ---- Passive regen (slow) ----
				.passiveRegen(true)
				.regenPercentPerSec(0.11)
				.regenIntervalTicks(20)

				// ---- Movement & physics (no leaping at targets) ----
				.stuckDetection(true)
				.stuckTimeoutTicks(80)
				.ownerAwareness(true)
				.ownerScanIntervalTicks(20)
				.defaultLifetimeTicks(5000)
				.leapAtTarget(false)
				.swimming(true)
				.followOwnerMinDist(10.0f)
				.followOwnerMaxDist(6.0f)
				.followSpeed(0.3)
				.attackSpeed(0.4)
				.avoidsWater(true)
				// ---- Death ----
				.deathParticleCount(0)
				;
	}

	@Override
	protected SummonAIConfig createAIConfig() {
		return bigSummonConfigBuilder().build();
	}

	// ======================== ATTRIBUTES ========================

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(getBaseHealthValue());
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(getBaseSpeedValue());
	}

	// ======================== TAMING ========================

	public boolean isTame() {
		return func_70909_n();
	}

	// ======================== CLIMBING ========================

	@Override
	public boolean func_70617_f_() {
		// Always reports being on a ladder, so the large body can climb any wall it walks into.
		return true;
	}

	// ======================== DROPS ========================

	@Override
	protected void func_70628_a(boolean recentlyHit, int lootingLevel) {
		// No drops for summoned creatures
	}

	// ======================== NBT PERSISTENCE ========================
	// The legacy "SummonDamage" key is only read when "SummonAI_Damage" is absent.

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		super.func_70014_b(tag);
		tag.func_74780_a("SummonDamage", this.damage);
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		// The new key takes priority. The legacy key is read only from tags saved without it, and
		// it is always written on save, so older readers still find it.
		if (!tag.func_74764_b("SummonAI_Damage") && tag.func_74764_b("SummonDamage")) {
			this.damage = tag.func_74769_h("SummonDamage");
		}
	}
}
