/*
 * Loads the mod's trader, sensei and drop settings from a Forge configuration file into public
 * static fields, and rolls chakra XP from a configured range string. The setup methods share one
 * static Configuration object: the first call creates it from the given file, and later calls
 * reuse it and only reload it from disk before copying every value into the fields again. Values
 * are read in one private pass that also moves a Ryo drop key out of the old "general" category
 * and saves the file if anything changed. Other code reads the fields directly, so the values they
 * see are only as fresh as the last load.
 */
package pelvaro.Mathioks.Config;

import java.io.File;
import java.util.Random;

import pelvaro.Mathioks.PelvaRo;

import net.minecraftforge.common.config.Configuration;

public class FreebuildConfig {

    /**
     * Created once, by whichever setup method runs first; every reload after that reuses this
     * object, and the File argument is then ignored.
     */
    public static Configuration configuration;
    /**
     * Shared by every rollChakraXP call, so all XP rolls draw from one random sequence.
     */
    private static final Random random = new Random();

    // Trader, Drop and Sensei Settings
    public static boolean doTradersSpawn; // Set to false to turn off the traders from this mod.
    /**
     * Each spawn flag comes from the "Traders" category and defaults to true when its key is
     * missing from the file.
     */
    public static boolean doMedicalTradersSpawn;
    public static boolean doFoodTradersSpawn;
    public static boolean doNinjaToolTradersSpawn;
    public static boolean doArmorTradersSpawn;
    public static boolean doRandomizerTradersSpawn;
    public static boolean doJutsuTradersSpawn;
    public static boolean doStatTokensDrop;
    public static boolean doRyoDrop;
    public static boolean doSenseiSpawn;
    public static boolean doTaijutsuSenseiSpawn;
    public static boolean doMedicalSenseiSpawn;
    public static boolean doKenjutsuSenseiSpawn;
    /**
     * Prices come from the "Randomizer Trader" category as ints; the text stored in the file gives
     * them in Gold Ryo. Defaults run from 5 for the land randomizer up to 64 for the tailed beast
     * one.
     */
    public static int natureRandomizerPrice;
    public static int mangekyouRandomizerPrice;
    public static int landRandomizerPrice;
    public static int clanRandomizerPrice;
    public static int kgRandomizerPrice;
    public static int curseMarkRandomizerPrice;
    public static int sageRandomizerPrice;
    public static int dojutsuRandomizerPrice;
    public static int tbRandomizerPrice;
    
    /**
     * The file text describes these as chances from 0.0 to 1.0, but the values are stored as read
     * and are not clamped here.
     */
    public static double natureRandomizerChance;
    public static double mangekyouRandomizerChance;
    public static double landRandomizerChance;
    public static double clanRandomizerChance;
    public static double kgRandomizerChance;
    public static double curseMarkRandomizerChance;
    public static double sageRandomizerChance;
    public static double dojutsuRandomizerChance;
    public static double tbRandomizerChance;
    
    // Ryo and Token spawn chance multipliers
    public static double ryoDropChanceMultiplier;
    /**
     * Read as plain doubles and not bounded here. The file text gives 1.0 as the default rate and
     * 2.0 as double.
     */
    public static double tokenDropChanceMultiplier;
    
    // Require player kill option
    public static boolean requirePlayerKillForDrops;

    /**
     * Chakra XP granted per kill. Format: either a plain integer
     * (e.g. "4" for a fixed amount) or a range "min-max" (e.g. "1-4"
     * or "0-10"), rolled through {@link #rollChakraXP(String)}.
     * Set either to "0" to disable.
     *
     * <ul>
     *   <li>Hostile = hostile mob kills (default "1-4").
     *   <li>Passive = passive mob kills (default "0-1").
     * </ul>
     */
    public static String hostileKillChakraXPRange;
    /**
     * Both range strings are kept as raw text and parsed again on every rollChakraXP call, so a
     * malformed value is not rejected at load time; it simply rolls 0 on each kill.
     */
    public static String passiveKillChakraXPRange;

