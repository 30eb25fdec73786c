/*
 * Loads Taijutsu combat numbers from a Forge config file into public static fields. These cover
 * fist damage and its scaling, a fixed and a percentage requirement for each of eight gates,
 * combat-stance costs and bonuses, and stamina-charge settings. init creates the Configuration
 * once, loads it and copies each entry into its field. A failure is logged rather than thrown, and
 * the file is saved whenever something changed. Each field initialiser equals the default passed
 * to configuration.get, so code that reads a field before init sees the same number a new file
 * would get.
 */
package pelvaro.Mathioks.Config;

import java.io.File;

import pelvaro.Mathioks.PelvaRo;

import net.minecraftforge.common.config.Configuration;

public class TaijutsuConfig {
    /**
     * Null until init first runs.
     */
    public static Configuration configuration;

    // Taijutsu
    public static int taijutsuBaseDamage = 1;
    /**
     * Going by the entry's description, with the default scaling 250 Taijutsu points correspond to
     * 250 × 0.04 = 10 damage from scaling.
     */
    public static double taijutsuScaling = 0.04;

    // Gates - Taijutsu requirements
    public static int firstGateStatic = 100;
    public static int secondGateStatic = 500;
    public static int thirdGateStatic = 1000;
    public static int fourthGateStatic = 1500;
    public static int fifthGateStatic = 2000;
    public static int sixthGateStatic = 3000;
    public static int seventhGateStatic = 4000;
    public static int eighthGateStatic = 5000;

    /**
     * Fractions of total skill points. With the default 0.05, a player holding 4000 total points
     * needs 4000 × 0.05 = 200 of them in Taijutsu for the first gate, per the entry's description.
     */
    public static double firstGatePercentage = 0.05;
    public static double secondGatePercentage = 0.08;
    public static double thirdGatePercentage = 0.12;
    public static double fourthGatePercentage = 0.18;
    public static double fifthGatePercentage = 0.27;
    public static double sixthGatePercentage = 0.41;
    public static double seventhGatePercentage = 0.62;
    public static double eighthGatePercentage = 0.95;

    public static int combatStanceStaminaCostPerTick = 1;
    /**
     * Both bonuses are float fields. They are read from the file as double and narrowed to float
     * on load, so 0.3 is stored as the nearest float value.
     */
    public static float combatStanceResistanceBonus = 0.3f;
    public static float combatStanceDamageBonus = 0.3f;
    public static int dodgeStaminaCost = 20;
    public static double staminaChargeSpeedMultiplier = 1.0;
    public static boolean debuffDuringStaminaCharge = false;
    public static int activeStaminaChargeIntervalTicks = 40;

