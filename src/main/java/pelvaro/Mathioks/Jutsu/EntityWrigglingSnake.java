package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Final.ItemWrigglingSnakes;
import pelvaro.Mathioks.Summon.SummonAIConfig;
import pelvaro.Mathioks.Summon.SwarmSummonBase;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Wriggling Snake - Swarm summon that tracks and bites targets.
 * Small, fast creatures that regenerate health until dismissed or killed.
 */
public class EntityWrigglingSnake extends SwarmSummonBase {

    /**
     * Per-instance rate returned by getRegenPercentPerSec, which takes the place of the 5.0 in the
     * AI config; it is saved to and restored from NBT.
     */
    private double regenRate = 5.0D; // % max HP per second

    public EntityWrigglingSnake(World world) {
        super(world);
        // Step height 1 lets the snake climb full blocks while chasing ground mobs.
        this.field_70138_W = 1.0f; // Step up 1 block - needed to track ground mobs
    }

    /**
     * Lifetime is set before combat mode so the mode is applied to a fully configured summon.
     */
    public EntityWrigglingSnake(World world, double damage, int combatMode, int lifetimeTicks, double regenRate) {
        super(world);
        this.damage = damage;
        this.field_70138_W = 1.0f; // Step up 1 block - needed to track ground mobs
        setMaxLifetime(lifetimeTicks);
        this.regenRate = regenRate;
        setCombatMode(combatMode);
    }

    @Override
    protected double getBaseHealthValue() {
        return 15.0D; // 7.5 hearts per snake
    }

    @Override
    protected double getBaseDamageValue() {
        return 0.0D; // No base damage - the damage passed on spawn is used
    }

    @Override
    protected double getBaseSpeedValue() {
        return 0.6D; // Fast movement
    }

    @Override
    protected float getEntityWidth() {
        return 0.6f;
    }

    @Override
    protected float getEntityHeight() {
        return 0.5f;
    }

    @Override
    protected SummonAIConfig createAIConfig() {
        return new SummonAIConfig.Builder()
            .hasCombatModes(true)
            .defaultCombatMode(0)
            .simpleTargeting(true)      // Snakes attack ALL mobs except summoner and siblings
            .immuneToOwner(true)
            .immuneToSiblings(true)
            .passiveRegen(true)
            .regenPercentPerSec(5.0)    // 5% MAX HP per second
            .regenIntervalTicks(20)
            .defaultLifetimeTicks(300)  // 15 seconds default
            .isSwarm(true)
            .leapAtTarget(false)        // No leap attacks
            .swimming(true)             // Can follow owner in water
            .followOwnerMinDist(8.0F)   // Start following at 8 blocks
            .followOwnerMaxDist(3.0F)   // Stop following at 3 blocks
            .followSpeed(0.6D)          // Fast catch-up speed
            .attackSpeed(0.8D)          // Fast attack animations
            .deathParticleCount(2)      // Small poof on death
            .dismissByOwnerHit(true)    // Owner can kill by hitting
            .dismissItemClass(ItemWrigglingSnakes.class)
            .jutsuItemClass(ItemWrigglingSnakes.class)
            .build();
    }


    @Override
    protected double getRegenPercentPerSec() {
        return this.regenRate;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Kept at 0 so the attribute adds nothing; all bite damage comes from the damage field.
        this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.0D); // Actual damage comes from the damage field
    }

    @Override
    public boolean isValidTarget(Entity entity) {
        // Call parent implementation which handles basic validation
        return super.isValidTarget(entity);
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74780_a("SnakeRegenRate", this.regenRate);
        tag.func_74780_a("SnakeDamage", this.damage);
        tag.func_74768_a("SnakeMaxLifetime", this.maxLifetime);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        // Each key is read only if present, so saves without it keep the constructor values.
        if (tag.func_74764_b("SnakeRegenRate")) {
            this.regenRate = tag.func_74769_h("SnakeRegenRate");
        }
        // The parent's SummonAI_Damage key takes precedence; SnakeDamage is a fallback for saves
        // that lack it.
        if (tag.func_74764_b("SnakeDamage") && !tag.func_74764_b("SummonAI_Damage")) {
            this.damage = tag.func_74769_h("SnakeDamage");
        }
        // Only fills lifetime when the parent load left it at 0 or below, so a positive restored
        // value is never overwritten.
        if (tag.func_74764_b("SnakeMaxLifetime") && this.maxLifetime <= 0) this.maxLifetime = tag.func_74762_e("SnakeMaxLifetime");
    }
}
