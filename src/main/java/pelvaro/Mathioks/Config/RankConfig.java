package pelvaro.Mathioks.Config;

import java.io.File;

import pelvaro.Mathioks.PelvaRo;

import net.minecraftforge.common.config.Configuration;

/**
 * Rank progression configuration system.
 * Controls tier assignments, level requirements, enabled ranks,
 * and progression rules.
 */
public class RankConfig {

    public static Configuration configuration;

    // ========================================
    // System Settings
    // ========================================

    /** Master switch: if false, no automatic rank progression happens */
    public static boolean enableRankProgression = true;

    /** If true, players can switch laterally between same-tier ranks */
    public static boolean allowRankDowngrade = false;

    /** If true, send a chat message to the player when they rank up */
    public static boolean announceRankUp = true;

    /** If true, show the rank selection GUI even for single-rank-up options.
     *  If false, single options are auto-applied when triggered via /rankup */
    public static boolean requireConfirmation = true;

    /** Cooldown in seconds between rank-up attempts (anti-spam, 0 disables) */
    public static int rankUpCooldownSeconds = 5;

    // ========================================
    // Per-rank tier assignments (configurable overrides)
    // ========================================
    private static final java.util.Map<String, Integer> rankTiers = new java.util.HashMap<String, Integer>();

    // ========================================
    // Per-rank enabled status
    // ========================================
    private static final java.util.Map<String, Boolean> rankEnabled = new java.util.HashMap<String, Boolean>();

    // ========================================
    // Tier-level requirements: tier -> minimum player level
    // ========================================
    private static final java.util.Map<Integer, Integer> tierLevelRequirements = new java.util.HashMap<Integer, Integer>();

    // ========================================
    // Tier resource costs: tier -> SP/JP cost to reach
    // ========================================
    private static final java.util.Map<Integer, Integer> tierSPCosts = new java.util.HashMap<Integer, Integer>();
    private static final java.util.Map<Integer, Integer> tierJPCosts = new java.util.HashMap<Integer, Integer>();

    // ========================================
    // Default tier -> level mapping, index = tier (0-30)
    // ========================================
    private static final int[] DEFAULT_TIER_LEVELS = {
        0, 5, 15, 30, 50, 75, 100,
        150, 200, 300, 400, 500, 600, 700, 800, 900,
        1000, 1100, 1200, 1300, 1400, 1500, 1600,
        1700, 1800, 1900, 2000, 2100, 2200, 2300, 2400
    };

