package pelvaro.Mathioks.Genjutsu;

import java.io.File;

import pelvaro.Mathioks.PelvaRo;

import net.minecraftforge.common.config.Configuration;

/**
 * Config knobs for the Genjutsu System, so server operators can disable
 * effects and adjust break thresholds without touching code.
 */
public class GenjutsuConfig {

    /**
     * Created on the first init call and reused on later calls, so reloading reads the same file
     * again.
     */
    public static Configuration configuration;

    // ////////////////////////////////////////////////////////////////
    // === === === GENERAL === === ===
    // ////////////////////////////////////////////////////////////////
    /** Master kill switch. If false, all genjutsu inflictions are silently dropped. */
    public static boolean enableSystem = true;

    /** Verbose tracing of inflict/apply/remove. Helpful when debugging. */
    public static boolean debugLogging = false;

    // ////////////////////////////////////////////////////////////////
    // === Infliction === ===
    // ////////////////////////////////////////////////////////////////
    /** Hard cap on a single effect's duration, in ticks. At least 1. */
    public static int maxDurationTicks = 900; // 45s in ticks

    /** Max concurrent active infliction per target. Older ones get replaced. */
    public static int maxActivePerTarget = 6;

    /** If target takes more than this much damage, BREAK_ON_DAMAGE
     *  effects break. Expressed as a FRACTION of the target's max health
     *  (0.0 .. 1.0). E.g. 0.10 = 10% of max HP, 0.25 = 25%, 0.5 = 50%.
     *  Default 0.5 = 50% of max HP. */
    public static double breakOnDamageHealthPercent = 0.5;

    /** Maximum distance (blocks) between caster and target for END_ON_CASTER_FAR. */
    public static double maxRangeFromCaster = 64.0;

    // ////////////////////////////////////////////////////////////////
    // === Default duration (ticks) ===
    // ////////////////////////////////////////////////////////////////
    /** Default effect duration in ticks (6 seconds). */
    public static final int DEFAULT_DURATION_TICKS = 20 * 6;

    // ////////////////////////////////////////////////////////////////
    // === Immunity === ===
    // ////////////////////////////////////////////////////////////////
    /** Sharingan users at size 6+ (Rinnegan) get full immunity. */
    public static boolean rinneganFullImmunity = true;

    /** Active Ketsuryuugan users get full immunity. */
    public static boolean ketsuryuganFullImmunity = false;

    // ////////////////////////////////////////////////////////////////
    // === Per-effect toggles === ===
    // ////////////////////////////////////////////////////////////////
    public static boolean[] enabledTypes = defaultEnabledTypes();

    /**
     * Every type starts enabled until load has read the toggles.
     */
    private static boolean[] defaultEnabledTypes() {
        boolean[] arr = new boolean[GenjutsuType.values().length];
        for (int i = 0; i < arr.length; i++) arr[i] = true;
        return arr;
    }

    public static void init(File configFile) {
        // A file given in a later call is ignored once configuration exists.
        if (configuration == null) configuration = new Configuration(configFile);
        try {
            configuration.load();
            load();
        } catch (Exception e) {
            PelvaRo.logger.error("Error loading GenjutsuConfig", e);
        } finally {
            // Saves even when loading failed, so the defaults and removed legacy keys are written
            // back.
            if (configuration.hasChanged()) configuration.save();
        }
        PelvaRo.logger.info("[Genjutsu] config loaded: enableSystem=" + enableSystem
                + ", debugLogging=" + debugLogging);
    }

