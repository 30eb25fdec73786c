/*
 * Writes a default wiki page file under config/PelvaRo/Wiki/ only when that file does not exist
 * yet. generateDefaultWikiFiles hands a file name and a lambda to createWikiFile, which creates
 * the parent directories, lets the lambda register default keys on a Forge Configuration, and then
 * saves it. An existing file is never opened, so edits made to it survive later calls.
 */
package pelvaro.Mathioks.GameMenu.Wiki;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import pelvaro.Mathioks.PelvaRo;

import net.minecraftforge.common.config.Configuration;

public class WikiFileGenerator {

    private static final String CONFIG_PATH = "config/PelvaRo/Wiki/";

    public static void generateDefaultWikiFiles() {
        createWikiFile("WikiMainPage.cfg", getMainPageDefaults());
    }

    /**
     * If the file already exists, nothing is read or rewritten. An IOException from directory
     * creation or saving is logged and swallowed, so the file may be missing and the caller is not
     * told.
     */
    private static void createWikiFile(String fileName, DefaultConfigSupplier defaults) {
        File file = new File(CONFIG_PATH + fileName);
        if (!file.exists()) {
            try {
                Files.createDirectories(file.getParentFile().toPath());
                Configuration config = new Configuration(file);

                // Generate default content
                defaults.supplyDefaults(config);

                config.save();
            } catch (IOException e) {
                PelvaRo.logger.error("Error creating wiki file", e);
            }
        }
    }

    private static DefaultConfigSupplier getMainPageDefaults() {
        // Each config.get registers the key with its default value when the category lacks it. A
        // fresh file therefore gets a general category, two button categories and one subsection
        // category.
        return config -> {
            // General
            String category = "general";
            config.get(category, "Identifier", "main");

            // Buttons
            category = "button.tipsandtricks";
            config.get(category, "Label", "Tips and Tricks");
            config.get(category, "Target", "WikiTips");
            config.get(category, "Alignment", "CENTER");

            category = "button.wikiBijuu";
            config.get(category, "Label", "Bijuu");
            config.get(category, "Target", "WikiBijuu");
            config.get(category, "Alignment", "CENTER");


            // Subsections
            category = "subsection.0";
            config.get(category, "Title", "Welcome");
            config.get(category, "Content", "Welcome to the Naruto Destination Wiki!");
            config.get(category, "TitleAlignment", "CENTER");
            config.get(category, "ContentAlignment", "CENTER");


        };
    }




    @FunctionalInterface
    private interface DefaultConfigSupplier {
        void supplyDefaults(Configuration config);
    }
}
