/*
 * Loads experience settings from a Forge configuration file into static fields and answers
 * multiplier lookups from them. loadConfiguration first folds two legacy sections into the
 * reset-point settings. It then reads the general, per-rank, per-affiliation and level-up values,
 * each clamped to its range, and saves the file when the Configuration reports a change.
 * getRankMultiplier maps a rank string to its field and scales it by the general multiplier, while
 * getAffiliationMultiplier reads the map filled during loading. Both lookups depend on
 * loadConfiguration having run first: before it, rank lookups return 0.0 and affiliation lookups
 * return 1.0.
 */
package pelvaro.Mathioks.Config;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.config.Configuration;

/**
 * All state is static, so one load serves every caller, and calling loadConfiguration again
 * overwrites the same fields and map in place.
 */
public class NarutoEXPConfig {
    // Config Categories for EXP
    public static final String CATEGORY_EXP_GENERAL = "- Experience Main";
    /**
     * These strings are the section names in the file. Changing one makes Forge look in a
     * different section, so values saved under the old name are no longer read and the defaults
     * are written instead.
     */
    public static final String CATEGORY_EXP = "Experience Command";
    public static final String CATEGORY_LEVELUP = "Level-Up Logic";
    public static final String CATEGORY_AFFILIATION = "Affiliation Multipliers";

    /**
     * Array order fixes the order of the loading loop and of the map. Each entry except "None"
     * gets its own key, built as the name followed by " Affiliation Multiplier".
     */
    public static final String[] AFFILIATION_NAMES = {
            "None", "Akatsuki", "Amegakure", "Getsugakure", "Hoshigakure",
            "Ishigakure", "Iwa", "Jomae", "Kiri", "Konoha", "Kumo",
            "Kusagakure", "Nadeshiko", "Otogakure", "Ryuchi Cave",
            "Shimogakure", "Suna", "Takigakure", "Takumi", "Tanigakure",
            "Mount Myoboku", "Yugagakure", "Yukigakure", "Yumegakure",
            "Shikotsu"
    };

    /**
     * Filled only by loadConfiguration and keyed by the plain affiliation name. It is empty until
     * the first load, so every lookup before then falls back to 1.0.
     */
    private static final Map<String, Double> affiliationMultipliers = new LinkedHashMap<>();

    // General
    public static double generalMultiplier;

    // Rank Multipliers
    public static double villagerMultiplier;
    /**
     * These rank fields, like generalMultiplier above, hold Java's default 0.0 until
     * loadConfiguration runs. Because getRankMultiplier multiplies by generalMultiplier, every
     * rank yields 0.0 before loading.
     */
    public static double geninMultiplier;
    public static double chuninMultiplier;
    public static double tokubetsuJoninMultiplier;
    public static double joninMultiplier;
    public static double missingNinMultiplier;
    public static double explosionCorpsMultiplier;
    public static double takaMultiplier;
    public static double hebiMultiplier;
    public static double oftheBloodyMistMultiplier;
    public static double samuraiMultiplier;
    public static double anbuMultiplier;
    public static double medicalTeamMultiplier;
    public static double intelTeamMultiplier;
    public static double anbuCaptainMultiplier;
    public static double medicalCaptainMultiplier;
    public static double intelCaptainMultiplier;
    public static double akatsukiMultiplier;
    public static double kinkakuForceMultiplier;
    public static double twelveGuardianNinjaMultiplier;
    public static double puppetBrigadeMultiplier;
    public static double academyStudentMultiplier;
    public static double ninjaSwordsmenMultiplier;
    public static double kageMultiplier;
    public static double akatsukiLeaderMultiplier;
    public static double sanninMultiplier;
    public static double dRankMultiplier;
    public static double cRankMultiplier;
    public static double bRankMultiplier;
    public static double aRankMultiplier;
    public static double sRankMultiplier;
    public static double tailedBeastMultiplier;
    public static double advisorMultiplier;
    public static double shadowKageMultiplier;
    public static double whiteFangMultiplier;
    public static double oftheSharinganMultiplier;
    public static double yellowFlashMultiplier;
    public static double greenBeastMultiplier;
    public static double hokageMultiplier;
    public static double kazekageMultiplier;
    public static double mizukageMultiplier;
    public static double tsuchikageMultiplier;
    public static double raikageMultiplier;
    public static double rogueMultiplier;
    public static double seniorAkatsukiMultiplier;

