package pelvaro.Mathioks.Genjutsu;

/**
 * Why an active effect was removed.
 */
public enum EndReason {
    EXPIRED,            // duration ran out
    BROKEN_BY_DAMAGE,   // damage past threshold
    BROKEN_BY_KAI,      // kai self-release
    BROKEN_BY_ALLY,     // touched by an ally
    CASTER_LOST,        // caster gone
    DISPELLED,          // dispelled
    IMMUNE,             // target immune
    LOGOUT,             // player logged out
    DEATH;              // player died or respawned

    // Cached values() so fromOrdinal doesn't clone the array on every call.
    private static final EndReason[] VALUES = values();

    /** Ordinal lookup. Unknown ordinals return EXPIRED. */
    public static EndReason fromOrdinal(int ordinal) {
        // Out-of-range ordinals fall back to EXPIRED rather than throwing.
        if (ordinal < 0 || ordinal >= VALUES.length) return EXPIRED;
        return VALUES[ordinal];
    }
}
