package pelvaro.Mathioks.Final.Summons.Entity;

import pelvaro.Mathioks.Summon.BigSummonBase;

import net.minecraft.world.World;

/**
 * Abstract base class for big mount summons (e.g. Aoda).
 *
 * Inherits from {@link BigSummonBase} to reuse its mounting, movement
 * and follow systems.
 *
 * Subclasses provide:
 *   - {@link #createAIConfig()} returning a config with jutsuItemClass set
 *   - {@link #getBaseHealth()} and {@link #getBaseSpeed()} for stat overrides
 *   - Optionally an override of {@link #initSummonAI()} for custom abilities
 */
public abstract class AbstractBigSummonEntity extends BigSummonBase {

    // -------------------------------------------------------------------------
    // Lifetime in ticks, copied into BigSummonBase's maxLifetime.
    // -------------------------------------------------------------------------
    protected int despawnTicks = 5000;

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    public AbstractBigSummonEntity(World world) {
        // Field initializers run after super() returns, so during BigSummonBase's constructor
        // despawnTicks is still 0; the lifetime is only copied in here, afterwards.
        super(world);
        this.maxLifetime = despawnTicks;
    }

    /**
     * Only this constructor runs initSummonAI, so subclass abilities are set up just for summons
     * made with a damage value.
     */
    public AbstractBigSummonEntity(World world, double damage) {
        super(world);
        this.damage = damage;
        this.maxLifetime = despawnTicks;
        // Runs after damage and maxLifetime are set, so an override can read both; subclass fields
        // are not yet initialized at this point.
        this.initSummonAI();
    }

    // -------------------------------------------------------------------------
    // AI initialization — subclasses override to add custom AI tasks
    // -------------------------------------------------------------------------

    protected void initSummonAI() {
        // Base implementation — no extra AI beyond what BigSummonBase provides.
    }

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    /**
     * Keeps maxLifetime in sync with despawnTicks before the base update runs.
     */
    @Override
    public void func_70071_h_() {
        // A subclass can change despawnTicks after construction; copying it back every tick keeps
        // maxLifetime following it before the base update checks the lifetime.
        if (maxLifetime != despawnTicks) {
            this.maxLifetime = despawnTicks;
        }

        super.func_70071_h_();
    }

    // -------------------------------------------------------------------------
    // Stats — sync BigSummonBase path with custom stats
    // -------------------------------------------------------------------------

    @Override
    protected final double getBaseHealthValue() {
        // Final so subclasses change stats only through getBaseHealth and getBaseSpeed, keeping
        // the base class and this class on one value.
        return getBaseHealth();
    }

    @Override
    protected final double getBaseSpeedValue() {
        return getBaseSpeed();
    }

    /** Default health for big mount summons. Override in subclass. */
    protected double getBaseHealth() {
        return 2000.0D;
    }

    /** Default speed for big mount summons. Override in subclass. */
    protected double getBaseSpeed() {
        return 0.5D;
    }

    // -------------------------------------------------------------------------
    // Dimensions
    // -------------------------------------------------------------------------

    @Override
    protected float getSummonWidth() {
        // Subclasses may still resize the hitbox after construction, as Aoda does with
        // func_70105_a.
        return 3.0F;
    }

    @Override
    protected float getSummonHeight() {
        return 3.0F;
    }
}
