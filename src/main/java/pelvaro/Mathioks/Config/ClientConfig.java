/*
 * Reads client-side options from their own Configuration file into static fields; init must run
 * before reload, since load uses the configuration it creates.
 */
package pelvaro.Mathioks.Config;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class ClientConfig {

    private static Configuration config;

    public static boolean colorblindMode;
    public static float eyeTextureHeight;

    /**
     * Each call builds a fresh Configuration for the given file and then fills the fields.
     */
    public static void init(File configFile) {
        config = new Configuration(configFile);
        load();
    }

    private static void load() {
        String category = "Accessibility";
        config.addCustomCategoryComment(category, "Client-side options like colorblind support.");

        // A missing property is created as false with this comment, and that change triggers the
        // save below.
        colorblindMode = config.get(category, "ColourBlindMode", false,
                "Enable alternative HUD colors for colorblind users.").getBoolean();

        if (config.hasChanged()) config.save();
    }

    public static void reload() {
        load();
    }
}
