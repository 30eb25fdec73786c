/*
 * Holds one fixed set of summon AI tuning values, built through the nested Builder. A caller
 * chains setter calls on a Builder, each storing one value and returning the same Builder, then
 * calls build(). build() hands the Builder to the private constructor, which copies each Builder
 * field into the matching public final field. Every option starts at a Builder default, so a
 * caller sets only what differs. No setter and not build() checks ranges or how values relate to
 * each other; whatever is passed is stored as is.
 */
package pelvaro.Mathioks.Summon;

import net.minecraft.item.Item;

/**
 * Declarative configuration for SummonAIBase behaviour.
 *
 * Usage:
 *   public SummonAIConfig getSummonConfig() {
 *       return new SummonAIConfig.Builder()
 *           .hasCombatModes(true).defaultCombatMode(0)
 *           .ownerAwareness(true).targetMultiplier(5.5)
 *           .meleePotionEffect(true).potionId(33).potionDuration(100).potionAmplifier(0)
 *           .build();
 *   }
 */
public class SummonAIConfig {

    // ==================== Combat mode ====================
    public final boolean hasCombatModes;
    /**
     * Copied from the Builder, which defaults it to 0 and accepts any int.
     */
    public final int     defaultCombatMode;

    // ==================== Smart targeting ====================
    public final boolean smartTargeting;
    /**
     * Tick counts in this class follow the game's 20 ticks per second, so the Builder default of
     * 20 is one second.
     */
    public final int     smartTargetIntervalTicks;

    // ==================== Simple targeting ====================
    /** Enable simple targeting. */
    public final boolean simpleTargeting;

    /** Target filter mode: 0=mobs only, 1=players only, 2=all. */
    public final int     targetFilterMode;

    // ==================== Owner awareness ====================
    public final boolean ownerAwareness;
    /**
     * Default 20 ticks, one second. The def and agg values below are set by separate setters, and
     * nothing keeps one pair larger than the other.
     */
    public final int     ownerScanIntervalTicks;
    public final double  defOwnerScanRange;
    public final double  aggOwnerScanRange;
    /**
     * The Builder defaults 225.0 and 900.0 are 15 squared and 30 squared. The agg defaults 3000.0
     * and 10000.0 are about 54.8 squared and exactly 100 squared.
     */
    public final double  defFollowDistSq;
    public final double  defTeleportDistSq;
    public final double  aggFollowDistSq;
    public final double  aggTeleportDistSq;
    /**
     * Builder default 6.0; zero or negative values pass through build() unchanged.
     */
    public final double  targetMultiplier;

    // ==================== Stuck detection ====================
    public final boolean stuckDetection;
    /**
     * Default 80 ticks, four seconds at 20 ticks per second.
     */
    public final int     stuckTimeoutTicks;

    // ==================== Target pursuit tracking ====================
    public final boolean pursuitTracking;
    /**
     * Default 120 ticks, six seconds.
     */
    public final int     pursuitTimeoutTicks;

    // ==================== Low-health retreat ====================
    public final boolean lowHealthRetreat;
    /**
     * The Builder defaults are fractions of health, 0.15 to retreat and 0.25 to re-engage, with
     * the re-engage value set higher. The two setters do not compare them, so a caller can store
     * them in either order.
     */
    public final float   retreatThreshold;
    public final float   reengageThreshold;

    // ==================== Return after kill ====================
    public final boolean returnAfterKill;
    /**
     * Default 40 ticks, two seconds.
     */
    public final int     returnDurationTicks;

    // ==================== Idle follow ====================
    public final boolean idleFollow;
    /**
     * Default 60 ticks, three seconds. The two idle distances below default to 25.0 and 144.0,
     * which are 5 squared and 12 squared.
     */
    public final int     idleDelayTicks;
    public final double  defIdleFollowDistSq;
    public final double  aggIdleFollowDistSq;

    // ==================== Passive regeneration ====================
    public final boolean passiveRegen;
    /**
     * Builder defaults are 1.0 here and 20 ticks for regenIntervalTicks, so one interval passes
     * each second at 20 ticks per second.
     */
    public final double  regenPercentPerSec;
    public final int     regenIntervalTicks;

