/*
 * Loads the Skill, Jutsu and Experience Point rewards for five kinds of token from a Forge config
 * file into public static fields, with one category per token kind. init builds the Configuration
 * once and loads it inside a try that logs failures. reload(File) and reload() re-read the file
 * without that protection, so their exceptions reach the caller. Each path that reads entries does
 * so through loadConfiguration, which saves the file if any entry was added.
 */
package pelvaro.Mathioks.Config;

import java.io.File;
import java.util.Random;

import pelvaro.Mathioks.PelvaRo;

import net.minecraftforge.common.config.Configuration;

public class TokenConfig {
    /**
     * Null until init or reload(File) first runs; reload() does nothing while it is null.
     */
    public static Configuration configuration;
    private final static Random random = new Random();

    //Clan Token
    public static int SPForClanToken = 10;
    public static int JPForClanToken = 10;
    public static int XPForClanToken = 10;

    //Nature Token
    public static int SPForNatureToken = 5;
    public static int JPForNatureToken = 5;
    public static int XPForNatureToken = 5;

    //Kekkei Genkai Token
    public static int SPForKekkeiGenkaiToken = 20;
    public static int JPForKekkeiGenkaiToken = 20;
    public static int XPForKekkeiGenkaiToken = 20;

    //Dojutsu Token
    public static int SPForDojutsuToken = 30;
    public static int JPForDojutsuToken = 30;
    public static int XPForDojutsuToken = 30;

    //Tailed Beast Token
    public static int SPForTBToken = 30;
    public static int JPForTBToken = 30;
    public static int XPForTBToken = 30;

    public static void init(File configFile){
        // Only the first call builds the Configuration. Later calls reuse it, so their configFile
        // argument is ignored.
        if(configuration == null){
            configuration = new Configuration(configFile);
        }

        try{
            configuration.load();
            loadConfiguration();
        } catch (Exception e){
            PelvaRo.logger.error("Error loading TokenConfig", e);
        } finally {
            if(configuration.hasChanged()){
                configuration.save();
            }
        }
    }

    /**
     * Unlike init, this method has no try/catch, so a load failure propagates to the caller. When
     * no Configuration exists yet, it builds one from configFile and goes straight to
     * loadConfiguration. Otherwise the argument is ignored and the existing file is reloaded.
     */
    public static void reload(File configFile){
        if (configuration == null){
            configuration = new Configuration(configFile);
        } else {
            configuration.load();
        }

        loadConfiguration();
    }

    private static void loadConfiguration(){
        // Clan Token
        SPForClanToken = configuration.get("Clan Tokens", "SPForClanToken", 10, "The amount of Skill Points a player receives on consuming a Clan Token").getInt();
        JPForClanToken = configuration.get("Clan Tokens", "JPForClanToken", 10, "The amount of Jutsu Points a player receives on consuming a Clan Token").getInt();
        XPForClanToken = configuration.get("Clan Tokens", "XPForClanToken", 10, "The amount of Experience Points a player receives on consuming a Clan Token").getInt();

        // Nature Token
        SPForNatureToken = configuration.get("Nature Tokens", "SPForNatureToken", 5, "The amount of Skill Points a player receives on consuming a Nature Token").getInt();
        JPForNatureToken = configuration.get("Nature Tokens", "JPForNatureToken", 5, "The amount of Jutsu Points a player receives on consuming a Nature Token").getInt();
        XPForNatureToken = configuration.get("Nature Tokens", "XPForNatureToken", 5, "The amount of Experience Points a player receives on consuming a Nature Token").getInt();

        // Kekkei Genkai Token
        SPForKekkeiGenkaiToken = configuration.get("Kekkei Genkai Tokens", "SPForKekkeiGenkaiToken", 20, "The amount of Skill Points a player receives on consuming a Kekkei Genkai Token").getInt();
        JPForKekkeiGenkaiToken = configuration.get("Kekkei Genkai Tokens", "JPForKekkeiGenkaiToken", 20, "The amount of Jutsu Points a player receives on consuming a Kekkei Genkai Token").getInt();
        XPForKekkeiGenkaiToken = configuration.get("Kekkei Genkai Tokens", "XPForKekkeiGenkaiToken", 20, "The amount of Experience Points a player receives on consuming a Kekkei Genkai Token").getInt();

        // Dojutsu Token
        SPForDojutsuToken = configuration.get("Dojutsu Tokens", "SPForDojutsuToken", 30, "The amount of Skill Points a player receives on consuming a Dojutsu Token").getInt();
        JPForDojutsuToken = configuration.get("Dojutsu Tokens", "JPForDojutsuToken", 30, "The amount of Jutsu Points a player receives on consuming a Dojutsu Token").getInt();
        XPForDojutsuToken = configuration.get("Dojutsu Tokens", "XPForDojutsuToken", 30, "The amount of Experience Points a player receives on consuming a Dojutsu Token").getInt();

        // Tailed Beast Token
        SPForTBToken = configuration.get("Tailed Beast Tokens", "SPForTBToken", 100, "The amount of Skill Points a player receives on consuming a Tailed Beast Token").getInt();
        JPForTBToken = configuration.get("Tailed Beast Tokens", "JPForTBToken", 100, "The amount of Jutsu Points a player receives on consuming a Tailed Beast Token").getInt();
        XPForTBToken = configuration.get("Tailed Beast Tokens", "XPForTBToken", 1000, "The amount of Experience Points a player receives on consuming a Tailed Beast Token").getInt();

        // Keys added by the get calls above mark the configuration as changed, so the first run
        // writes a complete file with all fifteen entries.
        if (configuration.hasChanged()) {
            configuration.save();
        }
    }

    /**
     * Re-reads the same file that init or reload(File) set up. Before either has run, it returns
     * without doing anything.
     */
    public static void reload(){
        if(configuration != null){
            configuration.load();
            loadConfiguration();
        }
    }
}
