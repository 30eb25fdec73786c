package pelvaro.Mathioks.Genjutsu;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Mutable handle for one inflicted genjutsu effect.
 */
public class ActiveGenjutsu {

    /** Id of this effect instance. */
    public final int id;

    public final GenjutsuType type;
    /** Entity id of the caster. */
    public final int casterEntityId;

    /** Total duration in ticks, at least 1. */
    public final int durationTicks;

    /** Strength of the effect. */
    public final int strength;

    /** Per-type data; never null. */
    public final NBTTagCompound payload;

    /** Bit flags, see {@link Flags}. */
    public final int flags;

    /** How many ticks the effect has been active. */
    public int elapsedTicks;

    public ActiveGenjutsu(int id, GenjutsuType type, int casterEntityId,
                          int durationTicks, int strength, int flags,
                          NBTTagCompound payload) {
        this.id = id;
        this.type = type;
        this.casterEntityId = casterEntityId;
        // A duration of at least 1 keeps progress from dividing by zero and stops an effect from
        // being expired at creation.
        this.durationTicks = Math.max(1, durationTicks);
        this.strength = strength;
        this.flags = flags;
        // A null payload is swapped for an empty compound, so readers never have to check for
        // null.
        this.payload = payload == null ? new NBTTagCompound() : payload;
        this.elapsedTicks = 0;
    }

    public boolean hasFlag(int flag) { return (flags & flag) != 0; }

    /**
     * An effect counts as expired once elapsedTicks reaches durationTicks; for example, 120 ticks
     * of 120 is expired.
     */
    public boolean isExpired() { return elapsedTicks >= durationTicks; }

    /**
     * Capped at 1 for effects whose elapsedTicks runs past their duration.
     */
    public float progress() { return Math.min(1f, (float) elapsedTicks / durationTicks); }

    /** Flag bits packed into {@link #flags}. */
    public static final class Flags {
        public static final int BREAK_ON_DAMAGE = 1 << 0;
        public static final int BREAK_ON_KAI = 1 << 1;
        public static final int BREAK_ON_ALLY_TOUCH = 1 << 2;
        public static final int END_ON_CASTER_DEATH = 1 << 3;
        public static final int END_ON_CASTER_FAR = 1 << 4;
        public static final int DISABLE_MOVEMENT = 1 << 5;
        public static final int REFRESH_IF_ACTIVE = 1 << 6;
        /** Skip dou-jutsu immunity check (e.g. cutscene / admin casts). */
        public static final int BYPASS_DOJUTSU = 1 << 7;

        /** Default flags for a generic effect. */
        public static final int DEFAULT = BREAK_ON_DAMAGE | BREAK_ON_KAI | END_ON_CASTER_DEATH | REFRESH_IF_ACTIVE;

        private Flags() {}
    }
}