    // Level-Up Logic
    public static int xpForFirstLevel;
    public static double xpIncreasePerLevel;
    /**
     * The initial 500 is only a fallback default. After a load this field holds the loaded value,
     * and the next load passes it back in as its default.
     */
    public static int resetPointsInterval = 500;
    public static int spPerLevelUp;
    public static int jpPerLevelUp;
    /**
     * The same scheme as resetPointsInterval applies here: 1 is the first-load default, and later
     * loads reuse whatever value was loaded last.
     */
    public static int resetPointsAmount = 1;

    /**
     * The order inside this method matters. The two migrations must run before the Level-Up reads
     * further down, because those reads take the migrated static values as their defaults.
     */
    public static void loadConfiguration(File expConfigFile) {
        Configuration config = new Configuration(expConfigFile);
        config.load();

        // --- Migration of old categories ---

        // Migrate "reset point amount" to the new "Level-Up Logic" category
        if (config.hasCategory("reset point amount")) {
            // Read the old value before the category is removed.
            int oldAmount = config.getInt("Level-Up Logic", "reset point amount", 1, 1, 10000, "");
            resetPointsAmount = oldAmount;

            // Remove the old category.
            config.removeCategory(config.getCategory("reset point amount"));

            // The migration reports to standard output only; no logger is used here.
            System.out.println("Migrated old 'reset point amount' config to new format");
        }

        // Migrate "reset points" (interval) to the new "Level-Up Logic" category
        if (config.hasCategory("reset points")) {
            // Read the old interval value.
            int oldInterval = config.getInt("ResetPointsInterval", "reset points", 500, 0, 10000, "");
            resetPointsInterval = oldInterval;

            // Remove the old category.
            config.removeCategory(config.getCategory("reset points"));

            System.out.println("Migrated old 'reset points' config to new format");
        }

        // --- Load all current settings from the main categories ---

        // General Multipliers
        generalMultiplier = config.getFloat("General EXP Multiplier", CATEGORY_EXP_GENERAL, 1.0F, 0.0F, 2000.0F, "Overall XP Multiplier");

        // Load Rank Multipliers
        villagerMultiplier = config.getFloat("Villager Multiplier", CATEGORY_EXP, 1.0F, 0.0F, 2000.0F, "Multiplier for Villager rank");
        // Widening a float literal keeps its float rounding: 1.1F becomes about 1.100000023841858
        // as a double, so stored multipliers are not exact decimal values.
        geninMultiplier = config.getFloat("Genin Multiplier", CATEGORY_EXP, 1.1F, 0.0F, 2000.0F, "Multiplier for Genin rank");
        chuninMultiplier = config.getFloat("Chunin Multiplier", CATEGORY_EXP, 1.2F, 0.0F, 2000.0F, "Multiplier for Chunin rank");
        tokubetsuJoninMultiplier = config.getFloat("Tokubetsu Jonin Multiplier", CATEGORY_EXP, 1.3F, 0.0F, 2000.0F, "Multiplier for Tokubetsu Jonin rank");
        joninMultiplier = config.getFloat("Jonin Multiplier", CATEGORY_EXP, 1.4F, 0.0F, 2000.0F, "Multiplier for Jonin rank");
        missingNinMultiplier = config.getFloat("Missing-Nin Multiplier", CATEGORY_EXP, 1.5F, 0.0F, 2000.0F, "Multiplier for Missing-Nin rank");
        explosionCorpsMultiplier = config.getFloat("Explosion Corps Multiplier", CATEGORY_EXP, 1.7F, 0.0F, 2000.0F, "Multiplier for Explosion Corps rank");
        takaMultiplier = config.getFloat("Taka Multiplier", CATEGORY_EXP, 1.7F, 0.0F, 2000.0F, "Multiplier for Taka rank");
        hebiMultiplier = config.getFloat("Hebi Multiplier", CATEGORY_EXP, 1.7F, 0.0F, 2000.0F, "Multiplier for Hebi rank");
        oftheBloodyMistMultiplier = config.getFloat("of the Bloody Mist Multiplier", CATEGORY_EXP, 1.6F, 0.0F, 2000.0F, "Multiplier for of the Bloody Mist rank");
        samuraiMultiplier = config.getFloat("Samurai Multiplier", CATEGORY_EXP, 1.2F, 0.0F, 2000.0F, "Multiplier for Samurai rank");
        anbuMultiplier = config.getFloat("Anbu Multiplier", CATEGORY_EXP, 1.5F, 0.0F, 2000.0F, "Multiplier for Anbu rank");
        medicalTeamMultiplier = config.getFloat("Medical Team Multiplier", CATEGORY_EXP, 1.5F, 0.0F, 2000.0F, "Multiplier for Medical Team rank");
        intelTeamMultiplier = config.getFloat("Intel Team Multiplier", CATEGORY_EXP, 1.5F, 0.0F, 2000.0F, "Multiplier for Intel Team rank");
        anbuCaptainMultiplier = config.getFloat("Anbu Captain Multiplier", CATEGORY_EXP, 1.6F, 0.0F, 2000.0F, "Multiplier for Anbu Captain rank");
        medicalCaptainMultiplier = config.getFloat("Medical Captain Multiplier", CATEGORY_EXP, 1.6F, 0.0F, 2000.0F, "Multiplier for Medical Captain rank");
        intelCaptainMultiplier = config.getFloat("Intel Captain Multiplier", CATEGORY_EXP, 1.6F, 0.0F, 2000.0F, "Multiplier for Intel Captain rank");
        akatsukiMultiplier = config.getFloat("Akatsuki Multiplier", CATEGORY_EXP, 2.0F, 0.0F, 2000.0F, "Multiplier for Akatsuki rank");
        kinkakuForceMultiplier = config.getFloat("Kinkaku Force Multiplier", CATEGORY_EXP, 1.9F, 0.0F, 2000.0F, "Multiplier for Kinkaku Force rank");
        twelveGuardianNinjaMultiplier = config.getFloat("12 Guardian Ninja Multiplier", CATEGORY_EXP, 1.9F, 0.0F, 2000.0F, "Multiplier for 12 Guardian Ninja rank");
        puppetBrigadeMultiplier = config.getFloat("Puppet Brigade Multiplier", CATEGORY_EXP, 1.7F, 0.0F, 2000.0F, "Multiplier for Puppet Brigade rank");
        academyStudentMultiplier = config.getFloat("Academy Student Multiplier", CATEGORY_EXP, 1.0F, 0.0F, 2000.0F, "Multiplier for Academy Student rank");
        // The config key says "7 Ninja Swordsmen", but getRankMultiplier matches the rank string
        // "7 Ninja Swordsmen o/t Mist". Callers must pass the latter to reach this field.
        ninjaSwordsmenMultiplier = config.getFloat("7 Ninja Swordsmen Multiplier", CATEGORY_EXP, 1.8F, 0.0F, 2000.0F, "Multiplier for 7 Ninja Swordsmen rank");
        kageMultiplier = config.getFloat("Kage Multiplier", CATEGORY_EXP, 2.0F, 0.0F, 2000.0F, "Multiplier for Kage rank");
        akatsukiLeaderMultiplier = config.getFloat("Akatsuki Leader Multiplier", CATEGORY_EXP, 2.0F, 0.0F, 2000.0F, "Multiplier for Akatsuki Leader rank");
        sanninMultiplier = config.getFloat("Sannin Multiplier", CATEGORY_EXP, 1.9F, 0.0F, 2000.0F, "Multiplier for Sannin rank");
        dRankMultiplier = config.getFloat("D-Rank Multiplier", CATEGORY_EXP, 1.1F, 0.0F, 2000.0F, "Multiplier for D-Rank");
        cRankMultiplier = config.getFloat("C-Rank Multiplier", CATEGORY_EXP, 1.2F, 0.0F, 2000.0F, "Multiplier for C-Rank");
        bRankMultiplier = config.getFloat("B-Rank Multiplier", CATEGORY_EXP, 1.3F, 0.0F, 2000.0F, "Multiplier for B-Rank");
        aRankMultiplier = config.getFloat("A-Rank Multiplier", CATEGORY_EXP, 1.5F, 0.0F, 2000.0F, "Multiplier for A-Rank");
        sRankMultiplier = config.getFloat("S-Rank Multiplier", CATEGORY_EXP, 1.7F, 0.0F, 2000.0F, "Multiplier for S-Rank");
        tailedBeastMultiplier = config.getFloat("Tailed Beast Multiplier", CATEGORY_EXP, 2.0F, 0.0F, 2000.0F, "Multiplier for Tailed Beast");
        advisorMultiplier = config.getFloat("Advisor Multiplier", CATEGORY_EXP, 1.9F, 0.0F, 2000.0F, "Multiplier for Advisor");
        shadowKageMultiplier = config.getFloat("Shadow Kage Multiplier", CATEGORY_EXP, 1.95F, 0.0F, 2000.0F, "Multiplier for Shadow Kage");
        whiteFangMultiplier = config.getFloat("White Fang Multiplier", CATEGORY_EXP, 2.0F, 0.0F, 2000.0F, "Multiplier for White Fang");
        oftheSharinganMultiplier = config.getFloat("of the Sharingan Multiplier", CATEGORY_EXP, 2.0F, 0.0F, 2000.0F, "Multiplier for of the Sharingan");
        yellowFlashMultiplier = config.getFloat("Yellow Flash Multiplier", CATEGORY_EXP, 2.0F, 0.0F, 2000.0F, "Multiplier for Yellow Flash");
        greenBeastMultiplier = config.getFloat("Green Beast Multiplier", CATEGORY_EXP, 2.0F, 0.0F, 2000.0F, "Multiplier for Green Beast");
        hokageMultiplier = config.getFloat("Hokage Multiplier", CATEGORY_EXP, 2.0F, 0.0F, 2000.0F, "Multiplier for Hokage rank");
        kazekageMultiplier = config.getFloat("Kazekage Multiplier", CATEGORY_EXP, 2.0F, 0.0F, 2000.0F, "Multiplier for Kazekage rank");
        mizukageMultiplier = config.getFloat("Mizukage Multiplier", CATEGORY_EXP, 2.0F, 0.0F, 2000.0F, "Multiplier for Mizukage rank");
        tsuchikageMultiplier = config.getFloat("Tsuchikage Multiplier", CATEGORY_EXP, 2.0F, 0.0F, 2000.0F, "Multiplier for Tsuchikage rank");
        raikageMultiplier = config.getFloat("Raikage Multiplier", CATEGORY_EXP, 2.0F, 0.0F, 2000.0F, "Multiplier for Raikage rank");
        rogueMultiplier = config.getFloat("Rogue Multiplier", CATEGORY_EXP, 1.5F, 0.0F, 2000.0F, "Multiplier for Rogue rank");
        seniorAkatsukiMultiplier = config.getFloat("Senior Akatsuki Multiplier", CATEGORY_EXP, 2.0F, 0.0F, 2000.0F, "Multiplier for Senior Akatsuki rank");


        // Load Affiliation Multipliers
        affiliationMultipliers.clear();
        for (String affiliationName : AFFILIATION_NAMES) {
            // "None" gets no config key and no map entry, so looking it up always falls back to
            // 1.0.
            if (!"None".equals(affiliationName)) {
                double multiplier = config.getFloat(
                        affiliationName + " Affiliation Multiplier",
                        CATEGORY_AFFILIATION,
                        1.0F, 0.0F, 2000.0F,
                        "XP multiplier for players affiliated with " + affiliationName
                );
                // The key is the bare name, such as "Konoha", not the config key text. That bare
                // name is the exact string getAffiliationMultiplier must receive.
                affiliationMultipliers.put(affiliationName, multiplier);
            }
        }

        // Leveling Logic (migrated values serve as defaults for the reset point settings)
        xpForFirstLevel = config.getInt("XP For First Level", CATEGORY_LEVELUP, 1, 1, 10000, "XP required for the first level up)");
        // The lower bound of 0.01 rules out a zero or negative increase. The int upper bound 10000
        // is widened to float for the call.
        xpIncreasePerLevel = config.getFloat("XP Increase", CATEGORY_LEVELUP, 0.25F, 0.01F, 10000, "How much the required XP increases per level");
        // The default passed here is the current field value: the migrated interval if a migration
        // just ran, otherwise 500 or the previous load's value. It matters only when this key is
        // absent, and an existing key always wins. For example, an old file with interval 250 and
        // no new key gets "Reset Point Interval" written as 250.
        resetPointsInterval = config.getInt("Reset Point Interval", CATEGORY_LEVELUP, resetPointsInterval, 0, 10000, "After how many level ups a player gets one ResetSP point (Set to 0 to turn off)");
        spPerLevelUp = config.getInt("SP per Level Up", CATEGORY_LEVELUP, 3, 0, 10000, "How many Skill Points players get per Level Up");
        jpPerLevelUp = config.getInt("JP per Level Up", CATEGORY_LEVELUP, 4, 0, 10000, "How many Jutsu Points players get per Level Up");

        // The default again comes from the field, possibly migrated. Unlike the interval, whose
        // range starts at 0 to allow switching it off, this amount has a minimum of 1.
        resetPointsAmount = config.getInt("Reset Point Amount", CATEGORY_LEVELUP, resetPointsAmount, 1, 10000, "The amount of Reset Points given upon reaching the interval.");


        // Save the configuration if any changes were made or migrated
        if (config.hasChanged()) {
            config.save();
        }
    }
    /**
     * Matching is exact and case-sensitive. Null, "None", unknown names and any call made before
     * loading all return 1.0. For example, "Konoha" set to 1.5 returns 1.5, while "konoha" returns
     * 1.0. Unlike getRankMultiplier, this value is not scaled by generalMultiplier.
     */
    public static double getAffiliationMultiplier(String affiliation) {
        if (affiliation == null) return 1.0;
        return affiliationMultipliers.getOrDefault(affiliation, 1.0);
    }