    /**
     * Initialize the rank config system.
     */
    public static void init(File configFile) {
        // An existing Configuration is reused, so the file passed on a later call is ignored once
        // one has been created.
        if (configuration == null) {
            configuration = new Configuration(configFile);
        }

        // A failure while loading is logged rather than rethrown, so startup continues with
        // whatever values were assigned before the error and the field defaults for the rest.
        try {
            configuration.load();
            loadConfiguration();
        } catch (Exception e) {
            PelvaRo.logger.error("Error loading RankConfig", e);
        } finally {
            // Runs even after a load error, so any entries created with defaults up to that point
            // are still written back to the file.
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }

    /**
     * Reload the config from disk.
     */
    public static void reload(File configFile) {
        // When a Configuration already exists, it is reread from disk before the values are
        // applied again.
        if (configuration == null) {
            configuration = new Configuration(configFile);
        } else {
            configuration.load();
        }
        loadConfiguration();
    }

    /**
     * Load all config values from file.
     */
    private static void loadConfiguration() {
        // ---- System settings ----
        enableRankProgression = configuration.get("System", "EnableRankProgression", true,
            "Master switch for the rank progression system. Set to false to disable all automatic rank-ups.\n" +
            "When disabled, ranks can only be assigned via /setrank (admin command).").getBoolean();

        allowRankDowngrade = configuration.get("System", "AllowRankDowngrade", false,
            "Allow players to switch to a different rank at their current tier.\n" +
            "If false, players can only advance to higher tiers, not switch laterally.").getBoolean();

        announceRankUp = configuration.get("System", "AnnounceRankUp", true,
            "Send a chat message to the player when they rank up.").getBoolean();

        requireConfirmation = configuration.get("System", "RequireConfirmation", true,
            "Show the rank selection GUI even when there is only one rank choice available.\n" +
            "If false, single-choice rank-ups are applied automatically when using /rankup.").getBoolean();

        rankUpCooldownSeconds = configuration.get("System", "RankUpCooldownSeconds", 5,
            "Cooldown in seconds between rank-up attempts to prevent spam (0 to disable).").getInt();

        // ---- Rank tier assignments ----
        rankTiers.clear();
        // Each rank gets its own entry under "Rank Tiers", keyed by its id. The rank's built-in
        // tier is the default, so a rank without an entry is written out with that tier.
        for (pelvaro.Mathioks.Ranks.NarutoRank rank : pelvaro.Mathioks.Ranks.NarutoRank.values()) {
            int tier = configuration.get("Rank Tiers", rank.getId(), rank.getTier(),
                "Tier for " + rank.getDisplayName() + " (default: " + rank.getTier() + ")").getInt();
            rankTiers.put(rank.getId(), tier);
        }

        // ---- Rank enable/disable ----
        rankEnabled.clear();
        for (pelvaro.Mathioks.Ranks.NarutoRank rank : pelvaro.Mathioks.Ranks.NarutoRank.values()) {
            // Every rank defaults to enabled. Disabling one only removes it from the automatic
            // lists and from validateRankUp.
            boolean enabled = configuration.get("Rank Availability", rank.getId(), true,
                "Whether " + rank.getDisplayName() + " is available for rank progression.\n" +
                "Set to false to make this rank admin-only (/setrank).").getBoolean();
            rankEnabled.put(rank.getId(), enabled);
        }

        // ---- Tier level requirements ----
        tierLevelRequirements.clear();
        // Covers tiers 0 to 30 inclusive, which is 31 entries and matches the length of
        // DEFAULT_TIER_LEVELS. For example, tier 4 defaults to level 50 and tier 30 to level 2400.
        for (int t = 0; t <= 30; t++) {
            int defaultLevel = t < DEFAULT_TIER_LEVELS.length ? DEFAULT_TIER_LEVELS[t] : 4400 + (t - 30) * 100;

            int level = configuration.get("Tier Level Requirements", "Tier " + t + " Min Level",
                defaultLevel, "Minimum player level required to rank up to tier " + t + ".").getInt();
            tierLevelRequirements.put(t, level);
        }

        // ---- Tier resource costs ----
        tierSPCosts.clear();
        tierJPCosts.clear();
        for (int t = 0; t <= 30; t++) {
            // Costs default to 0, meaning free. Tiers are numbered the same way as the level
            // requirements.
            int spCost = configuration.get("Tier Costs", "Tier " + t + " SP Cost", 0,
                "Skill Point cost to rank up to tier " + t + " (0 = free).").getInt();
            tierSPCosts.put(t, spCost);

            int jpCost = configuration.get("Tier Costs", "Tier " + t + " JP Cost", 0,
                "Jutsu Point cost to rank up to tier " + t + " (0 = free).").getInt();
            tierJPCosts.put(t, jpCost);
        }

        // Saves only when a missing entry was filled with its default, so an unchanged file is not
        // rewritten.
        if (configuration.hasChanged()) {
            configuration.save();
        }
    }

    // ========================================
    // Lookup methods
    // ========================================

    /**
     * Get the configured tier for a rank. Falls back to the rank's built-in tier.
     */
    public static int getRankTier(pelvaro.Mathioks.Ranks.NarutoRank rank) {
        // Falls back to the built-in tier when the config has not been loaded or has no entry for
        // this id.
        Integer tier = rankTiers.get(rank.getId());
        return tier != null ? tier : rank.getTier();
    }

    /**
     * Get the configured tier for a rank by ID string.
     */
    public static int getRankTier(String rankId) {
        // A configured tier wins. Otherwise the rank's built-in tier is used, and an id that
        // matches no rank counts as tier 0.
        Integer tier = rankTiers.get(rankId);
        if (tier != null) return tier;
        pelvaro.Mathioks.Ranks.NarutoRank rank =
            pelvaro.Mathioks.Ranks.NarutoRank.fromId(rankId);
        return rank != null ? rank.getTier() : 0;
    }

    /**
     * Check if a rank is enabled for progression.
     */
    public static boolean isRankEnabled(pelvaro.Mathioks.Ranks.NarutoRank rank) {
        Boolean enabled = rankEnabled.get(rank.getId());
        // A missing entry counts as enabled, so ranks behave as available before the config is
        // loaded.
        return enabled != null ? enabled : true; // default enabled
    }

    /**
     * Get the minimum level required for a tier.
     */
    public static int getTierMinLevel(int tier) {
        // Tiers outside 0 to 30 have no entry and so need level 0. The two cost lookups below
        // likewise give 0 for them.
        Integer level = tierLevelRequirements.get(tier);
        return level != null ? level : 0;
    }

    /**
     * Get the SP cost for reaching a tier.
     */
    public static int getTierSPCost(int tier) {
        Integer cost = tierSPCosts.get(tier);
        return cost != null ? cost : 0;
    }

    /**
     * Get the JP cost for reaching a tier.
     */
    public static int getTierJPCost(int tier) {
        Integer cost = tierJPCosts.get(tier);
        return cost != null ? cost : 0;
    }

    /**
     * Get all enabled ranks at a specific tier.
     */
    public static java.util.List<pelvaro.Mathioks.Ranks.NarutoRank> getEnabledRanksAtTier(int tier) {
        // Results follow the declaration order of NarutoRank.values(), and the list is empty when
        // no enabled rank sits at that tier.
        java.util.List<pelvaro.Mathioks.Ranks.NarutoRank> result = new java.util.ArrayList<pelvaro.Mathioks.Ranks.NarutoRank>();
        for (pelvaro.Mathioks.Ranks.NarutoRank rank : pelvaro.Mathioks.Ranks.NarutoRank.values()) {
            if (getRankTier(rank) == tier && isRankEnabled(rank)) {
                result.add(rank);
            }
        }
        return result;
    }

    /**
     * Get all ranks the player can rank up to from their current rank.
     * Considers configured tiers, enabled status and level requirements.
     */
    public static java.util.List<pelvaro.Mathioks.Ranks.NarutoRank> getAvailableRankUps(
            String currentRankId, int playerLevel) {

        // When progression is switched off, no options are offered at all, whatever the player's
        // level.
        if (!enableRankProgression) return java.util.Collections.<pelvaro.Mathioks.Ranks.NarutoRank>emptyList();

        int currentTier = getRankTier(currentRankId);
        // Only the tier directly above is offered. With the defaults, a tier 3 rank leads to tier
        // 4, which needs level 50.
        int nextTier = currentTier + 1;

        // Check if player has enough levels
        int requiredLevel = getTierMinLevel(nextTier);
        // An under-levelled player gets an empty list instead of a reason; validateRankUp supplies
        // the message.
        if (playerLevel < requiredLevel) {
            return java.util.Collections.emptyList();
        }

        // Return all enabled ranks at the next tier
        return getEnabledRanksAtTier(nextTier);
    }

    /**
     * Get ranks available for lateral (same-tier) switching.
     * Only returns results if allowRankDowngrade is true.
     */
    public static java.util.List<pelvaro.Mathioks.Ranks.NarutoRank> getSameTierAlternatives(
            String currentRankId) {

        if (!enableRankProgression || !allowRankDowngrade) {
            return java.util.Collections.emptyList();
        }

        int currentTier = getRankTier(currentRankId);
        java.util.List<pelvaro.Mathioks.Ranks.NarutoRank> alternatives =
            new java.util.ArrayList<pelvaro.Mathioks.Ranks.NarutoRank>();

        for (pelvaro.Mathioks.Ranks.NarutoRank rank : getEnabledRanksAtTier(currentTier)) {
            // The player's own rank is excluded by id, so only other ranks at the same tier are
            // returned.
            if (!rank.getId().equals(currentRankId)) {
                alternatives.add(rank);
            }
        }
        return alternatives;
    }

    /**
     * Validate a rank-up request. Returns null if valid, or an error message if invalid.
     */
    public static String validateRankUp(String currentRankId, String targetRankId,
                                         int playerLevel, int playerSP, int playerJP) {
        // The checks run in a fixed order, and the first failing one decides the message the
        // player sees.
        if (!enableRankProgression) return "Rank progression is disabled on this server.";

        pelvaro.Mathioks.Ranks.NarutoRank targetRank =
            pelvaro.Mathioks.Ranks.NarutoRank.fromId(targetRankId);
        // Unknown target ids are rejected before any tier lookup happens.
        if (targetRank == null) return "Unknown rank: " + targetRankId;
        if (!isRankEnabled(targetRank)) return targetRank.getDisplayName() + " is not available for progression.";

        int currentTier = getRankTier(currentRankId);
        // The current tier comes from the id lookup, so an unknown current id is treated as tier
        // 0.
        int targetTier = getRankTier(targetRank);

        // Check same-tier switching
        if (targetTier == currentTier && !allowRankDowngrade) {
            return "Lateral rank switching is disabled.";
        }

        // Must be exactly current tier + 1 or same tier
        if (targetTier != currentTier + 1 && targetTier != currentTier) {
            return "You can only advance one tier at a time.";
        }

        // Tier going down is never allowed
        if (targetTier < currentTier) {
            return "You cannot downgrade to a lower tier.";
        }

        // Check level requirement
        int requiredLevel = getTierMinLevel(targetTier);
        if (playerLevel < requiredLevel) {
            return "You need level " + requiredLevel + " to reach tier " + targetTier +
                   ". (Current: " + playerLevel + ")";
        }

        // Check SP cost
        int spCost = getTierSPCost(targetTier);
        // A cost of 0 or less skips the check entirely, so free tiers never block on points.
        if (spCost > 0 && playerSP < spCost) {
            return "You need " + spCost + " Skill Points. (Current: " + playerSP + ")";
        }

        // Check JP cost
        int jpCost = getTierJPCost(targetTier);
        if (jpCost > 0 && playerJP < jpCost) {
            return "You need " + jpCost + " Jutsu Points. (Current: " + playerJP + ")";
        }

        // A null return is the only signal of success, so callers must test for null rather than
        // for an empty string.
        return null; // Valid
    }

    /**
     * Force-reload config from disk.
     */
    public static void reload() {
        // Does nothing until init has created the Configuration.
        if (configuration != null) {
            configuration.load();
            loadConfiguration();
        }
    }
}
