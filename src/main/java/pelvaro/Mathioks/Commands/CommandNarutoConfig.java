package pelvaro.Mathioks.Commands;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.ChakraConfig;
import pelvaro.Mathioks.Config.ConfigurableRandomJutsuItemConfig;
import pelvaro.Mathioks.Config.ConsumablesConfig;
import pelvaro.Mathioks.Config.CraftingConfig;
import pelvaro.Mathioks.Config.DNAConfig;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.Config.FreebuildConfig;
import pelvaro.Mathioks.Config.GeneralConfig;
import pelvaro.Mathioks.Config.KenjutsuConfig;
import pelvaro.Mathioks.Config.LearnerConfig;
import pelvaro.Mathioks.Config.MedicalConfig;
import pelvaro.Mathioks.Config.ModeConfigHandler;
import pelvaro.Mathioks.Config.NarutoEXPConfig;
import pelvaro.Mathioks.Config.StatsConfig;
import pelvaro.Mathioks.Config.SyncConfigurableRandomJutsuItemPresetsMessage;
import pelvaro.Mathioks.Config.SyncEXPConfig;
import pelvaro.Mathioks.Config.SyncModeConfig;
import pelvaro.Mathioks.Config.TaijutsuConfig;
import pelvaro.Mathioks.Config.TokenConfig;
import pelvaro.Mathioks.ExtraFunctions.SyncCraftingConfigMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncKenjutsuConfigMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncTaijutsuConfigMessage;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.PelvaRo;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.RecipeLoader;
import pelvaro.Mathioks.Weapons.NarutoSword;
import pelvaro.Mathioks.Weapons.OtherSwordsConfig;
import pelvaro.Mathioks.item.tool.NinjaToolItem;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Unified config management command.
 *
 * /narutoconfig reload [config]           - Reload a specific config or all
 * /narutoconfig change <config> <setting> <value>  - Change a config setting
 */
public class CommandNarutoConfig extends CommandBase {

    /**
     * A relative path, so java.io.File resolves it against the process's working directory; every
     * reload and every change builds its File objects from this folder, and the reload methods
     * append their own file names to it.
     */
    private static final String CONFIG_PATH = "config/PelvaRo/";

    // Configs that reload works for
    private static final String[] RELOAD_CONFIGS = {
        "all", "narutoexpconfig", "generalconfig", "statsconfig", "taijutsuconfig",
        "modeconfig", "freebuildconfig", "learnerconfig", "dnaconfig",
        "enemyconfig", "tokenconfig", "kenjutsuconfig", "medicalconfig",
        "consumablesconfig", "swordconfig", "shurikenjutsuconfig", "jutsuconfig", "itemsconfig",
        "otherswordsconfig", "configurablerandomjutsuitemconfig", "chakraconfig",
        "craftingconfig"
    };

    // Configs where /narutoconfig change works
    private static final String[] CHANGE_CONFIGS = {
        "statsconfig", "expconfig", "chakraconfig",
        "generalconfig", "freebuildconfig", "enemyconfig", "tokenconfig",
        "taijutsuconfig", "kenjutsuconfig", "medicalconfig", "modeconfig",
        "craftingconfig", "jutsuconfig", "swordconfig", "shurikenjutsuconfig"
    };

    // Curated settings for configs with special suppliers
    private static final Map<String, ConfigSetting> STATS_CONFIG_SETTINGS = new LinkedHashMap<String, ConfigSetting>();
    /**
     * Keys are the flattened lowercase names a player types, such as "generalmultiplier"; each
     * value records the real Forge category and key to write, so the typed name never has to match
     * the text in the file. LinkedHashMap keeps insertion order, so the key set handed to tab
     * completion follows the order of the put calls below.
     */
    private static final Map<String, ConfigSetting> EXP_CONFIG_SETTINGS = new LinkedHashMap<String, ConfigSetting>();
    /**
     * Same shape as the other curated tables; getCuratedMap picks it when the config argument is
     * "chakraconfig", both for changing values and for suggesting setting names and current
     * values.
     */
    private static final Map<String, ConfigSetting> CHAKRA_CONFIG_SETTINGS = new LinkedHashMap<String, ConfigSetting>();

    // Dynamic configs with auto-discovered settings
    private static final Map<String, DynamicConfig> DYNAMIC_CONFIGS = new LinkedHashMap<String, DynamicConfig>();

