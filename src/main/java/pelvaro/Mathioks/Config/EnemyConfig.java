/*
 * Holds enemy spawn toggles and combat stats as static fields, filled from a Forge `Configuration`
 * file that is shared by every method here. `init` creates and loads that configuration, runs two
 * one-time migrations, and then `loadConfiguration` copies each entry into the matching field,
 * creating any missing entry with its default. One migration moves old spawn flags out of
 * `FreebuildConfig`'s file, and the other folds an old per-character category into the Seven
 * Swordsmen one. The `reload` overloads re-read the file without migrating, and `shouldEnemySpawn`
 * maps an enemy name to its flag, gated by the master toggle.
 */
package pelvaro.Mathioks.Config;

import java.io.File;

import pelvaro.Mathioks.PelvaRo;

import net.minecraftforge.common.config.Configuration;

/**
 * Enemy Config - Controls enemy spawn settings and stats
 */
public class EnemyConfig {
    /**
     * Shared by every method here. It is created lazily by `init` or `reload(File)` and stays null
     * until one of them runs, so `reload()` does nothing before then.
     */
    public static Configuration configuration;
    /**
     * Process-wide flag that stops the migrations from running again on later `init` calls. It is
     * set even when a migration returned early without doing anything.
     */
    private static boolean hasRunMigration = false;
    
    // ==================== Enemy-Specific Spawn Toggles ====================
    
    // GENIN
    public static boolean geninSpawn = true; // FreebuildConfig: B: DoGeninSpawn
    /**
     * Field initial values only apply until `loadConfiguration` runs. After that, each field holds
     * the file's value, or the default passed to `configuration.get` when the key is absent.
     */
    public static double geninHealth = 30.0;
    public static double geninMeleeDamage = 2.0;
    public static double geninMovementSpeed = 0.4;
    public static double geninFollowRange = 20.0;
    
    // CHUNIN
    public static boolean chuninSpawn = true; // FreebuildConfig: C: DoChuninSpawn
    public static double chuninHealth = 80.0;
    public static double chuninMeleeDamage = 10.0;
    public static double chuninMovementSpeed = 0.45;
    public static double chuninFollowRange = 30.0;
    
    // JONIN
    public static boolean joninSpawn = true; // FreebuildConfig: D: DoJoninSpawn
    public static double joninHealth = 200.0;
    public static double joninMeleeDamage = 20.0;
    public static double joninMovementSpeed = 0.5;
    public static double joninFollowRange = 40.0;
    
    // ROCK LEE
    public static boolean leeSpawn = true;
    public static double leeHealth = 500.0;
    public static double leeMeleeDamage = 50.0;
    public static double leeMovementSpeed = 0.7;
    public static double leeFollowRange = 40.0;

    // SAKURA HARUNO
    public static boolean sakuraSpawn = true;
    public static double sakuraHealth = 400.0;
    public static double sakuraMeleeDamage = 30.0;
    public static double sakuraMovementSpeed = 0.5;
    public static double sakuraFollowRange = 40.0;
    
    // HIDAN
    public static boolean hidanSpawn = true;
    /**
     * These initial values differ from the defaults `loadConfiguration` writes to the file. For
     * example, a missing `Hidan.Health` key yields 2000.0, not 1500.0, once the file is loaded.
     */
    public static double hidanHealth = 1500.0;
    public static double hidanMeleeDamage = 90.0;
    public static double hidanMovementSpeed = 0.4;
    public static double hidanFollowRange = 50.0;
    
    // OROCHIMARU
    public static boolean orochimaruSpawn = true;
    public static double orochimaruHealth = 1500.0;
    public static double orochimaruMeleeDamage = 90.0;
    public static double orochimaruMovementSpeed = 0.4;
    public static double orochimaruFollowRange = 50.0;

