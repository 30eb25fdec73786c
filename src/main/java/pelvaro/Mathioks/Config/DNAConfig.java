/*
 * Keeps the server's DNA settings in static fields that other code reads directly, filled from a
 * Forge Configuration file. init creates the Configuration once and loads it, while the two reload
 * methods re-read the file, reload recipes and send a SyncDNAConfigMessage to every connected
 * player. loadConfiguration reads each key, clamps the combination amount, derives
 * kekkeiGenkaiProbability and rebuilds the lowercase-keyed registry behind isDNATypeEnabled. The
 * chance lookups turn a stat into a percentage by scanning parallel threshold and chance arrays
 * from the top. Until init or reload(File) has run, configuration is null and reload() does
 * nothing.
 */
package pelvaro.Mathioks.Config;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import pelvaro.Mathioks.DNA.OtsutsukiDNA;
import pelvaro.Mathioks.ExtraFunctions.SyncDNAConfigMessage;
import pelvaro.Mathioks.PelvaRo;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.RecipeLoader;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.config.Configuration;

public class DNAConfig {

    /**
     * Stays null until init or reload(File) creates it; every loader afterwards shares this one
     * instance, so a later configFile argument is ignored.
     */
    public static Configuration configuration;

    // ==================== IDENTIFICATION SETTINGS ====================

    public static int minimumIntelligenceToIdentify = 20;
    /**
     * Parallel to identificationSuccessChances: index i here pairs with index i there, and values
     * must ascend because getIdentificationChance returns at the highest threshold the stat
     * reaches.
     */
    public static int[] intelligenceThresholds = {20, 40, 60, 80, 90, 100};
    /**
     * Must have at least as many entries as intelligenceThresholds, because the index matched
     * there is used here directly.
     */
    public static int[] identificationSuccessChances = {1, 5, 15, 25, 50, 70};

    // ==================== GLOBAL CHANCE SETTINGS ====================

    public static int natureReleaseProbability = 90;
    /**
     * Overwritten at the end of loadConfiguration as 100 minus natureReleaseProbability and never
     * read from the file; the default nature value of 90 gives 10.
     */
    public static int kekkeiGenkaiProbability = 10;      // 100 - natureReleaseProbability

    /** Chance (%) of Otsutsuki DNA within the KG pool */
    public static int otsutsukiChanceWithinKekkeiGenkai = 5;

    // ==================== DNA COMBINATION SETTINGS ====================

    public static boolean enableDNACombinationRecipe = true;
    /**
     * Clamped to 1..9 on every load, so a file value of 0 becomes 1 and 12 becomes 9; this
     * initializer only holds before the first load.
     */
    public static int dnaCombinationRequiredAmount = 2;

    // ==================== INDIVIDUAL DNA TOGGLES ====================

    // Nature Releases
    public static boolean enableFireRelease = true;
    /**
     * When adding a nature toggle, it must also be read in loadConfiguration, put in
     * buildDNARegistry and counted in getEnabledNatureCount; otherwise isDNATypeEnabled reports it
     * disabled or the count misses it.
     */
    public static boolean enableWaterRelease = true;
    public static boolean enableWindRelease = true;
    public static boolean enableLightningRelease = true;
    public static boolean enableEarthRelease = true;
    public static boolean enableYinRelease = true;
    public static boolean enableYangRelease = true;

    // Kekkei Genkai
    public static boolean enableWoodRelease = true;
    /**
     * Same rule as the nature toggles: each Kekkei Genkai toggle needs its loadConfiguration read,
     * its registry key and its line in getEnabledKekkeiGenkaiCount.
     */
    public static boolean enableIceRelease = true;
    public static boolean enableLavaRelease = true;
    public static boolean enableBoilRelease = true;
    public static boolean enableMagnetRelease = true;
    public static boolean enableStormRelease = true;
    public static boolean enableExplosionRelease = true;
    public static boolean enableScorchRelease = true;
    public static boolean enableDustRelease = true;
    public static boolean enableCrystalRelease = true;
    public static boolean enableSteelRelease = true;
    public static boolean enableKurama = true;
    public static boolean enableShikotsumyaku = true;
    public static boolean enableIburi = true;