    // ==================== Ranged attacks ====================
    public final boolean rangedAttacks;
    /**
     * Defaults 16.0 and 625.0 are 4 squared and 25 squared. The minimum and maximum come from
     * separate setters and are not compared.
     */
    public final double  rangedMinDistSq;
    public final double  rangedMaxDistSq;

    // ==================== Melee effects ====================
    public final boolean meleePotionEffect;
    /**
     * Stored as a plain int; its default 0 comes with meleePotionEffect off. potionDuration
     * defaults to 100 ticks, five seconds, and potionAmplifier defaults to 0.
     */
    public final int     potionId;
    public final int     potionDuration;
    public final int     potionAmplifier;

    // ==================== Immunity ====================
    public final boolean immuneToOwner;
    /**
     * Both Builder defaults are true, unlike most boolean switches in this class, which default to
     * false.
     */
    public final boolean immuneToSiblings;

    // ==================== Item dependency ====================
    public final boolean       itemDependency;
    /**
     * May be null, which is the Builder default. itemDependency and this class are set by separate
     * setters and are not checked against each other.
     */
    public final Class<? extends Item> itemDependencyClass;
    /**
     * Default 20 ticks, one second.
     */
    public final int           itemCheckIntervalTicks;

    // ==================== Equipment ====================
    public final boolean equipmentSync;

    // ==================== Dismiss ====================
    public final boolean dismissByOwnerHit;

    /** Item class associated with dismissing the summon (null if unused). */
    public final Class<? extends Item> dismissItemClass;

    // ==================== Lifetime ====================
    public final int defaultLifetimeTicks;

    // ==================== Entity parameters ====================
    public final float  stepHeight;
    public final boolean avoidsWater;
    /**
     * Builder defaults are 0.5 for followSpeed and 0.6 for attackSpeed, and stepHeight defaults to
     * 1.0f.
     */
    public final double followSpeed;
    public final double attackSpeed;

    // ==================== Mastery thresholds ====================
    public final int masteryForStuckDetection;
    /**
     * All four mastery thresholds default to 0 and take any int.
     */
    public final int masteryForSmartTargeting;
    public final int masteryForPursuitTracking;
    public final int masteryForPlayerTargetFilter;

    // ==================== Jutsu item ====================
    public final Class<? extends Item> jutsuItemClass;

    // ==================== Death particle ====================
    public final int deathParticleCount;

    // ==================== Behavior labels ====================
    public final boolean isSwarm;

    // ==================== Misc ====================
    /** Enable flight mode. */
    public final boolean flightEnabled;

    /** Aggression range in blocks. Default 16.0. */
    public final double aggressionRange;

    // ==================== Aggressive AI behavior ====================
    /** Whether the aggressive AI leaps toward targets. Default true. */
    public final boolean leapAtTarget;

    /** Enable swimming. Default true. */
    public final boolean swimming;

    /** Minimum follow-owner distance. Default 40.0F. */
    public final float followOwnerMinDist;

    /** Maximum follow-owner distance. Default 8.0F. */
    public final float followOwnerMaxDist;