    public static void init(File configFile) {
        // Only the first call builds the Configuration. Later calls reuse it, so their configFile
        // argument is not used.
        if (configuration == null) {
            configuration = new Configuration(configFile);
        }

        // Any exception from loading or reading entries is caught and logged. Start-up then
        // continues with the fields assigned before the failure and the defaults for the rest.
        try {
            configuration.load();
            loadConfiguration();
        } catch (Exception e) {
            PelvaRo.logger.error("Error loading TaijutsuConfig", e);
        } finally {
            // Runs even after a failure, so entries added before the exception are still written
            // to the file.
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }

    /**
     * Each configuration.get call adds a missing key with the given default and comment, which
     * marks the configuration as changed. The save at the end then writes those new entries to the
     * file.
     */
    private static void loadConfiguration() {
        // Taijutsu
        taijutsuBaseDamage = configuration.get("general", "TaijutsuBaseDamage", 1,
            "Set the base damage a player deals with their fist.").getInt();
        taijutsuScaling = configuration.get("general", "TaijutsuScaling", 0.04,
            "Determines how fist damage scales with the Taijutsu stat (e.g. 0.04 damage per point).").getDouble();

        // Gates - Static requirements
        firstGateStatic = configuration.get("general", "FirstGateStatic", 100,
            "Static Taijutsu requirement for the First Gate (Gate of Opening).").getInt();
        secondGateStatic = configuration.get("general", "SecondGateStatic", 500,
            "Static Taijutsu requirement for the Second Gate (Gate of Healing).").getInt();
        thirdGateStatic = configuration.get("general", "ThirdGateStatic", 1000,
            "Static Taijutsu requirement for the Third Gate (Gate of Life).").getInt();
        fourthGateStatic = configuration.get("general", "FourthGateStatic", 1500,
            "Static Taijutsu requirement for the Fourth Gate (Gate of Pain).").getInt();
        fifthGateStatic = configuration.get("general", "FifthGateStatic", 2000,
            "Static Taijutsu requirement for the Fifth Gate (Gate of Limit).").getInt();
        sixthGateStatic = configuration.get("general", "SixthGateStatic", 3000,
            "Static Taijutsu requirement for the Sixth Gate (Gate of View).").getInt();
        seventhGateStatic = configuration.get("general", "SeventhGateStatic", 4000,
            "Static Taijutsu requirement for the Seventh Gate (Gate of Wonder).").getInt();
        eighthGateStatic = configuration.get("general", "EighthGateStatic", 5000,
            "Static Taijutsu requirement for the Eighth Gate (Gate of Death).").getInt();

        // Gates - Percentage requirements (% of total skill points in Taijutsu)
        firstGatePercentage = configuration.get("general", "FirstGatePercentage", 0.05,
            "Percentage of total skill points that must be invested in Taijutsu for the First Gate (0.05 = 5%).").getDouble();
        secondGatePercentage = configuration.get("general", "SecondGatePercentage", 0.08,
            "Percentage of total skill points that must be invested in Taijutsu for the Second Gate (0.08 = 8%).").getDouble();
        thirdGatePercentage = configuration.get("general", "ThirdGatePercentage", 0.12,
            "Percentage of total skill points that must be invested in Taijutsu for the Third Gate (0.12 = 12%).").getDouble();
        fourthGatePercentage = configuration.get("general", "FourthGatePercentage", 0.18,
            "Percentage of total skill points that must be invested in Taijutsu for the Fourth Gate (0.18 = 18%).").getDouble();
        fifthGatePercentage = configuration.get("general", "FifthGatePercentage", 0.27,
            "Percentage of total skill points that must be invested in Taijutsu for the Fifth Gate (0.27 = 27%).").getDouble();
        sixthGatePercentage = configuration.get("general", "SixthGatePercentage", 0.41,
            "Percentage of total skill points that must be invested in Taijutsu for the Sixth Gate (0.41 = 41%).").getDouble();
        seventhGatePercentage = configuration.get("general", "SeventhGatePercentage", 0.62,
            "Percentage of total skill points that must be invested in Taijutsu for the Seventh Gate (0.62 = 62%).").getDouble();
        eighthGatePercentage = configuration.get("general", "EighthGatePercentage", 0.95,
            "Percentage of total skill points that must be invested in Taijutsu for the Eighth Gate (0.95 = 95%).").getDouble();

        // These four entries live in the combat_stance category and the last three in
        // stamina_charge, so they appear as separate sections from the general ones in the file.
        combatStanceStaminaCostPerTick = configuration.get("combat_stance", "CombatStanceStaminaCostPerTick", 1,
            "Stamina consumed per tick while in Taijutsu Combat Stance (default: 1).").getInt();
        combatStanceResistanceBonus = (float) configuration.get("combat_stance", "CombatStanceResistanceBonus", 0.3,
            "Damage resistance added while in Taijutsu Combat Stance (default: 0.3 = 30%).").getDouble();
        combatStanceDamageBonus = (float) configuration.get("combat_stance", "CombatStanceDamageBonus", 0.3,
            "Bonus damage multiplier added to unarmed attacks while in Taijutsu Combat Stance (default: 0.3 = +30% on top of mode multiplier).").getDouble();
        dodgeStaminaCost = configuration.get("combat_stance", "DodgeStaminaCost", 20,
            "Stamina consumed per successful dodge (default: 20).").getInt();
        staminaChargeSpeedMultiplier = configuration.get("stamina_charge", "StaminaChargeSpeedMultiplier", 1.0,
            "Multiplier applied to the stamina regen amount per charge tick (default: 1.0).").getDouble();
        debuffDuringStaminaCharge = configuration.get("stamina_charge", "DebuffDuringStaminaCharge", false,
            "If true, the player gets a short Weakness debuff while actively charging stamina.").getBoolean();
        // Ticks run at 20 per second, so the default of 40 means one proc every 40 / 20 = 2
        // seconds.
        activeStaminaChargeIntervalTicks = configuration.get("stamina_charge", "ActiveStaminaChargeIntervalTicks", 40,
            "Ticks between active stamina-charge procs while holding Ctrl + Chakra key (20 ticks = 1s, default: 20 = once every 2s).").getInt();

        if (configuration.hasChanged()) {
            configuration.save();
        }
    }
}