    // ==================== Seven Swordsmen ====================
    public static boolean sevenSwordsmenSpawn = true;
    /**
     * The same happens here: a missing key loads 600.0 health, 60.0 damage and 0.6 speed instead
     * of the values below.
     */
    public static double sevenSwordsmenHealth = 1500.0;
    public static double sevenSwordsmenMeleeDamage = 90.0;
    public static double sevenSwordsmenMovementSpeed = 0.4;
    public static double sevenSwordsmenFollowRange = 50.0;
    /** Minimum Kenjutsu stat a nearby player must have for Seven Swordsmen to spawn (0 = no requirement). */
    public static int sevenSwordsmenMinKenjutsu = 500;

    // MASTER SPAWN TOGGLE
    public static boolean masterSpawnToggle = true; // FreebuildConfig: A: DoEnemiesSpawn
    
    /**
     * Loads the file, migrates, and copies values into the fields. Any exception is logged rather
     * than thrown, so the fields may be left partly loaded with earlier values. `FreebuildConfig`
     * must already be initialized, or its old flags are never migrated in this process.
     */
    public static void init(File configFile) {
        // Create the configuration on first use
        if (configuration == null) {
            // Created before the try block, so the `finally` clause can always call `hasChanged`
            // on a non-null object.
            configuration = new Configuration(configFile);
        }
        try {
            // Reading from disk happens before the migrations because they check which keys and
            // categories the loaded file contains.
            configuration.load();
            
            // Run migrations only once
            if (!hasRunMigration) {
                // The Freebuild migration writes its values into this configuration.
                // `loadConfiguration` then reads them back, so the migrated flags survive into the
                // fields.
                migrateFromFreebuildConfig();
                migrateZabuzaToSevenSwordsmen();
                // Set after both migrations, even if `FreebuildConfig` was not ready. A later
                // `init` call therefore will not retry the migration.
                hasRunMigration = true;
            }
            
            loadConfiguration();
        } catch (Exception e) {
            // Swallowing the exception keeps mod startup going with whatever values the fields
            // already held.
            PelvaRo.logger.error("Error loading EnemyConfig", e);
        } finally {
            // Saves anything a migration or a missing-key default changed, including after a
            // failure partway through loading.
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }
    
    /**
     * Unlike `init`, this runs no migrations and has no try block, so exceptions reach the caller.
     */
    public static void reload(File configFile) {
        // Ensure configuration is initialized before loading
        if (configuration == null) {
            configuration = new Configuration(configFile);
        } else {
            // Re-reads the file so edits made on disk since the last load are picked up, replacing
            // the values held in memory.
            configuration.load();
        }
        // Runs in both branches, so a freshly created configuration still gets its missing keys
        // filled with defaults and saved.
        loadConfiguration();
    }
    
    /**
     * Each `configuration.get` call with a default and a comment returns the existing entry, or
     * creates one with that default. Creating an entry marks the configuration changed, which is
     * why a save follows at the end. Categories and keys are fixed strings that users edit in the
     * file.
     */
    private static void loadConfiguration() {
        // Master spawn toggle
        masterSpawnToggle = configuration.get(
            "A General",
            "MasterSpawnToggle",
            true,
            "Master switch for all enemy spawning. If false, no enemies will spawn."
        ).getBoolean();
        
        // Genin
        geninSpawn = configuration.get("Genin", "Spawn", true,
            "Set to false to prevent Genin enemies from spawning").getBoolean();
        geninHealth = configuration.get("Genin", "Health", 30.0D,
            "Maximum health for Genin enemies (default: 30.0)").getDouble();
        geninMeleeDamage = configuration.get("Genin", "MeleeDamage", 2.0D,
            "Melee attack damage for Genin enemies (default: 2.0)").getDouble();
        geninMovementSpeed = configuration.get("Genin", "MovementSpeed", 0.4D,
            "Movement speed for Genin enemies (default: 0.4)").getDouble();
        // The file key is `AggroRange`, while the field is named follow range. Renaming either
        // side would stop existing files from being read into this field.
        geninFollowRange = configuration.get("Genin", "AggroRange", 20.0D,
            "Aggro/follow range for Genin enemies (default: 20.0)").getDouble();
        
        // Chunin
        chuninSpawn = configuration.get("Chunin", "Spawn", true,
            "Set to false to prevent Chunin enemies from spawning").getBoolean();
        chuninHealth = configuration.get("Chunin", "Health", 80.0D,
            "Maximum health for Chunin enemies (default: 80.0)").getDouble();
        chuninMeleeDamage = configuration.get("Chunin", "MeleeDamage", 10.0D,
            "Melee attack damage for Chunin enemies (default: 10.0)").getDouble();
        chuninMovementSpeed = configuration.get("Chunin", "MovementSpeed", 0.45D,
            "Movement speed for Chunin enemies (default: 0.45)").getDouble();
        chuninFollowRange = configuration.get("Chunin", "AggroRange", 30.0D,
            "Aggro/follow range for Chunin enemies (default: 30.0)").getDouble();
        
        // Jonin
        joninSpawn = configuration.get("Jonin", "Spawn", true,
            "Set to false to prevent Jonin enemies from spawning").getBoolean();
        joninHealth = configuration.get("Jonin", "Health", 200.0D,
            "Maximum health for Jonin enemies (default: 200.0)").getDouble();
        joninMeleeDamage = configuration.get("Jonin", "MeleeDamage", 20.0D,
            "Melee attack damage for Jonin enemies (default: 20.0)").getDouble();
        joninMovementSpeed = configuration.get("Jonin", "MovementSpeed", 0.5D,
            "Movement speed for Jonin enemies (default: 0.5)").getDouble();
        joninFollowRange = configuration.get("Jonin", "AggroRange", 40.0D,
            "Aggro/follow range for Jonin enemies (default: 40.0)").getDouble();
        
        // Rock Lee
        leeSpawn = configuration.get("RockLee", "Spawn", true,
            "Set to false to prevent Rock Lee from spawning").getBoolean();
        leeHealth = configuration.get("RockLee", "Health", 500.0D,
            "Maximum health for Rock Lee (default: 500.0)").getDouble();
        leeMeleeDamage = configuration.get("RockLee", "MeleeDamage", 50.0D,
            "Melee attack damage for Rock Lee (default: 50.0)").getDouble();
        leeMovementSpeed = configuration.get("RockLee", "MovementSpeed", 0.7D,
            "Movement speed for Rock Lee (default: 0.7)").getDouble();
        leeFollowRange = configuration.get("RockLee", "AggroRange", 40.0D,
            "Aggro/follow range for Rock Lee (default: 40.0)").getDouble();

        // Sakura Haruno
        sakuraSpawn = configuration.get("SakuraHaruno", "Spawn", true,
            "Set to false to prevent Sakura Haruno from spawning").getBoolean();
        sakuraHealth = configuration.get("SakuraHaruno", "Health", 400.0D,
            "Maximum health for Sakura Haruno (default: 400.0)").getDouble();
        sakuraMeleeDamage = configuration.get("SakuraHaruno", "MeleeDamage", 30.0D,
            "Melee attack damage for Sakura Haruno (default: 30.0)").getDouble();
        sakuraMovementSpeed = configuration.get("SakuraHaruno", "MovementSpeed", 0.5D,
            "Movement speed for Sakura Haruno (default: 0.5)").getDouble();
        sakuraFollowRange = configuration.get("SakuraHaruno", "AggroRange", 40.0D,
            "Aggro/follow range for Sakura Haruno (default: 40.0)").getDouble();
        
        // Hidan
        hidanSpawn = configuration.get("Hidan", "Spawn", true,
            "Set to false to prevent Hidan from spawning").getBoolean();
        // The defaults passed here are what a fresh file receives. They differ from the field
        // initial values for Hidan, Orochimaru and the Seven Swordsmen.
        hidanHealth = configuration.get("Hidan", "Health", 2000.0D,
            "Maximum health for Hidan (default: 2000.0)").getDouble();
        hidanMeleeDamage = configuration.get("Hidan", "MeleeDamage", 100.0D,
            "Melee attack damage for Hidan (default: 100.0)").getDouble();
        hidanMovementSpeed = configuration.get("Hidan", "MovementSpeed", 0.5D,
            "Movement speed for Hidan (default: 0.5)").getDouble();
        hidanFollowRange = configuration.get("Hidan", "AggroRange", 60.0D,
            "Aggro/follow range for Hidan (default: 60.0)").getDouble();
        
        // Orochimaru
        orochimaruSpawn = configuration.get("Orochimaru", "Spawn", true,
            "Set to false to prevent Orochimaru from spawning").getBoolean();
        orochimaruHealth = configuration.get("Orochimaru", "Health", 2000.0D,
            "Maximum health for Orochimaru (default: 2000.0)").getDouble();
        orochimaruMeleeDamage = configuration.get("Orochimaru", "MeleeDamage", 100.0D,
            "Melee attack damage for Orochimaru (default: 100.0)").getDouble();
        orochimaruMovementSpeed = configuration.get("Orochimaru", "MovementSpeed", 0.5D,
            "Movement speed for Orochimaru (default: 0.5)").getDouble();
        orochimaruFollowRange = configuration.get("Orochimaru", "AggroRange", 60.0D,
            "Aggro/follow range for Orochimaru (default: 60.0)").getDouble();

        // Seven Swordsmen
        sevenSwordsmenSpawn = configuration.get("SevenSwordsmen", "Spawn", true,
            "Set to false to prevent all Seven Swordsmen from spawning").getBoolean();
        // One shared set of stats covers every Seven Swordsmen enemy. No per-member category is
        // read.
        sevenSwordsmenHealth = configuration.get("SevenSwordsmen", "Health", 600.0D,
            "Maximum health for Seven Swordsmen (default: 600.0)").getDouble();
        sevenSwordsmenMeleeDamage = configuration.get("SevenSwordsmen", "MeleeDamage", 60.0D,
            "Melee attack damage for Seven Swordsmen (default: 60.0)").getDouble();
        sevenSwordsmenMovementSpeed = configuration.get("SevenSwordsmen", "MovementSpeed", 0.6D,
            "Movement speed for Seven Swordsmen (default: 0.6)").getDouble();
        sevenSwordsmenFollowRange = configuration.get("SevenSwordsmen", "AggroRange", 50.0D,
            "Aggro/follow range for Seven Swordsmen (default: 50.0)").getDouble();
        // Read as an int, unlike the other stats. Per its comment text, 0 means no requirement,
        // and a player needs at least 500 Kenjutsu by default.
        sevenSwordsmenMinKenjutsu = configuration.get("SevenSwordsmen", "MinKenjutsuToSpawn", 500,
            "Minimum Kenjutsu stat a nearby player must have for Seven Swordsmen to spawn naturally (0 = no requirement, default: 500)").getInt();

        // Writes newly created defaults back so the file lists every key after the first load.
        if (configuration.hasChanged()) {
            configuration.save();
        }
    }
    
    /**
     * Migrate enemy spawn settings from FreebuildConfig to EnemyConfig
     * This is a one-time migration that removes the values from FreebuildConfig
     */
    private static void migrateFromFreebuildConfig() {
        // Returns without touching anything if `FreebuildConfig` has not created its configuration
        // yet. Because `init` still marks the migration as done, the old flags stay in
        // `FreebuildConfig` in that case.
        if (FreebuildConfig.configuration == null) {
            return; // FreebuildConfig not initialized yet
        }
        
        boolean needsSave = false;
        Configuration fbConfig = FreebuildConfig.configuration;
        
        System.out.println("[EnemyConfig] Checking for migration from FreebuildConfig...");
        
        // Migrate master spawn toggle
        if (fbConfig.hasKey("enemyspawns", "A: DoEnemiesSpawn")) {
            // The default `true` only matters if the key vanished after `hasKey` passed. The value
            // read is copied into both the field and this configuration.
            masterSpawnToggle = fbConfig.get("enemyspawns", "A: DoEnemiesSpawn", true).getBoolean();
            // Overwrites whatever `MasterSpawnToggle` this file already held, so the old
            // `FreebuildConfig` value wins over the current one.
            configuration.get("A General", "MasterSpawnToggle", true).set(masterSpawnToggle);
            // Removing the key makes the migration idempotent: on the next run `hasKey` is false
            // and this block is skipped.
            fbConfig.getCategory("enemyspawns").remove("A: DoEnemiesSpawn");
            needsSave = true;
            System.out.println("[EnemyConfig] Migrated DoEnemiesSpawn to EnemyConfig (value: " + masterSpawnToggle + ")");
        }
        
        // Migrate genin
        if (fbConfig.hasKey("enemyspawns", "B: DoGeninSpawn")) {
            geninSpawn = fbConfig.get("enemyspawns", "B: DoGeninSpawn", true).getBoolean();
            configuration.get("Genin", "Spawn", true).set(geninSpawn);
            fbConfig.getCategory("enemyspawns").remove("B: DoGeninSpawn");
            needsSave = true;
            System.out.println("[EnemyConfig] Migrated DoGeninSpawn to EnemyConfig (value: " + geninSpawn + ")");
        }
        
        // Migrate chunin
        if (fbConfig.hasKey("enemyspawns", "C: DoChuninSpawn")) {
            chuninSpawn = fbConfig.get("enemyspawns", "C: DoChuninSpawn", true).getBoolean();
            configuration.get("Chunin", "Spawn", true).set(chuninSpawn);
            fbConfig.getCategory("enemyspawns").remove("C: DoChuninSpawn");
            needsSave = true;
            System.out.println("[EnemyConfig] Migrated DoChuninSpawn to EnemyConfig (value: " + chuninSpawn + ")");
        }
        
        // Migrate jonin
        if (fbConfig.hasKey("enemyspawns", "D: DoJoninSpawn")) {
            joninSpawn = fbConfig.get("enemyspawns", "D: DoJoninSpawn", true).getBoolean();
            configuration.get("Jonin", "Spawn", true).set(joninSpawn);
            fbConfig.getCategory("enemyspawns").remove("D: DoJoninSpawn");
            needsSave = true;
            System.out.println("[EnemyConfig] Migrated DoJoninSpawn to EnemyConfig (value: " + joninSpawn + ")");
        }
        
        // Remove the entire enemyspawns category if it exists and is empty
        if (fbConfig.hasCategory("enemyspawns")) {
            // Removes the category only once all its keys are gone. Any other keys under
            // `enemyspawns` keep it in place and are printed as a warning.
            if (fbConfig.getCategory("enemyspawns").isEmpty()) {
                fbConfig.removeCategory(fbConfig.getCategory("enemyspawns"));
                System.out.println("[EnemyConfig] Removed empty EnemySpawns category from FreebuildConfig");
                needsSave = true;
            } else {
                // Category still has entries - list what's left for debugging
                System.out.println("[EnemyConfig] Warning: EnemySpawns category still has entries: " + 
                    fbConfig.getCategory("enemyspawns").keySet());
            }
        }
        
        // Only `FreebuildConfig`'s file is saved here. This configuration's migrated values are
        // saved later by `loadConfiguration` or by `init`'s `finally` clause.
        if (needsSave) {
            fbConfig.save();
            System.out.println("[EnemyConfig] Migration complete. FreebuildConfig.cfg updated and saved.");
        } else {
            System.out.println("[EnemyConfig] No migration needed - entries already removed or don't exist.");
        }
    }
    
    /**
     * Migrate the old ZabuzaMomochi spawn setting to SevenSwordsmen.
     * If the old ZabuzaMomochi category exists, its Spawn value is
     * transferred to the SevenSwordsmen category before the old one is removed.
     */
    private static void migrateZabuzaToSevenSwordsmen() {
        // Guards direct calls. From `init`, the configuration already exists at this point.
        if (configuration == null) return;
        
        boolean needsSave = false;
        
        // If old ZabuzaMomochi spawn key exists, carry its value over
        if (configuration.hasKey("ZabuzaMomochi", "Spawn")) {
            // Copies the old flag into `SevenSwordsmen.Spawn`, overwriting any value already
            // there. For example, an old `ZabuzaMomochi.Spawn=false` disables all Seven Swordsmen.
            boolean oldZabuzaSpawn = configuration.get("ZabuzaMomochi", "Spawn", true).getBoolean();
            // Passing the comment ensures the entry carries its description even if this call is
            // what creates it.
            configuration.get("SevenSwordsmen", "Spawn", true,
                "Set to false to prevent all Seven Swordsmen from spawning").set(oldZabuzaSpawn);
            sevenSwordsmenSpawn = oldZabuzaSpawn;
            System.out.println("[EnemyConfig] Migrated ZabuzaMomochi.Spawn (" + oldZabuzaSpawn + ") -> SevenSwordsmen.Spawn");
            needsSave = true;
        }
        
        // Remove old category
        if (configuration.hasCategory("ZabuzaMomochi")) {
            // Deletes the whole old category, including any stats it held. Only the `Spawn` flag
            // is carried over above.
            configuration.removeCategory(configuration.getCategory("ZabuzaMomochi"));
            System.out.println("[EnemyConfig] Removed old ZabuzaMomochi config category");
            needsSave = true;
        }
        
        // Also remove lowercase variant
        if (configuration.hasCategory("zabuzamomochi")) {
            // Checks a lowercase spelling as well, so a file whose category was written in
            // lowercase is also cleaned.
            configuration.removeCategory(configuration.getCategory("zabuzamomochi"));
            System.out.println("[EnemyConfig] Removed old zabuzamomochi config category (lowercase)");
            needsSave = true;
        }
        
        // Saves immediately rather than waiting for `init`, so the removal reaches disk even if
        // `loadConfiguration` later throws.
        if (needsSave) {
            configuration.save();
            System.out.println("[EnemyConfig] Zabuza -> SevenSwordsmen migration complete.");
        }
    }
    
    /**
     * Reload the configuration
     */
    public static void reload() {
        // Does nothing before the first `init` or `reload(File)`. Unlike `reload(File)`, it never
        // creates a configuration.
        if (configuration != null) {
            configuration.load();
            loadConfiguration();
        }
    }
    
    /**
     * Check if a specific enemy type should spawn
     */
    public static boolean shouldEnemySpawn(String enemyType) {
        // The master switch overrides every per-enemy flag, including the null and unknown-name
        // cases below.
        if (!masterSpawnToggle) return false;
        // A null name counts as allowed once the master switch is on.
        if (enemyType == null) return true; // Default to true if no enemy type is given
        // Matching ignores case: "RockLee" and "rocklee" both reach `leeSpawn`. Lowercasing uses
        // the default locale.
        switch (enemyType.toLowerCase()) {
            case "genin": return geninSpawn;
            case "chunin": return chuninSpawn;
            case "jonin": return joninSpawn;
            case "rocklee":
            case "lee": return leeSpawn;
            case "sakura":
            case "sakuraharuno": return sakuraSpawn;
            // Old Zabuza names share the Seven Swordsmen flag, matching the migration that folded
            // the old category into it.
            case "zabuza":
            case "zabuzamomochi": return sevenSwordsmenSpawn;
            case "hidan": return hidanSpawn;
            case "orochimaru": return orochimaruSpawn;
            case "sevenswordsmen":
            case "kisame":
            case "kushimaru":
            case "ameyuri":
            case "jinin":
            case "chojuro":
            case "jinpachi": return sevenSwordsmenSpawn;
            // Any unrecognised name is allowed to spawn. A misspelled name therefore ignores its
            // own flag and is governed only by the master switch.
            default: return true;
        }
    }
}