    /**
     * Private, so build() is the only way to get an instance. It reads the Builder's private
     * fields directly, which a nested class allows. Each value is copied at construction, so
     * setter calls made later on the same Builder do not change a config that is already built.
     */
    private SummonAIConfig(Builder b) {
        this.hasCombatModes            = b.hasCombatModes;
        this.defaultCombatMode         = b.defaultCombatMode;
        this.smartTargeting            = b.smartTargeting;
        this.smartTargetIntervalTicks  = b.smartTargetIntervalTicks;
        this.simpleTargeting           = b.simpleTargeting;
        this.targetFilterMode          = b.targetFilterMode;
        this.ownerAwareness            = b.ownerAwareness;
        this.ownerScanIntervalTicks    = b.ownerScanIntervalTicks;
        this.defOwnerScanRange         = b.defOwnerScanRange;
        this.aggOwnerScanRange         = b.aggOwnerScanRange;
        this.defFollowDistSq           = b.defFollowDistSq;
        this.defTeleportDistSq         = b.defTeleportDistSq;
        this.aggFollowDistSq           = b.aggFollowDistSq;
        this.aggTeleportDistSq         = b.aggTeleportDistSq;
        this.targetMultiplier          = b.targetMultiplier;
        this.stuckDetection            = b.stuckDetection;
        this.stuckTimeoutTicks         = b.stuckTimeoutTicks;
        this.pursuitTracking           = b.pursuitTracking;
        this.pursuitTimeoutTicks       = b.pursuitTimeoutTicks;
        this.lowHealthRetreat          = b.lowHealthRetreat;
        this.retreatThreshold          = b.retreatThreshold;
        this.reengageThreshold         = b.reengageThreshold;
        this.returnAfterKill           = b.returnAfterKill;
        this.returnDurationTicks       = b.returnDurationTicks;
        this.idleFollow                = b.idleFollow;
        this.idleDelayTicks            = b.idleDelayTicks;
        this.defIdleFollowDistSq       = b.defIdleFollowDistSq;
        this.aggIdleFollowDistSq       = b.aggIdleFollowDistSq;
        this.passiveRegen              = b.passiveRegen;
        this.regenPercentPerSec        = b.regenPercentPerSec;
        this.regenIntervalTicks        = b.regenIntervalTicks;
        this.rangedAttacks             = b.rangedAttacks;
        this.rangedMinDistSq           = b.rangedMinDistSq;
        this.rangedMaxDistSq           = b.rangedMaxDistSq;
        this.meleePotionEffect         = b.meleePotionEffect;
        this.potionId                  = b.potionId;
        this.potionDuration            = b.potionDuration;
        this.potionAmplifier           = b.potionAmplifier;
        this.immuneToOwner             = b.immuneToOwner;
        this.immuneToSiblings          = b.immuneToSiblings;
        this.itemDependency            = b.itemDependency;
        this.itemDependencyClass       = b.itemDependencyClass;
        this.itemCheckIntervalTicks    = b.itemCheckIntervalTicks;
        this.equipmentSync             = b.equipmentSync;
        this.dismissByOwnerHit         = b.dismissByOwnerHit;
        this.dismissItemClass          = b.dismissItemClass;
        this.defaultLifetimeTicks      = b.defaultLifetimeTicks;
        this.stepHeight                = b.stepHeight;
        this.avoidsWater               = b.avoidsWater;
        this.followSpeed               = b.followSpeed;
        this.attackSpeed               = b.attackSpeed;
        this.masteryForStuckDetection  = b.masteryForStuckDetection;
        this.masteryForSmartTargeting  = b.masteryForSmartTargeting;
        this.masteryForPursuitTracking = b.masteryForPursuitTracking;
        this.masteryForPlayerTargetFilter = b.masteryForPlayerTargetFilter;
        this.jutsuItemClass            = b.jutsuItemClass;
        this.deathParticleCount        = b.deathParticleCount;
        this.isSwarm                   = b.isSwarm;
        this.flightEnabled             = b.flightEnabled;
        this.aggressionRange           = b.aggressionRange;
        this.leapAtTarget              = b.leapAtTarget;
        this.swimming                  = b.swimming;
        this.followOwnerMinDist        = b.followOwnerMinDist;
        this.followOwnerMaxDist        = b.followOwnerMaxDist;
    }

