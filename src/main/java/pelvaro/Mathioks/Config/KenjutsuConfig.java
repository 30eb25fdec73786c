/*
 * Reads the Kenjutsu sword settings from a Forge Configuration into static state: combo and guard
 * values go into plain static fields, and each ability category gets one MoveSettings in MOVES.
 * init loads the file and calls loadConfiguration. That method reads the combo and guard sections,
 * then calls loadMove for each ability with its built-in defaults and the set of keys that ability
 * uses. Keys outside that set read as zero or false and are removed from the ability's config
 * section. Once every ability is loaded, syncLegacyFields copies five of them into the static
 * fields read by the per-ability damage getters. Before init has run, callers see the field
 * initializers, and getMove hands out empty settings; the static helpers at the end turn the
 * loaded values into combo bonus, guard size and guard-break recovery numbers.
 */
package pelvaro.Mathioks.Config;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ModeMultiplierHandler;
import pelvaro.Mathioks.PelvaRo;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.config.Configuration;

/**
 * No instances are created; because everything is static, a reload through init changes the values
 * every caller sees at once.
 */
public class KenjutsuConfig {

    /**
     * Created by the first init call only; a later init with a different File reloads this same
     * object, so that File argument is then ignored. Every read helper below goes through it.
     */
    public static Configuration configuration;

    /**
     * Each ability key is both the config category name and the MOVES key, and loadConfiguration,
     * applyCategorySpecialDefaults and applyCategoryTooltipDefaults compare against these
     * constants; changing a value moves the settings to a new section and leaves the old section's
     * stored values unread.
     */
    public static final String HEAVEN_CUTTER = "ability_heaven_cutter";
    public static final String MOONLIGHT = "ability_moonlight";
    public static final String DANCE_OF_THE_CRESCENT_MOON = "ability_dance_of_the_crescent_moon";
    public static final String CRESCENT_MOON = "ability_crescent_moon";
    public static final String FLASH = "ability_flash";
    public static final String SHOCKWAVE_SLASH = "ability_shockwave_slash";
    public static final String DASH_SLASH = "ability_dash_slash";
    public static final String CLEAVE = "ability_cleave";
    public static final String GUARD_BREAK_STRIKE = "ability_guard_break_strike";
    public static final String IAIDO_SLASH = "ability_iaido_slash";
    public static final String RISING_SLASH = "ability_rising_slash";
    public static final String CRESCENT_CUT = "ability_crescent_cut";
    public static final String SHADOW_STEP_CUT = "ability_shadow_step_cut";
    public static final String WHIRLWIND_SLASH = "ability_whirlwind_slash";
    public static final String EXECUTION_CUT = "ability_execution_cut";
    public static final String PIERCING_THRUST = "ability_piercing_thrust";

    /**
     * Mutable holder for one ability's settings, filled by loadMove. A numeric field whose key is
     * not in that ability's applicable set stays 0 and such a boolean stays false, so a zero can
     * mean either not applicable or configured as zero; the has flags tell these apart for ten of
     * the core values.
     */
    public static class MoveSettings {
        /**
         * unlockLevel, chakraCost and cooldownTicks, like pvpMultiplier and pveMultiplier, are
         * read for every ability regardless of the applicable set.
         */
        public int unlockLevel;
        public int chakraCost;
        public int staminaCost;
        public int cooldownTicks;
        public double baseDamage;
        public double kenjutsuScaling;
        public double range;
        public double radius;
        public double angle;
        public double guardDamage;
        public double pvpMultiplier;
        public double pveMultiplier;
        public double knockback;
        public double launch;
        public int durationTicks;

        /**
         * Secondary values. Several take their first-written default from a core argument: width,
         * lineWidth, hitRange and projectileWidth default to radius, coneAngle to angle,
         * dashDistance, teleportDistance and searchRange to range, and finalKnockback to
         * knockback.
         */
        public double width;
        public double lineWidth;
        public double coneAngle;
        public double dashDistance;
        public double teleportDistance;
        public double hitRange;
        public double projectileSpeed;
        public int projectileLifetime;
        public double projectileWidth;
        public int hitCount;
        public int hitInterval;
        public int windupTime;
        public int staggerDuration;
        public int slowDuration;
        public int slowStrength;
        public double pullStrength;
        public double pushbackStrength;
        public double comboBonus;
        public int comboWindow;
        public double particleDensity;
        /**
         * Stored as doubles in the config and narrowed to float by loadMove.
         */
        public float soundVolume;
        public float soundPitch;

        public double mainTargetMultiplier;
        public double secondaryTargetMultiplier;
        public double perfectTimingMultiplier;
        public boolean requireSneakOrStillness;
        public double backstabMultiplier;
        public double lowHpThreshold;
        public double finisherMultiplier;
        public boolean allowMobExecute;
        public double executeParticleDensity;

        public boolean allowTerrainDamage;
        public double terrainParticleDensity;
        public double searchRange;
        public double teleportBehindDistance;
        public double stepDistance;
        public double finalKnockback;
        public int finalStaggerDuration;
        public int disableBlockDuration;
        public double guardBreakBonusMultiplier;
        public int airComboVulnerabilityDuration;
        public double airComboDamageMultiplier;
        public double pierceAmount;
        public int defenseDownDuration;
        public double defenseDownAmount;
        public int slashMarkDuration;
        public double miniSlashRange;
        public double miniSlashWidth;
        public double miniSlashSpeed;
        public int pierceTargets;

        /**
         * Set for every ability that went through loadMove, from the stored text or a per-ability
         * default; an entry created by getMove for an unknown category leaves them null.
         */
        public String tooltipRole;
        public String tooltipWhat;
        public String tooltipUse;
        public String tooltipEffect;

        /**
         * Each flag records whether the matching key was in the ability's applicable set, written
         * by setFlag through getOptionalInt or getOptionalDouble; hasDuration pairs with the
         * DurationTicks key. Dance of the Crescent Moon omits StaminaCost, so its hasStaminaCost
         * is false and its staminaCost is 0.
         */
        public boolean hasStaminaCost;
        public boolean hasBaseDamage;
        public boolean hasKenjutsuScaling;
        public boolean hasRange;
        public boolean hasRadius;
        public boolean hasAngle;
        public boolean hasGuardDamage;
        public boolean hasKnockback;
        public boolean hasLaunch;
        public boolean hasDuration;
    }

    /**
     * Filled by loadMove and emptied at the start of each loadConfiguration; the LinkedHashMap
     * keeps abilities in the order they were loaded. getMove also adds zeroed entries for
     * categories it does not find.
     */
    private static final Map<String, MoveSettings> MOVES = new LinkedHashMap<>();

    /**
     * Per-ability values read by the damage getters near the end; syncLegacyFields overwrites them
     * from MOVES after each load. The initial numbers equal what that sync produces from the
     * built-in defaults, e.g. Heaven Cutter's base damage 19.8 rounds to 20 and its cooldown
     * default is 170.
     */
    public static double heavenCutterScaling = 0.288;
    public static double crescentMoonScaling = 0.180;
    public static double shockwaveSlashScaling = 0.171;
    public static double moonlightScaling = 0.144;
    public static double flashScaling = 0.099;

    public static int heavenCutterStatic = 20;
    public static int crescentMoonStatic = 10;
    public static int shockwaveSlashStatic = 10;
    public static int moonlightStatic = 8;
    public static int flashStatic = 6;

    public static int heavenCutterCooldown = 170;
    public static int crescentMoonCooldown = 95;
    public static int shockwaveSlashCooldown = 95;
    public static int moonlightCooldown = 150;
    public static int flashCooldown = 60;

    /**
     * Combo settings. loadConfiguration replaces these with the stored values from the combo
     * section, using the same numbers as defaults, so these initializers only matter before init
     * runs.
     */
    public static int comboTimeoutTicks = 30;
    public static double comboBonusBaseDamagePerHit = 1.0D;
    public static double comboBonusKenjutsuScalingPerHit = 0.03D;
    public static double comboBonusDamageCap = 18.0D;
    /**
     * A stored -1 disables the hit cap; getComboHitCap treats any other value below 1 as 1.
     */
    public static int comboHitCap = 8;
    public static boolean comboBonusScalesWithModes = true;

