/*
 * Holds the server's chakra tuning values in static fields, read from a Forge Configuration file.
 * init creates the configuration and copies charging settings found in GeneralConfig.cfg in the
 * same directory into it. It then fills every field through loadConfiguration. reload(File)
 * re-reads the file and sends the new values and recalculated chakra maxima to each connected
 * player, while reload() only refreshes the fields.
 */
package pelvaro.Mathioks.Config;

import java.io.File;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraConfigMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncChakraMessage;
import pelvaro.Mathioks.ExtraFunctions.SyncSenChakraMessage;
import pelvaro.Mathioks.PelvaRo;
import pelvaro.Mathioks.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.config.Configuration;

public class ChakraConfig {

    /**
     * Null until init or reload(File) creates it, and reused once set, so a later init with
     * another file keeps the first file; reload() does nothing while it is null.
     */
    public static Configuration configuration;

    // Max Chakra per stat
    public static int ninjutsuChakra = 5;
    public static int genjutsuChakra = 3;
    public static int taijutsuChakra = 0;
    public static int kenjutsuChakra = 1;
    public static int kinjutsuChakra = 3;
    public static int senjutsuChakra = 3;
    public static int shurikenjutsuChakra = 3;
    public static int summoningChakra = 3;
    public static int medicalChakra = 3;

    // Sen Chakra
    public static int senjutsuSenChakra = 5;

    // Chakra charging
    public static double chakraChargeSpeedMultiplier = 1.0;
    /**
     * The charging fields come from the "Chakra Charging" category, which migrateFromGeneralConfig
     * may fill from GeneralConfig.cfg before they are read.
     */
    public static double senChakraChargeSpeedMultiplier = 1.0;
    public static boolean allowJutsusDuringChakraCharge = true;
    public static boolean debuffDuringChakraCharge = true;