    // Method to retrieve the multiplier based on the rank
    public static double getRankMultiplier(String rank) {
        double rankSpecificMultiplier;
        // A string switch compares with equals after calling hashCode on the argument, so a null
        // rank throws NullPointerException here instead of reaching the default branch.
        switch (rank) {
            case "Villager":
                rankSpecificMultiplier = villagerMultiplier; break;
            case "Genin":
                rankSpecificMultiplier = geninMultiplier; break;
            case "Chunin":
                rankSpecificMultiplier = chuninMultiplier; break;
            case "Tokubetsu Jonin":
                rankSpecificMultiplier = tokubetsuJoninMultiplier; break;
            case "Jonin":
                rankSpecificMultiplier = joninMultiplier; break;
            case "Missing-Nin":
                rankSpecificMultiplier = missingNinMultiplier; break;
            case "Explosion Corps":
                rankSpecificMultiplier = explosionCorpsMultiplier; break;
            case "Taka":
                rankSpecificMultiplier = takaMultiplier; break;
            case "Hebi":
                rankSpecificMultiplier = hebiMultiplier; break;
            case "of the Bloody Mist":
                rankSpecificMultiplier = oftheBloodyMistMultiplier; break;
            case "Samurai":
                rankSpecificMultiplier = samuraiMultiplier; break;
            case "Anbu":
                rankSpecificMultiplier = anbuMultiplier; break;
            case "Medical Team":
                rankSpecificMultiplier = medicalTeamMultiplier; break;
            case "Intel Team":
                rankSpecificMultiplier = intelTeamMultiplier; break;
            case "Anbu Captain":
                rankSpecificMultiplier = anbuCaptainMultiplier; break;
            case "Medical Captain":
                rankSpecificMultiplier = medicalCaptainMultiplier; break;
            case "Intel Captain":
                rankSpecificMultiplier = intelCaptainMultiplier; break;
            case "Akatsuki":
                rankSpecificMultiplier = akatsukiMultiplier; break;
            case "Kinkaku Force":
                rankSpecificMultiplier = kinkakuForceMultiplier; break;
            case "12 Guardian Ninja":
                rankSpecificMultiplier = twelveGuardianNinjaMultiplier; break;
            case "Puppet Brigade":
                rankSpecificMultiplier = puppetBrigadeMultiplier; break;
            case "Academy Student":
                rankSpecificMultiplier = academyStudentMultiplier; break;
            case "7 Ninja Swordsmen o/t Mist":
                rankSpecificMultiplier = ninjaSwordsmenMultiplier; break;
            case "Kage":
                rankSpecificMultiplier = kageMultiplier; break;
            case "Akatsuki Leader":
                rankSpecificMultiplier = akatsukiLeaderMultiplier; break;
            case "Sannin":
                rankSpecificMultiplier = sanninMultiplier; break;
            case "D-Rank":
                rankSpecificMultiplier = dRankMultiplier; break;
            case "C-Rank":
                rankSpecificMultiplier = cRankMultiplier; break;
            case "B-Rank":
                rankSpecificMultiplier = bRankMultiplier; break;
            case "A-Rank":
                rankSpecificMultiplier = aRankMultiplier; break;
            case "S-Rank":
                rankSpecificMultiplier = sRankMultiplier; break;
            case "Tailed Beast":
                rankSpecificMultiplier = tailedBeastMultiplier; break;
            case "Advisor":
                rankSpecificMultiplier = advisorMultiplier; break;
            case "Shadow Kage":
                rankSpecificMultiplier = shadowKageMultiplier; break;
            case "White Fang":
                rankSpecificMultiplier = whiteFangMultiplier; break;
            case "of the Sharingan":
                rankSpecificMultiplier = oftheSharinganMultiplier; break;
            case "Yellow Flash":
                rankSpecificMultiplier = yellowFlashMultiplier; break;
            case "Green Beast":
                rankSpecificMultiplier = greenBeastMultiplier; break;
            case "Hokage":
                rankSpecificMultiplier = hokageMultiplier; break;
            case "Kazekage":
                rankSpecificMultiplier = kazekageMultiplier; break;
            case "Mizukage":
                rankSpecificMultiplier = mizukageMultiplier; break;
            case "Tsuchikage":
                rankSpecificMultiplier = tsuchikageMultiplier; break;
            case "Raikage":
                rankSpecificMultiplier = raikageMultiplier; break;
            case "Rogue":
                rankSpecificMultiplier = rogueMultiplier; break;
            case "Senior Akatsuki":
                rankSpecificMultiplier = seniorAkatsukiMultiplier; break;
            // An unrecognised rank counts as a neutral 1.0, so the result is then just
            // generalMultiplier.
            default:
                rankSpecificMultiplier = 1.0; break;
        }
        // The final value is the rank factor times the general factor. With defaults, "Chunin"
        // gives 1.2 × 1.0 ≈ 1.2; with General EXP Multiplier set to 2.0, it gives ≈ 2.4. An
        // unknown rank with general 1.5 returns 1.5, and a rank or general value of 0 makes the
        // result 0.
        return rankSpecificMultiplier * generalMultiplier;
    }
}
