/*
 * Holds the retention fractions for each ranking position, the keep flags used for compensated
 * resets, and the stat that orders players, all as public static fields. loadConfiguration reads
 * every value from a Forge configuration file into those fields. It writes the file back only when
 * something changed, such as a missing entry being added with its default. Until it runs, the
 * fields hold their initializer values, which match the file defaults. The three retention getters
 * then map a 1-based ranking position onto the matching field, and every position outside 1 to 10
 * shares one rest value.
 */
package pelvaro.Mathioks.Config;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

/**
 * Reset configuration system - retention percentages and kept data for compensated resets.
 */
public class ResetConfig {

    // Category constants for organized config sections
    public static final String CATEGORY_SP = "Skill Points Retention";
    /**
     * These strings are the section names inside the file. Renaming one makes loadConfiguration
     * read from a new section, so values stored under the old name are ignored and defaults are
     * written instead.
     */
    public static final String CATEGORY_JP = "Jutsu Points Retention";
    public static final String CATEGORY_LEVEL = "Level Retention";
    public static final String CATEGORY_GENERAL = "General Settings";
    public static final String CATEGORY_RANKING = "Ranking Settings";

    // SP Retention - Top 10 players
    public static double spRank1 = 0.05;  // 5%
    /**
     * The defaults fall by 0.004 per position, from 0.05 at position 1 to 0.014 at position 10,
     * with the rest value 0.01 below that. The same ladder is repeated for JP and for level.
     */
    public static double spRank2 = 0.046; // 4.6%
    public static double spRank3 = 0.042; // 4.2%
    public static double spRank4 = 0.038; // 3.8%
    public static double spRank5 = 0.034; // 3.4%
    public static double spRank6 = 0.03;  // 3%
    public static double spRank7 = 0.026; // 2.6%
    public static double spRank8 = 0.022; // 2.2%
    public static double spRank9 = 0.018; // 1.8%
    public static double spRank10 = 0.014; // 1.4%
    public static double spRest = 0.01;   // 1% for all others

    // JP Retention - Top 10 players
    public static double jpRank1 = 0.05;
    /**
     * Read through getJPRetention with the same 1-based position numbering as the SP fields.
     */
    public static double jpRank2 = 0.046;
    public static double jpRank3 = 0.042;
    public static double jpRank4 = 0.038;
    public static double jpRank5 = 0.034;
    public static double jpRank6 = 0.03;
    public static double jpRank7 = 0.026;
    public static double jpRank8 = 0.022;
    public static double jpRank9 = 0.018;
    public static double jpRank10 = 0.014;
    public static double jpRest = 0.01;

    // Level Retention - Top 10 players
    public static double levelRank1 = 0.05;
    /**
     * Level fractions start from the same defaults as SP and JP but are separate keys, so each
     * ladder can be tuned on its own.
     */
    public static double levelRank2 = 0.046;
    public static double levelRank3 = 0.042;
    public static double levelRank4 = 0.038;
    public static double levelRank5 = 0.034;
    public static double levelRank6 = 0.03;
    public static double levelRank7 = 0.026;
    public static double levelRank8 = 0.022;
    public static double levelRank9 = 0.018;
    public static double levelRank10 = 0.014;
    public static double levelRest = 0.01;

    // Reset Options - What is kept/lost during reset
    public static boolean keepClan = false;
    /**
     * Each flag is loaded from the General Settings section with default false, and the
     * initializers match those defaults.
     */
    public static boolean keepAffiliation = false;
    public static boolean keepLand = false;
    public static boolean keepRank = false;
    public static boolean keepKnownClans = false;
    public static boolean keepKnownBijuu = false;

    /**
     * If true, the permanent max-chakra bonus from eaten Chakra Fruits survives
     * stat resets, prestige, and compensated resets.
     */
    public static boolean keepChakraFruitBonus = true;

    /**
     * Which stat is used for ranking players.
     * Options: LEVEL, KENJUTSU, TAIJUTSU, NINJUTSU, GENJUTSU, SHURIKENJUTSU,
     *          KINJUTSU, MEDICAL, SUMMONING, SENJUTSU, TOTAL_STATS
     */
    public static RankingMethod rankingMethod = RankingMethod.TOTAL_STATS;

    /**
     * Declaration order fixes the order of getValidNames and the order in which fromString tests
     * candidates.
     */
    public enum RankingMethod {
        TOTAL_STATS("total_stats", "Total Skill Points"),
        LEVEL("level", "Level"),
        NINJUTSU("ninjutsu", "Ninjutsu"),
        TAIJUTSU("taijutsu", "Taijutsu"),
        GENJUTSU("genjutsu", "Genjutsu"),
        KENJUTSU("kenjutsu", "Kenjutsu"),
        SHURIKENJUTSU("shurikenJutsu", "Shurikenjutsu"),
        SUMMONING("summoning", "Summoning"),
        KINJUTSU("kinjutsu", "Kinjutsu"),
        SENJUTSU("senjutsu", "Senjutsu"),
        MEDICAL("medical", "Medical");