    /**
     * configFile is only used to build the configuration on the first call, but its parent
     * directory is always where GeneralConfig.cfg is looked for.
     */
    public static void init(File configFile) {
        if (configuration == null) {
            configuration = new Configuration(configFile);
        }

        try {
            configuration.load();
            // Migration runs after load and before loadConfiguration so the fields take the
            // migrated values rather than the defaults.
            migrateFromGeneralConfig(configFile.getParentFile());
            loadConfiguration();
        } catch (Exception e) {
            PelvaRo.logger.error("Error loading ChakraConfig", e);
        } finally {
            // Saving in finally also writes out properties created before an exception stopped
            // loading; errors are logged, not rethrown.
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }

    /**
     * Copies four charging keys from the "Chakra" category of GeneralConfig.cfg into "Chakra
     * Charging" here. A key is copied only when it is present and only when this file had no
     * charging category before the call, so values already in this file are never overwritten.
     */
    private static void migrateFromGeneralConfig(File configDir) {
        File generalFile = new File(configDir, "GeneralConfig.cfg");
        // Without the old file or its Chakra category neither file is written.
        if (!generalFile.exists()) return;

        Configuration generalCfg = new Configuration(generalFile);
        generalCfg.load();

        if (!generalCfg.hasCategory("Chakra")) return;

        boolean migrated = false;
        // Checked once, since migrating the first value creates the category
        boolean hasChargingCategory = configuration.hasCategory("Chakra Charging");

        // Example: GeneralConfig holds only ChakraChargeSpeedMultiplier=2.0 and this file lacks
        // the category; get creates the property with 1.0, set replaces it with 2.0, the other
        // three keys are skipped, and migrated becomes true.
        if (generalCfg.getCategory("Chakra").containsKey("ChakraChargeSpeedMultiplier")
                && !hasChargingCategory) {
            double val = generalCfg.get("Chakra", "ChakraChargeSpeedMultiplier", 1.0).getDouble();
            configuration.get("Chakra Charging", "ChakraChargeSpeedMultiplier", 1.0,
                    "Set the multiplier for the active charge speed of Chakra (default: 1.00).").set(val);
            migrated = true;
        }

        if (generalCfg.getCategory("Chakra").containsKey("SenChakraChargeSpeedMultiplier")
                && !hasChargingCategory) {
            double val = generalCfg.get("Chakra", "SenChakraChargeSpeedMultiplier", 1.0).getDouble();
            configuration.get("Chakra Charging", "SenChakraChargeSpeedMultiplier", 1.0,
                    "Set the multiplier for the active charge speed of Sen Chakra (default: 1.00).").set(val);
            migrated = true;
        }

        if (generalCfg.getCategory("Chakra").containsKey("AllowJutsusDuringChakraCharge")
                && !hasChargingCategory) {
            boolean val = generalCfg.get("Chakra", "AllowJutsusDuringChakraCharge", true).getBoolean();
            configuration.get("Chakra Charging", "AllowJutsusDuringChakraCharge", true,
                    "Set to false to prohibit players from using jutsus while charging chakra (default: true).").set(val);
            migrated = true;
        }

        if (generalCfg.getCategory("Chakra").containsKey("DebuffDuringChakraCharge")
                && !hasChargingCategory) {
            boolean val = generalCfg.get("Chakra", "DebuffDuringChakraCharge", true).getBoolean();
            configuration.get("Chakra Charging", "DebuffDuringChakraCharge", true,
                    "Set to false to remove the slowness effect while charging chakra (default: true).").set(val);
            migrated = true;
        }

        if (migrated) {
            // The whole Chakra category is dropped from GeneralConfig.cfg, including any keys
            // beyond the four copied, and both files are saved, so the next start returns early at
            // the category check.
            generalCfg.removeCategory(generalCfg.getCategory("Chakra"));
            generalCfg.save();
            configuration.save();
            PelvaRo.logger.info("Migrated Chakra settings from GeneralConfig to ChakraConfig.");
        }
    }

    /**
     * Unlike init this skips migration, and unlike reload() it also sends the results to players
     * when a server object exists.
     */
    public static void reload(File configFile) {
        if (configuration == null) {
            configuration = new Configuration(configFile);
        } else {
            configuration.load();
        }
        loadConfiguration();

        MinecraftServer server = MinecraftServer.func_71276_C();
        // When server is null only the static fields are refreshed.
        if (server != null) {
            // Each entry of the player list is cast to EntityPlayerMP and sent the config values
            // first. Its max chakra and max sen chakra are then recalculated after
            // loadConfiguration has changed the fields, and the results go out in two more
            // messages. Players without ExtendedPlayer data get only the config message.
            for (Object obj : server.func_71203_ab().field_72404_b) {
                EntityPlayerMP playerMP = (EntityPlayerMP) obj;
                PacketDispatcher.sendTo(SyncChakraConfigMessage.fromConfig(), playerMP);

                ExtendedPlayer props = ExtendedPlayer.get(playerMP);
                if (props != null) {
                    props.recalculateMaxChakra();
                    props.recalculateMaxSenChakra();
                    PacketDispatcher.sendTo(new SyncChakraMessage(props), playerMP);
                    PacketDispatcher.sendTo(new SyncSenChakraMessage(props), playerMP);
                }
            }
        }
    }

    /**
     * Each get returns the stored property, or creates it with the given default and comment when
     * absent, which marks the configuration changed. Example: on a fresh file all fourteen
     * properties are created, ninjutsuChakra becomes 5, and the save at the end writes them out.
     */
    private static void loadConfiguration() {
        ninjutsuChakra = configuration.get("Chakra Per Stat", "NinjutsuChakra", 5,
                "Max Chakra gained per point of Ninjutsu (default: 5)").getInt();
        genjutsuChakra = configuration.get("Chakra Per Stat", "GenjutsuChakra", 3,
                "Max Chakra gained per point of Genjutsu (default: 3)").getInt();
        taijutsuChakra = configuration.get("Chakra Per Stat", "TaijutsuChakra", 0,
                "Max Chakra gained per point of Taijutsu (default: 0)").getInt();
        kenjutsuChakra = configuration.get("Chakra Per Stat", "KenjutsuChakra", 1,
                "Max Chakra gained per point of Kenjutsu (default: 1)").getInt();
        kinjutsuChakra = configuration.get("Chakra Per Stat", "KinjutsuChakra", 3,
                "Max Chakra gained per point of Kinjutsu (default: 3)").getInt();
        senjutsuChakra = configuration.get("Chakra Per Stat", "SenjutsuChakra", 3,
                "Max Chakra gained per point of Senjutsu (default: 3). Senjutsu also gives Sen Chakra separately.").getInt();
        shurikenjutsuChakra = configuration.get("Chakra Per Stat", "ShurikenjutsuChakra", 3,
                "Max Chakra gained per point of Shurikenjutsu (default: 3)").getInt();
        summoningChakra = configuration.get("Chakra Per Stat", "SummoningChakra", 3,
                "Max Chakra gained per point of Summoning (default: 3)").getInt();
        medicalChakra = configuration.get("Chakra Per Stat", "MedicalChakra", 3,
                "Max Chakra gained per point of Medical (default: 3)").getInt();

        // Sen chakra depends on Senjutsu alone, so it sits in its own category apart from the
        // per-stat values.
        senjutsuSenChakra = configuration.get("Sen Chakra", "SenjutsuSenChakra", 5,
                "Max Sen Chakra gained per point of Senjutsu (default: 5). This determines maxSenChakra = senjutsu * this value.").getInt();

        chakraChargeSpeedMultiplier = configuration.get("Chakra Charging", "ChakraChargeSpeedMultiplier", 1.00,
                "Set the multiplier for the active charge speed of Chakra (default: 1.00).").getDouble();
        senChakraChargeSpeedMultiplier = configuration.get("Chakra Charging", "SenChakraChargeSpeedMultiplier", 1.00,
                "Set the multiplier for the active charge speed of Sen Chakra (default: 1.00).").getDouble();
        allowJutsusDuringChakraCharge = configuration.get("Chakra Charging", "AllowJutsusDuringChakraCharge", true,
                "Set to false to prohibit players from using jutsus while charging chakra (default: true).").getBoolean();
        debuffDuringChakraCharge = configuration.get("Chakra Charging", "DebuffDuringChakraCharge", true,
                "Set to false to remove the slowness effect while charging chakra (default: true).").getBoolean();

        if (configuration.hasChanged()) {
            configuration.save();
        }
    }

    /**
     * Refreshes the static fields only; it neither migrates nor notifies players, and does nothing
     * before init or reload(File).
     */
    public static void reload() {
        if (configuration != null) {
            configuration.load();
            loadConfiguration();
        }
    }
}
