package pelvaro.Mathioks.Config;

import java.io.File;
import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncStatsConfigMessage;
import pelvaro.Mathioks.PelvaRo;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public class StatsConfig {
    public static Configuration configuration;
    private static final Random random = new Random();
    
    public static int maxNinjutsu = -1;
    public static int maxTaijutsu = -1;
    public static int maxGenjutsu = -1;
    public static int maxKenjutsu = -1;
    public static int maxShurikenjutsu = -1;
    public static int maxSummoning = -1;
    public static int maxKinjutsu = -1;
    public static int maxSenjutsu = -1;
    public static int maxMedical = -1;
    public static int maxSpeed = 500;
    public static int maxSageSoupCounter = -1;
    public static int senjutsuPerSoup = 5;
    
    public static int baseHealthCap = 1000;
    public static int maxTailedBeastHealthBonus = 500;
    public static int maxOtsutsukiHealthBonus = 500;
    public static int otsutsukiSelfImplant = 10;
    public static int otsutsukiImplantHP = 50;
    
    private static String intelligencePerWMConfig = "1";
    private static int intelligencePerWMStatic = 1;
    public static int maxIntelligence = 100;
    
    public static int staminaNinjutsu = 0;
    public static int staminaTaijutsu = 2;
    public static int staminaGenjutsu = 0;
    public static int staminaKenjutsu = 1;
    public static int staminaKinjutsu = 0;
    public static int staminaSenjutsu = 0;
    public static int staminaShurikenjutsu = 0;
    public static int staminaSummoning = 0;
    public static int staminaMedical = 0;
    public static int staminaSpeed = 0;
    public static double staminaRegenPercent = 0.0005;
    public static int staminaRegenInterval = 200;
    
    public static double dodgeNinjutsu = 0.0;
    public static double dodgeTaijutsu = 0.002;
    public static double dodgeGenjutsu = 0.0;
    public static double dodgeKenjutsu = 0.0;
    public static double dodgeKinjutsu = 0.0;
    public static double dodgeSenjutsu = 0.0;
    public static double dodgeShurikenjutsu = 0.0;
    public static double dodgeSummoning = 0.0;
    public static double dodgeMedical = 0.0;
    public static double dodgeSpeed = 0.0;
    public static double maxDodgeChance = 0.5;
    
    public static void init(File configFile) {
        if (configuration == null) {
            configuration = new Configuration(configFile);
        }
        
        try {
            configuration.load();
            
            File configDir = configFile.getParentFile();
            migrateFromGeneralConfig(configDir);
            migrateCategories();
            
            loadConfiguration();
        } catch (Exception e) {
            PelvaRo.logger.error("Error loading StatsConfig", e);
        } finally {
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }
    
    public static void reload(File configFile) {
        if (configuration == null) {
            configuration = new Configuration(configFile);
        } else {
            configuration.load();
        }
        
        loadConfiguration();
        syncToAllPlayers();
    }
    
    public static void reload() {
        if (configuration != null) {
            configuration.load();
            loadConfiguration();
            syncToAllPlayers();
        }
    }
    
    private static void syncToAllPlayers() {
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server == null || server.func_71203_ab() == null) return;
        
        @SuppressWarnings("unchecked")
        List<EntityPlayerMP> players = server.func_71203_ab().field_72404_b;
        for (EntityPlayerMP player : players) {
            PacketDispatcher.sendTo(SyncStatsConfigMessage.fromConfig(), player);
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if (props != null) {
                props.enforceStatCaps();
                props.recalculateMaxStamina();
            }
        }
    }
    
    private static void migrateFromGeneralConfig(File configDir) {
        File generalConfigFile = new File(configDir, "GeneralConfig.cfg");
        if (!generalConfigFile.exists()) {
            return;
        }
        
        Configuration generalCfg = new Configuration(generalConfigFile);
        generalCfg.load();
        
        boolean migrated = false;
        
        if (generalCfg.hasKey("general", "MaxOtsutsukiHealthBonus")) {
            int value = generalCfg.get("general", "MaxOtsutsukiHealthBonus", 500).getInt();
            if (!configuration.hasKey("otsutsuki", "MaxOtsutsukiHealthBonus")) {
                Property prop = configuration.get("otsutsuki", "MaxOtsutsukiHealthBonus", value,
                    "Maximum total HP bonus from Otsutsuki DNA (default: 500).");
                prop.set(value);
                PelvaRo.logger.info("Migrated MaxOtsutsukiHealthBonus=" + value + " from GeneralConfig to StatsConfig");
            }
            generalCfg.getCategory("general").remove("MaxOtsutsukiHealthBonus");
            migrated = true;
        }
        
        if (generalCfg.hasKey("general", "IntelligencePerWM")) {
            String value = generalCfg.get("general", "IntelligencePerWM", "1").getString();
            if (!configuration.hasKey("intelligence", "IntelligencePerWM")) {
                Property prop = configuration.get("intelligence", "IntelligencePerWM", value,
                    "Intelligence gained per World Mystery. Static value (e.g., 2) or range (e.g., 1-3).");
                prop.set(value);
                PelvaRo.logger.info("Migrated IntelligencePerWM=" + value + " from GeneralConfig to StatsConfig");
            }
            generalCfg.getCategory("general").remove("IntelligencePerWM");
            migrated = true;
        }
        
        if (generalCfg.hasKey("general", "OtsutsukiSelfImplant")) {
            int value = generalCfg.get("general", "OtsutsukiSelfImplant", 0).getInt();
            if (!configuration.hasKey("otsutsuki", "OtsutsukiSelfImplant")) {
                Property prop = configuration.get("otsutsuki", "OtsutsukiSelfImplant", value,
                    "Set to 0 to disable self-implant. Values above 0 set the HP cap increase per self-implant (default: 10).");
                prop.set(value);
                PelvaRo.logger.info("Migrated OtsutsukiSelfImplant=" + value + " from GeneralConfig to StatsConfig");
            }
            generalCfg.getCategory("general").remove("OtsutsukiSelfImplant");
            migrated = true;
        }
        
        if (generalCfg.hasKey("general", "OtsutsukiImplantHP")) {
            int value = generalCfg.get("general", "OtsutsukiImplantHP", 50).getInt();
            if (!configuration.hasKey("otsutsuki", "OtsutsukiImplantHP")) {
                Property prop = configuration.get("otsutsuki", "OtsutsukiImplantHP", value,
                    "HP cap increase the implanter receives when implanting Otsutsuki DNA into another player (default: 50).");
                prop.set(value);
                PelvaRo.logger.info("Migrated OtsutsukiImplantHP=" + value + " from GeneralConfig to StatsConfig");
            }
            generalCfg.getCategory("general").remove("OtsutsukiImplantHP");
            migrated = true;
        }
        
        if (migrated) {
            generalCfg.save();
            configuration.save();
        }
    }
    
    private static void migrateCategories() {
        boolean changed = false;
        
        String[][] statMigrations = {
            {"MaxNinjutsu", "-1"}, {"MaxTaijutsu", "-1"}, {"MaxGenjutsu", "-1"},
            {"MaxKenjutsu", "-1"}, {"MaxShurikenjutsu", "-1"}, {"MaxSummoning", "-1"},
            {"MaxKinjutsu", "-1"}, {"MaxSenjutsu", "-1"}, {"MaxMedical", "-1"},
            {"MaxSpeed", "500"}, {"MaxSageSoupCounter", "-1"}
        };
        
        for (String[] entry : statMigrations) {
            if (configuration.hasKey("general", entry[0])) {
                int value = configuration.get("general", entry[0], Integer.parseInt(entry[1])).getInt();
                configuration.get("stats", entry[0], value).set(value);
                configuration.getCategory("general").remove(entry[0]);
                changed = true;
            }
        }
        
        if (configuration.hasKey("health", "MaxOtsutsukiHealthBonus")) {
            int value = configuration.get("health", "MaxOtsutsukiHealthBonus", 500).getInt();
            configuration.get("otsutsuki", "MaxOtsutsukiHealthBonus", value).set(value);
            configuration.getCategory("health").remove("MaxOtsutsukiHealthBonus");
            changed = true;
        }
        
        if (configuration.hasKey("general", "MaxOtsutsukiHealthBonus")) {
            int value = configuration.get("general", "MaxOtsutsukiHealthBonus", 500).getInt();
            if (!configuration.hasKey("otsutsuki", "MaxOtsutsukiHealthBonus")) {
                configuration.get("otsutsuki", "MaxOtsutsukiHealthBonus", value).set(value);
            }
            configuration.getCategory("general").remove("MaxOtsutsukiHealthBonus");
            changed = true;
        }
        
        if (configuration.hasKey("general", "IntelligencePerWM")) {
            String value = configuration.get("general", "IntelligencePerWM", "1").getString();
            if (!configuration.hasKey("intelligence", "IntelligencePerWM")) {
                configuration.get("intelligence", "IntelligencePerWM", value).set(value);
            }
            configuration.getCategory("general").remove("IntelligencePerWM");
            changed = true;
        }
        
        if (configuration.hasCategory("general") && configuration.getCategory("general").isEmpty()) {
            configuration.removeCategory(configuration.getCategory("general"));
            changed = true;
        }
        
        if (!configuration.hasKey("stamina", "StaminaKenjutsuDefaultMigrated")) {
            if (configuration.hasKey("stamina", "StaminaKenjutsu")) {
                int existing = configuration.get("stamina", "StaminaKenjutsu", 1).getInt();
                if (existing == 0) {
                    configuration.get("stamina", "StaminaKenjutsu", 1).set(1);
                    PelvaRo.logger.info("Migrated StaminaKenjutsu from old 1.34.0 default (0) to new default (1)");
                }
            }
            configuration.get("stamina", "StaminaKenjutsuDefaultMigrated", true,
                "Internal: marks that the one-time StaminaKenjutsu default bump has run. Do not edit.").set(true);
            changed = true;
        }
        
        if (changed) {
            PelvaRo.logger.info("Migrated StatsConfig categories to new layout (stats, health, otsutsuki, intelligence)");
            configuration.save();
        }
    }
    
    private static void loadConfiguration() {
        maxNinjutsu = configuration.get("stats", "MaxNinjutsu", -1, 
            "Maximum Ninjutsu a player can invest. -1 for unlimited. Excess points are refunded as Skill Points on login.").getInt();
        maxTaijutsu = configuration.get("stats", "MaxTaijutsu", -1, 
            "Maximum Taijutsu a player can invest. -1 for unlimited. Excess points are refunded as Skill Points on login.").getInt();
        maxGenjutsu = configuration.get("stats", "MaxGenjutsu", -1, 
            "Maximum Genjutsu a player can invest. -1 for unlimited. Excess points are refunded as Skill Points on login.").getInt();
        maxKenjutsu = configuration.get("stats", "MaxKenjutsu", -1, 
            "Maximum Kenjutsu a player can invest. -1 for unlimited. Excess points are refunded as Skill Points on login.").getInt();
        maxShurikenjutsu = configuration.get("stats", "MaxShurikenjutsu", -1, 
            "Maximum Shurikenjutsu a player can invest. -1 for unlimited. Excess points are refunded as Skill Points on login.").getInt();
        maxSummoning = configuration.get("stats", "MaxSummoning", -1, 
            "Maximum Summoning a player can invest. -1 for unlimited. Excess points are refunded as Skill Points on login.").getInt();
        maxKinjutsu = configuration.get("stats", "MaxKinjutsu", -1, 
            "Maximum Kinjutsu a player can invest. -1 for unlimited. Excess points are refunded as Skill Points on login.").getInt();
        maxSenjutsu = configuration.get("stats", "MaxSenjutsu", -1, 
            "Maximum Senjutsu a player can invest via Skill Points. -1 for unlimited. Sage Soup can exceed this cap. Excess invested points are refunded on login.").getInt();
        maxMedical = configuration.get("stats", "MaxMedical", -1, 
            "Maximum Medical a player can invest. -1 for unlimited. Excess points are refunded as Skill Points on login.").getInt();
        maxSpeed = configuration.get("stats", "MaxSpeed", 500, 
            "Maximum Speed a player can invest. -1 for unlimited. Excess points are refunded as Skill Points on login.").getInt();
        maxSageSoupCounter = configuration.get("stats", "MaxSageSoupCounter", -1, 
            "Maximum number of Sage Insect Soups a player can consume. -1 for unlimited. Sage Soup senjutsu can exceed MaxSenjutsu.").getInt();
        senjutsuPerSoup = configuration.get("stats", "SenjutsuPerSoup", 5, 
            "Senjutsu points gained per Sage Insect Soup consumed (default: 5).").getInt();
        
        baseHealthCap = configuration.get("health", "BaseHealthCap", 1000, 
            "Base maximum health cap for all players (default: 1000).").getInt();
        maxTailedBeastHealthBonus = configuration.get("health", "MaxTailedBeastHealthBonus", 500, 
            "Maximum HP bonus from having a Tailed Beast (default: 500).").getInt();
        maxOtsutsukiHealthBonus = configuration.get("otsutsuki", "MaxOtsutsukiHealthBonus", 500, 
            "Maximum total HP bonus from Otsutsuki DNA (default: 500).").getInt();
        otsutsukiSelfImplant = configuration.get("otsutsuki", "OtsutsukiSelfImplant", 10, 
            "Set to 0 to disable self-implant. Values above 0 set the HP cap increase per self-implant (default: 10).").getInt();
        otsutsukiImplantHP = configuration.get("otsutsuki", "OtsutsukiImplantHP", 50, 
            "HP cap increase the implanter receives when implanting Otsutsuki DNA into another player (default: 50).").getInt();
        
        intelligencePerWMConfig = configuration.get("intelligence", "IntelligencePerWM", "1", 
            "Intelligence gained per World Mystery. Static value (e.g., 2) or range (e.g., 1-3).").getString();
        maxIntelligence = configuration.get("intelligence", "MaxIntelligence", 100, 
            "Maximum Intelligence a player can have. -1 for unlimited (default: 100).").getInt();
        
        staminaNinjutsu = configuration.get("stamina", "StaminaNinjutsu", 0, 
            "Max Stamina gained per point of Ninjutsu (default: 0).").getInt();
        staminaTaijutsu = configuration.get("stamina", "StaminaTaijutsu", 2, 
            "Max Stamina gained per point of Taijutsu (default: 2).").getInt();
        staminaGenjutsu = configuration.get("stamina", "StaminaGenjutsu", 0, 
            "Max Stamina gained per point of Genjutsu (default: 0).").getInt();
        staminaKenjutsu = configuration.get("stamina", "StaminaKenjutsu", 1, 
            "Max Stamina gained per point of Kenjutsu (default: 1).").getInt();
        staminaKinjutsu = configuration.get("stamina", "StaminaKinjutsu", 0, 
            "Max Stamina gained per point of Kinjutsu (default: 0).").getInt();
        staminaSenjutsu = configuration.get("stamina", "StaminaSenjutsu", 0, 
            "Max Stamina gained per point of Senjutsu (default: 0).").getInt();
        staminaShurikenjutsu = configuration.get("stamina", "StaminaShurikenjutsu", 0, 
            "Max Stamina gained per point of Shurikenjutsu (default: 0).").getInt();
        staminaSummoning = configuration.get("stamina", "StaminaSummoning", 0, 
            "Max Stamina gained per point of Summoning (default: 0).").getInt();
        staminaMedical = configuration.get("stamina", "StaminaMedical", 0, 
            "Max Stamina gained per point of Medical (default: 0).").getInt();
        staminaSpeed = configuration.get("stamina", "StaminaSpeed", 0, 
            "Max Stamina gained per point of Speed (default: 0).").getInt();
        staminaRegenPercent = configuration.get("stamina", "StaminaRegenPercent", 0.008, 
            "Fraction of max stamina regenerated per tick interval (default: 0.008 = 0.8%).").getDouble();
        staminaRegenInterval = configuration.get("stamina", "StaminaRegenInterval", 100, 
            "Ticks between stamina regeneration ticks (default: 100).").getInt();
        
        dodgeNinjutsu = configuration.get("dodge", "DodgeNinjutsu", 0.0, 
            "Dodge chance gained per point of Ninjutsu (default: 0.0).").getDouble();
        dodgeTaijutsu = configuration.get("dodge", "DodgeTaijutsu", 0.002, 
            "Dodge chance gained per point of Taijutsu (default: 0.002).").getDouble();
        dodgeGenjutsu = configuration.get("dodge", "DodgeGenjutsu", 0.0, 
            "Dodge chance gained per point of Genjutsu (default: 0.0).").getDouble();
        dodgeKenjutsu = configuration.get("dodge", "DodgeKenjutsu", 0.0, 
            "Dodge chance gained per point of Kenjutsu (default: 0.0).").getDouble();
        dodgeKinjutsu = configuration.get("dodge", "DodgeKinjutsu", 0.0, 
            "Dodge chance gained per point of Kinjutsu (default: 0.0).").getDouble();
        dodgeSenjutsu = configuration.get("dodge", "DodgeSenjutsu", 0.0, 
            "Dodge chance gained per point of Senjutsu (default: 0.0).").getDouble();
        dodgeShurikenjutsu = configuration.get("dodge", "DodgeShurikenjutsu", 0.0, 
            "Dodge chance gained per point of Shurikenjutsu (default: 0.0).").getDouble();
        dodgeSummoning = configuration.get("dodge", "DodgeSummoning", 0.0, 
            "Dodge chance gained per point of Summoning (default: 0.0).").getDouble();
        dodgeMedical = configuration.get("dodge", "DodgeMedical", 0.0, 
            "Dodge chance gained per point of Medical (default: 0.0).").getDouble();
        dodgeSpeed = configuration.get("dodge", "DodgeSpeed", 0.0, 
            "Dodge chance gained per point of Speed (default: 0.0).").getDouble();
        maxDodgeChance = configuration.get("dodge", "MaxDodgeChance", 0.5, 
            "Maximum dodge chance a player can have, regardless of stats (default: 0.5 = 50%).").getDouble();
        
        if (configuration.hasChanged()) {
            configuration.save();
        }
    }

    public static String getIntelligencePerWMRaw() {
        return intelligencePerWMConfig;
    }

    public static int getIntelligencePerWM() {
        if (intelligencePerWMConfig.contains("-")) {
            String[] range = intelligencePerWMConfig.split("-");
            if (range.length == 2) {
                try {
                    int min = Integer.parseInt(range[0].trim());
                    int max = Integer.parseInt(range[1].trim());
                    
                    if (min > max) {
                        throw new IllegalArgumentException("Invalid range: min > max");
                    }
                    
                    return random.nextInt(max - min + 1) + min;
                    
                } catch (NumberFormatException e) {
                    PelvaRo.logger.warn("Invalid number format in IntelligencePerWM range: " + intelligencePerWMConfig);
                } catch (IllegalArgumentException e) {
                    PelvaRo.logger.warn("Invalid IntelligencePerWM range: " + intelligencePerWMConfig + ". " + e.getMessage());
                }
            }
        }
        
        try {
            intelligencePerWMStatic = Integer.parseInt(intelligencePerWMConfig.trim());
        } catch (NumberFormatException e) {
            PelvaRo.logger.warn("Invalid IntelligencePerWM static value: " + intelligencePerWMConfig);
        }
        
        return intelligencePerWMStatic;
    }

    public static int getMaxForStat(String statName) {
        switch (statName.toLowerCase()) {
            case "ninjutsu": return maxNinjutsu;
            case "taijutsu": return maxTaijutsu;
            case "genjutsu": return maxGenjutsu;
            case "kenjutsu": return maxKenjutsu;
            case "kinjutsu": return maxKinjutsu;
            case "shurikenjutsu": return maxShurikenjutsu;
            case "summoning": return maxSummoning;
            case "senjutsu": return maxSenjutsu;
            case "medical": return maxMedical;
            case "speed": return maxSpeed;
            default: return -1;
        }
    }
}
