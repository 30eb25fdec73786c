package pelvaro.Mathioks.item.tool;

/**
 * Shurikenjutsu mastery helpers.
 *
 * Provides:
 * - The level cap (100).
 * - The XP-to-next-level curve (geometric).
 * - Mastery scaling helpers for velocity, inaccuracy, spread and damage.
 * At level 100 a tool flies +2.0 faster, has 20 percent less inaccuracy,
 * 40 percent less spread and deals 1.1x damage.
 * - The chakra-infusion gating predicate: {@link #canChakraInfuse}.
 *
 * This class is a PURE helper. It does NOT touch entity state.
 */
public final class ShurikenjutsuMastery {

    /** Maximum mastery level. */
    public static final int MAX_LEVEL = 100;

    /** Level requirement at which Chakra-Infusion unlocks. */
    public static final int CHAKRA_INFUSION_LEVEL = 20;

    /** Flight-velocity bonus per level (added to the base). Level 100 =
     *   +2.0 velocity. */
    public static final double VELOCITY_PER_LEVEL = 0.020;
    /** Inaccuracy reduction per level. Level 100 = -20% inaccuracy. */
    public static final double INACCURACY_PER_LEVEL = 0.002;
    /** Multi-throw spread tightening per level. Level 100 =
     *   -40% spread range. */
    public static final double SPREAD_PER_LEVEL = 0.004;
    /** Damage bonus per level, applied as a multiplier. */
    public static final double DAMAGE_PER_LEVEL = 0.001;

    private ShurikenjutsuMastery() {}

    /** Clamp to valid range. Returns 1 for anything below 1, MAX_LEVEL
     *   for anything above. */
    public static int clampLevel(int level) {
        if (level < 1) return 1;
        if (level > MAX_LEVEL) return MAX_LEVEL;
        return level;
    }

    /**
     * XP required to advance from {@code currentLevel} to
     * {@code currentLevel + 1}. Geometric curve; {@code 100} is the
     * level-1->level-2 baseline.
     *
     * Returns {@link Integer#MAX_VALUE} when currentLevel is at MAX.
     */
    public static int getXpForNextLevel(int currentLevel) {
        if (currentLevel >= MAX_LEVEL) return Integer.MAX_VALUE;
        // Example: level 1 needs 100, level 2 needs 150, level 3 needs 225. The cast to int
        // truncates, and high levels saturate at Integer.MAX_VALUE.
        return (int) (100 * Math.pow(1.5, Math.max(0, currentLevel - 1)));
    }

    // Mastery scalers.
    // Each scaler takes the BASE value and the current mastery level and
    // returns the scaled value. They never mutate state.

    /**
     * Velocity scaler. Adds a flat bonus per level.
     */
    public static float scaleVelocity(float baseVelocity, int level) {
        // Levels below 1 count as 1, so even level 0 gets the level-1 bonus.
        int l = clampLevel(level);
        return baseVelocity + (float) (VELOCITY_PER_LEVEL * l);
    }

    /**
     * Inaccuracy scaler. Multiplies the base inaccuracy by a factor
     * that shrinks with level (level 100 = 80% of the base).
     */
    public static float scaleInaccuracy(float baseInaccuracy, int level) {
        int l = clampLevel(level);
        double m = 1.0 - (INACCURACY_PER_LEVEL * l);
        // Clamp so the multiplier never goes negative.
        if (m < 0.0) m = 0.0;
        return (float) (baseInaccuracy * m);
    }

    /**
     * Multi-projectile spread scaler. Lower spread = tighter cone.
     */
    public static float scaleSpread(float baseSpread, int level) {
        int l = clampLevel(level);
        double m = 1.0 - (SPREAD_PER_LEVEL * l);
        // With the current constants the factor never drops below 0.6, so this clamp only matters
        // if SPREAD_PER_LEVEL is raised above 0.01.
        if (m < 0.0) m = 0.0;
        return (float) (baseSpread * m);
    }

    /**
     * Damage multiplier. At level 100 = *1.1 damage.
     */
    public static double scaleDamage(double baseDamage, int level) {
        int l = clampLevel(level);
        // Example: 2.0 damage at level 50 gives 2.0 × 1.05 = 2.1.
        return baseDamage * (1.0 + DAMAGE_PER_LEVEL * l);
    }

    /**
     * True iff the given level unlocks Chakra-Infusion.
     */
    public static boolean canChakraInfuse(int level) {
        // Uses the raw level without clamping, so any level of 20 or more passes.
        return level >= CHAKRA_INFUSION_LEVEL;
    }
}