    /**
     * Guard settings from the guard section, loaded the same way as the combo fields above.
     */
    public static int guardBaseMax = 40;
    public static double guardKenjutsuScaling = 0.40D;
    public static double guardRegenPerSecond = 6.0D;
    public static int guardRegenDelayTicks = 60;
    public static int guardBreakDurationTicks = 40;
    /**
     * getGuardDamageMultiplier floors these at 0 but sets no upper limit, so values above 1
     * increase guard damage.
     */
    public static double guardDamageTakenMultiplierPvP = 1.10D;
    public static double guardDamageTakenMultiplierPvE = 0.75D;
    /**
     * getBlockingDamageReduction clamps these into the range 0 to 1, so a stored 1.5 acts as 1.0.
     */
    public static double guardDamageReductionPvP = 0.60D;
    public static double guardDamageReductionPvE = 0.75D;
    public static int guardStaminaCostPerTick = 1;
    public static int guardBreakStrikeBlockLockTicks = 300;
    /**
     * A fraction of max guard; getGuardBreakRecovery clamps it into 0 to 1 before using it.
     */
    public static double guardBreakRecoveryPercent = 0.25D;

    /**
     * Loads or reloads every setting from the configuration file. Reading stops at the first
     * exception. The fields and MOVES then keep whatever was assigned up to that point, so a
     * failure partway through the ability list leaves the later abilities to be created empty by
     * getMove.
     */
    public static void init(File configFile) {
        if (configuration == null) {
            configuration = new Configuration(configFile);
        }

        try {
            // Reads the file into the configuration before loadConfiguration queries it, so the
            // get calls return stored values rather than only defaults.
            configuration.load();
            loadConfiguration();
        } catch (Exception e) {
            // Catches everything thrown while loading, including from loadMove. Nothing is
            // rethrown, so apart from this log entry the caller of init cannot tell that loading
            // failed.
            PelvaRo.logger.error("Error loading KenjutsuConfig", e);
        } finally {
            // Runs even after a failed load, so keys that were created with defaults before the
            // failure are still written out.
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }

    /**
     * Reads the combo section, then the guard section, then rebuilds every ability, and finally
     * syncs the legacy fields. syncLegacyFields must stay after the ability loads because it reads
     * five of them from MOVES.
     */
    private static void loadConfiguration() {
        // Each get call creates a missing key with the given default and comment and returns the
        // stored value, so a default only takes effect when its key is absent.
        comboTimeoutTicks = configuration.get("combo", "ComboTimeoutTicks", 30,
            "Ticks before the sword combo chain resets.").getInt();
        comboBonusBaseDamagePerHit = configuration.get("combo", "ComboBonusBaseDamagePerHit", 1.0D,
            "Flat bonus damage added to the next sword hit for each combo stack.").getDouble();
        comboBonusKenjutsuScalingPerHit = configuration.get("combo", "ComboBonusKenjutsuScalingPerHit", 0.03D,
            "Additional per-hit combo bonus scaling from Kenjutsu.").getDouble();
        comboBonusDamageCap = configuration.get("combo", "ComboBonusDamageCap", 18.0D,
            "Maximum bonus damage the combo system can add to the next sword hit.").getDouble();
        comboHitCap = configuration.get("combo", "ComboHitCap", 8,
            "Maximum combo stacks gained from repeated sword hits.").getInt();
        // getBoolean(true) falls back to true when the stored text is not a boolean.
        comboBonusScalesWithModes = configuration.get("combo", "ComboBonusScalesWithModes", true,
            "Whether combo bonus damage is multiplied by active mode damage boosts.").getBoolean(true);

        guardBaseMax = configuration.get("guard", "GuardBaseMax", 40,
            "Base guard value for sword blocking.").getInt();
        guardKenjutsuScaling = configuration.get("guard", "GuardKenjutsuScaling", 0.40D,
            "Additional max guard gained per Kenjutsu stat point.").getDouble();
        guardRegenPerSecond = configuration.get("guard", "GuardRegenPerSecond", 6.0D,
            "Guard regenerated per second after the delay expires.").getDouble();
        guardRegenDelayTicks = configuration.get("guard", "GuardRegenDelayTicks", 60,
            "Ticks after taking blocked damage before guard starts regenerating again.").getInt();
        guardBreakDurationTicks = configuration.get("guard", "GuardBreakDurationTicks", 40,
            "How long guard break lasts in ticks.").getInt();
        // PvP and PvE values are separate keys; the getters below pick one through their isPvP
        // argument.
        guardDamageTakenMultiplierPvP = configuration.get("guard", "GuardDamageTakenMultiplierPvP", 1.10D,
            "Guard damage multiplier when blocking PvP hits.").getDouble();
        guardDamageTakenMultiplierPvE = configuration.get("guard", "GuardDamageTakenMultiplierPvE", 0.75D,
            "Guard damage multiplier when blocking PvE hits.").getDouble();
        guardDamageReductionPvP = configuration.get("guard", "GuardDamageReductionPvP", 0.60D,
            "Legacy extra sword blocking damage reduction against players.").getDouble();
        guardDamageReductionPvE = configuration.get("guard", "GuardDamageReductionPvE", 0.75D,
            "Legacy extra sword blocking damage reduction against mobs.").getDouble();
        guardStaminaCostPerTick = configuration.get("guard", "GuardStaminaCostPerTick", 1,
            "Stamina consumed per tick while actively sword-blocking.").getInt();
        guardBreakStrikeBlockLockTicks = configuration.get("guard", "GuardBreakStrikeBlockLockTicks", 300,
            "How long Guard Break Strike prevents a hit player from blocking again.").getInt();
        guardBreakRecoveryPercent = configuration.get("guard", "GuardBreakRecoveryPercent", 0.25D,
            "Percent of max guard restored when guard break ends and guard is still empty. 0.25 = 25%.").getDouble();

        // Clearing first drops the previous load's entries and any zeroed entries getMove made for
        // unknown categories, so each reload starts from an empty map.
        MOVES.clear();

        // The positional arguments are unlock level, chakra, stamina, cooldown, base damage,
        // scaling, range, radius, angle, guard damage, PvP and PvE multipliers, knockback, launch
        // and duration. Only keys named in the flags set are read. For Flash, Launch is not
        // listed, so launch is 0 whatever default is passed, while DurationTicks is listed and
        // defaults to 40.
        loadMove(FLASH, 1, 13, 5, 60, 6.3D, 0.099D, 4.5D, 1.1D, 22.0D, 4.0D, 1.0D, 1.0D, 0.18D, 0.0D, 40,
            flags("StaminaCost", "BaseDamage", "KenjutsuScaling", "Range", "Radius", "Angle", "GuardDamage", "Knockback", "DurationTicks", "TeleportDistance", "HitRange", "ComboBonus", "ComboWindow", "ParticleDensity", "SoundVolume", "SoundPitch"));
        loadMove(CRESCENT_CUT, 1, 13, 7, 65, 6.3D, 0.117D, 4.8D, 3.6D, 135.0D, 6.0D, 0.95D, 1.05D, 0.60D, 0.05D, 0,
            flags("StaminaCost", "BaseDamage", "KenjutsuScaling", "Range", "Radius", "Angle", "GuardDamage", "Knockback", "Launch", "ConeAngle", "SlowDuration", "SlowStrength", "SlashMarkDuration", "ParticleDensity", "SoundVolume", "SoundPitch"));
        loadMove(PIERCING_THRUST, 1, 14, 7, 70, 7.2D, 0.126D, 7.5D, 1.2D, 18.0D, 7.0D, 0.95D, 1.05D, 0.25D, 0.0D, 0,
            flags("StaminaCost", "BaseDamage", "KenjutsuScaling", "Range", "Radius", "Angle", "GuardDamage", "Knockback", "LineWidth", "PierceAmount", "DefenseDownDuration", "DefenseDownAmount", "ParticleDensity", "SoundVolume", "SoundPitch"));
        // Dash Slash leaves Angle out of its set, so its 0.0 angle default is never written. Its
        // DashDistance defaults to its range of 6.5, and its LineWidth to its radius of 1.5.
        loadMove(DASH_SLASH, 2, 16, 9, 70, 8.1D, 0.135D, 6.5D, 1.5D, 0.0D, 7.0D, 0.90D, 1.0D, 0.38D, 0.0D, 0,
            flags("StaminaCost", "BaseDamage", "KenjutsuScaling", "Range", "Radius", "GuardDamage", "Knockback", "DashDistance", "LineWidth", "SlowDuration", "SlowStrength", "ParticleDensity", "SoundVolume", "SoundPitch"));
        // Rising Slash lists ConeAngle and has no special default, so ConeAngle defaults to its
        // angle of 80.0.
        loadMove(RISING_SLASH, 2, 16, 9, 75, 8.55D, 0.144D, 3.8D, 2.0D, 80.0D, 7.0D, 0.95D, 1.0D, 0.16D, 1.05D, 0,
            flags("StaminaCost", "BaseDamage", "KenjutsuScaling", "Range", "Radius", "Angle", "GuardDamage", "Knockback", "Launch", "ConeAngle", "LaunchPower", "AirComboVulnerabilityDuration", "AirComboDamageMultiplier", "ParticleDensity", "SoundVolume", "SoundPitch"));
        loadMove(IAIDO_SLASH, 2, 14, 8, 65, 9.9D, 0.162D, 4.0D, 1.0D, 16.0D, 5.0D, 0.95D, 1.0D, 0.10D, 0.0D, 0,
            flags("StaminaCost", "BaseDamage", "KenjutsuScaling", "Range", "Radius", "Angle", "GuardDamage", "Knockback", "LineWidth", "PerfectTimingMultiplier", "RequireSneakOrStillness", "ParticleDensity", "SoundVolume", "SoundPitch"));
        // Shockwave Slash reads ProjectileSpeed and ProjectileLifetime with the generic defaults
        // 1.0 and 20, and ProjectileWidth with its radius of 1.5.
        loadMove(SHOCKWAVE_SLASH, 3, 22, 11, 95, 9.9D, 0.171D, 9.0D, 1.5D, 0.0D, 10.0D, 0.95D, 1.1D, 0.22D, 0.0D, 0,
            flags("StaminaCost", "BaseDamage", "KenjutsuScaling", "Range", "Radius", "GuardDamage", "Knockback", "ProjectileSpeed", "ProjectileLifetime", "ProjectileWidth", "PierceTargets", "ParticleDensity", "SoundVolume", "SoundPitch"));
        // Whirlwind Slash has no Range key, so its range stays 0 and any stored Range is pruned.
        // Its FinalKnockback defaults to its knockback of 0.32.
        loadMove(WHIRLWIND_SLASH, 3, 25, 13, 115, 5.4D, 0.090D, 0.0D, 4.8D, 0.0D, 9.0D, 0.90D, 1.1D, 0.32D, 0.10D, 18,
            flags("StaminaCost", "BaseDamage", "KenjutsuScaling", "Radius", "GuardDamage", "Knockback", "Launch", "DurationTicks", "HitCount", "HitInterval", "PullStrength", "FinalKnockback", "ParticleDensity", "SoundVolume", "SoundPitch"));
        // Guard Break Strike's GuardBreakBonusMultiplier uses the generic 1.5, and its
        // StaggerDuration and DisableBlockDuration use the generic 0.
        loadMove(GUARD_BREAK_STRIKE, 3, 20, 12, 110, 10.8D, 0.171D, 4.6D, 1.5D, 30.0D, 22.0D, 1.0D, 1.0D, 0.16D, 0.0D, 0,
            flags("StaminaCost", "BaseDamage", "KenjutsuScaling", "Range", "Radius", "Angle", "GuardDamage", "Knockback", "ConeAngle", "GuardBreakBonusMultiplier", "StaggerDuration", "DisableBlockDuration", "ParticleDensity", "SoundVolume", "SoundPitch"));
        loadMove(SHADOW_STEP_CUT, 4, 23, 11, 100, 12.15D, 0.198D, 7.0D, 1.4D, 20.0D, 10.0D, 0.95D, 1.0D, 0.18D, 0.0D, 0,
            flags("StaminaCost", "BaseDamage", "KenjutsuScaling", "Range", "Radius", "Angle", "GuardDamage", "Knockback", "SearchRange", "TeleportBehindDistance", "BackstabMultiplier", "SlowDuration", "SlowStrength", "ParticleDensity", "SoundVolume", "SoundPitch"));
        loadMove(CRESCENT_MOON, 4, 22, 11, 95, 10.35D, 0.180D, 6.2D, 4.2D, 165.0D, 12.0D, 1.0D, 1.05D, 0.80D, 0.35D, 0,
            flags("StaminaCost", "BaseDamage", "KenjutsuScaling", "Range", "Radius", "Angle", "GuardDamage", "Knockback", "Launch", "ConeAngle", "PushbackStrength", "SlashMarkDuration", "SlowDuration", "SlowStrength", "ParticleDensity", "SoundVolume", "SoundPitch"));
        loadMove(CLEAVE, 4, 23, 12, 105, 11.25D, 0.189D, 5.0D, 4.2D, 105.0D, 10.0D, 0.85D, 1.1D, 0.32D, 0.0D, 0,
            flags("StaminaCost", "BaseDamage", "KenjutsuScaling", "Range", "Radius", "Angle", "GuardDamage", "Knockback", "ConeAngle", "MainTargetMultiplier", "SecondaryTargetMultiplier", "WindupTime", "SlowStrength", "DefenseDownDuration", "DefenseDownAmount", "ParticleDensity", "SoundVolume", "SoundPitch"));
        // Dance of the Crescent Moon omits StaminaCost, so staminaCost is 0, hasStaminaCost is
        // false and a stored StaminaCost key is pruned. Its HitCount, HitInterval, StepDistance
        // and final-hit defaults come from applyCategorySpecialDefaults instead of the generic
        // values.
        loadMove(DANCE_OF_THE_CRESCENT_MOON, 5, 29, 0, 130, 8.1D, 0.153D, 7.5D, 1.8D, 24.0D, 10.0D, 1.0D, 1.0D, 0.24D, 0.15D, 140,
            flags("BaseDamage", "KenjutsuScaling", "Range", "Radius", "Angle", "GuardDamage", "Knockback", "DurationTicks", "SearchRange", "HitCount", "HitInterval", "StepDistance", "FinalKnockback", "FinalStaggerDuration", "ParticleDensity", "SoundVolume", "SoundPitch"));
        // Execution Cut takes FinisherMultiplier 2.15 and ExecuteParticleDensity 2.2 from its
        // special defaults, not the generic 1.5 and 1.6.
        loadMove(EXECUTION_CUT, 5, 27, 13, 125, 13.05D, 0.225D, 3.6D, 1.6D, 28.0D, 18.0D, 1.0D, 1.0D, 0.16D, 0.0D, 0,
            flags("StaminaCost", "BaseDamage", "KenjutsuScaling", "Range", "Radius", "Angle", "GuardDamage", "Knockback", "ConeAngle", "LowHpThreshold", "FinisherMultiplier", "AllowMobExecute", "ExecuteParticleDensity", "ParticleDensity", "SoundVolume", "SoundPitch"));
        // Moonlight's mini slash keys default to 5.8, 1.6 and 1.25 from its special defaults,
        // where the generic defaults are 0.
        loadMove(MOONLIGHT, 6, 34, 15, 150, 8.1D, 0.144D, 6.0D, 3.0D, 105.0D, 10.0D, 0.95D, 1.0D, 0.48D, 0.0D, 0,
            flags("StaminaCost", "BaseDamage", "KenjutsuScaling", "Range", "Radius", "Angle", "GuardDamage", "Knockback", "ConeAngle", "HitCount", "HitInterval", "MiniSlashRange", "MiniSlashWidth", "MiniSlashSpeed", "SlashMarkDuration", "ParticleDensity", "SoundVolume", "SoundPitch"));
        // Heaven Cutter's Width defaults to 3.2 from its special defaults, not to its radius of
        // 2.6 as the generic width read would use.
        loadMove(HEAVEN_CUTTER, 6, 38, 16, 170, 19.8D, 0.288D, 11.0D, 2.6D, 0.0D, 22.0D, 1.0D, 1.05D, 1.35D, 0.85D, 0,
            flags("StaminaCost", "BaseDamage", "KenjutsuScaling", "Range", "Radius", "GuardDamage", "Knockback", "Launch", "Width", "WindupTime", "SlowStrength", "AllowTerrainDamage", "TerrainParticleDensity", "ParticleDensity", "SoundVolume", "SoundPitch"));

        // Needs all five of its abilities loaded above. If it ran earlier, getMove would insert
        // zeroed entries and the legacy fields would become 0.
        syncLegacyFields();
        // Saves new or pruned keys right away; init's finally block checks hasChanged again
        // afterwards.
        if (configuration.hasChanged()) {
            configuration.save();
        }
    }

    /**
     * Builds a fresh MoveSettings for one category in this order: the always-read keys, the
     * optional core keys with their has flags, the special and generic secondary keys, the
     * tooltips, and then removal of keys outside the applicable set. The result replaces the MOVES
     * entry, so a MoveSettings obtained before a reload keeps the old values.
     */
    private static MoveSettings loadMove(String category, int unlockLevel, int chakraCost, int staminaCost, int cooldownTicks, double baseDamage,
                                         double kenjutsuScaling, double range, double radius, double angle, double guardDamage,
                                         double pvpMultiplier, double pveMultiplier, double knockback, double launch, int durationTicks,
                                         Set<String> applicableProperties) {
        MoveSettings move = new MoveSettings();
        // UnlockLevel, ChakraCost and CooldownTicks ignore the applicable set and are read for
        // every ability; removeUnusedProperties never removes them.
        move.unlockLevel = configuration.get(category, "UnlockLevel", unlockLevel,
            "Required kenjutsu skill unlock level.").getInt();
        move.chakraCost = configuration.get(category, "ChakraCost", chakraCost,
            "Chakra cost for the move.").getInt();
        move.cooldownTicks = configuration.get(category, "CooldownTicks", cooldownTicks,
            "Cooldown in ticks for the move.").getInt();
        // The optional readers return 0 without creating the key when it is not applicable, and
        // record the result in the named has flag either way.
        move.staminaCost = getOptionalInt(category, "StaminaCost", staminaCost, "Stamina cost for the move.", applicableProperties, move, "hasStaminaCost");
        move.baseDamage = getOptionalDouble(category, "BaseDamage", baseDamage, "Base damage for the move.", applicableProperties, move, "hasBaseDamage");
        move.kenjutsuScaling = getOptionalDouble(category, "KenjutsuScaling", kenjutsuScaling,
            "Kenjutsu scaling for the move.", applicableProperties, move, "hasKenjutsuScaling");
        move.range = getOptionalDouble(category, "Range", range, "Primary range or travel distance for the move.", applicableProperties, move, "hasRange");
        move.radius = getOptionalDouble(category, "Radius", radius, "Target search radius or slash width for the move.", applicableProperties, move, "hasRadius");
        move.angle = getOptionalDouble(category, "Angle", angle, "Targeting cone angle for the move.", applicableProperties, move, "hasAngle");
        move.guardDamage = getOptionalDouble(category, "GuardDamage", guardDamage, "Guard damage dealt by the move.", applicableProperties, move, "hasGuardDamage");
        // Like the three keys above, both multipliers are read for every ability.
        move.pvpMultiplier = configuration.get(category, "PvPMultiplier", pvpMultiplier,
            "Damage multiplier against players.").getDouble();
        move.pveMultiplier = configuration.get(category, "PvEMultiplier", pveMultiplier,
            "Damage multiplier against non-player targets.").getDouble();
        move.knockback = getOptionalDouble(category, "Knockback", knockback, "Horizontal knockback applied by the move.", applicableProperties, move, "hasKnockback");
        move.launch = getOptionalDouble(category, "Launch", launch, "Vertical launch applied by the move.", applicableProperties, move, "hasLaunch");
        move.durationTicks = getOptionalInt(category, "DurationTicks", durationTicks, "Duration value for sustained effects or summons.", applicableProperties, move, "hasDuration");
        // Creates the move-specific keys with their own defaults before the generic reads below
        // can create them with generic ones.
        applyCategorySpecialDefaults(category, move, applicableProperties);
        // Generic defaults derived from the core arguments: for Piercing Thrust, LineWidth
        // defaults to its radius of 1.2. If applyCategorySpecialDefaults already created the key,
        // the stored value comes back here instead of this default.
        move.width = getOptionalDouble(category, "Width", radius, "Slash width for broad line attacks.", applicableProperties, null, null);
        move.lineWidth = getOptionalDouble(category, "LineWidth", radius, "Width for line-based hits.", applicableProperties, null, null);
        move.coneAngle = getOptionalDouble(category, "ConeAngle", angle, "Cone angle for frontal attacks.", applicableProperties, null, null);
        move.dashDistance = getOptionalDouble(category, "DashDistance", range, "Dash distance for forward movement attacks.", applicableProperties, null, null);
        move.teleportDistance = getOptionalDouble(category, "TeleportDistance", range, "Teleport distance for mobility skills.", applicableProperties, null, null);
        move.hitRange = getOptionalDouble(category, "HitRange", radius, "Hit confirmation range after movement.", applicableProperties, null, null);
        // Fixed generic defaults. A key is written with them only when it is applicable and has no
        // special default.
        move.projectileSpeed = getOptionalDouble(category, "ProjectileSpeed", 1.0D, "Speed for projectile-style abilities.", applicableProperties, null, null);
        move.projectileLifetime = getOptionalInt(category, "ProjectileLifetime", 20, "Lifetime in ticks for projectile-style abilities.", applicableProperties, null, null);
        move.projectileWidth = getOptionalDouble(category, "ProjectileWidth", radius, "Hit width for projectile-style abilities.", applicableProperties, null, null);
        move.hitCount = getOptionalInt(category, "HitCount", 1, "How many hits this move performs.", applicableProperties, null, null);
        move.hitInterval = getOptionalInt(category, "HitInterval", 4, "Ticks between repeated hits.", applicableProperties, null, null);
        move.windupTime = getOptionalInt(category, "WindupTime", 0, "Windup in ticks before the move lands.", applicableProperties, null, null);
        move.staggerDuration = getOptionalInt(category, "StaggerDuration", 0, "Short stagger duration in ticks.", applicableProperties, null, null);
        move.slowDuration = getOptionalInt(category, "SlowDuration", 0, "Slow duration in ticks.", applicableProperties, null, null);
        move.slowStrength = getOptionalInt(category, "SlowStrength", 0, "Slow amplifier strength.", applicableProperties, null, null);
        move.pullStrength = getOptionalDouble(category, "PullStrength", 0.0D, "Pull strength toward the player.", applicableProperties, null, null);
        move.pushbackStrength = getOptionalDouble(category, "PushbackStrength", 0.0D, "Extra pushback strength away from the player.", applicableProperties, null, null);
        move.comboBonus = getOptionalDouble(category, "ComboBonus", 0.0D, "Bonus damage for combo follow-ups.", applicableProperties, null, null);
        move.comboWindow = getOptionalInt(category, "ComboWindow", 0, "Combo bonus window in ticks.", applicableProperties, null, null);
        move.particleDensity = getOptionalDouble(category, "ParticleDensity", 1.0D, "Visual particle density multiplier.", applicableProperties, null, null);
        // Read as a double and narrowed to float, as with the pitch below.
        move.soundVolume = (float) getOptionalDouble(category, "SoundVolume", 0.60D, "Sound volume for the move.", applicableProperties, null, null);
        move.soundPitch = (float) getOptionalDouble(category, "SoundPitch", 1.0D, "Sound pitch for the move.", applicableProperties, null, null);
        move.mainTargetMultiplier = getOptionalDouble(category, "MainTargetMultiplier", 1.0D, "Damage multiplier for the main target.", applicableProperties, null, null);
        move.secondaryTargetMultiplier = getOptionalDouble(category, "SecondaryTargetMultiplier", 1.0D, "Damage multiplier for secondary targets.", applicableProperties, null, null);
        move.perfectTimingMultiplier = getOptionalDouble(category, "PerfectTimingMultiplier", 1.0D, "Damage multiplier for perfect timing variants.", applicableProperties, null, null);
        // Boolean keys have no has flag; a non-applicable one reads as false and is not written.
        move.requireSneakOrStillness = getOptionalBoolean(category, "RequireSneakOrStillness", false, "Whether the perfect timing bonus needs sneaking or stillness.", applicableProperties);
        move.backstabMultiplier = getOptionalDouble(category, "BackstabMultiplier", 1.0D, "Damage multiplier when striking from behind.", applicableProperties, null, null);
        move.lowHpThreshold = getOptionalDouble(category, "LowHpThreshold", 0.35D, "Target health threshold for finisher logic.", applicableProperties, null, null);
        move.finisherMultiplier = getOptionalDouble(category, "FinisherMultiplier", 1.5D, "Damage multiplier when the finisher condition is met.", applicableProperties, null, null);
        move.allowMobExecute = getOptionalBoolean(category, "AllowMobExecute", false, "Whether regular mobs can be executed at low health.", applicableProperties);
        move.executeParticleDensity = getOptionalDouble(category, "ExecuteParticleDensity", 1.6D, "Particle density multiplier on finisher executes.", applicableProperties, null, null);
        move.allowTerrainDamage = getOptionalBoolean(category, "AllowTerrainDamage", false, "Whether the move can affect terrain.", applicableProperties);
        move.terrainParticleDensity = getOptionalDouble(category, "TerrainParticleDensity", 1.0D, "Particle density for terrain impact visuals.", applicableProperties, null, null);
        move.searchRange = getOptionalDouble(category, "SearchRange", range, "Search range for target-priority abilities.", applicableProperties, null, null);
        move.teleportBehindDistance = getOptionalDouble(category, "TeleportBehindDistance", 1.4D, "Distance placed behind the target.", applicableProperties, null, null);
        move.stepDistance = getOptionalDouble(category, "StepDistance", 1.2D, "Short reposition distance between repeated hits.", applicableProperties, null, null);
        move.finalKnockback = getOptionalDouble(category, "FinalKnockback", knockback, "Final hit knockback strength.", applicableProperties, null, null);
        move.finalStaggerDuration = getOptionalInt(category, "FinalStaggerDuration", 0, "Final hit stagger duration in ticks.", applicableProperties, null, null);
        move.disableBlockDuration = getOptionalInt(category, "DisableBlockDuration", 0, "Block disable duration in ticks.", applicableProperties, null, null);
        move.guardBreakBonusMultiplier = getOptionalDouble(category, "GuardBreakBonusMultiplier", 1.5D, "Guard damage multiplier against blockers.", applicableProperties, null, null);
        move.airComboVulnerabilityDuration = getOptionalInt(category, "AirComboVulnerabilityDuration", 0, "Duration in ticks for air combo vulnerability.", applicableProperties, null, null);
        move.airComboDamageMultiplier = getOptionalDouble(category, "AirComboDamageMultiplier", 1.0D, "Damage multiplier against air-launched targets.", applicableProperties, null, null);
        move.pierceAmount = getOptionalDouble(category, "PierceAmount", 0.0D, "Armor or defense piercing amount.", applicableProperties, null, null);
        move.defenseDownDuration = getOptionalInt(category, "DefenseDownDuration", 0, "Defense down duration in ticks.", applicableProperties, null, null);
        move.defenseDownAmount = getOptionalDouble(category, "DefenseDownAmount", 0.0D, "Defense down strength.", applicableProperties, null, null);
        move.slashMarkDuration = getOptionalInt(category, "SlashMarkDuration", 0, "Mark duration in ticks for slash debuffs.", applicableProperties, null, null);
        move.miniSlashRange = getOptionalDouble(category, "MiniSlashRange", 0.0D, "Range of mini slash follow-up hits.", applicableProperties, null, null);
        move.miniSlashWidth = getOptionalDouble(category, "MiniSlashWidth", 0.0D, "Width of mini slash follow-up hits.", applicableProperties, null, null);
        move.miniSlashSpeed = getOptionalDouble(category, "MiniSlashSpeed", 0.0D, "Travel speed of mini slash follow-up hits.", applicableProperties, null, null);
        move.pierceTargets = getOptionalInt(category, "PierceTargets", 0, "How many targets a ranged slash can pierce.", applicableProperties, null, null);

        // Second pass over the same special keys. The generic reads above passed their own
        // defaults and comments for these keys, so this call passes the move-specific ones again
        // and leaves the fields holding the stored values.
        applyCategorySpecialDefaults(category, move, applicableProperties);
        // Tooltips come after the numeric keys; removeUnusedProperties always keeps their four
        // keys.
        loadTooltipText(category, move);

        // Runs after every read, so it removes only keys this load did not use, such as a Range
        // key left in Whirlwind Slash's section.
        removeUnusedProperties(category, applicableProperties);

        // Overwrites any earlier entry for the category; the sixteen categories in
        // loadConfiguration are distinct, so each gets one entry.
        MOVES.put(category, move);
        return move;
    }

    /**
     * Returns the stored int for an applicable key, creating the key with defaultValue when it is
     * absent. It returns 0 without touching the config when the key is not in
     * applicableProperties. Passing null for move or flagName skips the flag update, and every
     * secondary read calls it that way.
     */
    private static int getOptionalInt(String category, String key, int defaultValue, String comment, Set<String> applicableProperties, MoveSettings move, String flagName) {
        boolean applicable = applicableProperties.contains(key);
        if (move != null && flagName != null) {
            setFlag(move, flagName, applicable);
        }
        if (!applicable) {
            return 0;
        }

        return configuration.get(category, key, defaultValue, comment).getInt();
    }

    /**
     * Same contract as getOptionalInt for doubles, returning 0.0 when the key is not applicable.
     */
    private static double getOptionalDouble(String category, String key, double defaultValue, String comment, Set<String> applicableProperties, MoveSettings move, String flagName) {
        boolean applicable = applicableProperties.contains(key);
        if (move != null && flagName != null) {
            setFlag(move, flagName, applicable);
        }
        if (!applicable) {
            return 0.0D;
        }

        return configuration.get(category, key, defaultValue, comment).getDouble();
    }

    /**
     * Works like the numeric readers but sets no flag; a non-applicable key yields false and is
     * not created.
     */
    private static boolean getOptionalBoolean(String category, String key, boolean defaultValue, String comment, Set<String> applicableProperties) {
        if (!applicableProperties.contains(key)) {
            return false;
        }

        return configuration.get(category, key, defaultValue, comment).getBoolean(defaultValue);
    }

    /**
     * All tooltip keys share one comment. The default is written only when the key is missing, so
     * edited text in the file survives reloads.
     */
    private static String getText(String category, String key, String defaultValue) {
        return configuration.get(category, key, defaultValue, "Tooltip text used by the Kenjutsu menu.").getString();
    }

    /**
     * A null move is ignored; otherwise all four texts are replaced, including any set earlier.
     */
    private static void applyTooltipDefaults(MoveSettings move, String role, String what, String use, String effect) {
        if (move == null) {
            return;
        }

        move.tooltipRole = role;
        move.tooltipWhat = what;
        move.tooltipUse = use;
        move.tooltipEffect = effect;
    }

    /**
     * Fills the fields with per-ability defaults first, then lets each stored string replace them.
     * The null checks fall back to generic text, the same text applyCategoryTooltipDefaults uses
     * for unlisted categories.
     */
    private static void loadTooltipText(String category, MoveSettings move) {
        applyCategoryTooltipDefaults(category, move);

        move.tooltipRole = getText(category, "TooltipRole", move.tooltipRole == null ? "Kenjutsu" : move.tooltipRole);
        move.tooltipWhat = getText(category, "TooltipWhat", move.tooltipWhat == null ? "Kenjutsu ability." : move.tooltipWhat);
        move.tooltipUse = getText(category, "TooltipUse", move.tooltipUse == null ? "Use as part of your Kenjutsu combo." : move.tooltipUse);
        move.tooltipEffect = getText(category, "TooltipEffect", move.tooltipEffect == null ? "Kenjutsu effect." : move.tooltipEffect);
    }

    /**
     * Only Dance of the Crescent Moon, Execution Cut, Moonlight and Heaven Cutter have special
     * defaults; other categories pass through unchanged. Each read still respects the applicable
     * set, so an unlisted key stays 0. loadMove calls this twice, before and after the generic
     * reads.
     */
    private static void applyCategorySpecialDefaults(String category, MoveSettings move, Set<String> applicableProperties) {
        if (DANCE_OF_THE_CRESCENT_MOON.equals(category)) {
            // Overrides the generic single hit and 4-tick interval with 5 phantom slashes 3 ticks
            // apart.
            move.hitCount = getOptionalInt(category, "HitCount", 5, "How many phantom slashes are performed.", applicableProperties, null, null);
            move.hitInterval = getOptionalInt(category, "HitInterval", 3, "Ticks between phantom slashes.", applicableProperties, null, null);
            move.stepDistance = getOptionalDouble(category, "StepDistance", 1.8D, "Step distance around the target between hits.", applicableProperties, null, null);
            move.finalKnockback = getOptionalDouble(category, "FinalKnockback", 1.1D, "Final crescent finisher knockback.", applicableProperties, null, null);
            // 60 ticks instead of the generic 0.
            move.finalStaggerDuration = getOptionalInt(category, "FinalStaggerDuration", 60, "Final crescent finisher stagger duration.", applicableProperties, null, null);
            move.particleDensity = getOptionalDouble(category, "ParticleDensity", 1.45D, "Visual particle density multiplier.", applicableProperties, null, null);
            move.soundVolume = (float) getOptionalDouble(category, "SoundVolume", 0.80D, "Sound volume for the move.", applicableProperties, null, null);
            move.soundPitch = (float) getOptionalDouble(category, "SoundPitch", 1.15D, "Sound pitch for the move.", applicableProperties, null, null);
        } else if (EXECUTION_CUT.equals(category)) {
            // The same 0.35 default as the generic read; only the comment differs.
            move.lowHpThreshold = getOptionalDouble(category, "LowHpThreshold", 0.35D, "Target health threshold for finisher logic.", applicableProperties, null, null);
            move.finisherMultiplier = getOptionalDouble(category, "FinisherMultiplier", 2.15D, "Damage multiplier when the finisher condition is met.", applicableProperties, null, null);
            move.executeParticleDensity = getOptionalDouble(category, "ExecuteParticleDensity", 2.2D, "Particle density multiplier on finisher executes.", applicableProperties, null, null);
            move.particleDensity = getOptionalDouble(category, "ParticleDensity", 1.30D, "Visual particle density multiplier.", applicableProperties, null, null);
            move.soundVolume = (float) getOptionalDouble(category, "SoundVolume", 0.90D, "Sound volume for the move.", applicableProperties, null, null);
            move.soundPitch = (float) getOptionalDouble(category, "SoundPitch", 0.95D, "Sound pitch for the move.", applicableProperties, null, null);
        } else if (MOONLIGHT.equals(category)) {
            // Overrides the generic HitCount 1 and HitInterval 4 with 5 and 2.
            move.hitCount = getOptionalInt(category, "HitCount", 5, "How many rapid slashes are performed.", applicableProperties, null, null);
            move.hitInterval = getOptionalInt(category, "HitInterval", 2, "Ticks between rapid slashes.", applicableProperties, null, null);
            move.miniSlashRange = getOptionalDouble(category, "MiniSlashRange", 5.8D, "Range of mini slash follow-up hits.", applicableProperties, null, null);
            move.miniSlashWidth = getOptionalDouble(category, "MiniSlashWidth", 1.6D, "Width of mini slash follow-up hits.", applicableProperties, null, null);
            move.miniSlashSpeed = getOptionalDouble(category, "MiniSlashSpeed", 1.25D, "Travel speed of mini slash follow-up hits.", applicableProperties, null, null);
            // 36 ticks instead of the generic 0.
            move.slashMarkDuration = getOptionalInt(category, "SlashMarkDuration", 36, "Mark duration in ticks for slash debuffs.", applicableProperties, null, null);
            move.particleDensity = getOptionalDouble(category, "ParticleDensity", 1.55D, "Visual particle density multiplier.", applicableProperties, null, null);
            move.soundVolume = (float) getOptionalDouble(category, "SoundVolume", 0.85D, "Sound volume for the move.", applicableProperties, null, null);
            move.soundPitch = (float) getOptionalDouble(category, "SoundPitch", 1.20D, "Sound pitch for the move.", applicableProperties, null, null);
        } else if (HEAVEN_CUTTER.equals(category)) {
            // Heaven Cutter's windup defaults to 20 ticks and its SlowStrength to 3, where the
            // generic values are 0.
            move.width = getOptionalDouble(category, "Width", 3.2D, "Slash width for broad line attacks.", applicableProperties, null, null);
            move.windupTime = getOptionalInt(category, "WindupTime", 20, "Windup in ticks before the move lands.", applicableProperties, null, null);
            move.slowStrength = getOptionalInt(category, "SlowStrength", 3, "Slow amplifier strength.", applicableProperties, null, null);
            move.terrainParticleDensity = getOptionalDouble(category, "TerrainParticleDensity", 1.7D, "Particle density for terrain impact visuals.", applicableProperties, null, null);
            move.particleDensity = getOptionalDouble(category, "ParticleDensity", 1.75D, "Visual particle density multiplier.", applicableProperties, null, null);
            move.soundVolume = (float) getOptionalDouble(category, "SoundVolume", 1.00D, "Sound volume for the move.", applicableProperties, null, null);
            move.soundPitch = (float) getOptionalDouble(category, "SoundPitch", 0.90D, "Sound pitch for the move.", applicableProperties, null, null);
        }
    }

    /**
     * Sets the per-ability default tooltip texts. Each of the sixteen ability constants has its
     * own branch, and any other category gets generic texts. These are only defaults:
     * loadTooltipText then reads the stored strings over them.
     */
    private static void applyCategoryTooltipDefaults(String category, MoveSettings move) {
        if (FLASH.equals(category)) {
            applyTooltipDefaults(move, "Mobility", "Blink forward and tag the first target.", "Use to dodge, chase or instantly start pressure.", "Teleport hit, combo-ready follow-up");
        } else if (CRESCENT_CUT.equals(category)) {
            applyTooltipDefaults(move, "AoE Slash", "Half-moon sweep that knocks targets back.", "Use to peel melee pressure and control space.", "Wide cone slash, slow, knockback");
        } else if (PIERCING_THRUST.equals(category)) {
            applyTooltipDefaults(move, "Line Breaker", "Straight thrust that skewers enemies in a line.", "Use to punish narrow approaches or pierce stacked enemies.", "Line hit, pierce, defense pressure");
        } else if (DASH_SLASH.equals(category)) {
            applyTooltipDefaults(move, "Gap Closer", "Dash forward, cutting every target you pass.", "Use to force entry and stick to kiting targets.", "Travel hit, directional knockback, slow");
        } else if (RISING_SLASH.equals(category)) {
            applyTooltipDefaults(move, "Launcher", "Uppercut that launches targets into the air.", "Use to start air combos or interrupt enemy offense.", "Launch, air vulnerability");
        } else if (IAIDO_SLASH.equals(category)) {
            applyTooltipDefaults(move, "Single Target", "Quick-draw cut with high single-target burst.", "Use to punish openings with precise burst damage.", "Perfect timing bonus strike");
        } else if (SHOCKWAVE_SLASH.equals(category)) {
            applyTooltipDefaults(move, "Ranged Pressure", "Sends a cutting wave that hits at range.", "Use to pressure at range or catch fleeing enemies.", "Traveling slash wave, pierce, pushback");
        } else if (WHIRLWIND_SLASH.equals(category)) {
            applyTooltipDefaults(move, "Multi-Hit AoE", "Spin that pulls enemies in, then blasts them away.", "Use inside groups when you want sustained area control.", "Repeated hits, pull, final burst");
        } else if (GUARD_BREAK_STRIKE.equals(category)) {
            applyTooltipDefaults(move, "Guard Break", "Breaks one target's block and staggers them.", "Use against players or elites who rely on blocking.", "Block break, stagger, block lock");
        } else if (SHADOW_STEP_CUT.equals(category)) {
            applyTooltipDefaults(move, "Assassin", "Teleport behind a target for a back-cut.", "Use to outplay facing-based defense and create panic.", "Behind-target teleport, backstab, stagger");
        } else if (CRESCENT_MOON.equals(category)) {
            applyTooltipDefaults(move, "AoE Slash", "Wide crescent sweep that shoves enemies away.", "Use to dominate space and reset crowded fights.", "Large cone, pushback, slow");
        } else if (CLEAVE.equals(category)) {
            applyTooltipDefaults(move, "Heavy Cleaver", "Heavy front slash that crushes and staggers.", "Use when you can commit to a punish window.", "Windup hit, front cleave, stagger");
        } else if (DANCE_OF_THE_CRESCENT_MOON.equals(category)) {
            applyTooltipDefaults(move, "Phantom Combo", "Phantom slash combo ending in a heavy finisher.", "Use to isolate one target and overwhelm them with layered pressure.", "Multi-step combo, reposition, final stagger");
        } else if (EXECUTION_CUT.equals(category)) {
            applyTooltipDefaults(move, "Finisher", "Finisher that hits far harder on weak targets.", "Use to cash out damage once a target is low.", "Low-health finisher, execute burst");
        } else if (MOONLIGHT.equals(category)) {
            applyTooltipDefaults(move, "Endgame Combo", "Rapid crescent cuts that flood the front.", "Use to melt grouped enemies or trap players in layered pressure.", "Rapid multi-hit chain, mini slashes, blind pressure");
        } else if (HEAVEN_CUTTER.equals(category)) {
            applyTooltipDefaults(move, "Legendary Heavy", "Giant forward blade that tears through everything.", "Use to dominate a lane or end a teamfight with one committed swing.", "Massive line slash, launch, heavy knockback");
        } else {
            applyTooltipDefaults(move, "Kenjutsu", "Kenjutsu ability.", "Use as part of your Kenjutsu combo.", "Kenjutsu effect.");
        }
    }

    /**
     * Maps a flag name to its boolean field. An unrecognised name is ignored, so a misspelt
     * flagName leaves the field false. A new has field needs a branch here and a line in copyMove.
     */
    private static void setFlag(MoveSettings move, String flagName, boolean value) {
        if ("hasStaminaCost".equals(flagName)) {
            move.hasStaminaCost = value;
        } else if ("hasBaseDamage".equals(flagName)) {
            move.hasBaseDamage = value;
        } else if ("hasKenjutsuScaling".equals(flagName)) {
            move.hasKenjutsuScaling = value;
        } else if ("hasRange".equals(flagName)) {
            move.hasRange = value;
        } else if ("hasRadius".equals(flagName)) {
            move.hasRadius = value;
        } else if ("hasAngle".equals(flagName)) {
            move.hasAngle = value;
        } else if ("hasGuardDamage".equals(flagName)) {
            move.hasGuardDamage = value;
        } else if ("hasKnockback".equals(flagName)) {
            move.hasKnockback = value;
        } else if ("hasLaunch".equals(flagName)) {
            move.hasLaunch = value;
        } else if ("hasDuration".equals(flagName)) {
            move.hasDuration = value;
        }
    }

    /**
     * Deletes keys from the category that are neither always-read nor in the applicable set, so a
     * section keeps only the keys the ability uses. For Flash, a leftover Launch key would be
     * removed, while UnlockLevel is never touched.
     */
    private static void removeUnusedProperties(String category, Set<String> applicableProperties) {
        Set<String> required = new HashSet<>(Arrays.asList(
            "UnlockLevel", "ChakraCost", "CooldownTicks", "PvPMultiplier", "PvEMultiplier",
            "TooltipRole", "TooltipWhat", "TooltipUse", "TooltipEffect"
        ));
        // Tooltip and always-read keys are not in optionalKeys, so only the applicable set decides
        // which optional keys survive.
        required.addAll(applicableProperties);

        // Only keys in this array can be removed. A new optional key read in loadMove must be
        // added here as well, or stale copies of it stay in the file.
        String[] optionalKeys = new String[] {
            "StaminaCost", "BaseDamage", "KenjutsuScaling", "Range", "Radius", "Angle", "GuardDamage", "Knockback", "Launch",
            "DurationTicks", "Width", "LineWidth", "ConeAngle", "DashDistance", "TeleportDistance", "HitRange",
            "ProjectileSpeed", "ProjectileLifetime", "ProjectileWidth", "HitCount", "HitInterval", "WindupTime",
            "StaggerDuration", "SlowDuration", "SlowStrength", "PullStrength", "PushbackStrength", "ComboBonus",
            "ComboWindow", "ParticleDensity", "SoundVolume", "SoundPitch", "MainTargetMultiplier",
            "SecondaryTargetMultiplier", "PerfectTimingMultiplier", "RequireSneakOrStillness", "BackstabMultiplier",
            "LowHpThreshold", "FinisherMultiplier", "AllowMobExecute", "ExecuteParticleDensity", "AllowTerrainDamage",
            "TerrainParticleDensity", "SearchRange", "TeleportBehindDistance", "StepDistance", "FinalKnockback",
            "FinalStaggerDuration", "DisableBlockDuration", "GuardBreakBonusMultiplier", "AirComboVulnerabilityDuration",
            "AirComboDamageMultiplier", "PierceAmount", "DefenseDownDuration", "DefenseDownAmount", "SlashMarkDuration",
            "MiniSlashRange", "MiniSlashWidth", "MiniSlashSpeed", "PierceTargets"
        };

        for (String optionalKey : optionalKeys) {
            // Only keys present in the category are removed; missing ones are skipped.
            if (!required.contains(optionalKey) && configuration.hasKey(category, optionalKey)) {
                configuration.getCategory(category).remove(optionalKey);
            }
        }
    }

    /**
     * Duplicate names collapse in the set, so listing a key twice has no effect.
     */
    private static Set<String> flags(String... keys) {
        return new HashSet<>(Arrays.asList(keys));
    }

    /**
     * Copies the scaling, base damage and cooldown of five abilities into the legacy static
     * fields. Base damage is rounded to an int: Crescent Moon's 10.35 gives 10 and Shockwave
     * Slash's 9.9 gives 10.
     */
    private static void syncLegacyFields() {
        MoveSettings heaven = getMove(HEAVEN_CUTTER);
        MoveSettings crescent = getMove(CRESCENT_MOON);
        MoveSettings shockwave = getMove(SHOCKWAVE_SLASH);
        MoveSettings moon = getMove(MOONLIGHT);
        MoveSettings flash = getMove(FLASH);

        heavenCutterScaling = heaven.kenjutsuScaling;
        crescentMoonScaling = crescent.kenjutsuScaling;
        shockwaveSlashScaling = shockwave.kenjutsuScaling;
        moonlightScaling = moon.kenjutsuScaling;
        flashScaling = flash.kenjutsuScaling;

        heavenCutterStatic = (int) Math.round(heaven.baseDamage);
        crescentMoonStatic = (int) Math.round(crescent.baseDamage);
        shockwaveSlashStatic = (int) Math.round(shockwave.baseDamage);
        moonlightStatic = (int) Math.round(moon.baseDamage);
        flashStatic = (int) Math.round(flash.baseDamage);

        heavenCutterCooldown = heaven.cooldownTicks;
        crescentMoonCooldown = crescent.cooldownTicks;
        shockwaveSlashCooldown = shockwave.cooldownTicks;
        moonlightCooldown = moon.cooldownTicks;
        flashCooldown = flash.cooldownTicks;
    }

    /**
     * Never returns null. An unknown category gets a new all-zero MoveSettings that is stored in
     * MOVES, so later calls return that same object until the next load clears the map. Callers
     * receive the shared stored object; copyMove gives them an independent one.
     */
    public static MoveSettings getMove(String category) {
        MoveSettings move = MOVES.get(category);
        if (move == null) {
            move = new MoveSettings();
            MOVES.put(category, move);
        }
        return move;
    }

    /**
     * Returns the cached client-side move data when available, otherwise the locally loaded settings.
     */
    public static MoveSettings getEffectiveMove(String category) {
        if (cpw.mods.fml.common.FMLCommonHandler.instance().getEffectiveSide() == cpw.mods.fml.relauncher.Side.CLIENT) {
            // On the client side a non-null cached entry wins. On the server side, or when the
            // cache has nothing for the category, this falls back to getMove and may therefore
            // insert an empty entry.
            MoveSettings cachedMove = KenjutsuConfigCache.get().getMove(category);
            if (cachedMove != null) {
                return cachedMove;
            }
        }

        return getMove(category);
    }

    /**
     * Field-by-field copy; the tooltip fields share references to immutable strings. A null source
     * yields zeroed settings rather than null. Any field added to MoveSettings must also be copied
     * here, or copies will hold its default value.
     */
    public static MoveSettings copyMove(MoveSettings source) {
        MoveSettings copy = new MoveSettings();
        if (source == null) {
            return copy;
        }

        copy.unlockLevel = source.unlockLevel;
        copy.chakraCost = source.chakraCost;
        copy.staminaCost = source.staminaCost;
        copy.cooldownTicks = source.cooldownTicks;
        copy.baseDamage = source.baseDamage;
        copy.kenjutsuScaling = source.kenjutsuScaling;
        copy.range = source.range;
        copy.radius = source.radius;
        copy.angle = source.angle;
        copy.guardDamage = source.guardDamage;
        copy.pvpMultiplier = source.pvpMultiplier;
        copy.pveMultiplier = source.pveMultiplier;
        copy.knockback = source.knockback;
        copy.launch = source.launch;
        copy.durationTicks = source.durationTicks;
        copy.width = source.width;
        copy.lineWidth = source.lineWidth;
        copy.coneAngle = source.coneAngle;
        copy.dashDistance = source.dashDistance;
        copy.teleportDistance = source.teleportDistance;
        copy.hitRange = source.hitRange;
        copy.projectileSpeed = source.projectileSpeed;
        copy.projectileLifetime = source.projectileLifetime;
        copy.projectileWidth = source.projectileWidth;
        copy.hitCount = source.hitCount;
        copy.hitInterval = source.hitInterval;
        copy.windupTime = source.windupTime;
        copy.staggerDuration = source.staggerDuration;
        copy.slowDuration = source.slowDuration;
        copy.slowStrength = source.slowStrength;
        copy.pullStrength = source.pullStrength;
        copy.pushbackStrength = source.pushbackStrength;
        copy.comboBonus = source.comboBonus;
        copy.comboWindow = source.comboWindow;
        copy.particleDensity = source.particleDensity;
        copy.soundVolume = source.soundVolume;
        copy.soundPitch = source.soundPitch;
        copy.mainTargetMultiplier = source.mainTargetMultiplier;
        copy.secondaryTargetMultiplier = source.secondaryTargetMultiplier;
        copy.perfectTimingMultiplier = source.perfectTimingMultiplier;
        copy.requireSneakOrStillness = source.requireSneakOrStillness;
        copy.backstabMultiplier = source.backstabMultiplier;
        copy.lowHpThreshold = source.lowHpThreshold;
        copy.finisherMultiplier = source.finisherMultiplier;
        copy.allowMobExecute = source.allowMobExecute;
        copy.executeParticleDensity = source.executeParticleDensity;
        copy.allowTerrainDamage = source.allowTerrainDamage;
        copy.terrainParticleDensity = source.terrainParticleDensity;
        copy.searchRange = source.searchRange;
        copy.teleportBehindDistance = source.teleportBehindDistance;
        copy.stepDistance = source.stepDistance;
        copy.finalKnockback = source.finalKnockback;
        copy.finalStaggerDuration = source.finalStaggerDuration;
        copy.disableBlockDuration = source.disableBlockDuration;
        copy.guardBreakBonusMultiplier = source.guardBreakBonusMultiplier;
        copy.airComboVulnerabilityDuration = source.airComboVulnerabilityDuration;
        copy.airComboDamageMultiplier = source.airComboDamageMultiplier;
        copy.pierceAmount = source.pierceAmount;
        copy.defenseDownDuration = source.defenseDownDuration;
        copy.defenseDownAmount = source.defenseDownAmount;
        copy.slashMarkDuration = source.slashMarkDuration;
        copy.miniSlashRange = source.miniSlashRange;
        copy.miniSlashWidth = source.miniSlashWidth;
        copy.miniSlashSpeed = source.miniSlashSpeed;
        copy.pierceTargets = source.pierceTargets;
        copy.tooltipRole = source.tooltipRole;
        copy.tooltipWhat = source.tooltipWhat;
        copy.tooltipUse = source.tooltipUse;
        copy.tooltipEffect = source.tooltipEffect;
        copy.hasStaminaCost = source.hasStaminaCost;
        copy.hasBaseDamage = source.hasBaseDamage;
        copy.hasKenjutsuScaling = source.hasKenjutsuScaling;
        copy.hasRange = source.hasRange;
        copy.hasRadius = source.hasRadius;
        copy.hasAngle = source.hasAngle;
        copy.hasGuardDamage = source.hasGuardDamage;
        copy.hasKnockback = source.hasKnockback;
        copy.hasLaunch = source.hasLaunch;
        copy.hasDuration = source.hasDuration;
        return copy;
    }

    /**
     * Each player overload looks up the player's ExtendedPlayer and delegates to the matching
     * overload below.
     */
    public static int getHeavenCutterDamage(EntityPlayer player) {
        return getHeavenCutterDamage(pelvaro.Mathioks.ExtendedPlayer.get(player));
    }

    public static int getCrescentMoonDamage(EntityPlayer player) {
        return getCrescentMoonDamage(pelvaro.Mathioks.ExtendedPlayer.get(player));
    }

    public static int getShockwaveSlashDamage(EntityPlayer player) {
        return getShockwaveSlashDamage(pelvaro.Mathioks.ExtendedPlayer.get(player));
    }

    public static int getMoonlightDamage(EntityPlayer player) {
        return getMoonlightDamage(pelvaro.Mathioks.ExtendedPlayer.get(player));
    }

    public static int getFlashDamage(EntityPlayer player) {
        return getFlashDamage(pelvaro.Mathioks.ExtendedPlayer.get(player));
    }

    /**
     * These use the legacy static fields, which hold the values from the last syncLegacyFields,
     * not any client-cached values from getEffectiveMove.
     */
    public static int getHeavenCutterDamage(pelvaro.Mathioks.ExtendedPlayer props) {
        return scaleLegacy(props, heavenCutterStatic, heavenCutterScaling);
    }

    public static int getCrescentMoonDamage(pelvaro.Mathioks.ExtendedPlayer props) {
        return scaleLegacy(props, crescentMoonStatic, crescentMoonScaling);
    }

    public static int getShockwaveSlashDamage(pelvaro.Mathioks.ExtendedPlayer props) {
        return scaleLegacy(props, shockwaveSlashStatic, shockwaveSlashScaling);
    }

    public static int getMoonlightDamage(pelvaro.Mathioks.ExtendedPlayer props) {
        return scaleLegacy(props, moonlightStatic, moonlightScaling);
    }

    public static int getFlashDamage(pelvaro.Mathioks.ExtendedPlayer props) {
        return scaleLegacy(props, flashStatic, flashScaling);
    }

    /**
     * Adds Kenjutsu-scaled damage to the base, applies the mode multiplier, then truncates toward
     * zero. Heaven Cutter with Kenjutsu 100 and a multiplier of 1.0: 20 + 0.288 * 100 = 48.8,
     * returned as 48. props is dereferenced directly, so it must not be null.
     */
    private static int scaleLegacy(pelvaro.Mathioks.ExtendedPlayer props, int base, double scaling) {
        double damage = base + (scaling * props.getKenjutsu());
        return (int) (damage * pelvaro.Mathioks.ModeMultiplierHandler.getModeMultiplier(props));
    }

    /**
     * -1 passes through as no cap; any other value is raised to at least 1, so a stored 0 or -5
     * gives 1.
     */
    public static int getComboHitCap() {
        return comboHitCap == -1 ? -1 : Math.max(1, comboHitCap);
    }

    /**
     * Per-stack bonus: the base plus Kenjutsu times scaling, optionally times the mode multiplier,
     * never below 0. Kenjutsu 50 with defaults gives 1.0 + 50 * 0.03 = 2.5 before modes. A null
     * props skips both the Kenjutsu term and the mode multiplier and returns just the base.
     */
    public static double getComboPerHitBonus(pelvaro.Mathioks.ExtendedPlayer props) {
        double bonus = comboBonusBaseDamagePerHit;
        if (props != null) {
            bonus += props.getKenjutsu() * comboBonusKenjutsuScalingPerHit;
            if (comboBonusScalesWithModes) {
                bonus *= pelvaro.Mathioks.ModeMultiplierHandler.getModeMultiplier(props);
            }
        }
        return Math.max(0.0D, bonus);
    }

    /**
     * Clamps the hit count to the range 0 to cap, or only to at least 0 when the cap is -1. It
     * multiplies by the per-hit bonus, then limits the result to comboBonusDamageCap. At 2.5 per
     * hit with 10 hits and the default cap of 8: 8 * 2.5 = 20.0, which is capped to 18.0.
     */
    public static double getComboBonusDamageForHits(pelvaro.Mathioks.ExtendedPlayer props, int comboHits) {
        int cap = getComboHitCap();
        int effectiveHits = cap == -1 ? Math.max(0, comboHits) : Math.max(0, Math.min(cap, comboHits));
        double bonus = getComboPerHitBonus(props) * effectiveHits;
        return Math.min(comboBonusDamageCap, Math.max(0.0D, bonus));
    }

    /**
     * Rounds the base plus Kenjutsu times scaling and keeps the result at least 1. Kenjutsu 33
     * with defaults: 40 + 13.2 = 53.2, rounded to 53.
     */
    public static int getGuardMax(pelvaro.Mathioks.ExtendedPlayer props) {
        return Math.max(1, (int) Math.round(guardBaseMax + (props.getKenjutsu() * guardKenjutsuScaling)));
    }

    /**
     * Picks the PvP or PvE reduction and clamps it into 0 to 1.
     */
    public static double getBlockingDamageReduction(boolean isPvP) {
        return clamp01(isPvP ? guardDamageReductionPvP : guardDamageReductionPvE);
    }

    /**
     * Picks the PvP or PvE multiplier; only negative values are clamped, to 0.
     */
    public static double getGuardDamageMultiplier(boolean isPvP) {
        return Math.max(0.0D, isPvP ? guardDamageTakenMultiplierPvP : guardDamageTakenMultiplierPvE);
    }

    /**
     * Both the max and the result are kept at least 1. A guardMax of 50 at 0.25 gives 12.5, which
     * rounds to 13. A guardMax of 0 is treated as 1, giving 0.25, which rounds to 0 and is then
     * raised to 1.
     */
    public static int getGuardBreakRecovery(int guardMax) {
        return Math.max(1, (int) Math.round(Math.max(1, guardMax) * clamp01(guardBreakRecoveryPercent)));
    }

    private static double clamp01(double value) {
        return Math.max(0.0D, Math.min(1.0D, value));
    }
}
