package pelvaro.Mathioks.Genjutsu;

/**
 * Enumeration of supported Genjutsu effect types.
 * Ids are the constants' ordinals.
 */
public enum GenjutsuType {
    FRAME_OVERLAY,
    VIGNETTE,
    INVERT_COLORS,
    CASTER_MIMIC,
    ILLUSION_SPAWN,
    FAKE_CHAT,
    FREEZE_FRAME,
    HIDE_ENTITIES,
    MIRROR_WORLD,
    PHANTOM_HITS,
    WORLD_TINT;

    /**
     * Cached once because values() returns a fresh array on every call.
     */
    private static final GenjutsuType[] VALUES = values();

    /**
     * Ids are ordinals, so reordering or inserting constants changes the ids sent in packets.
     */
    public int id() { return ordinal(); }

    public static GenjutsuType fromId(int id) {
        // Unknown ids yield null instead of throwing.
        if (id < 0 || id >= VALUES.length) return null;
        return VALUES[id];
    }
}