    /**
     * Mutable and not synchronized. One Builder can produce several configs, and each one reflects
     * the values held when its build() ran.
     */
    public static class Builder {
        // Combat mode
        private boolean hasCombatModes    = false;
        private int     defaultCombatMode = 0;
        // Smart targeting
        private boolean smartTargeting           = false;
        private int     smartTargetIntervalTicks = 20;
        // Simple targeting
        private boolean simpleTargeting = true;
        /**
         * Matches the range 0 to 2 that SummonCommandMessage.handleSetFilter accepts; this setter
         * itself takes any int.
         */
        private int     targetFilterMode = 2; // 2=all
        // Owner awareness
        private boolean ownerAwareness           = false;
        private int     ownerScanIntervalTicks   = 20;
        private double  defOwnerScanRange        = 12.0;
        private double  aggOwnerScanRange        = 20.0;
        private double  defFollowDistSq          = 225.0;
        private double  defTeleportDistSq        = 900.0;
        private double  aggFollowDistSq          = 3000.0;
        private double  aggTeleportDistSq        = 10000.0;
        private double  targetMultiplier         = 6.0;
        // Stuck detection
        private boolean stuckDetection    = false;
        private int     stuckTimeoutTicks = 80;
        // Pursuit tracking
        private boolean pursuitTracking     = false;
        private int     pursuitTimeoutTicks = 120;
        // Low-health retreat
        private boolean lowHealthRetreat  = false;
        private float   retreatThreshold  = 0.15f;
        private float   reengageThreshold = 0.25f;
        // Return after kill
        private boolean returnAfterKill    = false;
        private int     returnDurationTicks = 40;
        // Idle follow
        private boolean idleFollow             = false;
        private int     idleDelayTicks         = 60;
        private double  defIdleFollowDistSq    = 25.0;
        private double  aggIdleFollowDistSq    = 144.0;
        // Passive regen
        private boolean passiveRegen        = false;
        private double  regenPercentPerSec  = 1.0;
        private int     regenIntervalTicks  = 20;
        // Ranged attacks
        private boolean rangedAttacks    = false;
        private double  rangedMinDistSq  = 16.0;
        private double  rangedMaxDistSq  = 625.0;
        // Melee effects
        private boolean meleePotionEffect   = false;
        private int     potionId            = 0;
        private int     potionDuration      = 100;
        private int     potionAmplifier     = 0;
        // Immunity
        private boolean immuneToOwner   = true;
        private boolean immuneToSiblings = true;
        // Item dependency
        private boolean                    itemDependency        = false;
        private Class<? extends Item>      itemDependencyClass   = null;
        private int                        itemCheckIntervalTicks = 20;
        // Equipment
        private boolean equipmentSync    = false;
        // Dismiss
        private boolean dismissByOwnerHit = false;
        private Class<? extends Item> dismissItemClass = null;
        // Lifetime
        private int defaultLifetimeTicks = -1;
        // Entity parameters
        private float   stepHeight  = 1.0f;
        private boolean avoidsWater = false;
        private double  followSpeed = 0.5D;
        private double  attackSpeed = 0.6D;
        // Mastery thresholds
        private int masteryForStuckDetection  = 0;
        private int masteryForSmartTargeting  = 0;
        private int masteryForPursuitTracking = 0;
        private int masteryForPlayerTargetFilter = 0;
        // Jutsu item
        private Class<? extends Item> jutsuItemClass = null;
        // Death particle
        private int deathParticleCount = 0;
        // Behavior labels
        private boolean isSwarm = false;
        // Misc
        private boolean flightEnabled = false;
        private double aggressionRange = 16.0;
        // Aggressive AI behavior
        private boolean leapAtTarget = true;
        private boolean swimming = true;
        private float followOwnerMinDist = 40.0f;
        private float followOwnerMaxDist = 8.0f;

