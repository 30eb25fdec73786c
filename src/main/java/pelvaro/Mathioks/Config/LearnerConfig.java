package pelvaro.Mathioks.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pelvaro.Mathioks.PelvaRo;
import pelvaro.Mathioks.SkillLearners.BaseSkillLearner;

import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public class LearnerConfig {
    private static Configuration configuration;

    // Configuration data structures
    private static final Map<String, Map<String, Boolean>> learnerProgressionStates = new HashMap<>();
    private static final Map<String, Map<String, Integer>> learnerProgressionCosts = new HashMap<>();
    private static final Map<String, List<ProgressionInfo>> learnerProgressions = new HashMap<>();
    private static Set<Class<? extends BaseSkillLearner>> discoveredLearners = new HashSet<>();

    private static class ProgressionInfo {
        final String description;
        final String type; // simple class name of the progression item
        final int jpCost;

        ProgressionInfo(String description, String type, int jpCost) {
            this.description = description;
            this.type = type;
            this.jpCost = jpCost;
        }
    }

    /**
     * The Configuration object is created only on the first call and reused after that. The file
     * is saved in finally so that partial changes persist even if loading throws.
     */
    public static void init(File configFile) {
        if (configuration == null) {
            configuration = new Configuration(configFile);
        }

        try {
            configuration.load();
            discoverSkillLearners();
            loadConfiguration();
            // Let the learners pick up the freshly loaded config
            BaseSkillLearner.forceConfigReload();
        } catch (Exception e) {
            PelvaRo.logger.error("Error loading LearnerConfig", e);
        } finally {
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }

    /**
     * Both structures are reset first, so learners no longer registered disappear from the config.
     */
    private static void discoverSkillLearners() {
        discoveredLearners.clear();
        learnerProgressions.clear();

        try {
            // Use the dynamically registered learners
            discoveredLearners = new HashSet<>(BaseSkillLearner.REGISTERED_LEARNERS);

            for (Class<? extends BaseSkillLearner> learnerClass : discoveredLearners) {
                extractProgressionInfo(learnerClass);
            }
        } catch (Exception e) {
            PelvaRo.logger.error("Error discovering skill learners", e);
        }

        System.out.println("Discovered " + discoveredLearners.size() + " skill learners");
        for (Class<? extends BaseSkillLearner> learner : discoveredLearners) {
            System.out.println("  - " + learner.getSimpleName());
        }
    }

    /**
     * Needs a no-arg constructor and a field named "progression" on BaseSkillLearner, plus
     * "description" and "jpCost" on each item's own class. Any failure skips only this learner and
     * logs to stderr.
     */
    private static void extractProgressionInfo(Class<? extends BaseSkillLearner> learnerClass) {
        try {
            // Create an instance to access the progression list
            BaseSkillLearner learnerInstance = learnerClass.newInstance();

            // Get the progression field using reflection
            Field progressionField = BaseSkillLearner.class.getDeclaredField("progression");
            progressionField.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<Object> progression = (List<Object>) progressionField.get(learnerInstance);

            List<ProgressionInfo> progressionInfos = new ArrayList<>();

            for (Object item : progression) {
                Class<?> itemClass = item.getClass();

                // Access private fields using reflection
                Field descField = itemClass.getDeclaredField("description");
                Field jpCostField = itemClass.getDeclaredField("jpCost");

                descField.setAccessible(true);
                jpCostField.setAccessible(true);

                String description = (String) descField.get(item);
                // This throws if jpCost is null; the error is caught below and the whole learner
                // is skipped.
                int jpCost = (Integer) jpCostField.get(item);

                // Determine type based on class name
                String type = itemClass.getSimpleName();

                progressionInfos.add(new ProgressionInfo(description, type, jpCost));
            }

            // Keyed by simple class name, so two learners with the same simple name overwrite each
            // other.
            learnerProgressions.put(learnerClass.getSimpleName(), progressionInfos);

        } catch (Exception e) {
            System.err.println("Error extracting progression info from " + learnerClass.getSimpleName() + ": " + e.getMessage());
        }
    }

    private static void loadConfiguration() {
        learnerProgressionStates.clear();
        learnerProgressionCosts.clear();

        // 1. Create/Update categories for each discovered learner
        for (Class<? extends BaseSkillLearner> learnerClass : discoveredLearners) {
            String learnerName = learnerClass.getSimpleName();
            configureLearner(learnerName);
        }

        // 2. Remove the old parent categories if they are empty
        String[] orphanedNames = {"SkillLearners", "skilllearners"};
        for (String orphan : orphanedNames) {
            if (configuration.hasCategory(orphan)) {
                ConfigCategory cat = configuration.getCategory(orphan);
                if (cat.isEmpty() && cat.getChildren().isEmpty()) {
                    configuration.removeCategory(cat);
                }
            }
        }

        // Remove any mixed-case or uppercase learner categories
        // (e.g. "SkillLearners_Name" and "SkillLearners.Name")
        try {
            // Forge offers no way to list every category, so the private map is read by
            // reflection. Removing through the iterator avoids a concurrent modification error
            // while looping.
            java.lang.reflect.Field categoriesField = Configuration.class.getDeclaredField("categories");
            categoriesField.setAccessible(true);
            @SuppressWarnings("unchecked")
            java.util.Map<String, ConfigCategory> categories = (java.util.Map<String, ConfigCategory>) categoriesField.get(configuration);

            java.util.Iterator<java.util.Map.Entry<String, ConfigCategory>> it = categories.entrySet().iterator();
            while (it.hasNext()) {
                java.util.Map.Entry<String, ConfigCategory> entry = it.next();
                String catName = entry.getKey();

                // If it starts with SkillLearners and is NOT already completely lowercase, remove it
                if (!catName.equals(catName.toLowerCase())) {
                    if (catName.startsWith("SkillLearners_") || catName.startsWith("SkillLearners.")) {
                        it.remove();
                    }
                }
            }
        } catch (Exception e) {
            PelvaRo.logger.error("Error cleaning up old mixed-case categories", e);
        }

        if (configuration.hasChanged()) {
            configuration.save();
        }
    }

    /**
     * Matches keys with a two-digit index prefix. For example "03_Rasengan_Cost" gives the clean
     * key "Rasengan_Cost", so old values carry over to the unprefixed key.
     */
    private static final java.util.regex.Pattern OLD_KEY_PATTERN = java.util.regex.Pattern.compile("^\\d{2}_(.+)$");

    /**
     * Rebuilds one learner's category, keeping enabled flags and costs a player already set. Old
     * values are read from the dotted category, the mixed-case flat one and the current lowercase
     * one, in that order, so a later category overwrites an earlier one for the same key. Learners
     * with no extracted progression are skipped and keep no state, which makes the query methods
     * fall back to their defaults.
     */
    private static void configureLearner(String learnerName) {
        String category = ("SkillLearners_" + learnerName).toLowerCase();
        Map<String, Boolean> states = new HashMap<>();
        Map<String, Integer> costs = new HashMap<>();

        List<ProgressionInfo> progressions = learnerProgressions.get(learnerName);
        if (progressions == null) return;

        // 0. Read existing values from old and new categories to PRESERVE them
        Map<String, Boolean> existingEnabledValues = new HashMap<>();
        Map<String, Integer> existingCostValues = new HashMap<>();
        boolean hadOldKeys = false;

        String oldDottedCategory = ("SkillLearners." + learnerName).toLowerCase();
        String oldMixedCaseFlat = "SkillLearners_" + learnerName;

        // Check all possible old category names
        String[] categoriesToCheck = {oldDottedCategory, oldMixedCaseFlat, category};
        for (String catToCheck : categoriesToCheck) {
            if (configuration.hasCategory(catToCheck)) {
                ConfigCategory cat = configuration.getCategory(catToCheck);
                // Read values AND identify old-style keys (Prefix_...)
                for (java.util.Map.Entry<String, Property> entry : new java.util.ArrayList<>(cat.entrySet())) {
                    String key = entry.getKey();
                    Property prop = entry.getValue();

                    String cleanKey = key;
                    java.util.regex.Matcher m = OLD_KEY_PATTERN.matcher(key);
                    if (m.matches()) {
                        cleanKey = m.group(1);
                        hadOldKeys = true;
                    }

                    // Only keys ending in "_Enabled" or "_Cost" are kept. A missing or unreadable
                    // enabled flag counts as true, and an unreadable cost counts as 0.
                    if (cleanKey.endsWith("_Enabled")) {
                        existingEnabledValues.put(cleanKey, prop.getBoolean(true));
                    } else if (cleanKey.endsWith("_Cost")) {
                        existingCostValues.put(cleanKey, prop.getInt(0));
                    }
                }
            }
        }

        // Force remove old dotted-category IF it exists
        if (configuration.hasCategory(oldDottedCategory)) {
            configuration.removeCategory(configuration.getCategory(oldDottedCategory));
        }

        // 1. CLEANUP: If 'skilllearners' parent exists and is EMPTY, remove it.
        if (configuration.hasCategory("skilllearners")) {
            ConfigCategory parent = configuration.getCategory("skilllearners");
            if (parent.isEmpty() && parent.getChildren().isEmpty()) {
                configuration.removeCategory(parent);
            }
        }

        // 2. Clear old properties and get/create the lowercase category
        ConfigCategory cat = configuration.getCategory(category);
        cat.clear();
        cat.setComment("Configuration for " + learnerName + " progression steps");

        int stepNumber = 1;
        List<String> orderedKeys = new ArrayList<>();
        for (ProgressionInfo info : progressions) {
            // Sanitize key: Replace ANY character that isn't alphanumeric or underscore with underscore
            String sanitized = info.description.replaceAll("[^a-zA-Z0-9_]", "_");
            String enabledKey = sanitized + "_Enabled";
            String costKey = sanitized + "_Cost";

            String enabledComment = String.format("Step %d - %s: %s (Default Cost: %d JP)",
                    stepNumber, info.type, info.description, info.jpCost);
            String costComment = String.format("Step %d - JP cost for %s", stepNumber, info.description);

            // Look up existing or default values
            boolean enabled = existingEnabledValues.containsKey(enabledKey) ? existingEnabledValues.get(enabledKey) : true;
            int cost = existingCostValues.containsKey(costKey) ? existingCostValues.get(costKey) : info.jpCost;

            // Create the properties and write the resolved values into them
            configuration.get(category, enabledKey, enabled, enabledComment).set(enabled);
            configuration.get(category, costKey, cost, costComment).set(cost);

            orderedKeys.add(enabledKey);
            orderedKeys.add(costKey);

            // The runtime maps are keyed by the raw description rather than the sanitized key, so
            // callers must pass the description exactly as the learner defines it.
            states.put(info.description, enabled);
            costs.put(info.description, cost);
            stepNumber++;
        }
        // Keeps the file in progression order, with each step's enabled line followed by its cost
        // line.
        cat.setPropertyOrder(orderedKeys);

        if (hadOldKeys) {
            System.out.println("[LearnerConfig] Migrated config keys for " + learnerName + " (removed index prefixes)");
        }

        learnerProgressionStates.put(learnerName, states);
        learnerProgressionCosts.put(learnerName, costs);
    }


    // Public API for SkillLearners to query configuration

    /**
     * Check if a specific progression step is enabled for a learner
     * @param learnerClass The learner class
     * @param progressionDescription The description of the progression step
     * @return true if the progression is enabled, false otherwise
     */
    public static boolean isProgressionEnabled(Class<?> learnerClass, String progressionDescription) {
        return isProgressionEnabled(learnerClass.getSimpleName(), progressionDescription);
    }

    /**
     * Check if a specific progression step is enabled for a learner
     * @param learnerName The learner's simple class name
     * @param progressionDescription The description of the progression step
     * @return true if the progression is enabled, false otherwise
     */
    public static boolean isProgressionEnabled(String learnerName, String progressionDescription) {
        Map<String, Boolean> learnerStates = learnerProgressionStates.get(learnerName);
        if (learnerStates != null) {
            Boolean state = learnerStates.get(progressionDescription);
            // An unknown step or learner counts as enabled, so steps work before init runs or when
            // no config exists.
            return state != null ? state : true; // Default to enabled if not configured
        }
        return true; // Default to enabled if learner not found
    }

    /**
     * Get the configured JP cost for a progression step
     * @param learnerClass The learner class
     * @param progressionDescription The description of the progression step
     * @param defaultCost The default cost to use if not configured
     * @return The configured or default JP cost
     */
    public static int getProgressionCost(Class<?> learnerClass, String progressionDescription, int defaultCost) {
        return getProgressionCost(learnerClass.getSimpleName(), progressionDescription, defaultCost);
    }

    /**
     * Get the configured JP cost for a progression step
     * @param learnerName The learner's simple class name
     * @param progressionDescription The description of the progression step
     * @param defaultCost The default cost to use if not configured
     * @return The configured or default JP cost
     */
    public static int getProgressionCost(String learnerName, String progressionDescription, int defaultCost) {
        Map<String, Integer> learnerCosts = learnerProgressionCosts.get(learnerName);
        if (learnerCosts != null) {
            Integer cost = learnerCosts.get(progressionDescription);
            return cost != null ? cost : defaultCost;
        }
        return defaultCost;
    }

    /**
     * Reload the configuration
     */
    public static void reload() {
        if (configuration != null) {
            // Learners are discovered before the file is read again, so loadConfiguration sees the
            // current set.
            discoverSkillLearners(); // Re-discover learners in case new ones were added
            configuration.load();
            loadConfiguration();
            BaseSkillLearner.forceConfigReload();
        }
    }

    /**
     * Get a list of discovered skill learners
     */
    public static Set<String> getDiscoveredLearners() {
        Set<String> names = new HashSet<>();
        for (Class<?> clazz : discoveredLearners) {
            names.add(clazz.getSimpleName());
        }
        return names;
    }

    /**
     * Get the progression descriptions for a specific learner
     */
    public static List<String> getLearnerProgressions(String learnerName) {
        List<String> progressions = new ArrayList<>();
        List<ProgressionInfo> infos = learnerProgressions.get(learnerName);
        if (infos != null) {
            for (ProgressionInfo info : infos) {
                progressions.add(info.description);
            }
        }
        return progressions;
    }

    /**
     * Get detailed progression information for a learner
     */
    public static List<String> getLearnerProgressionDetails(String learnerName) {
        List<String> details = new ArrayList<>();
        List<ProgressionInfo> infos = learnerProgressions.get(learnerName);
        Map<String, Integer> costs = learnerProgressionCosts.get(learnerName);

        // Returns an empty list until configureLearner has stored costs for this learner.
        if (infos != null && costs != null) {
            for (ProgressionInfo info : infos) {
                Integer configuredCost = costs.get(info.description);
                int actualCost = configuredCost != null ? configuredCost : info.jpCost;
                details.add(String.format("%s (Cost: %d JP)", info.description, actualCost));
            }
        }
        return details;
    }
}
