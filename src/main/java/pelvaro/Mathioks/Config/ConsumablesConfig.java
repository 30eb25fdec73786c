/*
 * Reads the tuning values for the consumable pills from a Forge Configuration file into public
 * static fields that other code reads directly. init creates the Configuration once, loads the
 * file, then runs one loader per pill category and saves the file only when something changed.
 * Each loader registers a category comment and reads every key with a default, so a fresh or
 * partial file ends up holding every key. Until init runs, every field keeps its Java default of
 * zero or false, not the configured defaults.
 */
package pelvaro.Mathioks.Config;

import java.io.File;

import pelvaro.Mathioks.PelvaRo;

import net.minecraftforge.common.config.Configuration;

/**
 * Configurable values for the consumable pills: chakra and stamina amounts,
 * durations (ticks), amplifiers, cooldowns and percentages.
 */
public class ConsumablesConfig {

    /**
     * Shared by init and every loader. It is null until the first init call and then reused, so a
     * later init with a different File still reloads the first file.
     */
    public static Configuration configuration;

    // ----- GENERAL YELLOW PILL -----
    public static boolean yellowEnabled;
    /**
     * Minecraft runs 20 ticks per second, so the default of 300 is a 15-second cooldown.
     */
    public static int yellowCooldownTicks;
    public static int yellowChakraFlat;
    /**
     * A fraction, not a percentage. For example, with ChakraFlat 400, this value at 0.25 and a max
     * chakra of 1000, the restore is 400 + 0.25 * 1000 = 650.
     */
    public static double yellowChakraPercentOfMax;

    // ----- BLUE PILL (Sakura's) -----
    public static boolean blueEnabled;
    public static int blueCooldownTicks;
    public static int blueChakraFlat;
    public static double blueChakraPercentOfMax;
    public static int blueNauseaTicks;
    /**
     * Amplifiers count from 0 for level I, so the default of 1 gives Nausea II.
     */
    public static int blueNauseaAmplifier;

    // ----- GREEN PILL -----
    public static boolean greenEnabled;
    public static int greenCooldownTicks;
    public static int greenHasteTicks;
    public static int greenHasteAmplifier;
    public static int greenSpeedTicks;
    public static int greenSpeedAmplifier;
    public static int greenRegenTicks;
    public static int greenRegenAmplifier;

    // ----- ORANGE PILL -----
    public static boolean orangeEnabled;
    public static int orangeCooldownTicks;
    public static int orangeChakraFlat;
    /**
     * Paired with orangeHealAmplifier; the defaults of 20 ticks at amplifier 4 give Instant Heal V
     * for one second.
     */
    public static int orangeHealTicks;
    public static int orangeHealAmplifier;
    public static int orangeHungerTicks;
    public static int orangeHungerAmplifier;

    // ----- PURPLE PILL (SOLDIER RATION) -----
    public static boolean purpleEnabled;
    public static int purpleCooldownTicks;
    public static int purpleChakraFlat;
    /**
     * The default of 20 matches a full hunger bar, so one pill refills from empty.
     */
    public static int purpleFoodPoints;
    public static double purpleSaturation;
    public static int purpleBlindnessTicks;
    public static int purpleBlindnessAmplifier;

    // ----- RED PILL -----
    public static boolean redEnabled;
    public static int redCooldownTicks;
    public static int redChakraFlat;
    public static int redStrengthTicks;
    public static int redStrengthAmplifier;
    public static int redSpeedTicks;
    public static int redSpeedAmplifier;
    public static int redHasteTicks;
    public static int redHasteAmplifier;
    public static int redResistanceTicks;
    public static int redResistanceAmplifier;
    public static int redJumpTicks;
    public static int redJumpAmplifier;
    public static int redHungerTicks;
    public static int redHungerAmplifier;
    /**
     * The default of 0 keeps the Harm pulse on at Instant Damage I.
     */
    public static int redSelfHarmAmplifier;  // negative disables the direct Harm pulse

    // ----- BROWN PILL (MEDIC) -----
    public static boolean brownEnabled;
    public static int brownCooldownTicks;
    /**
     * With the defaults, 20 HP at 5.0 HP per second takes 4 seconds (80 ticks) and costs 20 * 25 =
     * 500 chakra if nothing stops it early.
     */
    public static int brownHealAmount;        // total HP to heal (caps the HOT)
    public static double brownHealSpeed;      // HP per second
    /**
     * An int, so the cost per HP can't be fractional. A value of 0 makes healing free.
     */
    public static int brownChakraPerHp;

