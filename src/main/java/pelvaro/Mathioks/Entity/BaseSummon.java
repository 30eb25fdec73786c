/*
 * Base for swarm summons on SwarmSummonBase with fixed stats, a 0.6 by 1.8 size and an AI config
 * without combat modes. Each tick it removes itself once the public Death flag is set and it is at
 * least 20 ticks old, copies the subclass lifetime into maxLifetime before the inherited tick
 * runs, and lets its owner toggle sitting by right-click.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.Summon.SummonAIConfig;
import pelvaro.Mathioks.Summon.SwarmSummonBase;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Base class for swarm summons, built on {@link SwarmSummonBase}.
 */
public abstract class BaseSummon extends SwarmSummonBase {
    public boolean Death = false;

    public BaseSummon(World world, double damage) {
        super(world);
        this.damage = damage;
    }

    public BaseSummon(World world) {
        super(world);
        this.damage = 0;
    }

    @Override protected double getBaseHealthValue() { return 20.0D; }
    @Override protected double getBaseDamageValue()  { return 0.0D;  }
    @Override protected double getBaseSpeedValue()   { return 0.25D; }

    @Override
    protected float getEntityWidth()  { return 0.6f; }
    @Override
    protected float getEntityHeight() { return 1.8f; }

    @Override
    protected SummonAIConfig createAIConfig() {
        return new SummonAIConfig.Builder()
                .hasCombatModes(false).simpleTargeting(true).immuneToOwner(true)
                .immuneToSiblings(true).passiveRegen(false)
                .defaultLifetimeTicks(30 * 20).leapAtTarget(false).swimming(true)
                .followOwnerMinDist(10.0f).followOwnerMaxDist(2.0f)
                .followSpeed(0.4).attackSpeed(0.5).deathParticleCount(10).build();
    }
    /**
     * Read every tick and copied into maxLifetime, so it overrides the 600-tick (30 * 20) default
     * passed to the config.
     */
    public abstract int getMaxLifetimeTicks();


    @Override
    public void func_70071_h_() {
        // Remove once flagged dead, but not within the first 20 ticks of life
        if (Death && this.field_70173_aa >= 20) {
            this.func_70106_y();
        }

        // Keep the lifetime in sync with the subclass value
        int legacyLifetime = getMaxLifetimeTicks();
        // Done before super.func_70071_h_() so the inherited tick already sees the current
        // lifetime.
        if (legacyLifetime != this.maxLifetime) {
            this.maxLifetime = legacyLifetime;
        }

        super.func_70071_h_();
    }

    /**
     * Right-click by the owner toggles sitting.
     */
    @Override
    public boolean func_70085_c(EntityPlayer player) {
        // Returning true ends the owner's interaction here; any other player falls through to the
        // superclass.
        if (this.func_70902_q() != null && player.equals(this.func_70902_q())) {
            this.func_70904_g(!this.func_70906_o());
            return true;
        }
        return super.func_70085_c(player);
    }
}
