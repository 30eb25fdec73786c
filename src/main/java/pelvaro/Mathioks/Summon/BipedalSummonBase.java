package pelvaro.Mathioks.Summon;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Base class for bipedal player-skin summons.
 *
 * Uses the SummonAIConfig builder pattern for all configuration.
 * Subclasses only need to provide:
 *  - getBaseHealthValue() / getBaseDamageValue() / getBaseSpeedValue()
 *  - Height/width via entity bounding box defaults (override if needed)
 */
public abstract class BipedalSummonBase extends SummonAIBase {

	/** Per-instance skin for this summon. */
	protected net.minecraft.util.ResourceLocation playerSkin;

	// ======================== ABSTRACT STATS ========================
	protected abstract double getBaseHealthValue();
	protected abstract double getBaseDamageValue();
	protected abstract double getBaseSpeedValue();

	protected float getEntityWidth() { return 0.6f; }
	protected float getEntityHeight() { return 1.8f; }


	public BipedalSummonBase(World world) {
		super(world);
		this.func_70105_a(getEntityWidth(), getEntityHeight());
	}

	// ======================== CONFIG ========================

	@Override
	protected SummonAIConfig createAIConfig() {
		return new SummonAIConfig.Builder()
				// ---- Combat modes ----
				.hasCombatModes(true).defaultCombatMode(0)
				// ---- Smart targeting ----
				.smartTargeting(true)
				.smartTargetIntervalTicks(20)
				.simpleTargeting(true)

				.ownerAwareness(true).ownerScanIntervalTicks(20)
				.defOwnerScanRange(12.0).aggOwnerScanRange(20.0)
				// ---- Destination tracking ----
				.stuckDetection(true).stuckTimeoutTicks(80)
				.pursuitTracking(true).pursuitTimeoutTicks(120)

				// ---- Low health retreat ----
				.lowHealthRetreat(true)
				.retreatThreshold(0.15f)
				.reengageThreshold(0.25f)

				// ---- Kill return ----
				.returnAfterKill(true).returnDurationTicks(40)

				// ---- Idle ----
				.idleFollow(true).idleDelayTicks(60)

				// ---- Passive regen ----
				.passiveRegen(true)
				.regenPercentPerSec(1.0)
				.regenIntervalTicks(20)

				// ---- Immunity ----
				.immuneToOwner(true)
				.immuneToSiblings(true)

				// ---- Equipment sync ----
				.equipmentSync(false)

				// ---- Physics & lifecycle ----
				.defaultLifetimeTicks(-1)
				.leapAtTarget(false)
				.swimming(true)
				.followOwnerMinDist(40.0f)
				.followOwnerMaxDist(8.0f)
				.followSpeed(0.5)
				.attackSpeed(0.5)
				.deathParticleCount(10)
				.build();
	}

	// ======================== ATTRIBUTES ========================

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(getBaseHealthValue());
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(getBaseSpeedValue());
		// This base sets the follow range to 40 blocks for every bipedal summon, whatever the
		// subclass provides.
		func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0);
	}

	// ======================== SKIN ========================

	/** Get the player skin for rendering, falls back to default Steve. */
	public net.minecraft.util.ResourceLocation getPlayerSkin() {
		if (this.playerSkin != null) return this.playerSkin;
		return new net.minecraft.util.ResourceLocation("tm:textures/entity/steve.png");
	}

	public void setPlayerSkin(net.minecraft.util.ResourceLocation skin) {
		this.playerSkin = skin;
	}

	/** On the client, copies the owner's skin onto this summon. */
	protected void tickSkinSync() {
		// Skins are client-only resources, so the server never touches this field.
		if (!this.field_70170_p.field_72995_K) return;
		net.minecraft.entity.player.EntityPlayer owner =
				(net.minecraft.entity.player.EntityPlayer) this.func_70902_q();
		if (owner instanceof net.minecraft.client.entity.AbstractClientPlayer) {
			net.minecraft.util.ResourceLocation ownerSkin =
					((net.minecraft.client.entity.AbstractClientPlayer) owner).func_110306_p();
			// The skin is reassigned only when it changed, and a null owner skin leaves the last
			// known one in place.
			if (ownerSkin != null && !ownerSkin.equals(this.playerSkin)) {
				this.playerSkin = ownerSkin;
			}
		}
	}

	// ======================== DEATH ========================

	@Override
	protected void func_70609_aI() {
		// Uses getDeathParticleCount, not the config's deathParticleCount, so subclasses change
		// the count by overriding that method.
		for (int i = 0; i < this.getDeathParticleCount(); i++) {
			this.field_70170_p.func_72869_a("explode",
					this.field_70165_t + this.field_70146_Z.nextGaussian() * this.field_70130_N,
					this.field_70163_u + this.field_70146_Z.nextGaussian() * this.field_70131_O,
					this.field_70161_v + this.field_70146_Z.nextGaussian() * this.field_70130_N,
					0, 0, 0);
		}
		// The entity is removed at once, with none of the usual death-animation ticks, so the body
		// vanishes right after the particles.
		this.func_70106_y();
	}

	protected int getDeathParticleCount() { return 10; }

	// ======================== FALL DAMAGE ========================

	@Override
	protected void func_70069_a(float fallDistance) {
		// No fall damage for summoned creatures
	}

	// ======================== NBT ========================

	@Override
	public void func_70014_b(NBTTagCompound tag) {
		// Unlike BigSummonBase, no legacy damage key is written or read. Persistence rests on the
		// superclass alone.
		super.func_70014_b(tag);
		// Damage is not persisted here.
	}

	@Override
	public void func_70037_a(NBTTagCompound tag) {
		super.func_70037_a(tag);
		// No damage is read here.
	}

	// ======================== DROPS ========================

	@Override
	protected void func_70628_a(boolean recentlyHit, int lootingLevel) {
		// No drops for summoned creatures
	}
}