    static {
        // StatsConfig settings
        STATS_CONFIG_SETTINGS.put("maxninjutsu", new ConfigSetting("MaxNinjutsu", "stats", SettingType.INT, () -> StatsConfig.maxNinjutsu));
        // Each supplier reads the static field at the moment it is called, not when the class
        // loads, so the current value shown by change or offered by tab completion is whatever the
        // last load or reload put there.
        STATS_CONFIG_SETTINGS.put("maxtaijutsu", new ConfigSetting("MaxTaijutsu", "stats", SettingType.INT, () -> StatsConfig.maxTaijutsu));
        STATS_CONFIG_SETTINGS.put("maxgenjutsu", new ConfigSetting("MaxGenjutsu", "stats", SettingType.INT, () -> StatsConfig.maxGenjutsu));
        STATS_CONFIG_SETTINGS.put("maxkenjutsu", new ConfigSetting("MaxKenjutsu", "stats", SettingType.INT, () -> StatsConfig.maxKenjutsu));
        STATS_CONFIG_SETTINGS.put("maxkinjutsu", new ConfigSetting("MaxKinjutsu", "stats", SettingType.INT, () -> StatsConfig.maxKinjutsu));
        STATS_CONFIG_SETTINGS.put("maxshurikenjutsu", new ConfigSetting("MaxShurikenjutsu", "stats", SettingType.INT, () -> StatsConfig.maxShurikenjutsu));
        STATS_CONFIG_SETTINGS.put("maxsummoning", new ConfigSetting("MaxSummoning", "stats", SettingType.INT, () -> StatsConfig.maxSummoning));
        STATS_CONFIG_SETTINGS.put("maxsenjutsu", new ConfigSetting("MaxSenjutsu", "stats", SettingType.INT, () -> StatsConfig.maxSenjutsu));
        STATS_CONFIG_SETTINGS.put("maxmedical", new ConfigSetting("MaxMedical", "stats", SettingType.INT, () -> StatsConfig.maxMedical));
        STATS_CONFIG_SETTINGS.put("maxspeed", new ConfigSetting("MaxSpeed", "stats", SettingType.INT, () -> StatsConfig.maxSpeed));
        STATS_CONFIG_SETTINGS.put("maxsagesoupcounter", new ConfigSetting("MaxSageSoupCounter", "stats", SettingType.INT, () -> StatsConfig.maxSageSoupCounter));
        STATS_CONFIG_SETTINGS.put("senjutsupersoup", new ConfigSetting("SenjutsuPerSoup", "stats", SettingType.INT, () -> StatsConfig.senjutsuPerSoup));
        // The category string is the Forge section the new value is written into; if it does not
        // match the section StatsConfig reads, config.get creates a fresh property in that section
        // and the reload will not pick it up. Settings in this table are split over "stats",
        // "health", "otsutsuki" and "intelligence".
        STATS_CONFIG_SETTINGS.put("basehealthcap", new ConfigSetting("BaseHealthCap", "health", SettingType.INT, () -> StatsConfig.baseHealthCap));
        STATS_CONFIG_SETTINGS.put("maxtailedbeasthealthbonus", new ConfigSetting("MaxTailedBeastHealthBonus", "health", SettingType.INT, () -> StatsConfig.maxTailedBeastHealthBonus));
        STATS_CONFIG_SETTINGS.put("maxotsutsukihealthbonus", new ConfigSetting("MaxOtsutsukiHealthBonus", "otsutsuki", SettingType.INT, () -> StatsConfig.maxOtsutsukiHealthBonus));
        STATS_CONFIG_SETTINGS.put("otsutsukiselfimplant", new ConfigSetting("OtsutsukiSelfImplant", "otsutsuki", SettingType.INT, () -> StatsConfig.otsutsukiSelfImplant));
        STATS_CONFIG_SETTINGS.put("otsutsukiimplanthp", new ConfigSetting("OtsutsukiImplantHP", "otsutsuki", SettingType.INT, () -> StatsConfig.otsutsukiImplantHP));
        STATS_CONFIG_SETTINGS.put("maxintelligence", new ConfigSetting("MaxIntelligence", "intelligence", SettingType.INT, () -> StatsConfig.maxIntelligence));

        // NarutoEXPConfig settings
        EXP_CONFIG_SETTINGS.put("generalmultiplier", new ConfigSetting("General EXP Multiplier", "- Experience Main", SettingType.DOUBLE, () -> NarutoEXPConfig.generalMultiplier));
        // The Forge key here contains spaces ("Villager Multiplier") while the map key is the same
        // words run together and lowercased, which is what the player types, e.g. "/narutoconfig
        // change expconfig villagermultiplier 1.5".
        EXP_CONFIG_SETTINGS.put("villagermultiplier", new ConfigSetting("Villager Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.villagerMultiplier));
        EXP_CONFIG_SETTINGS.put("geninmultiplier", new ConfigSetting("Genin Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.geninMultiplier));
        EXP_CONFIG_SETTINGS.put("chuninmultiplier", new ConfigSetting("Chunin Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.chuninMultiplier));
        EXP_CONFIG_SETTINGS.put("tokubetsujoninmultiplier", new ConfigSetting("Tokubetsu Jonin Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.tokubetsuJoninMultiplier));
        EXP_CONFIG_SETTINGS.put("joninmultiplier", new ConfigSetting("Jonin Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.joninMultiplier));
        EXP_CONFIG_SETTINGS.put("missingninmultiplier", new ConfigSetting("Missing-Nin Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.missingNinMultiplier));
        EXP_CONFIG_SETTINGS.put("explosioncorpsmultiplier", new ConfigSetting("Explosion Corps Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.explosionCorpsMultiplier));
        EXP_CONFIG_SETTINGS.put("takamultiplier", new ConfigSetting("Taka Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.takaMultiplier));
        EXP_CONFIG_SETTINGS.put("hebimultiplier", new ConfigSetting("Hebi Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.hebiMultiplier));
        EXP_CONFIG_SETTINGS.put("ofthebloodymistmultiplier", new ConfigSetting("of the Bloody Mist Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.oftheBloodyMistMultiplier));
        EXP_CONFIG_SETTINGS.put("samuraimultiplier", new ConfigSetting("Samurai Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.samuraiMultiplier));
        EXP_CONFIG_SETTINGS.put("anbumultiplier", new ConfigSetting("Anbu Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.anbuMultiplier));
        EXP_CONFIG_SETTINGS.put("medicalteammultiplier", new ConfigSetting("Medical Team Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.medicalTeamMultiplier));
        EXP_CONFIG_SETTINGS.put("intelteammultiplier", new ConfigSetting("Intel Team Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.intelTeamMultiplier));
        EXP_CONFIG_SETTINGS.put("anbucaptainmultiplier", new ConfigSetting("Anbu Captain Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.anbuCaptainMultiplier));
        EXP_CONFIG_SETTINGS.put("medicalcaptainmultiplier", new ConfigSetting("Medical Captain Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.medicalCaptainMultiplier));
        EXP_CONFIG_SETTINGS.put("intelcaptainmultiplier", new ConfigSetting("Intel Captain Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.intelCaptainMultiplier));
        EXP_CONFIG_SETTINGS.put("akatsukimultiplier", new ConfigSetting("Akatsuki Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.akatsukiMultiplier));
        EXP_CONFIG_SETTINGS.put("kinkakuforcemultiplier", new ConfigSetting("Kinkaku Force Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.kinkakuForceMultiplier));
        EXP_CONFIG_SETTINGS.put("twelveguardianninjamultiplier", new ConfigSetting("12 Guardian Ninja Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.twelveGuardianNinjaMultiplier));
        EXP_CONFIG_SETTINGS.put("puppetbrigademultiplier", new ConfigSetting("Puppet Brigade Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.puppetBrigadeMultiplier));
        EXP_CONFIG_SETTINGS.put("academystudentmultiplier", new ConfigSetting("Academy Student Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.academyStudentMultiplier));
        EXP_CONFIG_SETTINGS.put("ninjaswordsmenmultiplier", new ConfigSetting("7 Ninja Swordsmen Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.ninjaSwordsmenMultiplier));
        EXP_CONFIG_SETTINGS.put("kagemultiplier", new ConfigSetting("Kage Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.kageMultiplier));
        EXP_CONFIG_SETTINGS.put("akatsukileadermultiplier", new ConfigSetting("Akatsuki Leader Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.akatsukiLeaderMultiplier));
        EXP_CONFIG_SETTINGS.put("sanninmultiplier", new ConfigSetting("Sannin Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.sanninMultiplier));
        EXP_CONFIG_SETTINGS.put("drankmultiplier", new ConfigSetting("D-Rank Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.dRankMultiplier));
        EXP_CONFIG_SETTINGS.put("crankmultiplier", new ConfigSetting("C-Rank Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.cRankMultiplier));
        EXP_CONFIG_SETTINGS.put("brankmultiplier", new ConfigSetting("B-Rank Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.bRankMultiplier));
        EXP_CONFIG_SETTINGS.put("arankmultiplier", new ConfigSetting("A-Rank Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.aRankMultiplier));
        EXP_CONFIG_SETTINGS.put("srankmultiplier", new ConfigSetting("S-Rank Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.sRankMultiplier));
        EXP_CONFIG_SETTINGS.put("tailedbeastmultiplier", new ConfigSetting("Tailed Beast Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.tailedBeastMultiplier));
        EXP_CONFIG_SETTINGS.put("advisormultiplier", new ConfigSetting("Advisor Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.advisorMultiplier));
        EXP_CONFIG_SETTINGS.put("shadowkagemultiplier", new ConfigSetting("Shadow Kage Multiplier", "Experience Command", SettingType.DOUBLE, () -> NarutoEXPConfig.shadowKageMultiplier));
        // This entry is INT while the one after it is DOUBLE; the type decides which parser
        // handleCuratedChange uses, so "1.5" is rejected for xpforfirstlevel with "Expected int."
        // but accepted for xpincreaseperlevel.
        EXP_CONFIG_SETTINGS.put("xpforfirstlevel", new ConfigSetting("XP For First Level", "Level-Up Logic", SettingType.INT, () -> NarutoEXPConfig.xpForFirstLevel));
        EXP_CONFIG_SETTINGS.put("xpincreaseperlevel", new ConfigSetting("XP Increase", "Level-Up Logic", SettingType.DOUBLE, () -> NarutoEXPConfig.xpIncreasePerLevel));
        EXP_CONFIG_SETTINGS.put("resetpointsinterval", new ConfigSetting("Reset Point Interval", "Level-Up Logic", SettingType.INT, () -> NarutoEXPConfig.resetPointsInterval));
        EXP_CONFIG_SETTINGS.put("spperlevelup", new ConfigSetting("SP per Level Up", "Level-Up Logic", SettingType.INT, () -> NarutoEXPConfig.spPerLevelUp));
        EXP_CONFIG_SETTINGS.put("jpperlevelup", new ConfigSetting("JP per Level Up", "Level-Up Logic", SettingType.INT, () -> NarutoEXPConfig.jpPerLevelUp));
        EXP_CONFIG_SETTINGS.put("resetpointsamount", new ConfigSetting("Reset Point Amount", "Level-Up Logic", SettingType.INT, () -> NarutoEXPConfig.resetPointsAmount));
        // Adds one DOUBLE setting per affiliation name except "None", all under the "Affiliation
        // Multipliers" category, so the number of EXP settings grows with
        // NarutoEXPConfig.AFFILIATION_NAMES.
        for (String name : NarutoEXPConfig.AFFILIATION_NAMES) {
            if (!"None".equals(name)) {
                // Each lambda captures its own copy of the name, so every generated supplier asks
                // getAffiliationMultiplier for its own affiliation rather than a shared loop
                // value.
                final String capturedName = name;
                // Only plain spaces are removed here, unlike flattenKey which removes all
                // whitespace; a name "Ab Cd" gives the key "abcdaffiliationmultiplier".
                String key = name.toLowerCase().replace(" ", "") + "affiliationmultiplier";
                // The Forge key keeps the original name with spaces, e.g. "Ab Cd Affiliation
                // Multiplier". If two names flatten to the same map key, the later put replaces
                // the earlier entry.
                EXP_CONFIG_SETTINGS.put(key, new ConfigSetting(
                    name + " Affiliation Multiplier", "Affiliation Multipliers", SettingType.DOUBLE,
                    () -> NarutoEXPConfig.getAffiliationMultiplier(capturedName)
                ));
            }
        }

        // ChakraConfig settings
        CHAKRA_CONFIG_SETTINGS.put("ninjutsuchakra", new ConfigSetting("NinjutsuChakra", "Chakra Per Stat", SettingType.INT, () -> ChakraConfig.ninjutsuChakra));
        // All per-stat chakra amounts share the "Chakra Per Stat" category and are parsed as int
        // when changed.
        CHAKRA_CONFIG_SETTINGS.put("genjutsuchakra", new ConfigSetting("GenjutsuChakra", "Chakra Per Stat", SettingType.INT, () -> ChakraConfig.genjutsuChakra));
        CHAKRA_CONFIG_SETTINGS.put("taijutsuchakra", new ConfigSetting("TaijutsuChakra", "Chakra Per Stat", SettingType.INT, () -> ChakraConfig.taijutsuChakra));
        CHAKRA_CONFIG_SETTINGS.put("kenjutsuchakra", new ConfigSetting("KenjutsuChakra", "Chakra Per Stat", SettingType.INT, () -> ChakraConfig.kenjutsuChakra));
        CHAKRA_CONFIG_SETTINGS.put("kinjutsuchakra", new ConfigSetting("KinjutsuChakra", "Chakra Per Stat", SettingType.INT, () -> ChakraConfig.kinjutsuChakra));
        CHAKRA_CONFIG_SETTINGS.put("senjutsuchakra", new ConfigSetting("SenjutsuChakra", "Chakra Per Stat", SettingType.INT, () -> ChakraConfig.senjutsuChakra));
        CHAKRA_CONFIG_SETTINGS.put("shurikenjutsuchakra", new ConfigSetting("ShurikenjutsuChakra", "Chakra Per Stat", SettingType.INT, () -> ChakraConfig.shurikenjutsuChakra));
        CHAKRA_CONFIG_SETTINGS.put("summoningchakra", new ConfigSetting("SummoningChakra", "Chakra Per Stat", SettingType.INT, () -> ChakraConfig.summoningChakra));
        CHAKRA_CONFIG_SETTINGS.put("medicalchakra", new ConfigSetting("MedicalChakra", "Chakra Per Stat", SettingType.INT, () -> ChakraConfig.medicalChakra));
        // The one entry in the "Sen Chakra" category; the two charge-speed multipliers after it
        // are DOUBLE and the last two are BOOLEAN.
        CHAKRA_CONFIG_SETTINGS.put("senjutsusenchakra", new ConfigSetting("SenjutsuSenChakra", "Sen Chakra", SettingType.INT, () -> ChakraConfig.senjutsuSenChakra));
        CHAKRA_CONFIG_SETTINGS.put("chakrachargespeedmultiplier", new ConfigSetting("ChakraChargeSpeedMultiplier", "Chakra Charging", SettingType.DOUBLE, () -> ChakraConfig.chakraChargeSpeedMultiplier));
        CHAKRA_CONFIG_SETTINGS.put("senchakrachargespeedmultiplier", new ConfigSetting("SenChakraChargeSpeedMultiplier", "Chakra Charging", SettingType.DOUBLE, () -> ChakraConfig.senChakraChargeSpeedMultiplier));
        // For BOOLEAN settings Boolean.parseBoolean never throws: "true" in any case gives true
        // and every other word, "yes" or "1" included, silently stores false.
        CHAKRA_CONFIG_SETTINGS.put("allowjutsuduringchakracharge", new ConfigSetting("AllowJutsusDuringChakraCharge", "Chakra Charging", SettingType.BOOLEAN, () -> ChakraConfig.allowJutsusDuringChakraCharge));
        CHAKRA_CONFIG_SETTINGS.put("debuffduringchakracharge", new ConfigSetting("DebuffDuringChakraCharge", "Chakra Charging", SettingType.BOOLEAN, () -> ChakraConfig.debuffDuringChakraCharge));

        // Dynamic configs (auto-discovered settings)
        DYNAMIC_CONFIGS.put("generalconfig", new DynamicConfig("GeneralConfig.cfg", () -> GeneralConfig.configuration, false));
        // These configs have no hand-written table; their settings are found at command time by
        // discoverSettings walking the Configuration the supplier returns. Because the supplier is
        // read per command, a reload that swaps the static Configuration object is picked up, and
        // a null field makes the handlers report "not initialized".
        DYNAMIC_CONFIGS.put("freebuildconfig", new DynamicConfig("FreebuildConfig.cfg", () -> FreebuildConfig.configuration, false));
        DYNAMIC_CONFIGS.put("enemyconfig", new DynamicConfig("EnemyConfig.cfg", () -> EnemyConfig.configuration, false));
        DYNAMIC_CONFIGS.put("tokenconfig", new DynamicConfig("TokenConfig.cfg", () -> TokenConfig.configuration, false));
        DYNAMIC_CONFIGS.put("taijutsuconfig", new DynamicConfig("TaijutsuConfig.cfg", () -> TaijutsuConfig.configuration, false));
        DYNAMIC_CONFIGS.put("kenjutsuconfig", new DynamicConfig("KenjutsuConfig.cfg", () -> KenjutsuConfig.configuration, false));
        DYNAMIC_CONFIGS.put("medicalconfig", new DynamicConfig("MedicalConfig.cfg", () -> MedicalConfig.configuration, false));
        DYNAMIC_CONFIGS.put("consumablesconfig", new DynamicConfig("ConsumablesConfig.cfg", () -> ConsumablesConfig.configuration, false));
        // Unlike the others, this supplier reads ModeConfigHandler.config, and it is the only
        // entry built with the boolean flag set to true.
        DYNAMIC_CONFIGS.put("modeconfig", new DynamicConfig("ModeConfig.cfg", () -> ModeConfigHandler.config, true));
        // Changing a crafting value goes through triggerDynamicReload, which also rebuilds recipes
        // and syncs clients via reloadCraftingConfig.
        DYNAMIC_CONFIGS.put("craftingconfig", new DynamicConfig("CraftingConfig.cfg", () -> CraftingConfig.configuration, false));
    }

    /**
     * Selects which parse call and which typed default handleCuratedChange passes to
     * Configuration.get; the constant's name, lowercased, also appears in the "Expected ..." error
     * text.
     */
    private enum SettingType { INT, DOUBLE, BOOLEAN, STRING }

    /**
     * Describes one curated setting: the Forge key and category it is written under, how its text
     * value is parsed, and a supplier that reads the live in-memory value for display and tab
     * completion.
     */
    private static class ConfigSetting {
        final String configKey, category;
        final SettingType type;
        /**
         * Callers check this for null and then show "N/A" or offer no value suggestion; every
         * entry built above supplies one.
         */
        final Supplier<Object> currentValue;
        ConfigSetting(String configKey, String category, SettingType type, Supplier<Object> currentValue) {
            this.configKey = configKey; this.category = category; this.type = type; this.currentValue = currentValue;
        }
    }

    /**
     * Ties a command name to the Configuration it edits; the supplier is evaluated lazily so the
     * object is looked up only when the command runs.
     */
    private static class DynamicConfig {
        final String configFileName;
        /**
         * Returns the live Configuration whose Property objects are edited in place and saved; may
         * return null before the owning class has loaded its file.
         */
        final Supplier<net.minecraftforge.common.config.Configuration> configSupplier;
        final boolean syncsToClients;
        DynamicConfig(String configFileName, Supplier<net.minecraftforge.common.config.Configuration> configSupplier, boolean syncsToClients) {
            this.configFileName = configFileName; this.configSupplier = configSupplier; this.syncsToClients = syncsToClients;
        }
    }

    // ==================== Core ====================

    @Override
    public String func_71517_b() {
        // The base command word; the usage text and the help messages below spell it the same way.
        return "narutoconfig";
    }

    @Override
    public List func_71514_a() {
        // A second word that runs the same command, since both names map to this one object.
        return Arrays.asList("ndconfig");
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        // Returned for the framework's usage message and also thrown inside WrongUsageException
        // when the first argument is missing or unknown.
        return "/narutoconfig <reload [config]|change <config> [setting] [value]>";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // With no arguments there is nothing to dispatch on; throwing WrongUsageException hands
        // the usage text back instead of a custom red message.
        if (args.length < 1) {
            throw new WrongUsageException(func_71518_a(sender));
        }

        // Only the first argument is lowercased here; each handler lowercases the arguments it
        // reads itself, so "/narutoconfig RELOAD StatsConfig" still reaches reloadStatsConfig.
        switch (args[0].toLowerCase()) {
            case "reload":
                handleReload(sender, args);
                break;
            case "change":
                handleChange(sender, args);
                break;
            default:
                throw new WrongUsageException(func_71518_a(sender));
        }
    }

    // ==================== RELOAD ====================

    private void handleReload(ICommandSender sender, String[] args) {
        // No second argument means reload everything, so "/narutoconfig reload" behaves the same
        // as "/narutoconfig reload all".
        String configToReload = args.length > 1 ? args[1].toLowerCase() : "all";
        // Built fresh per call; each reload method appends its own file name, e.g. new File(dir,
        // "GeneralConfig.cfg").
        File narutoDestDir = new File(CONFIG_PATH);

        // The case labels must stay in step with RELOAD_CONFIGS, which only feeds the help text
        // and tab completion; a name present in one place but not the other is either unreachable
        // or suggested and then rejected as unknown.
        switch (configToReload) {
            case "all": reloadAllConfigs(sender, narutoDestDir); break;
            case "narutoexpconfig": reloadExpConfig(sender, narutoDestDir); break;
            case "generalconfig": reloadGeneralConfig(sender, narutoDestDir); break;
            case "statsconfig": reloadStatsConfig(sender, narutoDestDir); break;
            case "taijutsuconfig": reloadTaijutsuConfig(sender, narutoDestDir); break;
            case "modeconfig": reloadModeConfig(sender, narutoDestDir); break;
            case "freebuildconfig": reloadFreebuildConfig(sender, narutoDestDir); break;
            case "learnerconfig": reloadLearnerConfig(sender, narutoDestDir); break;
            case "dnaconfig": reloadDNAConfig(sender, narutoDestDir); break;
            case "enemyconfig": reloadEnemyConfig(sender, narutoDestDir); break;
            case "tokenconfig": reloadTokenConfig(sender, narutoDestDir); break;
            case "kenjutsuconfig": reloadKenjutsuConfig(sender, narutoDestDir); break;
            case "medicalconfig": reloadMedicalConfig(sender, narutoDestDir); break;
            case "consumablesconfig": reloadConsumablesConfig(sender, narutoDestDir); break;
            case "swordconfig": reloadSwordConfig(sender, narutoDestDir); break;
            case "shurikenjutsuconfig": reloadShurikenjutsuConfig(sender, narutoDestDir); break;
            case "jutsuconfig": reloadJutsuConfig(sender, narutoDestDir); break;
            case "itemsconfig": reloadItemsConfig(sender, narutoDestDir); break;
            case "otherswordsconfig": reloadOtherSwordsConfig(sender, narutoDestDir); break;
            case "configurablerandomjutsuitemconfig": reloadConfigurableRandomJutsuItemConfig(sender, narutoDestDir); break;
            case "chakraconfig": reloadChakraConfig(sender, narutoDestDir); break;
            case "craftingconfig": reloadCraftingConfig(sender, narutoDestDir); break;
            default:
                // Unknown names are reported in red followed by the full list of accepted names,
                // and nothing is reloaded.
                sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.RED + "Unknown config: " + configToReload));
                sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.YELLOW + "Available: " + String.join(", ", RELOAD_CONFIGS)));
                return;
        }
    }

    // ==================== CHANGE ====================

    private void handleChange(ICommandSender sender, String[] args) {
        // "change" with no config name prints usage plus CHANGE_CONFIGS instead of throwing,
        // unlike the top-level missing-argument case.
        if (args.length < 2) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Usage: /narutoconfig change <config> [setting] [value]"));
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.YELLOW + "Available: " + String.join(", ", CHANGE_CONFIGS)));
            return;
        }

        // Note the EXP config is called "expconfig" here but "narutoexpconfig" under reload; the
        // two name lists are separate.
        String configType = args[1].toLowerCase();

        // Cases fall into three routes: curated tables, auto-discovered dynamic settings, and
        // per-item categories, each with its own argument layout; per-item configs take one extra
        // argument, the item name, before the setting.
        switch (configType) {
            // Curated settings
            case "statsconfig":
                // Passes the live StatsConfig Configuration to edit in place and
                // StatsConfig::reload as the Consumer<File> run after saving.
                handleCuratedChange(sender, args, STATS_CONFIG_SETTINGS, "statsconfig",
                    () -> StatsConfig.configuration, StatsConfig::reload);
                break;
            case "expconfig":
                // The supplier is null, so handleCuratedChange opens its own Configuration from
                // "NarutoEXPConfig" plus ".cfg" instead of editing a shared object.
                handleCuratedChange(sender, args, EXP_CONFIG_SETTINGS, "NarutoEXPConfig", null,
                    file -> {
                        // Loads from the just-saved file first; the sync message is built
                        // afterwards, so anything it reads from NarutoEXPConfig already holds the
                        // new values.
                        NarutoEXPConfig.loadConfiguration(file);
                        PacketDispatcher.sendToAll(new SyncEXPConfig());
                    });
                break;
            case "chakraconfig":
                // Same pattern as statsconfig: edit the shared ChakraConfig object, then
                // ChakraConfig.reload re-reads the saved file.
                handleCuratedChange(sender, args, CHAKRA_CONFIG_SETTINGS, "chakraconfig",
                    () -> ChakraConfig.configuration,
                    ChakraConfig::reload);
                break;

            // Dynamic settings (auto-discovered)
            case "generalconfig":
            // Grouped labels fall through to one call; each name must also be a key in
            // DYNAMIC_CONFIGS and a case in triggerDynamicReload or the change does nothing or is
            // never reloaded.
            case "freebuildconfig":
            case "enemyconfig":
            case "tokenconfig":
            case "taijutsuconfig":
            case "kenjutsuconfig":
            case "medicalconfig":
            case "modeconfig":
            case "craftingconfig":
                // configType is already lowercase, matching the DYNAMIC_CONFIGS keys.
                handleDynamicChange(sender, args, configType);
                break;

            // Per-item configs
            case "jutsuconfig":
                // Per-item handlers read args[2] as the item name and args[3] and args[4] as
                // setting and value.
                handleJutsuConfigChange(sender, args);
                break;
            case "swordconfig":
                handleSwordConfigChange(sender, args);
                break;
            case "shurikenjutsuconfig":
                handleShurikenjutsuConfigChange(sender, args);
                break;

            // Unknown names list CHANGE_CONFIGS, not the dynamic map keys, so only names in that
            // array are advertised.
            default:
                sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.RED + "Unknown config: " + configType));
                sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.YELLOW + "Available: " + String.join(", ", CHANGE_CONFIGS)));
        }
    }

    // ==================== Curated Handler ====================

    private void handleCuratedChange(ICommandSender sender, String[] args,
            Map<String, ConfigSetting> settings, String configName,
            Supplier<net.minecraftforge.common.config.Configuration> configSupplier,
            java.util.function.Consumer<File> reloadAction) {

        // Without a setting name the curated path prints usage only; the setting list itself is
        // left to tab completion.
        if (args.length < 3) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Usage: /narutoconfig change " + args[1] + " <setting> [value]"));
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.YELLOW + "Use tab completion to see available settings."));
            return;
        }

        // Lowercased to match the flattened map keys, so "MaxSpeed" and "maxspeed" find the same
        // entry.
        String settingName = args[2].toLowerCase();
        // Unknown names return null from the LinkedHashMap and are reported without touching any
        // file.
        ConfigSetting setting = settings.get(settingName);

        if (setting == null) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Unknown setting: " + settingName));
            return;
        }

        // With no value given this is a read-only query: it prints the supplier's live value and
        // leaves the file alone.
        if (args.length < 4) {
            // A null supplier shows "N/A"; every shown curated entry has one, so this is only
            // reached for entries built without it.
            Object current = setting.currentValue != null ? setting.currentValue.get() : "N/A";
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.YELLOW + "Current value of " +
                EnumChatFormatting.GOLD + settingName +
                EnumChatFormatting.YELLOW + ": " +
                EnumChatFormatting.WHITE + current));
            return;
        }

        // The raw argument keeps its case; numbers and booleans are parsed from it below, and the
        // message echoes exactly what was typed.
        String valueStr = args[3];

        // Only NumberFormatException is caught; any other exception from loading, saving or the
        // reload action escapes to the command framework.
        try {
            net.minecraftforge.common.config.Configuration config;
            // Two ways to get the Configuration: the shared live object for stats and chakra,
            // edited in place, or for expconfig a new object read from disk.
            if (configSupplier != null) {
                config = configSupplier.get();
                // A null live object means the owning config never loaded; stopping here avoids
                // writing a file nothing will read.
                if (config == null) {
                    sender.func_145747_a(new ChatComponentText(
                        EnumChatFormatting.RED + "Config not initialized."));
                    return;
                }
            } else {
                // Appends ".cfg" unless the name already has a dot, so "NarutoEXPConfig" becomes
                // config/PelvaRo/NarutoEXPConfig.cfg.
                File file = new File(CONFIG_PATH,
                    configName.contains(".") ? configName : configName + ".cfg");
                config = new net.minecraftforge.common.config.Configuration(file);
                // Reads the file's current contents into the fresh object before one property
                // changes, so the save below writes the other settings back as they were.
                config.load();
            }

            switch (setting.type) {
                case INT:
                    // Java evaluates config.get before Integer.parseInt, so a bad number throws
                    // after the lookup but before set and save and nothing reaches disk. The
                    // default 0 only matters when the key is absent, in which case get creates the
                    // property with it and set then overwrites it.
                    config.get(setting.category, setting.configKey, 0).set(Integer.parseInt(valueStr));
                    break;
                case DOUBLE:
                    // Double.parseDouble also accepts forms such as "1e3" (stored as 1000.0) and
                    // "NaN", so these pass without error.
                    config.get(setting.category, setting.configKey, 0.0).set(Double.parseDouble(valueStr));
                    break;
                case BOOLEAN:
                    // Never throws; any text other than "true" in some letter case stores false.
                    config.get(setting.category, setting.configKey, false).set(Boolean.parseBoolean(valueStr));
                    break;
                case STRING:
                    // Strings are stored verbatim with no validation.
                    config.get(setting.category, setting.configKey, "").set(valueStr);
                    break;
            }

            // Saved before the reload action so the reload, which is handed a file path, reads the
            // new value rather than the old contents.
            config.save();

            // The file passed to the reload is chosen from the typed config name, not configName,
            // so "statsconfig" maps to StatsConfig.cfg even though configName is lowercase.
            String fileName;
            switch (args[1].toLowerCase()) {
                case "statsconfig": fileName = "StatsConfig.cfg"; break;
                case "expconfig": fileName = "NarutoEXPConfig.cfg"; break;
                case "chakraconfig": fileName = "ChakraConfig.cfg"; break;
                default: fileName = configName + ".cfg"; break;
            }

            // Same folder as CONFIG_PATH; for expconfig this is the same file opened and saved
            // above.
            File configFile = new File(CONFIG_PATH, fileName);
            // Runs StatsConfig.reload, ChakraConfig.reload or the EXP lambda, whichever the caller
            // passed for this config.
            reloadAction.accept(configFile);

            // The message says "synced" for every curated config; whether clients are updated
            // depends on the reload action passed in.
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Set " + EnumChatFormatting.GOLD + settingName +
                EnumChatFormatting.GREEN + " to " + EnumChatFormatting.GOLD + valueStr +
                EnumChatFormatting.GREEN + ". Config reloaded and synced."));

        } catch (NumberFormatException e) {
            // Worked example: "/narutoconfig change statsconfig maxspeed 2.5" fails
            // Integer.parseInt and prints "Invalid value: 2.5. Expected int.", leaving the file
            // unchanged.
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Invalid value: " + valueStr + ". Expected " +
                setting.type.name().toLowerCase() + "."));
        }
    }

    // ==================== Dynamic Handler ====================

    private void handleDynamicChange(ICommandSender sender, String[] args, String configType) {
        // Every name routed here by handleChange has an entry, so this silent return is only
        // reached if the switch and the map drift apart.
        DynamicConfig dynConfig = DYNAMIC_CONFIGS.get(configType);
        if (dynConfig == null) return;

        // Fetched per command so a Configuration replaced by an earlier reload is the one edited.
        net.minecraftforge.common.config.Configuration config = dynConfig.configSupplier.get();
        if (config == null) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + configType + " not initialized."));
            return;
        }

        // With no setting name, prints every discovered flattened key instead of a usage line.
        if (args.length < 3) {
            // Discovery runs against the live object, so the list reflects properties present in
            // memory right now.
            Map<String, PropertyRef> allSettings = discoverSettings(config);
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Available settings for " + configType + " (" + allSettings.size() + "):"));
            // Counts keys so the output wraps every six names; 14 settings print as lines of 6, 6
            // and 2.
            int shown = 0;
            StringBuilder line = new StringBuilder();
            for (Map.Entry<String, PropertyRef> entry : allSettings.entrySet()) {
                if (line.length() > 0) line.append(", ");
                line.append(entry.getKey());
                shown++;
                // At each multiple of six the current line is sent and a new builder started; the
                // separator check above skips a leading comma on the new line.
                if (shown % 6 == 0) {
                    sender.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + line.toString()));
                    line = new StringBuilder();
                }
            }
            // Flushes the last partial line; when the count is an exact multiple of six the
            // builder is empty and nothing extra is sent.
            if (line.length() > 0) {
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + line.toString()));
            }
            return;
        }

        // Lowercased to match flattenKey, which strips whitespace and lowercases the Forge keys.
        String settingKey = args[2].toLowerCase();
        // Rediscovered on each call rather than cached, so settings added to the Configuration
        // since startup are found too.
        Map<String, PropertyRef> allSettings = discoverSettings(config);
        // If two categories hold keys that flatten alike, only the one discovered last is
        // reachable by this name.
        PropertyRef propRef = allSettings.get(settingKey);

        if (propRef == null) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Unknown setting: " + settingKey +
                ". Use tab completion to see available settings."));
            return;
        }

        // Read-only query showing the Forge property type name, which tells the user which parser
        // setPropertyValue will use.
        if (args.length < 4) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.YELLOW + "Current value of " +
                EnumChatFormatting.GOLD + settingKey +
                EnumChatFormatting.YELLOW + " [" + propRef.property.getType().name() + "]: " +
                EnumChatFormatting.WHITE + propRef.property.getString()));
            return;
        }

        String valueStr = args[3];
        try {
            // Mutates the Property object that belongs to the live Configuration, so the following
            // save writes it to disk.
            setPropertyValue(propRef.property, valueStr);
            // Must precede the reload: triggerDynamicReload hands the reload methods the file
            // path, so they would otherwise read the old contents.
            config.save();

            // Rebuilds the folder from CONFIG_PATH; the reload methods append their own file
            // names.
            File dir = new File(CONFIG_PATH);
            // Dispatches by configType to the same methods "/narutoconfig reload <name>" uses,
            // including any client sync they send.
            triggerDynamicReload(sender, configType, dir);

            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Set " + EnumChatFormatting.GOLD + settingKey +
                EnumChatFormatting.GREEN + " to " + EnumChatFormatting.GOLD + valueStr +
                EnumChatFormatting.GREEN + ". Config reloaded."));

        } catch (NumberFormatException e) {
            // Only numeric parse failures land here; unlike the curated path the expected type is
            // not named.
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Invalid value: " + valueStr));
        }
    }

    // ==================== Per-Item Config: JutsuConfig ====================

    private void handleJutsuConfigChange(ICommandSender sender, String[] args) {
        // Per-item configs need the shared JutsuItem Configuration loaded; without it no category
        // lookup can work.
        if (JutsuItem.configuration == null) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "JutsuConfig not initialized."));
            return;
        }

        // With no jutsu named, lists every JutsuItem class name, sorted, eight per chat line.
        if (args.length < 3) {
            List<String> jutsuNames = getJutsuNames();
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Available jutsus (" + jutsuNames.size() + "). Use tab completion:"));
            // Chunks the list; 20 names give subLists 0 to 8, 8 to 16 and 16 to 20, the last end
            // clamped by Math.min.
            for (int i = 0; i < jutsuNames.size(); i += 8) {
                int end = Math.min(i + 8, jutsuNames.size());
                sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.YELLOW + String.join(", ", jutsuNames.subList(i, end))));
            }
            return;
        }

        // Category names are assumed to be the lowercased simple class name, the same form
        // getJutsuNames and the reload loop below use.
        String jutsuName = args[2].toLowerCase();
        // hasCategory guards discoverCategorySettings and rejects any typed name that has no
        // section in the file.
        if (!JutsuItem.configuration.hasCategory(jutsuName)) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Unknown jutsu: " + jutsuName + ". Use tab completion to see available jutsus."));
            return;
        }

        // Keys are the category's property names with any sort prefix stripped, e.g. "01 Cost
        // Modifier" becomes "costmodifier".
        Map<String, PropertyRef> settings = discoverCategorySettings(JutsuItem.configuration, jutsuName);

        // With no setting named, prints every property in the category with its value and Forge
        // type.
        if (args.length < 4) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Settings for " + EnumChatFormatting.GOLD + jutsuName +
                EnumChatFormatting.GREEN + ":"));
            for (Map.Entry<String, PropertyRef> entry : settings.entrySet()) {
                net.minecraftforge.common.config.Property prop = entry.getValue().property;
                sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.YELLOW + "  " + entry.getKey() + ": " +
                    EnumChatFormatting.WHITE + prop.getString() +
                    EnumChatFormatting.GRAY + " [" + prop.getType().name() + "]"));
            }
            return;
        }

        // Lowercased to match stripSortPrefix output.
        String settingKey = args[3].toLowerCase();
        PropertyRef propRef = settings.get(settingKey);

        if (propRef == null) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Unknown setting: " + settingKey + " for jutsu " + jutsuName));
            return;
        }

        // Read-only query for one property, shown as jutsu.setting with its type.
        if (args.length < 5) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.YELLOW + jutsuName + "." + settingKey +
                " [" + propRef.property.getType().name() + "]: " +
                EnumChatFormatting.WHITE + propRef.property.getString()));
            return;
        }

        // The fifth argument is the new value; any extra arguments after it are ignored.
        String valueStr = args[4];
        try {
            // A NumberFormatException here leaves both the Property and the file unchanged, since
            // set only runs after parsing succeeds.
            setPropertyValue(propRef.property, valueStr);
            // Saves the whole shared JutsuItem configuration, not only this jutsu's category.
            JutsuItem.configuration.save();

            // Reload the specific item's data
            for (Object obj : Item.field_150901_e) {
                // Item.field_150901_e can hold any item; only JutsuItem instances can match a
                // jutsu category.
                if (!(obj instanceof JutsuItem)) continue;
                JutsuItem jutsu = (JutsuItem) obj;
                // This is the Java class name, not a registry key; matching therefore depends on
                // the category being named after the class.
                String registryName = jutsu.getClass().getSimpleName();
                // The first class whose lowercased name equals the category wins and the loop
                // stops, so only that one item re-reads its data. If none matches, the value is
                // saved but no item object re-reads it.
                if (registryName.toLowerCase().equals(jutsuName)) {
                    // Re-reads this jutsu's values from JutsuItem.configuration, which already
                    // holds the new value in memory.
                    jutsu.loadData();
                    break;
                }
            }

            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Set " + EnumChatFormatting.GOLD + jutsuName +
                "." + settingKey + EnumChatFormatting.GREEN + " to " +
                EnumChatFormatting.GOLD + valueStr + EnumChatFormatting.GREEN + ". Jutsu reloaded."));

        } catch (NumberFormatException e) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Invalid value: " + valueStr));
        }
    }

    // ==================== Per-Item Config: SwordConfig ====================

    private void handleSwordConfigChange(ICommandSender sender, String[] args) {
        // Same flow as the jutsu handler, against NarutoSword.configuration and NarutoSword items.
        if (NarutoSword.configuration == null) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "SwordConfig not initialized."));
            return;
        }

        // Lists sword class names six per line, one fewer chunk size than jutsus.
        if (args.length < 3) {
            List<String> swordNames = getSwordNames();
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Available swords (" + swordNames.size() + "). Use tab completion:"));
            // 13 swords give chunks 0 to 6, 6 to 12 and 12 to 13.
            for (int i = 0; i < swordNames.size(); i += 6) {
                int end = Math.min(i + 6, swordNames.size());
                sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.YELLOW + String.join(", ", swordNames.subList(i, end))));
            }
            return;
        }

        // Expected to be a lowercased NarutoSword class name, matching the category names in the
        // sword config.
        String swordName = args[2].toLowerCase();
        if (!NarutoSword.configuration.hasCategory(swordName)) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Unknown sword: " + swordName + ". Use tab completion to see available swords."));
            return;
        }

        // Setting keys drop the sort prefix, so "01 Damage" is typed as "damage".
        Map<String, PropertyRef> settings = discoverCategorySettings(NarutoSword.configuration, swordName);

        if (args.length < 4) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Settings for " + EnumChatFormatting.GOLD + swordName +
                EnumChatFormatting.GREEN + ":"));
            for (Map.Entry<String, PropertyRef> entry : settings.entrySet()) {
                net.minecraftforge.common.config.Property prop = entry.getValue().property;
                sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.YELLOW + "  " + entry.getKey() + ": " +
                    EnumChatFormatting.WHITE + prop.getString() +
                    EnumChatFormatting.GRAY + " [" + prop.getType().name() + "]"));
            }
            return;
        }

        // Lowercased to match the flattened keys from discoverCategorySettings.
        String settingKey = args[3].toLowerCase();
        PropertyRef propRef = settings.get(settingKey);

        if (propRef == null) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Unknown setting: " + settingKey + " for sword " + swordName));
            return;
        }

        if (args.length < 5) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.YELLOW + swordName + "." + settingKey +
                " [" + propRef.property.getType().name() + "]: " +
                EnumChatFormatting.WHITE + propRef.property.getString()));
            return;
        }

        // Parsed by setPropertyValue according to the property's own Forge type.
        String valueStr = args[4];
        try {
            setPropertyValue(propRef.property, valueStr);
            // Writes the whole sword configuration file before any sword reloads.
            NarutoSword.configuration.save();

            // Reload the specific sword's data
            for (Object obj : Item.field_150901_e) {
                // Only NarutoSword items are considered; other entries are skipped.
                if (!(obj instanceof NarutoSword)) continue;
                NarutoSword sword = (NarutoSword) obj;
                // Matched by lowercased class name, the same rule getSwordNames uses for the
                // listing.
                String registryName = sword.getClass().getSimpleName();
                if (registryName.toLowerCase().equals(swordName)) {
                    // Only the first matching sword reloads; the loop then stops.
                    sword.loadConfig();
                    break;
                }
            }

            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Set " + EnumChatFormatting.GOLD + swordName +
                "." + settingKey + EnumChatFormatting.GREEN + " to " +
                EnumChatFormatting.GOLD + valueStr + EnumChatFormatting.GREEN + ". Sword reloaded."));

        } catch (NumberFormatException e) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Invalid value: " + valueStr));
        }
    }

    // ==================== Per-Item Config: ShurikenjutsuConfig ====================

    private void handleShurikenjutsuConfigChange(ICommandSender sender, String[] args) {
        // Ninja tools read a separate Configuration held in
        // NinjaToolItem.shurikenjutsuConfiguration.
        if (NinjaToolItem.shurikenjutsuConfiguration == null) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "ShurikenjutsuConfig not initialized."));
            return;
        }

        // Lists NinjaToolItem class names six per line.
        if (args.length < 3) {
            List<String> toolNames = getNinjaToolNames();
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Available ninja tools (" + toolNames.size() + "). Use tab completion:"));
            // Same chunking as the sword list, clamped at the list size.
            for (int i = 0; i < toolNames.size(); i += 6) {
                int end = Math.min(i + 6, toolNames.size());
                sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.YELLOW + String.join(", ", toolNames.subList(i, end))));
            }
            return;
        }

        // Lowercased class name of the tool, which must be a category in the shurikenjutsu config.
        String toolName = args[2].toLowerCase();
        if (!NinjaToolItem.shurikenjutsuConfiguration.hasCategory(toolName)) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Unknown ninja tool: " + toolName + ". Use tab completion to see available tools."));
            return;
        }

        // Prefix-stripped, lowercased property names for this tool.
        Map<String, PropertyRef> settings = discoverCategorySettings(NinjaToolItem.shurikenjutsuConfiguration, toolName);

        if (args.length < 4) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Settings for " + EnumChatFormatting.GOLD + toolName +
                EnumChatFormatting.GREEN + ":"));
            for (Map.Entry<String, PropertyRef> entry : settings.entrySet()) {
                net.minecraftforge.common.config.Property prop = entry.getValue().property;
                sender.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.YELLOW + "  " + entry.getKey() + ": " +
                    EnumChatFormatting.WHITE + prop.getString() +
                    EnumChatFormatting.GRAY + " [" + prop.getType().name() + "]"));
            }
            return;
        }

        // Lowercased to match the stripped keys.
        String settingKey = args[3].toLowerCase();
        PropertyRef propRef = settings.get(settingKey);

        if (propRef == null) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Unknown setting: " + settingKey + " for ninja tool " + toolName));
            return;
        }

        if (args.length < 5) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.YELLOW + toolName + "." + settingKey +
                " [" + propRef.property.getType().name() + "]: " +
                EnumChatFormatting.WHITE + propRef.property.getString()));
            return;
        }

        String valueStr = args[4];
        try {
            // Parses by the property's Forge type; a failed parse throws before set.
            setPropertyValue(propRef.property, valueStr);
            // Saved before the tool reloads so the file and memory agree.
            NinjaToolItem.shurikenjutsuConfiguration.save();

            // Reload the specific ninja tool's data
            for (Object obj : Item.field_150901_e) {
                // Only NinjaToolItem instances are searched here, while the full reload below also
                // refreshes NinjaToolScrollItem.
                if (!(obj instanceof NinjaToolItem)) continue;
                NinjaToolItem tool = (NinjaToolItem) obj;
                String registryName = tool.getClass().getSimpleName();
                if (registryName.toLowerCase().equals(toolName)) {
                    // Re-reads this tool's values from the shared configuration just modified.
                    tool.loadConfig();
                    break;
                }
            }

            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.GREEN + "Set " + EnumChatFormatting.GOLD + toolName +
                "." + settingKey + EnumChatFormatting.GREEN + " to " +
                EnumChatFormatting.GOLD + valueStr + EnumChatFormatting.GREEN + ". Ninja tool reloaded."));

        } catch (NumberFormatException e) {
            sender.func_145747_a(new ChatComponentText(
                EnumChatFormatting.RED + "Invalid value: " + valueStr));
        }
    }

    // ==================== RELOAD Methods ====================

    private void reloadAllConfigs(ICommandSender sender, File narutoDestDir) {
        // Runs each single-config reload in this order; each sends its own confirmation, so the
        // sender sees one line per config before the summary. A runtime exception in any of them
        // stops the rest, since none is wrapped.
        reloadGeneralConfig(sender, narutoDestDir);
        reloadStatsConfig(sender, narutoDestDir);
        reloadTaijutsuConfig(sender, narutoDestDir);
        reloadExpConfig(sender, narutoDestDir);
        reloadModeConfig(sender, narutoDestDir);
        reloadFreebuildConfig(sender, narutoDestDir);
        reloadLearnerConfig(sender, narutoDestDir);
        reloadDNAConfig(sender, narutoDestDir);
        reloadEnemyConfig(sender, narutoDestDir);
        reloadTokenConfig(sender, narutoDestDir);
        reloadKenjutsuConfig(sender, narutoDestDir);
        reloadMedicalConfig(sender, narutoDestDir);
        reloadConsumablesConfig(sender, narutoDestDir);
        reloadSwordConfig(sender, narutoDestDir);
        reloadShurikenjutsuConfig(sender, narutoDestDir);
        reloadJutsuConfig(sender, narutoDestDir);
        reloadOtherSwordsConfig(sender, narutoDestDir);
        reloadConfigurableRandomJutsuItemConfig(sender, narutoDestDir);
        reloadChakraConfig(sender, narutoDestDir);
        reloadCraftingConfig(sender, narutoDestDir);
        // Item configs are reloaded last; loadAllItemsFromConfig declares IllegalAccessException,
        // which is logged and reported.
        try {
            AddedItems.loadAllItemsFromConfig();
        } catch (IllegalAccessException e) {
            PelvaRo.logger.error("Error reloading all item configs", e);
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Something went wrong while reloading items"));
        }
        // Sent even when the item reload failed, right after the red error line.
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "All Destination configs reloaded."));
    }

    private void reloadExpConfig(ICommandSender sender, File dir) {
        // Loads the EXP values from the file, then broadcasts the sync packet built after loading.
        NarutoEXPConfig.loadConfiguration(new File(dir, "NarutoEXPConfig.cfg"));
        PacketDispatcher.sendToAll(new SyncEXPConfig());
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "NarutoEXPConfig reloaded and synced."));
    }

    private void reloadGeneralConfig(ICommandSender sender, File dir) {
        // This config is re-read through init rather than a reload method.
        GeneralConfig.init(new File(dir, "GeneralConfig.cfg"));
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "GeneralConfig reloaded."));
    }

    private void reloadStatsConfig(ICommandSender sender, File dir) {
        StatsConfig.reload(new File(dir, "StatsConfig.cfg"));
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "StatsConfig reloaded, synced, and caps enforced."));
    }

    private void reloadChakraConfig(ICommandSender sender, File dir) {
        // Any client sync is left to ChakraConfig.reload; nothing else is sent here.
        ChakraConfig.reload(new File(dir, "ChakraConfig.cfg"));
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "ChakraConfig reloaded and synced."));
    }

    private void reloadCraftingConfig(ICommandSender sender, File dir) {
        // Order matters: the config is re-read, recipes are rebuilt from it, then fromConfig
        // builds the client packet from the freshly loaded values.
        CraftingConfig.reload(new File(dir, "CraftingConfig.cfg"));
        RecipeLoader.reloadRecipes();
        PacketDispatcher.sendToAll(SyncCraftingConfigMessage.fromConfig());
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "CraftingConfig reloaded, recipes re-registered, clients synced."));
    }

    private void reloadTaijutsuConfig(ICommandSender sender, File dir) {
        // Re-initialised from its file before fromConfig reads it for the client packet.
        TaijutsuConfig.init(new File(dir, "TaijutsuConfig.cfg"));
        PacketDispatcher.sendToAll(SyncTaijutsuConfigMessage.fromConfig());
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "TaijutsuConfig reloaded and synced."));
    }

    private void reloadModeConfig(ICommandSender sender, File dir) {
        // Reloads ModeConfigHandler, then broadcasts SyncModeConfig to every client.
        ModeConfigHandler.init(new File(dir, "ModeConfig.cfg"));
        PacketDispatcher.sendToAll(new SyncModeConfig());
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "ModeConfig reloaded and synced."));
    }

    private void reloadFreebuildConfig(ICommandSender sender, File dir) {
        FreebuildConfig.init(new File(dir, "FreebuildConfig.cfg"));
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "FreebuildConfig reloaded."));
    }

    private void reloadLearnerConfig(ICommandSender sender, File dir) {
        // Both init with the file and the no-argument reload run, in that order.
        LearnerConfig.init(new File(dir, "LearnerConfig.cfg"));
        LearnerConfig.reload();
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "LearnerConfig reloaded."));
    }

    private void reloadDNAConfig(ICommandSender sender, File dir) {
        // The file path is handed to DNAConfig.reload; the confirmation mentions syncing but
        // nothing is sent from here.
        DNAConfig.reload(new File(dir, "DNAConfig.cfg"));
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "DNAConfig reloaded and synced."));
    }

    private void reloadEnemyConfig(ICommandSender sender, File dir) {
        EnemyConfig.reload(new File(dir, "EnemyConfig.cfg"));
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "EnemyConfig reloaded."));
    }

    private void reloadTokenConfig(ICommandSender sender, File dir) {
        TokenConfig.reload(new File(dir, "TokenConfig.cfg"));
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "TokenConfig reloaded."));
    }

    private void reloadKenjutsuConfig(ICommandSender sender, File dir) {
        KenjutsuConfig.init(new File(dir, "KenjutsuConfig.cfg"));
        // The kenjutsu packet is built after init so it carries the new values.
        PacketDispatcher.sendToAll(SyncKenjutsuConfigMessage.fromConfig());
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "KenjutsuConfig reloaded and synced."));
    }

    private void reloadMedicalConfig(ICommandSender sender, File dir) {
        MedicalConfig.init(new File(dir, "MedicalConfig.cfg"));
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "MedicalConfig reloaded."));
    }

    private void reloadConsumablesConfig(ICommandSender sender, File dir) {
        // Re-initialised from ConsumablesConfig.cfg; no packet is sent.
        ConsumablesConfig.init(new File(dir, "ConsumablesConfig.cfg"));
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "ConsumablesConfig reloaded."));
    }

    private void reloadSwordConfig(ICommandSender sender, File dir) {
        // Sword settings live in NarutoSwordConfig.cfg, a name not derived from the config
        // argument.
        File swordFile = new File(dir, "NarutoSwordConfig.cfg");
        // A missing file leaves the current NarutoSword.configuration in place and reports an
        // error.
        if (!swordFile.exists()) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "NarutoSwordConfig.cfg not found!"));
            return;
        }
        // A new Configuration object is built and loaded from disk each time rather than reusing
        // the old one.
        net.minecraftforge.common.config.Configuration config = new net.minecraftforge.common.config.Configuration(swordFile);
        config.load();
        // Replacing the static field first means every sword's loadConfig below, and later change
        // commands, read the new object.
        NarutoSword.configuration = config;
        // Counts reloaded swords for the confirmation message.
        int count = 0;
        for (Object obj : Item.field_150901_e) {
            if (obj instanceof NarutoSword) {
                ((NarutoSword) obj).loadConfig();
                count++;
            }
        }
        sender.func_145747_a(new ChatComponentText(
            EnumChatFormatting.GREEN + "SwordConfig reloaded. Updated " + count + " swords."));
    }

    private void reloadShurikenjutsuConfig(ICommandSender sender, File dir) {
        // Reads ShurikenjutsuConfig.cfg; absence is reported and the old configuration stays.
        File file = new File(dir, "ShurikenjutsuConfig.cfg");
        if (!file.exists()) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "ShurikenjutsuConfig.cfg not found!"));
            return;
        }
        net.minecraftforge.common.config.Configuration config = new net.minecraftforge.common.config.Configuration(file);
        config.load();
        // Replaced before the loop so each tool and scroll reloads from the fresh object.
        NinjaToolItem.shurikenjutsuConfiguration = config;
        int count = 0;
        // Both NinjaToolItem and NinjaToolScrollItem entries reload, and both add to the single
        // count reported.
        for (Object obj : Item.field_150901_e) {
            if (obj instanceof NinjaToolItem) {
                ((NinjaToolItem) obj).loadConfig();
                count++;
            } else if (obj instanceof pelvaro.Mathioks.item.tool.scroll.NinjaToolScrollItem) {
                ((pelvaro.Mathioks.item.tool.scroll.NinjaToolScrollItem) obj).loadConfig();
                count++;
            }
        }
        sender.func_145747_a(new ChatComponentText(
            EnumChatFormatting.GREEN + "ShurikenjutsuConfig reloaded. Updated " + count + " ninja tools."));
    }

    private void reloadJutsuConfig(ICommandSender sender, File dir) {
        File jutsuFile = new File(dir, "JutsuConfig.cfg");
        // Without the file, JutsuItem.configuration and every jutsu keep their previous values.
        if (!jutsuFile.exists()) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "JutsuConfig.cfg not found!"));
            return;
        }
        net.minecraftforge.common.config.Configuration config = new net.minecraftforge.common.config.Configuration(jutsuFile);
        config.load();
        // Assigned before loadGlobalSettings and the per-item loadData calls so all of them read
        // the new file.
        JutsuItem.configuration = config;
        // Global settings are loaded once before individual jutsus re-read their data.
        JutsuItem.loadGlobalSettings();
        int count = 0;
        // Every JutsuItem reloads, unlike the change path, which refreshes only the matching one.
        for (Object obj : Item.field_150901_e) {
            if (obj instanceof JutsuItem) {
                ((JutsuItem) obj).loadData();
                count++;
            }
        }
        sender.func_145747_a(new ChatComponentText(
            EnumChatFormatting.GREEN + "JutsuConfig reloaded. Updated " + count + " jutsus."));
    }

    private void reloadItemsConfig(ICommandSender sender, File dir) {
        try {
            // Reloads item configs only; no other config file is touched.
            AddedItems.loadAllItemsFromConfig();
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "All item configs reloaded."));
        } catch (IllegalAccessException e) {
            PelvaRo.logger.error("Error reloading item configs", e);
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Error reloading item configs."));
        }
    }

    private void reloadOtherSwordsConfig(ICommandSender sender, File dir) {
        OtherSwordsConfig.loadConfig();
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "OtherSwordsConfig reloaded."));
    }

    private void reloadConfigurableRandomJutsuItemConfig(ICommandSender sender, File dir) {
        // The presets packet is built after reload, so it reflects the new file.
        ConfigurableRandomJutsuItemConfig.reload(new File(dir, "ConfigurableRandomJutsuItemConfig.cfg"));
        PacketDispatcher.sendToAll(SyncConfigurableRandomJutsuItemPresetsMessage.fromConfig());
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "ConfigurableRandomJutsuItemConfig reloaded."));
    }

    /**
     * Maps a dynamic config name to its reload method; names not listed fall through the switch
     * and nothing is reloaded.
     */
    private void triggerDynamicReload(ICommandSender sender, String configType, File dir) {
        switch (configType) {
            case "generalconfig": reloadGeneralConfig(sender, dir); break;
            case "freebuildconfig": reloadFreebuildConfig(sender, dir); break;
            case "enemyconfig": reloadEnemyConfig(sender, dir); break;
            case "tokenconfig": reloadTokenConfig(sender, dir); break;
            case "taijutsuconfig": reloadTaijutsuConfig(sender, dir); break;
            case "kenjutsuconfig": reloadKenjutsuConfig(sender, dir); break;
            case "medicalconfig": reloadMedicalConfig(sender, dir); break;
            case "consumablesconfig": reloadConsumablesConfig(sender, dir); break;
            case "modeconfig": reloadModeConfig(sender, dir); break;
            case "craftingconfig": reloadCraftingConfig(sender, dir); break;
        }
    }

    // ==================== Tab Completion ====================

    @Override
    public List func_71516_a(ICommandSender sender, String[] args) {
        // First argument: offer the two subcommands, filtered by func_71530_a against what was
        // typed.
        if (args.length == 1) {
            return func_71530_a(args, new String[]{"reload", "change"});
        }

        // Second argument: the config names, from RELOAD_CONFIGS or CHANGE_CONFIGS depending on
        // the subcommand.
        if (args.length == 2) {
            if (args[0].equalsIgnoreCase("reload")) {
                return func_71530_a(args, RELOAD_CONFIGS);
            }
            if (args[0].equalsIgnoreCase("change")) {
                return func_71530_a(args, CHANGE_CONFIGS);
            }
        }

        // Reached with three or more arguments; only the change branch has suggestions beyond the
        // config name.
        if (args[0].equalsIgnoreCase("change")) {
            String configType = args[1].toLowerCase();

            // Per-item configs
            if (configType.equals("jutsuconfig")) {
                // Per-item configs have their own argument layout and are handed off before the
                // generic checks.
                return tabCompleteJutsu(sender, args);
            }
            if (configType.equals("swordconfig")) {
                return tabCompleteSword(sender, args);
            }
            if (configType.equals("shurikenjutsuconfig")) {
                return tabCompleteShurikenjutsu(sender, args);
            }

            // Third argument of change: suggest setting names, curated tables first, then dynamic
            // discovery.
            if (args.length == 3) {
                // Try curated map first
                Map<String, ConfigSetting> curatedMap = getCuratedMap(configType);
                if (curatedMap != null) {
                    // Curated keys come in the insertion order of the static table.
                    return func_71530_a(args, curatedMap.keySet().toArray(new String[0]));
                }

                // Try dynamic discovery
                DynamicConfig dynConfig = DYNAMIC_CONFIGS.get(configType);
                // A dynamic config whose Configuration is still null yields no suggestions.
                if (dynConfig != null) {
                    net.minecraftforge.common.config.Configuration config = dynConfig.configSupplier.get();
                    if (config != null) {
                        Map<String, PropertyRef> settings = discoverSettings(config);
                        // Suggests every flattened key discovered in the live configuration.
                        return func_71530_a(args, settings.keySet().toArray(new String[0]));
                    }
                }
            }

            // Fourth argument: suggest the setting's current value as the only candidate.
            if (args.length == 4) {
                String settingName = args[2].toLowerCase();

                // Try curated map first
                Map<String, ConfigSetting> curatedMap = getCuratedMap(configType);
                if (curatedMap != null) {
                    ConfigSetting setting = curatedMap.get(settingName);
                    if (setting != null && setting.currentValue != null) {
                        // String.valueOf turns the supplier's value into text, e.g. a DOUBLE
                        // setting shows "1.5".
                        return func_71530_a(args, new String[]{String.valueOf(setting.currentValue.get())});
                    }
                }

                // Try dynamic discovery
                DynamicConfig dynConfig = DYNAMIC_CONFIGS.get(configType);
                if (dynConfig != null) {
                    net.minecraftforge.common.config.Configuration config = dynConfig.configSupplier.get();
                    if (config != null) {
                        Map<String, PropertyRef> settings = discoverSettings(config);
                        PropertyRef propRef = settings.get(settingName);
                        if (propRef != null) {
                            // Uses the property's stored text, which is what setPropertyValue
                            // would parse back.
                            return func_71530_a(args, new String[]{propRef.property.getString()});
                        }
                    }
                }
            }
        }

        // Anything else, including reload beyond its second argument, gets no suggestions.
        return null;
    }

    // ==================== Per-Item Tab Completion ====================

    private List tabCompleteJutsu(ICommandSender sender, String[] args) {
        // Third argument: the jutsu name.
        if (args.length == 3) {
            String typed = args[2];
            String heldName = getHeldItemConfigName(sender, JutsuItem.class);
            // When nothing is typed and the sender holds a jutsu item, only that item's name is
            // offered.
            if (typed.isEmpty() && heldName != null) {
                List<String> result = new ArrayList<String>();
                result.add(heldName);
                return result;
            }
            List<String> names = getJutsuNames();
            // Filtered by case-insensitive prefix, keeping the sorted order of getJutsuNames.
            return filterMatchesPreservingOrder(typed, names);
        }
        // Fourth argument: this jutsu's setting names, only when the configuration is loaded and
        // the category exists.
        if (args.length == 4 && JutsuItem.configuration != null) {
            String jutsuName = args[2].toLowerCase();
            if (JutsuItem.configuration.hasCategory(jutsuName)) {
                Map<String, PropertyRef> settings = discoverCategorySettings(JutsuItem.configuration, jutsuName);
                return func_71530_a(args, settings.keySet().toArray(new String[0]));
            }
        }
        // Fifth argument: the current value of the named setting as the only suggestion.
        if (args.length == 5 && JutsuItem.configuration != null) {
            String jutsuName = args[2].toLowerCase();
            String settingKey = args[3].toLowerCase();
            if (JutsuItem.configuration.hasCategory(jutsuName)) {
                Map<String, PropertyRef> settings = discoverCategorySettings(JutsuItem.configuration, jutsuName);
                PropertyRef propRef = settings.get(settingKey);
                if (propRef != null) {
                    return func_71530_a(args, new String[]{propRef.property.getString()});
                }
            }
        }
        return null;
    }

    private List tabCompleteSword(ICommandSender sender, String[] args) {
        // Third argument: sword names, or the held sword's name when nothing is typed.
        if (args.length == 3) {
            String typed = args[2];
            String heldName = getHeldItemConfigName(sender, NarutoSword.class);
            if (typed.isEmpty() && heldName != null) {
                List<String> result = new ArrayList<String>();
                result.add(heldName);
                return result;
            }
            List<String> names = getSwordNames();
            return filterMatchesPreservingOrder(typed, names);
        }
        // Fourth argument: this sword's prefix-stripped setting names.
        if (args.length == 4 && NarutoSword.configuration != null) {
            String swordName = args[2].toLowerCase();
            if (NarutoSword.configuration.hasCategory(swordName)) {
                Map<String, PropertyRef> settings = discoverCategorySettings(NarutoSword.configuration, swordName);
                return func_71530_a(args, settings.keySet().toArray(new String[0]));
            }
        }
        // Fifth argument: the property's current text value.
        if (args.length == 5 && NarutoSword.configuration != null) {
            String swordName = args[2].toLowerCase();
            String settingKey = args[3].toLowerCase();
            if (NarutoSword.configuration.hasCategory(swordName)) {
                Map<String, PropertyRef> settings = discoverCategorySettings(NarutoSword.configuration, swordName);
                PropertyRef propRef = settings.get(settingKey);
                if (propRef != null) {
                    return func_71530_a(args, new String[]{propRef.property.getString()});
                }
            }
        }
        return null;
    }

    private List tabCompleteShurikenjutsu(ICommandSender sender, String[] args) {
        // Third argument: ninja tool names, or the held tool's name when nothing is typed.
        if (args.length == 3) {
            String typed = args[2];
            String heldName = getHeldItemConfigName(sender, NinjaToolItem.class);
            if (typed.isEmpty() && heldName != null) {
                List<String> result = new ArrayList<String>();
                result.add(heldName);
                return result;
            }
            return filterMatchesPreservingOrder(typed, getNinjaToolNames());
        }
        // Fourth argument: setting names for the tool's category in the shurikenjutsu config.
        if (args.length == 4 && NinjaToolItem.shurikenjutsuConfiguration != null) {
            String toolName = args[2].toLowerCase();
            if (NinjaToolItem.shurikenjutsuConfiguration.hasCategory(toolName)) {
                Map<String, PropertyRef> settings = discoverCategorySettings(NinjaToolItem.shurikenjutsuConfiguration, toolName);
                return func_71530_a(args, settings.keySet().toArray(new String[0]));
            }
        }
        // Fifth argument: the tool setting's current value.
        if (args.length == 5 && NinjaToolItem.shurikenjutsuConfiguration != null) {
            String toolName = args[2].toLowerCase();
            String settingKey = args[3].toLowerCase();
            if (NinjaToolItem.shurikenjutsuConfiguration.hasCategory(toolName)) {
                Map<String, PropertyRef> settings = discoverCategorySettings(NinjaToolItem.shurikenjutsuConfiguration, toolName);
                PropertyRef propRef = settings.get(settingKey);
                if (propRef != null) {
                    return func_71530_a(args, new String[]{propRef.property.getString()});
                }
            }
        }
        return null;
    }

    // ==================== Helpers ====================

    private Map<String, ConfigSetting> getCuratedMap(String configType) {
        // The three keys match handleChange's curated cases; any other name returns null and
        // callers fall back to dynamic discovery.
        switch (configType) {
            case "statsconfig": return STATS_CONFIG_SETTINGS;
            case "expconfig": return EXP_CONFIG_SETTINGS;
            case "chakraconfig": return CHAKRA_CONFIG_SETTINGS;
            default: return null;
        }
    }

    /**
     * Pairs a Forge Property with the category and unflattened key it came from, so a typed,
     * flattened name can be traced back to its place in the file.
     */
    private static class PropertyRef {
        final String categoryName;
        final String originalKey;
        final net.minecraftforge.common.config.Property property;

        PropertyRef(String categoryName, String originalKey, net.minecraftforge.common.config.Property property) {
            this.categoryName = categoryName;
            this.originalKey = originalKey;
            this.property = property;
        }
    }

    /**
     * Discovers all settings by iterating categories and flattening keys.
     */
    private static Map<String, PropertyRef> discoverSettings(net.minecraftforge.common.config.Configuration config) {
        // Walks every category and flattens each key into one map. Keys flattening alike in
        // different categories collide, and the later category in getCategoryNames order replaces
        // the earlier one.
        Map<String, PropertyRef> result = new LinkedHashMap<String, PropertyRef>();
        for (String catName : config.getCategoryNames()) {
            net.minecraftforge.common.config.ConfigCategory cat = config.getCategory(catName);
            for (Map.Entry<String, net.minecraftforge.common.config.Property> entry : cat.entrySet()) {
                // Flatten: remove spaces, lowercase
                String flatKey = flattenKey(entry.getKey());
                result.put(flatKey, new PropertyRef(catName, entry.getKey(), entry.getValue()));
            }
        }
        return result;
    }

    /**
     * Discovers settings for a specific per-item category (jutsu/sword/shuriken).
     * Strips the sort-order prefix (e.g. "01 Cost Modifier" -> "costmodifier").
     */
    private static Map<String, PropertyRef> discoverCategorySettings(
            net.minecraftforge.common.config.Configuration config, String categoryName) {
        // An unknown category yields an empty map rather than an error.
        Map<String, PropertyRef> result = new LinkedHashMap<String, PropertyRef>();
        if (!config.hasCategory(categoryName)) return result;
        net.minecraftforge.common.config.ConfigCategory cat = config.getCategory(categoryName);
        for (Map.Entry<String, net.minecraftforge.common.config.Property> entry : cat.entrySet()) {
            String originalKey = entry.getKey();
            // Unlike discoverSettings, the sort prefix is removed before flattening, so "01
            // Damage" is typed as "damage".
            String flatKey = stripSortPrefix(originalKey);
            result.put(flatKey, new PropertyRef(categoryName, originalKey, entry.getValue()));
        }
        return result;
    }

    /**
     * Flattens a config key to a command-friendly key:
     * "General EXP Multiplier" -> "generalexpmultiplier"
     * "SurpassageEXPMode" -> "surpassageexpmode"
     */
    private static String flattenKey(String key) {
        // Removes every run of whitespace, not only single spaces, then lowercases.
        return key.replaceAll("\\s+", "").toLowerCase();
    }

    /**
     * Strips sort-order prefix from per-item categories.
     * "01 Cost Modifier" -> "costmodifier"
     * "03 Register Item" -> "registeritem"
     * "01 Damage" -> "damage"
     */
    private static String stripSortPrefix(String key) {
        // Match leading digits and spaces: "01 " prefix
        int i = 0;
        // Trace "C1 Foo": 'C' is skipped (i=1), '1' is skipped (i=2), a space follows, so "foo" is
        // returned. "01 Cost Modifier" skips no letter, stops at i=2 on the space and returns
        // "costmodifier". "Damage" skips 'D' only, then finds 'a', not a space, and falls back to
        // "damage". A key starting with a one-letter word, such as "X Range", likewise returns
        // "range".
        if (i < key.length() && Character.isUpperCase(key.charAt(i))) i++; // skip uppercase ("C1 " -> "1 ")
        while (i < key.length() && Character.isDigit(key.charAt(i))) i++;  // skip digits
        // Needs at least one skipped character, then a space, then at least one more character;
        // "01" alone or "01 " is flattened whole instead.
        if (i > 0 && i < key.length() && key.charAt(i) == ' ' && i + 1 < key.length()) {
            // Found prefix + space, skip it
            return key.substring(i + 1).replaceAll("\\s+", "").toLowerCase();
        }
        // No prefix, just flatten
        return key.replaceAll("\\s+", "").toLowerCase();
    }

    /**
     * The property's Forge type picks the parser; parse failures throw NumberFormatException to
     * the caller before set runs, so the property is unchanged.
     */
    private void setPropertyValue(net.minecraftforge.common.config.Property property, String valueStr) {
        switch (property.getType()) {
            case INTEGER:
                property.set(Integer.parseInt(valueStr));
                break;
            case DOUBLE:
                property.set(Double.parseDouble(valueStr));
                break;
            case BOOLEAN:
                // Any text other than "true" in some letter case stores false, without an error.
                property.set(Boolean.parseBoolean(valueStr));
                break;
            default:
                // Every other property type stores the raw text unchanged.
                property.set(valueStr);
                break;
        }
    }

    /**
     * One lowercased simple class name per JutsuItem entry, sorted alphabetically; two entries of
     * the same class would produce a repeated name.
     */
    private static List<String> getJutsuNames() {
        List<String> names = new ArrayList<String>();
        for (Object obj : Item.field_150901_e) {
            if (obj instanceof JutsuItem) {
                names.add(obj.getClass().getSimpleName().toLowerCase());
            }
        }
        Collections.sort(names);
        return names;
    }

    /**
     * Only NinjaToolItem classes are listed, so scroll items are not offered as names.
     */
    private static List<String> getNinjaToolNames() {
        List<String> names = new ArrayList<String>();
        for (Object obj : Item.field_150901_e) {
            if (obj instanceof NinjaToolItem) {
                names.add(obj.getClass().getSimpleName().toLowerCase());
            }
        }
        Collections.sort(names);
        return names;
    }

    /**
     * Lowercased NarutoSword class names, sorted, used for both the chat listing and tab
     * completion.
     */
    private static List<String> getSwordNames() {
        List<String> names = new ArrayList<String>();
        for (Object obj : Item.field_150901_e) {
            if (obj instanceof NarutoSword) {
                names.add(obj.getClass().getSimpleName().toLowerCase());
            }
        }
        Collections.sort(names);
        return names;
    }

    /**
     * Keeps options starting with the typed text, ignoring case; empty input matches every option
     * and the input order is kept.
     */
    private static List<String> filterMatchesPreservingOrder(String typed, List<String> options) {
        List<String> result = new ArrayList<String>();
        String prefix = typed.toLowerCase();
        for (String option : options) {
            if (option.toLowerCase().startsWith(prefix)) {
                result.add(option);
            }
        }
        return result;
    }

    /**
     * If the sender is a player holding an item of the given class,
     * returns its config name (lowercased simple class name).
     */
    private static String getHeldItemConfigName(ICommandSender sender,
            Class<?> itemClass) {
        // Non-player senders never have a held item, so they get the plain filtered list.
        if (sender instanceof EntityPlayer) {
            ItemStack held = ((EntityPlayer) sender).func_71045_bC();
            // Checks the held stack's item against the wanted class, so holding a sword does not
            // suggest it for jutsuconfig.
            if (held != null && itemClass.isInstance(held.func_77973_b())) {
                // Returns the lowercased class name even if the config has no category for it; the
                // change handler then reports it as unknown.
                return held.func_77973_b().getClass().getSimpleName().toLowerCase();
            }
        }
        return null;
    }

    @Override
    public int func_82362_a() {
        return 2; // OP level required
    }
}