    // Dojutsu
    public static boolean enableSharingan = true;
    /**
     * Dojutsu toggles are counted by getEnabledDojutsuCount, so the default count is 3.
     */
    public static boolean enableByakugan = true;
    public static boolean enableKetsuryugan = true;

    // Otsutsuki
    public static boolean enableOtsutsukiDNA = true;

    // ==================== DNA IMPLANTATION SETTINGS ====================

    /** Minimum Medical to implant Nature DNA */
    public static int minimumMedicalForNatureImplant = 50;

    /** Minimum Medical to implant KKG DNA */
    public static int minimumMedicalForKKGImplant = 300;

    /** Minimum Medical to implant Dojutsu DNA */
    public static int minimumMedicalForDojutsuImplant = 500;

    /** Minimum Medical to implant Otsutsuki DNA (for non-Otsutsuki users) */
    public static int minimumMedicalForOtsutsuki = 10000;

    /** Minimum Medical to implant Otsutsuki DNA for users who already are Otsutsuki */
    public static int minimumMedicalForOtsutsukiAsOtsutsuki = 0;

    /**
     * Parallel to implantSuccessChances and must ascend; a medical stat below the first entry (300
     * by default) gets a chance of 0.
     */
    public static int[] medicalThresholds = {300, 400, 500};
    /**
     * Needs at least as many entries as medicalThresholds, since the matched index is reused here.
     */
    public static int[] implantSuccessChances = {20, 40, 70};

    // ==================== IMPLANTATION POTION EFFECT SETTINGS ====================

    /**
     * Durations in TICKS for successful and failed implant effects (1 second = 20 ticks)
     */
    public static int successEffectDuration = 200;
    /**
     * 600 ticks is 30 seconds, against 10 seconds for the 200-tick success duration.
     */
    public static int failureEffectDuration = 600;

    /**
     * SUCCESS - Mining Fatigue - Amplifier
     */
    public static int successDigSlowLevel = 5;
    /**
     * SUCCESS - Nausea - Amplifier
     */
    public static int successConfusionLevel = 50;
    /**
     * SUCCESS - Slowness - Amplifier
     */
    public static int successMoveSlowLevel = 5;
    /**
     * SUCCESS - Weakness - Amplifier
     */
    public static int successWeaknessLevel = 50;

    /**
     * FAILURE - Mining Fatigue - Amplifier
     */
    public static int failureDigSlowLevel = 5;
    /**
     * FAILURE - Nausea - Amplifier
     */
    public static int failureConfusionLevel = 50;
    /**
     * FAILURE - Slowness - Amplifier
     */
    public static int failureMoveSlowLevel = 5;
    /**
     * FAILURE - Weakness - Amplifier
     */
    public static int failureWeaknessLevel = 50;
    /**
     * FAILURE - Poison - Amplifier
     */
    public static int failurePoisonLevel = 1;

    /**
     * Cached DNA types for quick lookup (built during config load)
     */
    private static Map<String, Boolean> dnaTypeRegistry = new HashMap<>();

    // ==================== INITIALIZATION ====================

