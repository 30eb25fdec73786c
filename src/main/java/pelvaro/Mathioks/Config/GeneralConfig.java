/*
 * Loads general gameplay settings from a Forge configuration file into public static fields:
 * Otsutsuki spawn chance, holiday events, starting randomizers and affiliation, and skill learner
 * point thresholds. As in the other config classes, one static Configuration is created by the
 * first init or reload(File) call and reused after that. loadConfiguration copies each key into
 * its field and adds any missing key with a default, saving the file if it changed. Until a load
 * runs, the fields hold their initializer values, some of which differ from the defaults written
 * to the file.
 */
package pelvaro.Mathioks.Config;

import java.io.File;

import pelvaro.Mathioks.PelvaRo;

import net.minecraftforge.common.config.Configuration;

public class GeneralConfig {

    /**
     * Created once and reused by every reload; after that, the File passed to init or reload(File)
     * is not used again.
     */
    public static Configuration configuration;
	
	// General Settings
    public static double otsutsukiSpawnChance = 1.00; //As in % - e.g. 5%
    
    // Event Settings
    public static boolean holdChristmasEvent = true;
    public static boolean holdEasterEvent = true;
    
    // Starting Randomizer Settings
    public static boolean startWithClanRandomizer = true;
    public static boolean startWithNatureRandomizer = true;
    /**
     * Starts as true but becomes false after a load on a new file, because the key's default there
     * is false.
     */
    public static boolean startWithKKGRandomizer = true;
    public static boolean startWithLandRandomizer = true;
    public static boolean startWithRandomAffiliation = true;

    /**
     * loadConfiguration never reads this field, so loading or reloading the file does not change
     * it.
     */
    public static boolean globalJutsuCooldown = false;
    
    // SkillLearner JP Requirements
    public static int kenjutsuSkillLearnerThreshold = 200;
    public static int medicalSkillLearnerThreshold = 200;
    public static int taijutsuSkillLearnerThreshold = 200;
    public static int genjutsuDiffusionThreshold = 100;
    public static boolean allowSkillLearnerPurchase = true;

    /**
     * A failed load is logged and not rethrown, and the finally block still writes any defaults
     * added before the failure.
     */
    public static void init(File configFile) {
        if (configuration == null) {
            configuration = new Configuration(configFile);
        }

        try {
            configuration.load();
            loadConfiguration();
        } catch (Exception e) {
            PelvaRo.logger.error("Error loading GeneralConfig", e);
        } finally {
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }
    
    /**
     * Unlike init, this does not catch exceptions. A Configuration built here is not loaded, so
     * every read gets its default value.
     */
    public static void reload(File configFile) {
        // Use existing configuration object instead of creating new one
        if (configuration == null) {
            configuration = new Configuration(configFile);
        } else {
            // Reload from file to get latest changes
            configuration.load();
        }
        loadConfiguration();
    }
    
    private static void loadConfiguration() {
        // Stored in the lowercase "general" category, the same one FreebuildConfig moves its
        // DoRyoDrop key out of.
        otsutsukiSpawnChance = configuration.get("general", "OtsutsukiSpawnChance", 5.0, "Chance in % that a new player spawns as Otsutsuki (default: 5.0).").getDouble();
        
        // Event Settings
        holdChristmasEvent = configuration.get("Events", "HoldChristmasEvent", true, "Set to false to stop Christmas Gifts from dropping during December and to deactivate them (default: true).").getBoolean();
        holdEasterEvent = configuration.get("Events", "HoldEasterEvent", true, "Set to false to stop Easter Eggs from dropping during April and to deactivate them (default: true).").getBoolean();
        
        // Starting Randomizer Settings
        startWithClanRandomizer = configuration.get("Start", "StarterClanRandomizer", true, "Set to true to let players spawn with a Clan Randomizer (default: true).").getBoolean();
        startWithNatureRandomizer = configuration.get("Start", "StarterNatureRandomizer", true, "Set to true to let players spawn with a Nature Randomizer (default: true).").getBoolean();
        startWithKKGRandomizer = configuration.get("Start", "StarterKekkeiGenkaiRandomizer", false, "Set to true to let players spawn with a Kekkei Genkai Randomizer (default: false).").getBoolean();
        startWithLandRandomizer = configuration.get("Start", "StarterLandRandomizer", true, "Set to true to let players spawn with a Land Randomizer (default: true).").getBoolean();
        startWithRandomAffiliation = configuration.get("Start", "StartWithRandomAffiliation", true, "Set to true to let players spawn with a random affiliation (default: true).").getBoolean();
        
        // SkillLearner JP Requirements
        kenjutsuSkillLearnerThreshold = configuration.get("SkillLearner", "KenjutsuSkillLearnerThreshold", 200, "Kenjutsu points required to unlock SkillLearnerKenjutsu (default: 200, -1 to turn off).").getInt();
        medicalSkillLearnerThreshold = configuration.get("SkillLearner", "MedicalSkillLearnerThreshold", 200, "Medical points required to unlock SkillLearnerMedical (default: 200, -1 to turn off).").getInt();
        taijutsuSkillLearnerThreshold = configuration.get("SkillLearner", "TaijutsuSkillLearnerThreshold", 200, "Taijutsu points required to unlock SkillLearnerTaijutsu (default: 200, -1 to turn off).").getInt();
        genjutsuDiffusionThreshold = configuration.get("SkillLearner", "GenjutsuDiffusionThreshold", 100, "Genjutsu points required to unlock GenjutsuDiffusionKai (default: 100, -1 to turn off).").getInt();
        allowSkillLearnerPurchase = configuration.get("SkillLearner", "AllowSkillLearnerPurchase", true, "Allow players to purchase skill learners for JP in their Ninja Info Card (default: true).").getBoolean();

        // Only new keys or new comments mark the configuration as changed, so a load that finds
        // every key already present does not rewrite the file.
        if (configuration.hasChanged()) {
            configuration.save(); // Persist all categories at once
        }
    }
    
    /**
     * Reload configuration from the existing Configuration object.
     * Add a new setting's read to {@link #loadConfiguration()} and it'll be
     * picked up here automatically.
     */
    public static void reload() {
        // Silently does nothing before the first init or reload(File) call.
        if (configuration != null) {
            configuration.load();
            loadConfiguration();
        }
    }
}