        /**
         * columnName is mixed case for SHURIKENJUTSU ("shurikenJutsu"), unlike the other lowercase
         * column names, so getRankingColumn hands out that exact spelling.
         */
        private final String columnName;
        private final String displayName;

        RankingMethod(String columnName, String displayName) {
            this.columnName = columnName;
            this.displayName = displayName;
        }

        public String getColumnName() { return columnName; }
        public String getDisplayName() { return displayName; }

        /**
         * Accepts the constant name, the column name or the display name, ignoring case.
         * "TOTAL_STATS", "total_stats" and "total skill points" all yield TOTAL_STATS, and
         * "Shurikenjutsu" matches SHURIKENJUTSU by its name. Unrecognized text, and null because
         * equalsIgnoreCase(null) is false, falls through to TOTAL_STATS.
         */
        public static RankingMethod fromString(String name) {
            for (RankingMethod method : values()) {
                if (method.name().equalsIgnoreCase(name) ||
                    method.columnName.equalsIgnoreCase(name) ||
                    method.displayName.equalsIgnoreCase(name)) {
                    // Returns at the first constant that matches, scanning in declaration order.
                    return method;
                }
            }
            return TOTAL_STATS; // Default
        }

        /**
         * Returns only the constant names in declaration order, not the column or display names.
         * loadConfiguration passes this array to the file as the list of valid values.
         */
        public static String[] getValidNames() {
            RankingMethod[] values = values();
            String[] names = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                names[i] = values[i].name();
            }
            return names;
        }
    }

    /**
     * Replaced by a fresh Configuration on every loadConfiguration call, so a second call re-reads
     * the file instead of reusing the earlier instance.
     */
    private static Configuration configuration;

    /**
     * Initialize and load the reset configuration file
     * @param configFile The config file path
     */
    public static void loadConfiguration(File configFile) {
        configuration = new Configuration(configFile);
        configuration.load();

        // Skill Points Retention
        spRank1 = configuration.getFloat("Rank 01", CATEGORY_SP, 0.05f, 0.0f, 1.0f,
            "Percentage of Skill Points retained for Rank 1 player (highest in ranking)");
        // Forge's getFloat takes the key first and the category second. It clamps the stored value
        // into the 0.0 to 1.0 range given and returns the default for unparseable text. Because it
        // returns a float, a default like 0.046f widens into the double field as the nearest float
        // value rather than exactly the initializer's 0.046.
        spRank2 = configuration.getFloat("Rank 02", CATEGORY_SP, 0.046f, 0.0f, 1.0f,
            "Percentage of Skill Points retained for Rank 2 player");
        spRank3 = configuration.getFloat("Rank 03", CATEGORY_SP, 0.042f, 0.0f, 1.0f,
            "Percentage of Skill Points retained for Rank 3 player");
        spRank4 = configuration.getFloat("Rank 04", CATEGORY_SP, 0.038f, 0.0f, 1.0f,
            "Percentage of Skill Points retained for Rank 4 player");
        spRank5 = configuration.getFloat("Rank 05", CATEGORY_SP, 0.034f, 0.0f, 1.0f,
            "Percentage of Skill Points retained for Rank 5 player");
        spRank6 = configuration.getFloat("Rank 06", CATEGORY_SP, 0.03f, 0.0f, 1.0f,
            "Percentage of Skill Points retained for Rank 6 player");
        spRank7 = configuration.getFloat("Rank 07", CATEGORY_SP, 0.026f, 0.0f, 1.0f,
            "Percentage of Skill Points retained for Rank 7 player");
        spRank8 = configuration.getFloat("Rank 08", CATEGORY_SP, 0.022f, 0.0f, 1.0f,
            "Percentage of Skill Points retained for Rank 8 player");
        spRank9 = configuration.getFloat("Rank 09", CATEGORY_SP, 0.018f, 0.0f, 1.0f,
            "Percentage of Skill Points retained for Rank 9 player");
        spRank10 = configuration.getFloat("Rank 10", CATEGORY_SP, 0.014f, 0.0f, 1.0f,
            "Percentage of Skill Points retained for Rank 10 player");
        spRest = configuration.getFloat("Rank 11 and beyond", CATEGORY_SP, 0.01f, 0.0f, 1.0f,
            "Percentage of Skill Points retained for all other players");

        // Jutsu Points Retention
        jpRank1 = configuration.getFloat("Rank 01", CATEGORY_JP, 0.05f, 0.0f, 1.0f,
            "Percentage of Jutsu Points retained for Rank 1 player (highest in ranking)");
        // These key names repeat those of the SP section; only the category keeps the JP entries
        // apart from the SP and level ones.
        jpRank2 = configuration.getFloat("Rank 02", CATEGORY_JP, 0.046f, 0.0f, 1.0f,
            "Percentage of Jutsu Points retained for Rank 2 player");
        jpRank3 = configuration.getFloat("Rank 03", CATEGORY_JP, 0.042f, 0.0f, 1.0f,
            "Percentage of Jutsu Points retained for Rank 3 player");
        jpRank4 = configuration.getFloat("Rank 04", CATEGORY_JP, 0.038f, 0.0f, 1.0f,
            "Percentage of Jutsu Points retained for Rank 4 player");
        jpRank5 = configuration.getFloat("Rank 05", CATEGORY_JP, 0.034f, 0.0f, 1.0f,
            "Percentage of Jutsu Points retained for Rank 5 player");
        jpRank6 = configuration.getFloat("Rank 06", CATEGORY_JP, 0.03f, 0.0f, 1.0f,
            "Percentage of Jutsu Points retained for Rank 6 player");
        jpRank7 = configuration.getFloat("Rank 07", CATEGORY_JP, 0.026f, 0.0f, 1.0f,
            "Percentage of Jutsu Points retained for Rank 7 player");
        jpRank8 = configuration.getFloat("Rank 08", CATEGORY_JP, 0.022f, 0.0f, 1.0f,
            "Percentage of Jutsu Points retained for Rank 8 player");
        jpRank9 = configuration.getFloat("Rank 09", CATEGORY_JP, 0.018f, 0.0f, 1.0f,
            "Percentage of Jutsu Points retained for Rank 9 player");
        jpRank10 = configuration.getFloat("Rank 10", CATEGORY_JP, 0.014f, 0.0f, 1.0f,
            "Percentage of Jutsu Points retained for Rank 10 player");
        jpRest = configuration.getFloat("Rank 11 and beyond", CATEGORY_JP, 0.01f, 0.0f, 1.0f,
            "Percentage of Jutsu Points retained for all other players");

        // Level Retention
        levelRank1 = configuration.getFloat("Rank 01", CATEGORY_LEVEL, 0.05f, 0.0f, 1.0f,
            "Percentage of Levels retained for Rank 1 player (highest in ranking)");
        levelRank2 = configuration.getFloat("Rank 02", CATEGORY_LEVEL, 0.046f, 0.0f, 1.0f,
            "Percentage of Levels retained for Rank 2 player");
        levelRank3 = configuration.getFloat("Rank 03", CATEGORY_LEVEL, 0.042f, 0.0f, 1.0f,
            "Percentage of Levels retained for Rank 3 player");
        levelRank4 = configuration.getFloat("Rank 04", CATEGORY_LEVEL, 0.038f, 0.0f, 1.0f,
            "Percentage of Levels retained for Rank 4 player");
        levelRank5 = configuration.getFloat("Rank 05", CATEGORY_LEVEL, 0.034f, 0.0f, 1.0f,
            "Percentage of Levels retained for Rank 5 player");
        levelRank6 = configuration.getFloat("Rank 06", CATEGORY_LEVEL, 0.03f, 0.0f, 1.0f,
            "Percentage of Levels retained for Rank 6 player");
        levelRank7 = configuration.getFloat("Rank 07", CATEGORY_LEVEL, 0.026f, 0.0f, 1.0f,
            "Percentage of Levels retained for Rank 7 player");
        levelRank8 = configuration.getFloat("Rank 08", CATEGORY_LEVEL, 0.022f, 0.0f, 1.0f,
            "Percentage of Levels retained for Rank 8 player");
        levelRank9 = configuration.getFloat("Rank 09", CATEGORY_LEVEL, 0.018f, 0.0f, 1.0f,
            "Percentage of Levels retained for Rank 9 player");
        levelRank10 = configuration.getFloat("Rank 10", CATEGORY_LEVEL, 0.014f, 0.0f, 1.0f,
            "Percentage of Levels retained for Rank 10 player");
        levelRest = configuration.getFloat("Rank 11 and beyond", CATEGORY_LEVEL, 0.01f, 0.0f, 1.0f,
            "Percentage of Levels retained for all other players");

        // General Settings - What to keep during reset
        keepClan = configuration.getBoolean("Keep Clan", CATEGORY_GENERAL, false,
            "Whether players keep their clan during compensated reset");
        keepAffiliation = configuration.getBoolean("Keep Affiliation", CATEGORY_GENERAL, false,
            "Whether players keep their village affiliation during compensated reset");
        keepLand = configuration.getBoolean("Keep Land", CATEGORY_GENERAL, false,
            "Whether players keep their land during compensated reset");
        keepRank = configuration.getBoolean("Keep Rank", CATEGORY_GENERAL, false,
            "Whether players keep their rank during compensated reset");
        keepKnownClans = configuration.getBoolean("Keep Known Clans", CATEGORY_GENERAL, false,
            "Whether players keep their known clans during compensated reset");
        keepKnownBijuu = configuration.getBoolean("Keep Known Bijuu", CATEGORY_GENERAL, false,
            "Whether players keep their known bijuu during compensated reset");
        // Unlike the other keep flags, this one also covers stat resets and prestige, and it
        // defaults to true both here and in the field initializer.
        keepChakraFruitBonus = configuration.getBoolean("Keep Chakra Fruit Bonus", CATEGORY_GENERAL, true,
            "Whether the permanent max-chakra bonus from eating Chakra Fruits survives " +
            "stat resets / prestige / compensated reset. Default true.");

        // Ranking Settings
        String rankingMethodStr = configuration.getString("Ranking Method", CATEGORY_RANKING, "TOTAL_STATS",
            "The stat used to rank players for determining retention percentages.\n" +
            "Valid values: TOTAL_STATS, LEVEL, NINJUTSU, TAIJUTSU, GENJUTSU, KENJUTSU, SHURIKENJUTSU, " +
            "SUMMONING, KINJUTSU, SENJUTSU, MEDICAL\n" +
            "Players with higher values in this stat get better retention rates.",
            RankingMethod.getValidNames());

        // Converting through fromString means a hand-edited value outside the listed names still
        // yields a usable method, TOTAL_STATS, instead of failing the load. Column names and
        // display names typed in the file are accepted too.
        rankingMethod = RankingMethod.fromString(rankingMethodStr);

        // Saving only on change writes the file on first run, or when new keys were filled with
        // defaults, and otherwise leaves it untouched.
        if (configuration.hasChanged()) {
            configuration.save();
        }
    }

    /**
     * Get the column name used for ranking players
     */
    public static String getRankingColumn() {
        // Returns the column name of the current method, for example "level" for LEVEL or
        // "total_stats" for TOTAL_STATS.
        return rankingMethod.getColumnName();
    }

    /**
     * Get the display name for the current ranking method
     */
    public static String getRankingDisplayName() {
        // Returns the label form, such as "Total Skill Points" for TOTAL_STATS.
        return rankingMethod.getDisplayName();
    }

    /**
     * Get retention percentage for Skill Points based on rank position
     * @param rank Player's rank position (1 = top, 2 = second, etc.)
     * @return Retention percentage (0.0 - 1.0)
     */
    public static double getSPRetention(int rank) {
        // Positions are 1-based, and every other int, including 0, negatives and 11 upward, falls
        // to the default branch. For example, position 3 returns spRank3 (0.042 by default), while
        // position 11 or 0 returns spRest (0.01).
        switch (rank) {
            case 1: return spRank1;
            case 2: return spRank2;
            case 3: return spRank3;
            case 4: return spRank4;
            case 5: return spRank5;
            case 6: return spRank6;
            case 7: return spRank7;
            case 8: return spRank8;
            case 9: return spRank9;
            case 10: return spRank10;
            default: return spRest;
        }
    }

    /**
     * Get retention percentage for Jutsu Points based on rank position
     * @param rank Player's rank position (1 = top, 2 = second, etc.)
     * @return Retention percentage (0.0 - 1.0)
     */
    public static double getJPRetention(int rank) {
        // Same mapping as getSPRetention but over the JP fields. Position 10 gives jpRank10, 0.014
        // by default, and position 12 gives jpRest.
        switch (rank) {
            case 1: return jpRank1;
            case 2: return jpRank2;
            case 3: return jpRank3;
            case 4: return jpRank4;
            case 5: return jpRank5;
            case 6: return jpRank6;
            case 7: return jpRank7;
            case 8: return jpRank8;
            case 9: return jpRank9;
            case 10: return jpRank10;
            default: return jpRest;
        }
    }

    /**
     * Get retention percentage for Levels based on rank position
     * @param rank Player's rank position (1 = top, 2 = second, etc.)
     * @return Retention percentage (0.0 - 1.0)
     */
    public static double getLevelRetention(int rank) {
        // After loading from the file, the result is a fraction between 0.0 and 1.0, so position 1
        // with the default 0.05 stands for 5 percent. Positions past 10 share levelRest.
        switch (rank) {
            case 1: return levelRank1;
            case 2: return levelRank2;
            case 3: return levelRank3;
            case 4: return levelRank4;
            case 5: return levelRank5;
            case 6: return levelRank6;
            case 7: return levelRank7;
            case 8: return levelRank8;
            case 9: return levelRank9;
            case 10: return levelRank10;
            default: return levelRest;
        }
    }
}