    private static void load() {
        String g = "general";
        configuration.addCustomCategoryComment(g,
                "Genjutsu engine — system-wide knobs. Per-effect on/off lives in [effect_toggles]. "
                        + "Kai (self-release) tunables live in JutsuConfig.cfg under [genjutsudiffusionkai] "
                        + "(it's a normal JutsuItem).");
        // Key prefixes such as "A" and "B" control the order keys appear in the file. Renaming a
        // key orphans the old value.
        enableSystem = configuration.get(g, "A enableSystem", true,
                "Master switch. When false, no genjutsu can be inflicted and any active ones are drained "
                        + "on the next server tick.").getBoolean(true);
        debugLogging = configuration.get(g, "A2 debugLogging", false,
                "Verbose tracing of inflict → packet → render. Useful when chasing edge cases; off in "
                        + "production. Logs go to the server log.").getBoolean(false);
        // Clamped to at least 1 so a zero or negative setting cannot produce instant effects.
        maxDurationTicks = Math.max(1, configuration.get(g, "B maxDurationTicks", 900,
                "Absolute upper bound on every genjutsu duration, in ticks. Applied before resistance "
                        + "modifiers, so this is a hard ceiling. Default 900 ticks = 45 seconds.").getInt());
        maxActivePerTarget = Math.max(1, configuration.get(g, "C maxActivePerTarget", 6,
                "How many genjutsu can be active on one target at the same time. When the cap is hit, "
                        + "the oldest one is evicted to make room.").getInt());
        // Not clamped; values outside 0.0 to 1.0 are stored as given.
        breakOnDamageHealthPercent = configuration.get(g, "D breakOnDamageHealthPercent", 0.5,
                "Damage threshold that breaks BREAK_ON_DAMAGE-flagged genjutsu, expressed as a FRACTION "
                        + "of the target's max health. 0.10 = 10% of max HP. 0.5 = 50% of max HP (default). "
                        + "0.0 = any damage breaks it. 1.0 = only near-fatal hits break it.").getDouble();
        maxRangeFromCaster = configuration.get(g, "H maxRangeFromCaster", 64.0,
                "END_ON_CASTER_FAR trigger range, in blocks. If the caster moves farther than this from "
                        + "the target, that genjutsu ends. 0 = never break on distance.").getDouble();

        // Drop legacy keys left over from older configs.
        removeLegacyKey(g, "D breakOnDamageThreshold");
        // Legacy keys are removed from memory only. They leave the file at the save in init.
        removeLegacyKey(g, "E kaiChakraCost");
        removeLegacyKey(g, "F kaiCooldownTicks");
        removeLegacyKey(g, "G breakAtStatRatio");

        String im = "immunity";
        configuration.addCustomCategoryComment(im,
                "Eye-bloodline full immunity. The BYPASS_DOJUTSU flag on a specific infliction skips "
                        + "this check (e.g. for cutscene or admin casts). Duration-reduction (rather "
                        + "than full immunity) lives in ModeConfig.cfg under [EffectResistance].");
        rinneganFullImmunity = configuration.get(im, "A rinneganFullImmunity", true,
                "If true, players with Sharingan size >= 6 (Rinnegan) ignore genjutsu entirely.")
                .getBoolean(true);
        ketsuryuganFullImmunity = configuration.get(im, "B ketsuryuganFullImmunity", false,
                "If true, players with active Ketsuryuugan ignore genjutsu entirely.")
                .getBoolean(false);

        String t = "effect_toggles";
        configuration.addCustomCategoryComment(t,
                "Per-effect enable flags. Disabling an effect makes its inflict calls silent no-ops "
                        + "— the system stays online but that one effect is skipped. Use this to disable "
                        + "a single problematic effect without shutting off the whole system. "
                        + "Values: true = enabled, false = disabled.");
        // Keys are numbered by ordinal, for example "00 NAME", so reordering GenjutsuType moves
        // the toggles to different keys.
        GenjutsuType[] types = GenjutsuType.values();
        enabledTypes = new boolean[types.length];
        for (int i = 0; i < types.length; i++) {
            enabledTypes[i] = configuration.get(t,
                    String.format("%02d %s", i, types[i].name()), true).getBoolean(true);
        }
    }

    /** Remove a key from the in-memory configuration if it exists. Used by
     *  {@link #load()} to drop legacy keys from older configs. */
    private static void removeLegacyKey(String category, String key) {
        // Throwable is swallowed so a failed cleanup never stops the rest of the config from
        // loading.
        try {
            if (configuration.hasCategory(category)
                    && configuration.getCategory(category).containsKey(key)) {
                configuration.getCategory(category).remove(key);
            }
        } catch (Throwable ignored) {
            // Best-effort cleanup; not load-blocking.
        }
    }

    /**
     * A null type is never enabled. A null toggle array means every type is enabled. An id outside
     * the array is treated as disabled.
     */
    public static boolean isEnabled(GenjutsuType type) {
        if (!enableSystem) return false;
        if (type == null) return false;
        if (enabledTypes == null) return true;
        int id = type.id();
        return id >= 0 && id < enabledTypes.length && enabledTypes[id];
    }

    private GenjutsuConfig() {}
}
