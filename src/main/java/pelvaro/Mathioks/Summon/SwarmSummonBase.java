/*
 * Shared base for small swarm summons: subclasses supply size and base stats, and this class turns
 * them into a fixed AI configuration and attribute values. The configuration sets aggressive mode
 * (1) by default, matching what the management GUI treats as aggressive, plus passive
 * regeneration, a 300-tick lifetime and swimming. Fall damage and death drops are turned off for
 * all subclasses.
 */
package pelvaro.Mathioks.Summon;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/**
 * Base class for swarm-spawning summon creatures.
 * Extends SummonAIBase with pre-configured settings for swarm behavior.
 * 
 * <p>Subclasses must implement: getBaseHealthValue(), getBaseDamageValue(),
 * getBaseSpeedValue(), getEntityWidth(), getEntityHeight()</p>
 */
public abstract class SwarmSummonBase extends SummonAIBase {

    public SwarmSummonBase(World world) {
        super(world);
        // This calls subclass methods before the subclass constructor has run, so getEntityWidth
        // and getEntityHeight must not depend on subclass instance fields.
        this.func_70105_a(getEntityWidth(), getEntityHeight());
    }

    protected abstract double getBaseHealthValue();
    protected abstract double getBaseDamageValue();
    protected abstract double getBaseSpeedValue();
    protected abstract float getEntityWidth();
    protected abstract float getEntityHeight();

    @Override
    protected SummonAIConfig createAIConfig() {
        // Regeneration is set as 5 percent per second, checked every 20 ticks. Leaping is off and
        // each death emits 2 particles.
        return new SummonAIConfig.Builder()
            .hasCombatModes(true)
            .defaultCombatMode(1)  // Default to aggressive
            .simpleTargeting(true)
            .immuneToOwner(true)
            .immuneToSiblings(true)
            .passiveRegen(true)
            .regenPercentPerSec(5.0)
            .regenIntervalTicks(20)
            .defaultLifetimeTicks(300)  // 15 seconds default
            .isSwarm(true)
            .leapAtTarget(false)
            .swimming(true)
            .followOwnerMinDist(8.0F)
            .followOwnerMaxDist(3.0F)
            .followSpeed(0.5D)
            .attackSpeed(0.7D)
            .deathParticleCount(2)
            .build();
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Max health and movement speed come from the subclass. Follow range is fixed at 40 blocks
        // for every swarm type.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(getBaseHealthValue());
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(getBaseSpeedValue());
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(40.0D);
    }

    @Override
    protected void func_70069_a(float fallDistance) {
        // No fall damage
    }

    @Override
    protected void func_70628_a(boolean recentlyHit, int lootingLevel) {
        // Don't drop items on death
    }
}