    // ----- STAMINA PILLS (5 tiers, percent-based) -----
    public static boolean staminaEnabled;
    public static int staminaCooldownTicks;
    /**
     * Each tier is read independently, so nothing forces higher tiers to restore more than lower
     * ones.
     */
    public static double staminaTier1Percent;
    public static double staminaTier2Percent;
    public static double staminaTier3Percent;
    public static double staminaTier4Percent;
    public static double staminaTier5Percent;

    /**
     * The catch logs the error and does not rethrow, so loading goes on with whatever values were
     * read before the failure. Later categories stay at their earlier values, or at zero/false on
     * a first run. The finally block still saves if anything changed, even after a failure.
     */
    public static void init(File configFile) {
        if (configuration == null) {
            configuration = new Configuration(configFile);
        }
        try {
            // The file must be loaded before any get call. Otherwise each get would only see and
            // register defaults, and the save would overwrite the user's values.
            configuration.load();
            loadConfiguration();
        } catch (Exception e) {
            PelvaRo.logger.error("Error loading ConsumablesConfig", e);
        } finally {
            // Skipping the save when nothing changed avoids rewriting an unchanged file on every
            // start. New keys or comments added by the loaders are written back here.
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }

    /**
     * The loaders share no state beyond the configuration, so their order only matters when one
     * throws: every loader after it is skipped.
     */
    private static void loadConfiguration() {
        loadYellow();
        loadBlue();
        loadGreen();
        loadOrange();
        loadPurple();
        loadRed();
        loadBrown();
        loadStamina();
    }

    private static void loadYellow() {
        // The category name and the letter-prefixed key names below are the exact keys in the
        // file. Renaming any of them makes a new key with its default and leaves the old entry
        // unread.
        String cat = "yellow_pill";
        configuration.addCustomCategoryComment(cat,
                "Yellow — military-rations pill. Pure chakra restore, no drawback.\n" +
                "Final chakra restored = ChakraFlat + (ChakraPercentOfMax * player's max chakra).");
        // Passing true to getBoolean gives the fallback used when the stored text is not a
        // boolean.
        yellowEnabled = configuration.get(cat, "A Enabled", true,
                "If false, the pill does nothing on use.").getBoolean(true);
        yellowCooldownTicks = configuration.get(cat, "B CooldownTicks", 300,
                "Per-stack cooldown in ticks after use (0 = no cooldown).").getInt();
        yellowChakraFlat = configuration.get(cat, "C ChakraFlat", 400,
                "Flat chakra restored on use.").getInt();
        // The default of 0.0 makes the restore purely flat, so the base is 400 regardless of max
        // chakra.
        yellowChakraPercentOfMax = configuration.get(cat, "D ChakraPercentOfMax", 0.0,
                "Extra chakra restored as a fraction of max chakra (0.0 = disabled, 0.25 = +25% of max).").getDouble();
    }

    private static void loadBlue() {
        String cat = "blue_pill";
        configuration.addCustomCategoryComment(cat,
                "Blue — Sakura's emergency chakra pill. Restores chakra at the cost of Nausea.\n" +
                "Final chakra restored = ChakraFlat + (ChakraPercentOfMax * player's max chakra).");
        // Unlike the yellow pill, this key is read without a description, so the file shows no
        // explanation for it. The same holds for several keys below.
        blueEnabled = configuration.get(cat, "A Enabled", true).getBoolean(true);
        blueCooldownTicks = configuration.get(cat, "B CooldownTicks", 300,
                "Per-stack cooldown in ticks after use (0 = no cooldown).").getInt();
        blueChakraFlat = configuration.get(cat, "C ChakraFlat", 75,
                "Flat chakra restored on use.").getInt();
        blueChakraPercentOfMax = configuration.get(cat, "D ChakraPercentOfMax", 0.0,
                "Extra chakra restored as a fraction of max chakra.").getDouble();
        blueNauseaTicks = configuration.get(cat, "E NauseaDurationTicks", 100,
                "Nausea duration in ticks.").getInt();
        blueNauseaAmplifier = configuration.get(cat, "F NauseaAmplifier", 1,
                "Nausea amplifier (0 = I, 1 = II, ...).").getInt();
    }

    private static void loadGreen() {
        String cat = "green_pill";
        configuration.addCustomCategoryComment(cat,
                "Green — blood-increasing pill. Sustained Haste + Speed with a short Regeneration burst.");
        greenEnabled = configuration.get(cat, "A Enabled", true).getBoolean(true);
        greenCooldownTicks = configuration.get(cat, "B CooldownTicks", 300,
                "Per-stack cooldown in ticks after use (0 = no cooldown).").getInt();
        // These six keys have no description string, so the file lists only their names and
        // values. Durations are in ticks, and the default of 500 is 25 seconds.
        greenHasteTicks = configuration.get(cat, "C HasteDurationTicks", 500).getInt();
        greenHasteAmplifier = configuration.get(cat, "D HasteAmplifier", 0).getInt();
        greenSpeedTicks = configuration.get(cat, "E SpeedDurationTicks", 500).getInt();
        greenSpeedAmplifier = configuration.get(cat, "F SpeedAmplifier", 0).getInt();
        // The default of 50 ticks is a 2.5-second regeneration burst, far shorter than the
        // 500-tick haste and speed.
        greenRegenTicks = configuration.get(cat, "G RegenDurationTicks", 50).getInt();
        greenRegenAmplifier = configuration.get(cat, "H RegenAmplifier", 0).getInt();
    }

    private static void loadOrange() {
        String cat = "orange_pill";
        configuration.addCustomCategoryComment(cat,
                "Orange — burst-heal pill. Big Instant-Heal pulse + a hefty Hunger penalty.");
        orangeEnabled = configuration.get(cat, "A Enabled", true).getBoolean(true);
        orangeCooldownTicks = configuration.get(cat, "B CooldownTicks", 300,
                "Per-stack cooldown in ticks after use (0 = no cooldown).").getInt();
        orangeChakraFlat = configuration.get(cat, "C ChakraFlat", 75,
                "Flat chakra restored on use.").getInt();
        orangeHealTicks = configuration.get(cat, "D HealDurationTicks", 20,
                "Instant Heal effect duration. Instant Heal applies on every tick, so even short durations heal strongly.").getInt();
        orangeHealAmplifier = configuration.get(cat, "E HealAmplifier", 4,
                "Instant Heal amplifier (0 = I, 4 = V).").getInt();
        // The default of 1000 ticks is 50 seconds of Hunger.
        orangeHungerTicks = configuration.get(cat, "F HungerDurationTicks", 1000).getInt();
        orangeHungerAmplifier = configuration.get(cat, "G HungerAmplifier", 2,
                "Hunger amplifier. Vanilla effectively caps this around level III.").getInt();
    }

    private static void loadPurple() {
        String cat = "purple_pill";
        configuration.addCustomCategoryComment(cat,
                "Purple — soldier's ration pill. Refills the hunger bar at the cost of Blindness.");
        purpleEnabled = configuration.get(cat, "A Enabled", true).getBoolean(true);
        purpleCooldownTicks = configuration.get(cat, "B CooldownTicks", 300,
                "Per-stack cooldown in ticks after use (0 = no cooldown).").getInt();
        purpleChakraFlat = configuration.get(cat, "C ChakraFlat", 75,
                "Flat chakra restored on use.").getInt();
        purpleFoodPoints = configuration.get(cat, "D FoodPoints", 20,
                "Hunger points restored (20 = full bar).").getInt();
        purpleSaturation = configuration.get(cat, "E Saturation", 0.1,
                "Saturation restored.").getDouble();
        // The default of 150 ticks is 7.5 seconds. An amplifier of 1 means Blindness II.
        purpleBlindnessTicks = configuration.get(cat, "F BlindnessDurationTicks", 150).getInt();
        purpleBlindnessAmplifier = configuration.get(cat, "G BlindnessAmplifier", 1).getInt();
    }

    private static void loadRed() {
        String cat = "red_pill";
        configuration.addCustomCategoryComment(cat,
                "Red — pressure-increasing pill. Full combat stim (Strength, Speed, Haste, Jump, Resistance) plus a drawback bundle.\n" +
                "Set the SelfHarmAmplifier to a negative number (e.g. -1) to disable the direct Harm pulse.");
        redEnabled = configuration.get(cat, "A Enabled", true).getBoolean(true);
        redCooldownTicks = configuration.get(cat, "B CooldownTicks", 300,
                "Per-stack cooldown in ticks after use (0 = no cooldown).").getInt();
        redChakraFlat = configuration.get(cat, "C ChakraFlat", 50,
                "Flat chakra restored on use.").getInt();
        // Every red duration defaults to 600 ticks (30 seconds), so the buffs and the Hunger
        // drawback end together unless they are retuned separately.
        redStrengthTicks = configuration.get(cat, "D StrengthDurationTicks", 600).getInt();
        redStrengthAmplifier = configuration.get(cat, "E StrengthAmplifier", 1).getInt();
        redSpeedTicks = configuration.get(cat, "F SpeedDurationTicks", 600).getInt();
        redSpeedAmplifier = configuration.get(cat, "G SpeedAmplifier", 1).getInt();
        redHasteTicks = configuration.get(cat, "H HasteDurationTicks", 600).getInt();
        redHasteAmplifier = configuration.get(cat, "I HasteAmplifier", 1).getInt();
        redResistanceTicks = configuration.get(cat, "J ResistanceDurationTicks", 600).getInt();
        redResistanceAmplifier = configuration.get(cat, "K ResistanceAmplifier", 0).getInt();
        redJumpTicks = configuration.get(cat, "L JumpDurationTicks", 600).getInt();
        redJumpAmplifier = configuration.get(cat, "M JumpAmplifier", 1).getInt();
        redHungerTicks = configuration.get(cat, "N HungerDurationTicks", 600).getInt();
        redHungerAmplifier = configuration.get(cat, "O HungerAmplifier", 0).getInt();
        // Read as a plain int with no lower bound, so any negative number, not just -1, reaches
        // the code that uses it.
        redSelfHarmAmplifier = configuration.get(cat, "P SelfHarmAmplifier", 0,
                "Instant Damage amplifier applied to the user on consumption (set to -1 to disable).").getInt();
    }

    private static void loadBrown() {
        String cat = "brown_pill";
        configuration.addCustomCategoryComment(cat,
                "Brown — medic's conversion pill. Heals health over time by burning chakra.\n" +
                "Each HP restored costs ChakraPerHP chakra. The HOT stops early if chakra runs out or HP is full.\n" +
                "Using a pill while one is already active adds HealAmount on top of the remaining heal.");
        brownEnabled = configuration.get(cat, "A Enabled", true).getBoolean(true);
        // This is the only category whose cooldown default is 200 ticks (10 seconds) instead of
        // 300.
        brownCooldownTicks = configuration.get(cat, "B CooldownTicks", 200,
                "Per-stack cooldown in ticks after use (0 = no cooldown).").getInt();
        // An int count of HP. 20 HP is ten hearts.
        brownHealAmount = configuration.get(cat, "C HealAmount", 20,
                "Total HP the pill will heal (caps the HOT).").getInt();
        brownHealSpeed = configuration.get(cat, "D HealSpeed", 5.0,
                "Healing rate in HP per second (e.g. 5.0 = 1 HP every 4 ticks).").getDouble();
        brownChakraPerHp = configuration.get(cat, "E ChakraPerHP", 25,
                "Chakra consumed per 1 HP restored.").getInt();
    }

    /**
     * Holds one switch and one cooldown shared by all five tiers.
     */
    private static void loadStamina() {
        String cat = "stamina_pills";
        configuration.addCustomCategoryComment(cat,
                "Stamina pills — five tiers restoring a percentage of max stamina.\n" +
                "Percentages are fractions of MaxStamina (0.1 = 10 %, 0.5 = 50 %).");
        staminaEnabled = configuration.get(cat, "A Enabled", true,
                "If false, all five stamina pill tiers do nothing on use.").getBoolean(true);
        staminaCooldownTicks = configuration.get(cat, "B CooldownTicks", 300,
                "Per-stack cooldown in ticks after use (0 = no cooldown).").getInt();
        // For example, with a max stamina of 200, tier 1 at 0.10 restores 20 and tier 5 at 0.50
        // restores 100. Nothing here stops a value above 1.0, so a value like that would restore
        // more than the max.
        staminaTier1Percent = configuration.get(cat, "C Tier1_PercentOfMax", 0.10).getDouble();
        staminaTier2Percent = configuration.get(cat, "D Tier2_PercentOfMax", 0.20).getDouble();
        staminaTier3Percent = configuration.get(cat, "E Tier3_PercentOfMax", 0.30).getDouble();
        staminaTier4Percent = configuration.get(cat, "F Tier4_PercentOfMax", 0.40).getDouble();
        staminaTier5Percent = configuration.get(cat, "G Tier5_PercentOfMax", 0.50).getDouble();
    }
}