    /**
     * Reads the file and fills the fields. Any exception while loading is logged rather than
     * thrown, so the fields keep their earlier values from the point of failure on.
     */
    public static void init(File configFile) {
        if (configuration == null) {
            configuration = new Configuration(configFile);
        }

        try {
            configuration.load();
            loadConfiguration();
        } catch (Exception e) {
            PelvaRo.logger.error("Error loading FreebuildConfig", e);
        } finally {
            // Runs even when loadConfiguration threw partway, so any defaults it had already added
            // are still written to disk.
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }
    
    /**
     * The file argument is only used when no Configuration exists yet. Unlike init, exceptions
     * from load or read are not caught here.
     */
    public static void reload(File configFile) {
        // Use existing configuration object instead of creating new one
        if (configuration == null) {
            // A newly built Configuration is not loaded first in this branch, so every get call
            // below finds no existing key and returns its default.
            configuration = new Configuration(configFile);
        } else {
            // Reload from file to get latest changes
            configuration.load();
        }
        loadConfiguration();
    }
    
    /**
     * Reload configuration from the existing Configuration object.
     */
    public static void reload() {
        // Does nothing if neither init nor reload(File) has run yet, because there is no file to
        // reload from.
        if (configuration != null) {
            // Reload from file to get latest changes
            configuration.load();
            loadConfiguration();
        }
    }
    
    /**
     * Each get call returns the entry already on disk when the key exists; otherwise it adds the
     * key with the given default and comment and marks the configuration as changed. Both cases
     * store the resulting value in a field.
     */
    private static void loadConfiguration() {
        // Handle migration from old 'general' category to new 'Drops' category
        // Migrate Ryo drop setting
        if (configuration.hasKey("general", "G: DoRyoDrop")) {
            // The old boolean is read only so it can become the default of the new "Drops" key. If
            // "Drops/DoRyoDrop" already exists, its saved value wins over the old one.
            boolean oldValue = configuration.get("general", "G: DoRyoDrop", true).getBoolean();
            doRyoDrop = configuration.get("Drops", "DoRyoDrop", oldValue, 
                "Set to false to disable Ryo drops from vanilla monsters").getBoolean();
            // Remove the old entry
            configuration.getCategory("general").remove("G: DoRyoDrop");
        } else {
            // A fresh file gets DoRyoDrop = true under "Drops".
            doRyoDrop = configuration.get("Drops", "DoRyoDrop", true, "Set to false to disable Ryo drops from vanilla monsters").getBoolean();
        }
        
        // The quoted strings are the literal key names in the file. Changing one makes the next
        // load add a new key with its default value, and the entry under the old name stays in the
        // file.
        doTradersSpawn = configuration.get("Traders", "A: DoTradersSpawn", true, "Set to false to block ninja traders from spawning").getBoolean();
    	doFoodTradersSpawn = configuration.get("Traders", "B: DoFoodTradersSpawn", true, "Set to false to block food traders from spawning").getBoolean();
    	doNinjaToolTradersSpawn = configuration.get("Traders", "C: DoNinjaToolTradersSpawn", true, "Set to false to block ninja tool traders from spawning").getBoolean();
    	doRandomizerTradersSpawn = configuration.get("Traders", "D: DoRandomizerTradersSpawn", true, "Set to false to block randomizer traders from spawning").getBoolean();
    	doJutsuTradersSpawn = configuration.get("Traders", "E: DoJutsuTradersSpawn", true, "Set to false to block jutsu traders from spawning").getBoolean();
    	doArmorTradersSpawn = configuration.get("Traders", "F: DoArmorTradersSpawn", true, "Set to false to block armor traders from spawning").getBoolean();
    	doMedicalTradersSpawn = configuration.get("Traders", "G: DoMedicalTradersSpawn", true, "Set to false to block medical traders from spawning").getBoolean();
        
        // The key now exists, either from the migration above or from the branch that created it,
        // so this read returns the same stored value rather than resetting it to true.
        doRyoDrop = configuration.get("Drops", "DoRyoDrop", true, "Set to false to disable Ryo drops from vanilla monsters").getBoolean();
        doStatTokensDrop = configuration.get("Drops", "DoStatTokensDrop", true, "Set to false to disable stat token drops from vanilla monsters").getBoolean();
        
        // The KekkeiGenkai and Clan prices both default to 12; the curse mark, sage and dojutsu
        // prices default to 32.
        natureRandomizerPrice = configuration.get("Randomizer Trader", "I: NatureRandomizerPrice", 6, "The price the Randomizer Trader will sell this item for (in Gold Ryo)").getInt();
        mangekyouRandomizerPrice = configuration.get("Randomizer Trader", "J: MangekyouRandomizerPrice", 8, "The price the Randomizer Trader will sell this item for (in Gold Ryo)").getInt();
        landRandomizerPrice = configuration.get("Randomizer Trader", "K: LandRandomizerPrice", 5, "The price the Randomizer Trader will sell this item for (in Gold Ryo)").getInt();
        kgRandomizerPrice = configuration.get("Randomizer Trader", "L: KekkeiGenkaiRandomizerPrice", 12, "The price the Randomizer Trader will sell this item for (in Gold Ryo)").getInt();
        clanRandomizerPrice = configuration.get("Randomizer Trader", "M: ClanRandomizerPrice", 12, "The price the Randomizer Trader will sell this item for (in Gold Ryo)").getInt();
        curseMarkRandomizerPrice = configuration.get("Randomizer Trader", "N: CurseMarkRandomizerPrice", 32, "The price the Randomizer Trader will sell this item for (in Gold Ryo)").getInt();
        sageRandomizerPrice = configuration.get("Randomizer Trader", "O: SageRandomizerPrice", 32, "The price the Randomizer Trader will sell this item for (in Gold Ryo)").getInt();
        dojutsuRandomizerPrice = configuration.get("Randomizer Trader", "P: DojutsuRandomizerPrice", 32, "The price the Randomizer Trader will sell this item for (in Gold Ryo)").getInt();
        tbRandomizerPrice = configuration.get("Randomizer Trader", "Q: TailedBeastRandomizerPrice", 64, "The price the Randomizer Trader will sell this item for (in Gold Ryo)").getInt();
        
        // The curse mark and tailed beast chances default to 0.0, so those items are off unless
        // the file raises them.
        natureRandomizerChance = configuration.get("Randomizer Trader", "R: NatureRandomizerChance", 1.0, "The chance this item will appear in the Randomizer Trader's list (0.00 - 1.0)").getDouble();
        mangekyouRandomizerChance = configuration.get("Randomizer Trader", "S: MangekyouRandomizerChance", 0.5, "The chance this item will appear in the Randomizer Trader's list (0.00 - 1.0)").getDouble();
        landRandomizerChance = configuration.get("Randomizer Trader", "T: LandRandomizerChance", 0.7, "The chance this item will appear in the Randomizer Trader's list (0.00 - 1.0)").getDouble();
        kgRandomizerChance = configuration.get("Randomizer Trader", "U: KekkeiGenkaiRandomizerChance", 0.2, "The chance this item will appear in the Randomizer Trader's list (0.00 - 1.0)").getDouble();
        clanRandomizerChance = configuration.get("Randomizer Trader", "V: ClanRandomizerChance", 0.2, "The chance this item will appear in the Randomizer Trader's list (0.00 - 1.0)").getDouble();
        curseMarkRandomizerChance = configuration.get("Randomizer Trader", "W: CurseMarkRandomizerChance", 0.0, "The chance this item will appear in the Randomizer Trader's list (0.00 - 1.0)").getDouble();
        sageRandomizerChance = configuration.get("Randomizer Trader", "X: SageRandomizerChance", 0.1, "The chance this item will appear in the Randomizer Trader's list (0.00 - 1.0)").getDouble();
        dojutsuRandomizerChance = configuration.get("Randomizer Trader", "Y: DojutsuRandomizerChance", 0.2, "The chance this item will appear in the Randomizer Trader's list (0.00 - 1.0)").getDouble();
        tbRandomizerChance = configuration.get("Randomizer Trader", "Z: TailedBeastRandomizerChance", 0.0, "The chance this item will appear in the Randomizer Trader's list (0.00 - 1.0)").getDouble();
        
        // Ryo and Token spawn chance multipliers
        ryoDropChanceMultiplier = configuration.get("Drops", "RyoDropChanceMultiplier", 1.0, 
            "Multiplier for Ryo drop chance from mobs (1.0 = default, 2.0 = double chance, 0.5 = half chance)").getDouble();
        tokenDropChanceMultiplier = configuration.get("Drops", "TokenDropChanceMultiplier", 1.0, 
            "Multiplier for stat token drop chance from mobs (1.0 = default, 2.0 = double chance, 0.5 = half chance)").getDouble();
        
        // Require player kill option
        requirePlayerKillForDrops = configuration.get("Drops", "RequirePlayerKillForDrops", false, 
            "If true, Ryo and stat tokens only drop when a player kills the mob. If false, any death can drop loot.").getBoolean();

        // Chakra XP per kill (range support: "min-max").
        hostileKillChakraXPRange = configuration.get("Drops", "HostileKillChakraXP", "1-4", 
            "Chakra XP range per hostile mob kill. Format: 'min-max' (e.g. '1-4', '0-10'). Set to '0' to disable.").getString();
        // For example, "0-1" gives a passive kill 0 or 1 XP with equal odds.
        passiveKillChakraXPRange = configuration.get("Drops", "PassiveKillChakraXP", "0-1", 
            "Chakra XP range per passive mob kill. Format: 'min-max' (e.g. '0-1', '1-5'). Set to '0' to disable.").getString();

        // Sensei Spawn Settings
        doSenseiSpawn = configuration.get("Senseis", "A: DoSenseisSpawn", true, "Set to false to block senseis from spawning").getBoolean();
        // These three flags and the DoSenseisSpawn flag above are stored as independent booleans;
        // nothing here links one to another.
        doTaijutsuSenseiSpawn = configuration.get("Senseis", "B: DoTaijutsuSenseisSpawn", true, "Set to false to block taijutsu senseis from spawning").getBoolean();
        doMedicalSenseiSpawn = configuration.get("Senseis", "C: DoMedicalSenseisSpawn", true, "Set to false to block medical senseis from spawning").getBoolean();
        doKenjutsuSenseiSpawn = configuration.get("Senseis", "D: DoKenjutsuSenseisSpawn", true, "Set to false to block kenjutsu senseis from spawning").getBoolean();

        // This save is the only one on the reload paths, which have no finally block. On the init
        // path the check in init then finds nothing more to save.
        if (configuration.hasChanged()) {
            configuration.save(); // Persist all categories at once
        }
    }
    
    /**
     * Parse a chakra-XP range string and roll a fresh value. Accepts:
     * <ul>
     *   <li>"4" — fixed amount, always returns 4
     *   <li>"1-4" — rolls between 1 and 4 inclusive (auto-swaps if min &gt; max)
     *   <li>"" / null / non-numeric — returns 0 (treated as disabled)
     * </ul>
     * Returns 0 for any disabled/invalid value, and for ranges whose
     * max is not positive.
     */
    public static int rollChakraXP(String rangeStr) {
        // For null, blank, non-numeric or out-of-int-range text, the method returns 0 instead of
        // throwing.
        if (rangeStr == null) {
            return 0;
        }
        // Removes all whitespace first, so " 1 - 4 " is handled like "1-4".
        String cleaned = rangeStr.replaceAll("\\s+", "");
        if (cleaned.isEmpty()) {
            return 0;
        }
        // With a limit of 2 the split happens at the first '-' only. "1-4" gives ["1","4"], but
        // "-3" gives ["","3"], and parsing the empty string throws, so negative numbers end up as
        // 0.
        String[] parts = cleaned.split("-", 2);
        // A string without '-' gives a single part and falls through to the fixed-number form
        // below.
        if (parts.length == 2) {
            // Range form: "min-max".
            try {
                int min = Integer.parseInt(parts[0]);
                int max = Integer.parseInt(parts[1]);
                // "4-1" becomes min 1, max 4, so the order of the two numbers does not matter.
                if (max < min) {
                    int tmp = min; min = max; max = tmp;
                }
                // "0-0" returns 0 here. For "0-1", max is 1, nextInt(2) gives 0 or 1, and the
                // result is 0 or 1.
                if (max <= 0) {
                    return 0;
                }
                // Inclusive both ends — Random.nextInt(bound) returns
                // [0, bound-1], so we offset by min and bound by
                // (max-min+1).
                return min + random.nextInt(max - min + 1);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        // Single-number form: "4".
        try {
            // A fixed value such as "4" is returned every time without touching random; "0"
            // returns 0, which disables XP.
            return Integer.parseInt(cleaned);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    
    /**
     * Checks if an enemy should spawn.
     * Delegates to {@link EnemyConfig#shouldEnemySpawn(String)}; code
     * can also call {@code EnemyConfig.shouldEnemySpawn} directly.
     */
    @Deprecated
    public static boolean shouldEnemySpawn(String configName) {
        // Only delegates; the result is exactly what EnemyConfig returns for the same name.
        return EnemyConfig.shouldEnemySpawn(configName);
    }
}