    /**
     * Called during pre-initialization to load config
     */
    public static void init(File configFile) {
        // A second init call keeps the existing Configuration, so its configFile is not used.
        if (configuration == null) {
            configuration = new Configuration(configFile);
        }

        // Failures during load or value reading are logged rather than thrown, so startup goes on
        // with the fields assigned before the failure and the initializers for the rest.
        try {
            configuration.load();
            loadConfiguration();
        } catch (Exception e) {
            PelvaRo.logger.error("Error loading DNAConfig", e);
        } finally {
            // Runs even after a failure, so keys already created with their defaults are still
            // written to disk.
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }

    /**
     * Reload config values without recreating the Configuration object.
     */
    public static void reload() {
        // Does nothing before init or reload(File). Unlike reload(File), this path never calls
        // OtsutsukiDNA.onConfigReload.
        if (configuration != null) {
            // Re-reads the file from disk, so hand edits made while the server runs take effect
            // here.
            configuration.load();
            loadConfiguration();

            // Reload recipes from config
            RecipeLoader.reloadRecipes();

            // Send updated config to all connected players
            for (Object obj : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b) {
                // Filters to server player entities before the cast, so other entries in the raw
                // list are skipped instead of failing the cast.
                if (obj instanceof EntityPlayerMP) {
                    PacketDispatcher.sendTo(SyncDNAConfigMessage.fromConfig(), (EntityPlayerMP) obj);
                }
            }
        }
    }

    /**
     * Reload config and sync to all clients
     */
    public static void reload(File configFile) {
        // With no Configuration yet, one is built from configFile; otherwise the existing one is
        // reloaded and configFile is ignored.
        if (configuration == null) {
            configuration = new Configuration(configFile);
        } else {
            configuration.load();
        }
        // Not wrapped in try/catch as in init, so any exception here reaches the caller and skips
        // the recipe reload, player sync and Otsutsuki notification.
        loadConfiguration();

        // Reload recipes from config
        RecipeLoader.reloadRecipes();

        // Send updated config to all connected players
        for (Object obj : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b) {
            // Same per-player sync as reload(): the raw player list is filtered before casting.
            if (obj instanceof EntityPlayerMP) {
                PacketDispatcher.sendTo(SyncDNAConfigMessage.fromConfig(), (EntityPlayerMP) obj);
            }
        }

        // Notify Otsutsuki DNA handling of the reloaded config
        OtsutsukiDNA.onConfigReload();
    }

    /**
     * Requires a non-null configuration. Each get returns the stored value, or creates the key
     * with its default and comment, and the getter result overwrites the static field. Order
     * matters: natureReleaseProbability is read before kekkeiGenkaiProbability is derived, and all
     * toggles are read before buildDNARegistry copies them.
     */
    private static void loadConfiguration() {
        // ========== DNA COMBINATION ==========
        enableDNACombinationRecipe = configuration.get("DNA Combination Recipe",
                "EnableDNACombinationRecipe", true,
                "Enable the recipe to combine DNA items into Unidentified DNA").getBoolean();

        // A file value of 15 ends up as 9 after the two clamps below; the stored file entry itself
        // is left unchanged.
        dnaCombinationRequiredAmount = configuration.get("DNA Combination Recipe",
                "DNACombinationRequiredAmount", 2,
                "Number of DNA items required to craft 1 Unidentified DNA (1-9)").getInt();
        if (dnaCombinationRequiredAmount < 1) dnaCombinationRequiredAmount = 1;
        if (dnaCombinationRequiredAmount > 9) dnaCombinationRequiredAmount = 9;

        // ========== IDENTIFICATION ==========
        minimumIntelligenceToIdentify = configuration.get("DNA Identification",
                "MinimumIntelligenceToIdentify", 20,
                "Minimum Intelligence stat required to identify DNA").getInt();

        // The default is used only when the key is missing; getIntList returns whatever list the
        // file holds, with no length or ordering check.
        int[] defaultIntelThresholds = {20, 40, 60, 80, 90, 100};
        intelligenceThresholds = configuration.get("DNA Identification",
                "IntelligenceThresholds", defaultIntelThresholds,
                "Intelligence thresholds for different identification success rates").getIntList();

        // This list is stored independently of IntelligenceThresholds, so an edit can leave the
        // two lists with different lengths.
        int[] defaultSuccessChances = {1, 5, 15, 25, 50, 70};
        identificationSuccessChances = configuration.get("DNA Identification",
                "IdentificationSuccessChances", defaultSuccessChances,
                "Success chances (%) for each intelligence threshold").getIntList();

        // Read before the derivation at the end of this method, which sets kekkeiGenkaiProbability
        // to 100 minus this value; no range check is applied here.
        natureReleaseProbability = configuration.get("DNA Identification",
                "NatureReleaseProbability", 90,
                "Probability (%) of getting Nature Release DNA when identifying").getInt();

        // Read as a plain percentage; this method doesn't combine it with the other probabilities.
        otsutsukiChanceWithinKekkeiGenkai = configuration.get("DNA Identification",
                "OtsutsukiChanceWithinKekkeiGenkai", 5,
                "Chance (%) of getting Otsutsuki DNA within Kekkei Genkai results").getInt();

        // ========== INDIVIDUAL NATURE DNA TOGGLES ==========
        enableFireRelease = configuration.get("DNA Type Toggles - Nature Releases",
                "EnableFireRelease", true,
                "Enable Fire Release DNA as a possible identification result").getBoolean();

        enableWaterRelease = configuration.get("DNA Type Toggles - Nature Releases",
                "EnableWaterRelease", true,
                "Enable Water Release DNA as a possible identification result").getBoolean();

        enableWindRelease = configuration.get("DNA Type Toggles - Nature Releases",
                "EnableWindRelease", true,
                "Enable Wind Release DNA as a possible identification result").getBoolean();

        enableLightningRelease = configuration.get("DNA Type Toggles - Nature Releases",
                "EnableLightningRelease", true,
                "Enable Lightning Release DNA as a possible identification result").getBoolean();

        enableEarthRelease = configuration.get("DNA Type Toggles - Nature Releases",
                "EnableEarthRelease", true,
                "Enable Earth Release DNA as a possible identification result").getBoolean();

        enableYinRelease = configuration.get("DNA Type Toggles - Nature Releases",
                "EnableYinRelease", true,
                "Enable Yin Release DNA as a possible identification result").getBoolean();

        enableYangRelease = configuration.get("DNA Type Toggles - Nature Releases",
                "EnableYangRelease", true,
                "Enable Yang Release DNA as a possible identification result").getBoolean();

        // ========== INDIVIDUAL KEKKEI GENKAI DNA TOGGLES ==========
        enableWoodRelease = configuration.get("DNA Type Toggles - Kekkei Genkai",
                "EnableWoodRelease", true,
                "Enable Wood Release DNA as a possible identification result").getBoolean();

        enableIceRelease = configuration.get("DNA Type Toggles - Kekkei Genkai",
                "EnableIceRelease", true,
                "Enable Ice Release DNA as a possible identification result").getBoolean();

        enableLavaRelease = configuration.get("DNA Type Toggles - Kekkei Genkai",
                "EnableLavaRelease", true,
                "Enable Lava Release DNA as a possible identification result").getBoolean();

        enableBoilRelease = configuration.get("DNA Type Toggles - Kekkei Genkai",
                "EnableBoilRelease", true,
                "Enable Boil Release DNA as a possible identification result").getBoolean();

        enableMagnetRelease = configuration.get("DNA Type Toggles - Kekkei Genkai",
                "EnableMagnetRelease", true,
                "Enable Magnet Release DNA as a possible identification result").getBoolean();

        enableStormRelease = configuration.get("DNA Type Toggles - Kekkei Genkai",
                "EnableStormRelease", true,
                "Enable Storm Release DNA as a possible identification result").getBoolean();

        enableExplosionRelease = configuration.get("DNA Type Toggles - Kekkei Genkai",
                "EnableExplosionRelease", true,
                "Enable Explosion Release DNA as a possible identification result").getBoolean();

        enableScorchRelease = configuration.get("DNA Type Toggles - Kekkei Genkai",
                "EnableScorchRelease", true,
                "Enable Scorch Release DNA as a possible identification result").getBoolean();

        enableDustRelease = configuration.get("DNA Type Toggles - Kekkei Genkai",
                "EnableDustRelease", true,
                "Enable Dust Release DNA as a possible identification result").getBoolean();

        enableCrystalRelease = configuration.get("DNA Type Toggles - Kekkei Genkai",
                "EnableCrystalRelease", true,
                "Enable Crystal Release DNA as a possible identification result").getBoolean();

        enableSteelRelease = configuration.get("DNA Type Toggles - Kekkei Genkai",
                "EnableSteelRelease", true,
                "Enable Steel Release DNA as a possible identification result").getBoolean();

        enableKurama = configuration.get("DNA Type Toggles - Kekkei Genkai",
                "EnableKurama", true,
                "Enable Kurama Clan DNA as a possible identification result").getBoolean();

        enableShikotsumyaku = configuration.get("DNA Type Toggles - Kekkei Genkai",
                "EnableShikotsumyaku", true,
                "Enable Shikotsumyaku DNA as a possible identification result").getBoolean();

        enableIburi = configuration.get("DNA Type Toggles - Kekkei Genkai",
                "EnableIburi", true,
                "Enable Iburi DNA as a possible identification result").getBoolean();

        // ========== INDIVIDUAL DOJUTSU DNA TOGGLES ==========
        enableSharingan = configuration.get("DNA Type Toggles - Dojutsu",
                "EnableSharingan", true,
                "Enable Sharingan DNA as a possible identification result").getBoolean();

        enableByakugan = configuration.get("DNA Type Toggles - Dojutsu",
                "EnableByakugan", true,
                "Enable Byakugan DNA as a possible identification result").getBoolean();

        enableKetsuryugan = configuration.get("DNA Type Toggles - Dojutsu",
                "EnableKetsuryugan", true,
                "Enable Ketsuryugan DNA as a possible identification result").getBoolean();

        // ========== OTSUTSUKI DNA TOGGLE ==========
        enableOtsutsukiDNA = configuration.get("DNA Type Toggles - Otsutsuki",
                "EnableOtsutsukiDNA", true,
                "Enable Otsutsuki DNA as a possible identification result").getBoolean();

        // ========== DNA IMPLANTATION ==========
        minimumMedicalForNatureImplant = configuration.get("DNA Implantation",
                "MinimumMedicalForNatureImplant", 50,
                "Minimum Medical stat required to implant Nature DNA").getInt();

        // The file key is MinimumMedicalForKekkeiGenkaiImplant, which differs from the field name,
        // so search for this key when editing the config file.
        minimumMedicalForKKGImplant = configuration.get("DNA Implantation",
                "MinimumMedicalForKekkeiGenkaiImplant", 300,
                "Minimum Medical stat required to implant Kekkei Genkai DNA").getInt();

        minimumMedicalForDojutsuImplant = configuration.get("DNA Implantation",
                "MinimumMedicalForDojutsuImplant", 500,
                "Minimum Medical stat required to implant Dojutsu DNA").getInt();

        minimumMedicalForOtsutsuki = configuration.get("DNA Implantation",
                "MinimumMedicalForOtsutsuki", 10000,
                "Minimum Medical stat required to implant Otsutsuki DNA").getInt();

        // With the default of 0, users who are already Otsutsuki face no medical requirement
        // unless the file sets one.
        minimumMedicalForOtsutsukiAsOtsutsuki = configuration.get("DNA Implantation",
                "MinimumMedicalForOtsutsukiAsOtsutsuki", 0,
                "Minimum Medical stat required to implant Otsutsuki DNA when the user already is Otsutsuki").getInt();

        // Same lookup rule as the intelligence lists: the values must ascend and pair by index
        // with ImplantSuccessChances.
        int[] defaultMedicalThresholds = {300, 400, 500};
        medicalThresholds = configuration.get("DNA Implantation",
                "MedicalThresholds", defaultMedicalThresholds,
                "Medical stat thresholds for different implant success rates").getIntList();

        // Needs at least as many entries as MedicalThresholds, because getImplantChance indexes
        // this list with the matched position.
        int[] defaultImplantChances = {20, 40, 70};
        implantSuccessChances = configuration.get("DNA Implantation",
                "ImplantSuccessChances", defaultImplantChances,
                "Success chances (%) for each medical threshold").getIntList();

        // ========== IMPLANTATION POTION EFFECTS ==========
        successEffectDuration = configuration.get("Potion Effects",
                "SuccessEffectDuration", 200,
                "Duration (ticks) of potion effects on successful DNA implant").getInt();

        // Values are ticks: the default of 600 lasts 30 seconds.
        failureEffectDuration = configuration.get("Potion Effects",
                "FailureEffectDuration", 600,
                "Duration (ticks) of potion effects on failed DNA implant").getInt();

        successDigSlowLevel = configuration.get("Potion Effects",
                "SuccessDigSlowLevel", 5,
                "Mining Fatigue level for successful implant").getInt();
        successConfusionLevel = configuration.get("Potion Effects",
                "SuccessConfusionLevel", 50,
                "Nausea level for successful implant").getInt();
        successMoveSlowLevel = configuration.get("Potion Effects",
                "SuccessMoveSlowLevel", 5,
                "Slowness level for successful implant").getInt();
        successWeaknessLevel = configuration.get("Potion Effects",
                "SuccessWeaknessLevel", 50,
                "Weakness level for successful implant").getInt();

        failureDigSlowLevel = configuration.get("Potion Effects",
                "FailureDigSlowLevel", 5,
                "Mining Fatigue level for failed implant").getInt();
        failureConfusionLevel = configuration.get("Potion Effects",
                "FailureConfusionLevel", 50,
                "Nausea level for failed implant").getInt();
        failureMoveSlowLevel = configuration.get("Potion Effects",
                "FailureMoveSlowLevel", 5,
                "Slowness level for failed implant").getInt();
        failureWeaknessLevel = configuration.get("Potion Effects",
                "FailureWeaknessLevel", 50,
                "Weakness level for failed implant").getInt();
        failurePoisonLevel = configuration.get("Potion Effects",
                "FailurePoisonLevel", 1,
                "Poison level for failed implant").getInt();

        // Calculate kekkei genkai probability
        kekkeiGenkaiProbability = 100 - natureReleaseProbability;

        // Build the DNA type registry for quick lookups
        buildDNARegistry();

        // After the first run, this save writes every newly created key with its comment, so the
        // file lists all options.
        if (configuration.hasChanged()) {
            configuration.save();
        }
    }

    /**
     * Build a registry of all DNA types and their enabled status
     */
    private static void buildDNARegistry() {
        // Clearing first lets a reload replace the old map entirely. Keys are lowercase to match
        // the lowercasing in isDNATypeEnabled.
        dnaTypeRegistry.clear();

        // Nature Releases
        dnaTypeRegistry.put("fire", enableFireRelease);
        dnaTypeRegistry.put("water", enableWaterRelease);
        dnaTypeRegistry.put("wind", enableWindRelease);
        dnaTypeRegistry.put("lightning", enableLightningRelease);
        dnaTypeRegistry.put("earth", enableEarthRelease);
        dnaTypeRegistry.put("yin", enableYinRelease);
        dnaTypeRegistry.put("yang", enableYangRelease);

        // Kekkei Genkai
        dnaTypeRegistry.put("wood", enableWoodRelease);
        dnaTypeRegistry.put("ice", enableIceRelease);
        dnaTypeRegistry.put("lava", enableLavaRelease);
        dnaTypeRegistry.put("boil", enableBoilRelease);
        dnaTypeRegistry.put("magnet", enableMagnetRelease);
        dnaTypeRegistry.put("storm", enableStormRelease);
        dnaTypeRegistry.put("explosion", enableExplosionRelease);
        dnaTypeRegistry.put("scorch", enableScorchRelease);
        dnaTypeRegistry.put("dust", enableDustRelease);
        dnaTypeRegistry.put("crystal", enableCrystalRelease);
        dnaTypeRegistry.put("steel", enableSteelRelease);
        dnaTypeRegistry.put("shikotsumyaku", enableShikotsumyaku);
        dnaTypeRegistry.put("iburi", enableIburi);
        dnaTypeRegistry.put("kurama", enableKurama);

        // Dojutsu
        dnaTypeRegistry.put("sharingan", enableSharingan);
        dnaTypeRegistry.put("byakugan", enableByakugan);
        dnaTypeRegistry.put("ketsuryugan", enableKetsuryugan);

        // Otsutsuki
        dnaTypeRegistry.put("otsutsuki", enableOtsutsukiDNA);
    }

    /**
     * Check if a specific DNA type is enabled in the config
     */
    public static boolean isDNATypeEnabled(String dnaType) {
        // Lowercases the input, so "Sharingan" finds the "sharingan" entry. Unknown names return
        // false, and a null dnaType throws. Before the first loadConfiguration the map is empty,
        // so every type reports disabled even though the fields default to true.
        Boolean enabled = dnaTypeRegistry.get(dnaType.toLowerCase());
        // Guards the unboxing, so an unknown key gives false instead of a NullPointerException.
        return enabled != null && enabled;
    }

    /**
     * Get count of enabled Nature Releases
     */
    public static int getEnabledNatureCount() {
        // Reads the boolean fields rather than the registry, so before any load it returns 7 from
        // the field defaults.
        int count = 0;
        if (enableFireRelease) count++;
        if (enableWaterRelease) count++;
        if (enableWindRelease) count++;
        if (enableLightningRelease) count++;
        if (enableEarthRelease) count++;
        if (enableYinRelease) count++;
        if (enableYangRelease) count++;
        return count;
    }

    /**
     * Get count of enabled Kekkei Genkai
     */
    public static int getEnabledKekkeiGenkaiCount() {
        // Counts the 14 Kekkei Genkai toggles, so the result ranges from 0 to 14 and is 14 with
        // the defaults.
        int count = 0;
        if (enableWoodRelease) count++;
        if (enableIceRelease) count++;
        if (enableLavaRelease) count++;
        if (enableBoilRelease) count++;
        if (enableMagnetRelease) count++;
        if (enableStormRelease) count++;
        if (enableExplosionRelease) count++;
        if (enableScorchRelease) count++;
        if (enableDustRelease) count++;
        if (enableCrystalRelease) count++;
        if (enableSteelRelease) count++;
        if (enableShikotsumyaku) count++;
        if (enableIburi) count++;
        if (enableKurama) count++;
        return count;
    }

    /**
     * Get count of enabled Dojutsu
     */
    public static int getEnabledDojutsuCount() {
        // At most 3, the number of Dojutsu toggles.
        int count = 0;
        if (enableSharingan) count++;
        if (enableByakugan) count++;
        if (enableKetsuryugan) count++;
        return count;
    }

    /**
     * Get identification success chance based on intelligence level
     */
    public static int getIdentificationChance(int intelligence) {
        // Scans from the last index down and returns at the first threshold the stat meets. With
        // the defaults, intelligence 85 passes 100 and 90, matches 80 at index 3 and returns 25.
        // Intelligence 100 or more returns 70.
        for (int i = intelligenceThresholds.length - 1; i >= 0; i--) {
            if (intelligence >= intelligenceThresholds[i]) {
                return identificationSuccessChances[i];
            }
        }
        // Reached when the stat is below every threshold or the list is empty; with the defaults,
        // intelligence 19 gets 0.
        return 0;
    }

    /**
     * Get implant success chance based on medical level
     */
    public static int getImplantChance(int medical) {
        // Same top-down scan over the medical lists: medical 450 skips 500, matches 400 and
        // returns 40, while 1000 returns 70.
        for (int i = medicalThresholds.length - 1; i >= 0; i--) {
            if (medical >= medicalThresholds[i]) {
                return implantSuccessChances[i];
            }
        }
        // Medical below the lowest threshold, 299 with the defaults, or an empty threshold list
        // gives a 0 percent chance.
        return 0;
    }
}