        /**
         * Every setter stores its argument unchanged and returns this. Calls can therefore chain
         * in any order, and a later call for the same option overwrites an earlier one.
         */
        public Builder hasCombatModes(boolean v)            { hasCombatModes = v; return this; }
        public Builder defaultCombatMode(int v)             { defaultCombatMode = v; return this; }
        public Builder smartTargeting(boolean v)             { smartTargeting = v; return this; }
        public Builder smartTargetIntervalTicks(int v)       { smartTargetIntervalTicks = v; return this; }
        public Builder simpleTargeting(boolean v)            { simpleTargeting = v; return this; }
        public Builder targetFilterMode(int v)               { targetFilterMode = v; return this; }
        public Builder ownerAwareness(boolean v)             { ownerAwareness = v; return this; }
        public Builder ownerScanIntervalTicks(int v)         { ownerScanIntervalTicks = v; return this; }
        public Builder defOwnerScanRange(double v)           { defOwnerScanRange = v; return this; }
        public Builder aggOwnerScanRange(double v)           { aggOwnerScanRange = v; return this; }
        public Builder defFollowDistSq(double v)             { defFollowDistSq = v; return this; }
        public Builder defTeleportDistSq(double v)           { defTeleportDistSq = v; return this; }
        public Builder aggFollowDistSq(double v)             { aggFollowDistSq = v; return this; }
        public Builder aggTeleportDistSq(double v)           { aggTeleportDistSq = v; return this; }
        public Builder targetMultiplier(double v)            { targetMultiplier = v; return this; }
        public Builder stuckDetection(boolean v)             { stuckDetection = v; return this; }
        public Builder stuckTimeoutTicks(int v)              { stuckTimeoutTicks = v; return this; }
        public Builder pursuitTracking(boolean v)            { pursuitTracking = v; return this; }
        public Builder pursuitTimeoutTicks(int v)            { pursuitTimeoutTicks = v; return this; }
        public Builder lowHealthRetreat(boolean v)           { lowHealthRetreat = v; return this; }
        public Builder retreatThreshold(float v)             { retreatThreshold = v; return this; }
        public Builder reengageThreshold(float v)            { reengageThreshold = v; return this; }
        public Builder returnAfterKill(boolean v)            { returnAfterKill = v; return this; }
        public Builder returnDurationTicks(int v)            { returnDurationTicks = v; return this; }
        public Builder idleFollow(boolean v)                 { idleFollow = v; return this; }
        public Builder idleDelayTicks(int v)                 { idleDelayTicks = v; return this; }
        public Builder defIdleFollowDistSq(double v)         { defIdleFollowDistSq = v; return this; }
        public Builder aggIdleFollowDistSq(double v)         { aggIdleFollowDistSq = v; return this; }
        public Builder passiveRegen(boolean v)               { passiveRegen = v; return this; }
        public Builder regenPercentPerSec(double v)          { regenPercentPerSec = v; return this; }
        public Builder regenIntervalTicks(int v)             { regenIntervalTicks = v; return this; }
        public Builder rangedAttacks(boolean v)              { rangedAttacks = v; return this; }
        public Builder rangedMinDistSq(double v)             { rangedMinDistSq = v; return this; }
        public Builder rangedMaxDistSq(double v)             { rangedMaxDistSq = v; return this; }
        public Builder meleePotionEffect(boolean v)          { meleePotionEffect = v; return this; }
        public Builder potionId(int v)                       { potionId = v; return this; }
        public Builder potionDuration(int v)                 { potionDuration = v; return this; }
        public Builder potionAmplifier(int v)                { potionAmplifier = v; return this; }
        public Builder immuneToOwner(boolean v)              { immuneToOwner = v; return this; }
        public Builder immuneToSiblings(boolean v)           { immuneToSiblings = v; return this; }
        public Builder itemDependency(boolean v)             { itemDependency = v; return this; }
        public Builder itemDependencyClass(Class<? extends Item> v) { itemDependencyClass = v; return this; }
        public Builder itemCheckIntervalTicks(int v)         { itemCheckIntervalTicks = v; return this; }
        public Builder equipmentSync(boolean v)              { equipmentSync = v; return this; }
        public Builder dismissByOwnerHit(boolean v)          { dismissByOwnerHit = v; return this; }
        public Builder dismissItemClass(Class<? extends Item> v) { dismissItemClass = v; return this; }
        public Builder defaultLifetimeTicks(int v)           { defaultLifetimeTicks = v; return this; }
        public Builder stepHeight(float v)                   { stepHeight = v; return this; }
        public Builder avoidsWater(boolean v)                { avoidsWater = v; return this; }
        public Builder followSpeed(double v)                 { followSpeed = v; return this; }
        public Builder attackSpeed(double v)                 { attackSpeed = v; return this; }
        public Builder masteryForStuckDetection(int v)       { masteryForStuckDetection = v; return this; }
        public Builder masteryForSmartTargeting(int v)       { masteryForSmartTargeting = v; return this; }
        public Builder masteryForPursuitTracking(int v)      { masteryForPursuitTracking = v; return this; }
        public Builder masteryForPlayerTargetFilter(int v)   { masteryForPlayerTargetFilter = v; return this; }
        public Builder jutsuItemClass(Class<? extends Item> v) { jutsuItemClass = v; return this; }
        public Builder deathParticleCount(int v)             { deathParticleCount = v; return this; }
        public Builder isSwarm(boolean v)                    { isSwarm = v; return this; }
        public Builder flightEnabled(boolean v)              { flightEnabled = v; return this; }
        public Builder aggressionRange(double v)             { aggressionRange = v; return this; }
        public Builder leapAtTarget(boolean v)               { leapAtTarget = v; return this; }
        public Builder swimming(boolean v)                   { swimming = v; return this; }
        public Builder followOwnerMinDist(float v)           { followOwnerMinDist = v; return this; }
        public Builder followOwnerMaxDist(float v)           { followOwnerMaxDist = v; return this; }

        /**
         * Can be called more than once; each call creates a separate config from the current
         * Builder values.
         */
        public SummonAIConfig build() {
            return new SummonAIConfig(this);
        }
    }
}
