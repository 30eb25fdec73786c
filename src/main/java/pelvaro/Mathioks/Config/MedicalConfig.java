/*
 * Reads the healing and Byakugou stage thresholds from a Forge config file into public static
 * fields that other code reads directly. init builds the Configuration once, loads the file, then
 * loadConfiguration pulls each value into its field and saves if anything was added. Until init
 * runs, each field keeps its declared default, which matches the default passed to
 * configuration.get for the same key.
 */
package pelvaro.Mathioks.Config;

import java.io.File;

import pelvaro.Mathioks.PelvaRo;

import net.minecraftforge.common.config.Configuration;

public class MedicalConfig {
    /**
     * Created only on the first init call and reused by any later call, so a second init reloads
     * the same file.
     */
    public static Configuration configuration;

    public static int baseHealthRegeneration = 1;

    public static double percentageHealthRegeneration = 0.01;

    public static int byakugouStage2StaticMedical = 500;
    /**
     * A fraction from 0.0 to 1.0 of total skill points, not a whole percent: 0.05 means 5 percent
     * must be in Medical.
     */
    public static double byakugouStage2PercentageMedical = 0.05;
    /**
     * Unlike the medical percentages, this is a whole percent, so 10 means 10 percent charge.
     */
    public static int byakugouStage2MinCharge = 10;

    public static int byakugouStage3StaticMedical = 1000;
    public static double byakugouStage3PercentageMedical = 0.12;
    public static int byakugouStage3MinCharge = 25;

    public static void init(File configFile) {
        if (configuration == null) {
            configuration = new Configuration(configFile);
        }

        try {
            configuration.load();
            loadConfiguration();
        } catch (Exception e) {
            PelvaRo.logger.error("Error loading MedicalConfig", e);
        } finally {
            // Runs even when loading throws, so any properties created with defaults before the
            // failure are still written.
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }

    private static void loadConfiguration() {
        // If the key is absent, get adds it with this default and comment, which marks the
        // configuration as changed and triggers the save below.
        baseHealthRegeneration = configuration.get("General", "BaseHealthRegeneration", 1,
                "Base HP regenerated per vanilla Minecraft regeneration cycle (CURRENTLY UNUSED)").getInt();

        percentageHealthRegeneration = configuration.get("General", "PercentageHealthRegeneration", 0.01,
                "Additional percentage of HP regenerated per regeneration cycle (CURRENTLY UNUSED)").getDouble();

        byakugouStage2StaticMedical = configuration.get("Byakugou Stage Requirements", "Stage2_Static_Medical", 500,
                "Static Medical ninjutsu requirement for Creation Rebirth").getInt();
        byakugouStage2PercentageMedical = configuration.get("Byakugou Stage Requirements", "Stage2_Percentage_Medical", 0.05,
                "Percentage of total skill points that must be in Medical for Creation Rebirth (0.0 to 1.0)").getDouble();
        byakugouStage2MinCharge = configuration.get("Byakugou Stage Requirements", "Stage2_Min_Charge", 10,
                "Minimum Byakugou charge percentage required to activate Creation Rebirth").getInt();

        byakugouStage3StaticMedical = configuration.get("Byakugou Stage Requirements", "Stage3_Static_Medical", 1000,
                "Static Medical ninjutsu requirement for Strength of a Hundred Technique").getInt();
        byakugouStage3PercentageMedical = configuration.get("Byakugou Stage Requirements", "Stage3_Percentage_Medical", 0.12,
                "Percentage of total skill points that must be in Medical for SOAHT (0.0 to 1.0)").getDouble();
        byakugouStage3MinCharge = configuration.get("Byakugou Stage Requirements", "Stage3_Min_Charge", 25,
                "Minimum Byakugou charge percentage required to activate SOAHT").getInt();

        if (configuration.hasChanged()) {
            configuration.save();
        }
    }

}
