/*
 * Builds weighted presets of jutsu reward items from Forge config categories whose names start
 * with a fixed prefix, and hands them out by id or by a weighted random roll. Item names in the
 * config are resolved against the Item fields of AddedItems, found by reflection and cached.
 * Loading clears all three static maps and rebuilds them from the Configuration. If no category
 * yields a usable preset, a hard-coded fallback is stored instead. Presets can also be flattened
 * to plain data with item ids and names, then rebuilt on the client as preview presets whose jutsu
 * items are null; getAllPresets prefers those previews when any exist.
 */
package pelvaro.Mathioks.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.PelvaRo;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public class ConfigurableRandomJutsuItemConfig {

    /**
     * Matched against lowercased category names; the text after it becomes the preset id, e.g.
     * "configurablerandomjutsuitem_medical" gives "medical".
     */
    private static final String CATEGORY_PREFIX = "configurablerandomjutsuitem_";

    /**
     * Created by init or reload; every loading method dereferences it, so one of those must run
     * first.
     */
    public static Configuration configuration;

    /**
     * Keyed by lowercased preset id; insertion order follows config category order, which sets the
     * first-entry fallback and the roll order in getRandomPreset.
     */
    private static final Map<String, Preset> PRESETS = new LinkedHashMap<String, Preset>();
    /**
     * Filled only by applyClientPresetData, so its presets carry null jutsu items.
     */
    private static final Map<String, Preset> CLIENT_PREVIEW_PRESETS = new LinkedHashMap<String, Preset>();
    /**
     * Lowercased reference name to item, built lazily on the first lookup miss and emptied on
     * every load.
     */
    private static final Map<String, Item> ITEM_REFERENCES = new LinkedHashMap<String, Item>();

    public static class JutsuEntry {
        public final String reference;
        public final net.minecraft.item.Item item;
        public final String displayName;

        /**
         * Needs a non-null item, because the display name is read from it.
         */
        public JutsuEntry(String reference, net.minecraft.item.Item item) {
            this.reference = reference;
            this.item = item;
            this.displayName = createDisplayName(item);
        }

        public JutsuEntry(String reference, net.minecraft.item.Item item, String displayName) {
            this.reference = reference;
            this.item = item;
            this.displayName = displayName;
        }
    }

    public static class Preset {
        public final String id;
        public final String displayName;
        public final String customDescription;
        public final int jutsuPointCost;
        public final int weight;
        public final net.minecraft.item.Item textureItem;
        public final List<JutsuEntry> jutsuEntries;

        public Preset(String id, String displayName, String customDescription, int jutsuPointCost,
                int weight, net.minecraft.item.Item textureItem, List<JutsuEntry> jutsuEntries) {
            this.id = id;
            this.displayName = displayName;
            this.customDescription = customDescription;
            this.jutsuPointCost = jutsuPointCost;
            this.weight = weight;
            this.textureItem = textureItem;
            this.jutsuEntries = Collections.unmodifiableList(jutsuEntries);
        }
    }

    /**
     * Carries a preset without Item objects: the texture as a numeric id (-1 when absent) and the
     * jutsu as display names only.
     */
    public static class ClientPresetData {
        public final String id;
        public final String displayName;
        public final String customDescription;
        public final int jutsuPointCost;
        public final int weight;
        public final int textureItemId;
        public final List<String> jutsuNames;

        public ClientPresetData(String id, String displayName, String customDescription, int jutsuPointCost,
                int weight, int textureItemId, List<String> jutsuNames) {
            this.id = id;
            this.displayName = displayName;
            this.customDescription = customDescription;
            this.jutsuPointCost = jutsuPointCost;
            this.weight = weight;
            this.textureItemId = textureItemId;
            this.jutsuNames = jutsuNames;
        }
    }

    /**
     * Errors while loading are logged rather than thrown, and the finally block still saves any
     * defaults written before the failure.
     */
    public static void init(File configFile) {
        if (configuration == null) {
            configuration = new Configuration(configFile);
        }

        try {
            configuration.load();
            loadConfiguration();
        } catch (Exception e) {
            PelvaRo.logger.error("Error loading ConfigurableRandomJutsuItemConfig", e);
        } finally {
            if (configuration.hasChanged()) {
                configuration.save();
            }
        }
    }

    /**
     * Unlike init, nothing here catches exceptions, so loading errors reach the caller.
     */
    public static void reload(File configFile) {
        if (configuration == null) {
            configuration = new Configuration(configFile);
        } else {
            configuration.load();
        }

        loadConfiguration();
    }

    /**
     * The item cache is cleared too, so references are resolved afresh on this load.
     */
    private static void loadConfiguration() {
        PRESETS.clear();
        CLIENT_PREVIEW_PRESETS.clear();
        ITEM_REFERENCES.clear();

        // Writes the default category first, so a fresh file always has at least one category to
        // scan.
        createDefaultCategory();

        Set<String> categories = new LinkedHashSet<String>(configuration.getCategoryNames());
        for (String category : categories) {
            // The category is matched case-insensitively, but the original name is kept for the
            // property lookups in loadPreset.
            String normalizedCategory = category.toLowerCase(Locale.ROOT);
            if (!normalizedCategory.startsWith(CATEGORY_PREFIX)) {
                continue;
            }

            String presetId = normalizedCategory.substring(CATEGORY_PREFIX.length());
            // A category named exactly the prefix, or the prefix plus spaces, yields no id and is
            // ignored.
            if (presetId.trim().isEmpty()) {
                continue;
            }

            Preset preset = loadPreset(category, presetId);
            if (preset != null) {
                // Two categories that lowercase to the same id collide here, and the one iterated
                // later replaces the earlier.
                PRESETS.put(preset.id.toLowerCase(Locale.ROOT), preset);
            }
        }

        if (PRESETS.isEmpty()) {
            Preset fallback = createFallbackPreset();
            PRESETS.put(fallback.id.toLowerCase(Locale.ROOT), fallback);
            PelvaRo.logger
                    .warn("No valid configurable random jutsu presets found. Using fallback preset.");
        }

        // loadPreset's get calls add any missing keys with their defaults, so the file is saved
        // when that happened.
        if (configuration.hasChanged()) {
            configuration.save();
        }
    }

    /**
     * Each get call only creates the property with its comment when missing; the returned values
     * are discarded.
     */
    private static void createDefaultCategory() {
        String category = CATEGORY_PREFIX + "default";

        configuration.get(category, "A DisplayName", "Configurable Random Jutsu",
                "Name shown on the new configurable random jutsu item. Copy this category and rename its suffix to create more presets. Example: configurablerandomjutsuitem_medical")
                .getString();
        configuration
                .get(category, "B JutsuPointCost", 5, "JP cost to learn the rolled jutsu from this preset.")
                .getInt();
        configuration.get(category, "C TextureItem", "RegularJutsuItem",
                "Which existing AddedItems item supplies the texture. Supports AddedItems field names or registry names.")
                .getString();
        configuration.get(category, "D CustomDescription", "Learn a random D-B rank jutsu.",
                "Optional extra lore text. Use | to force line breaks.").getString();

        String[] defaultJutsu = new String[] {
                "KageBunshinSexy",
                "KageSmallShurikenJutsu",
                "KageKunaiJutsu",
                "MedicalHealingJutsu",
                "SuperExplosionItem",
                "MistServantTechnique",
                "SummonLog",
                "GenjutsuBindClone"
        };

        // Calling setDefaultValues records the list as the default shown for this property.
        configuration.get(category, "E PossibleJutsu", defaultJutsu,
                "All possible jutsu reward items for this preset. Supports AddedItems field names or registry names.")
                .setDefaultValues(defaultJutsu);
        configuration.get(category, "F Weight", 1,
                "Relative chance when a new configurable item is assigned a random preset.").getInt();
        configuration.get(category, "G Enabled", true, "Disable this preset without deleting it.").getBoolean(true);
    }

    /**
     * Returns null when the preset is disabled or when none of its jutsu resolve. Cost is clamped
     * to at least 0 and weight to at least 1, so a weight of -3 becomes 1.
     */
    private static Preset loadPreset(String category, String presetId) {
        boolean enabled = configuration.get(category, "G Enabled", true).getBoolean(true);
        if (!enabled) {
            return null;
        }

        // With no name set, the id is prettified, e.g. "fire_style" becomes "Fire Style".
        String displayName = configuration.get(category, "A DisplayName", prettifyId(presetId)).getString();
        int jpCost = Math.max(0, configuration.get(category, "B JutsuPointCost", 5).getInt(5));
        String textureReference = configuration.get(category, "C TextureItem", "RegularJutsuItem").getString();
        String customDescription = configuration.get(category, "D CustomDescription", "").getString();
        String[] jutsuRefs = readPossibleJutsu(category);
        int weight = Math.max(1, configuration.get(category, "F Weight", 1).getInt(1));

        List<JutsuEntry> entries = new ArrayList<JutsuEntry>();
        // Unresolved names are logged and dropped, so a list with one bad name out of three still
        // loads with two entries.
        for (String reference : jutsuRefs) {
            if (reference == null || reference.trim().isEmpty()) {
                continue;
            }

            net.minecraft.item.Item item = resolveItemReference(reference);
            if (item == null) {
                PelvaRo.logger
                        .warn("Unknown configurable random jutsu reference '{}' in preset '{}'", reference, presetId);
                continue;
            }

            entries.add(new JutsuEntry(reference, item));
        }

        if (entries.isEmpty()) {
            PelvaRo.logger.warn("Preset '{}' has no valid jutsu entries and will be skipped", presetId);
            return null;
        }

        // An unknown texture name falls back to RegularJutsuItem instead of skipping the preset.
        net.minecraft.item.Item textureItem = resolveItemReference(textureReference);
        if (textureItem == null) {
            textureItem = AddedItems.RegularJutsuItem;
        }

        return new Preset(presetId, displayName, customDescription, jpCost, weight, textureItem, entries);
    }

    /**
     * Accepts either list form or one string split on commas, semicolons, pipes or line breaks,
     * e.g. "KageKunaiJutsu, SummonLog|MistServantTechnique" gives three entries.
     */
    private static String[] readPossibleJutsu(String category) {
        Property property = configuration.get(
                category,
                "E PossibleJutsu",
                new String[0],
                "All possible jutsu reward items for this preset. Supports AddedItems field names or registry names.");

        String[] stringList = property.getStringList();
        if (stringList != null && stringList.length > 0) {
            return sanitizeEntries(stringList);
        }

        // Fall back to a single delimited string value
        String raw = property.getString();
        if (raw == null || raw.trim().isEmpty()) {
            return new String[0];
        }

        return sanitizeEntries(raw.split("[,;|\\r\\n]+"));
    }

    /**
     * Trims each entry and drops nulls and blanks while keeping order; duplicates stay, so a name
     * written twice is listed twice.
     */
    private static String[] sanitizeEntries(String[] rawEntries) {
        List<String> sanitized = new ArrayList<String>();
        for (String entry : rawEntries) {
            if (entry == null) {
                continue;
            }

            String trimmed = entry.trim();
            if (!trimmed.isEmpty()) {
                sanitized.add(trimmed);
            }
        }

        return sanitized.toArray(new String[sanitized.size()]);
    }

    /**
     * Mirrors the values of the default category. Items that are null are left out, so the list
     * can have fewer than eight entries.
     */
    private static Preset createFallbackPreset() {
        List<JutsuEntry> entries = new ArrayList<JutsuEntry>();
        addFallback(entries, "KageBunshinSexy", AddedItems.KageBunshinSexy);
        addFallback(entries, "KageSmallShurikenJutsu", AddedItems.KageSmallShurikenJutsu);
        addFallback(entries, "KageKunaiJutsu", AddedItems.KageKunaiJutsu);
        addFallback(entries, "MedicalHealingJutsu", AddedItems.MedicalHealingJutsu);
        addFallback(entries, "SuperExplosionItem", AddedItems.SuperExplosionItem);
        addFallback(entries, "MistServantTechnique", AddedItems.MistServantTechnique);
        addFallback(entries, "SummonLog", AddedItems.SummonLog);
        addFallback(entries, "GenjutsuBindClone", AddedItems.GenjutsuBindClone);

        return new Preset("default", "Configurable Random Jutsu", "Learn a random D-B rank jutsu.", 5, 1,
                AddedItems.RegularJutsuItem, entries);
    }

    private static void addFallback(List<JutsuEntry> entries, String reference, net.minecraft.item.Item item) {
        if (item != null) {
            entries.add(new JutsuEntry(reference, item));
        }
    }

    /**
     * Order of preference: the "default" id, then the first loaded preset, then a freshly built
     * fallback.
     */
    public static Preset getDefaultPreset() {
        Preset preset = PRESETS.get("default");
        if (preset != null) {
            return preset;
        }

        Collection<Preset> values = PRESETS.values();
        if (!values.isEmpty()) {
            return values.iterator().next();
        }

        return createFallbackPreset();
    }

    /**
     * The lookup ignores case, and a blank or unknown id yields the default preset rather than
     * null.
     */
    public static Preset getPreset(String presetId) {
        if (presetId == null || presetId.trim().isEmpty()) {
            return getDefaultPreset();
        }

        Preset preset = PRESETS.get(presetId.toLowerCase(Locale.ROOT));
        return preset != null ? preset : getDefaultPreset();
    }

    /**
     * Each weight is clamped to at least 1 and a roll below the total is drawn. With weights 3 and
     * 1 the total is 4: rolls 0 to 2 pick the first preset and roll 3 picks the second.
     */
    public static Preset getRandomPreset(Random random) {
        Collection<Preset> values = PRESETS.values();
        if (values.isEmpty()) {
            return createFallbackPreset();
        }

        int totalWeight = 0;
        for (Preset preset : values) {
            totalWeight += Math.max(1, preset.weight);
        }

        int roll = random.nextInt(Math.max(1, totalWeight));
        for (Preset preset : values) {
            roll -= Math.max(1, preset.weight);
            if (roll < 0) {
                return preset;
            }
        }

        return values.iterator().next();
    }

    /**
     * Returns a copy, preferring the client preview presets whenever any have been applied.
     */
    public static List<Preset> getAllPresets() {
        if (!CLIENT_PREVIEW_PRESETS.isEmpty()) {
            return new ArrayList<Preset>(CLIENT_PREVIEW_PRESETS.values());
        }
        return new ArrayList<Preset>(PRESETS.values());
    }

    /**
     * Lists only the loaded ids, already lowercased, and never the client preview ids.
     */
    public static List<String> getPresetIds() {
        return new ArrayList<String>(PRESETS.keySet());
    }

    /**
     * Jutsu are sent as display names, and the texture as the numeric id that func_150891_b gives
     * for the item.
     */
    public static List<ClientPresetData> getClientPresetData() {
        List<ClientPresetData> data = new ArrayList<ClientPresetData>();
        for (Preset preset : PRESETS.values()) {
            List<String> jutsuNames = new ArrayList<String>();
            for (JutsuEntry entry : preset.jutsuEntries) {
                jutsuNames.add(entry.displayName);
            }

            int textureItemId = preset.textureItem != null ? net.minecraft.item.Item.func_150891_b(preset.textureItem)
                    : -1;
            data.add(new ClientPresetData(preset.id, preset.displayName, preset.customDescription,
                    preset.jutsuPointCost, preset.weight, textureItemId, jutsuNames));
        }
        return data;
    }

    /**
     * Each jutsu name becomes both the reference and the display name, with a null item, so
     * callers must not expect items on preview entries. func_150899_d turns the texture id back
     * into an item.
     */
    public static void applyClientPresetData(List<ClientPresetData> presetData) {
        CLIENT_PREVIEW_PRESETS.clear();
        for (ClientPresetData data : presetData) {
            List<JutsuEntry> entries = new ArrayList<JutsuEntry>();
            for (String jutsuName : data.jutsuNames) {
                entries.add(new JutsuEntry(jutsuName, null, jutsuName));
            }

            net.minecraft.item.Item textureItem = data.textureItemId >= 0 ? net.minecraft.item.Item.func_150899_d(
                    data.textureItemId) : null;
            Preset preset = new Preset(
                    data.id,
                    data.displayName,
                    data.customDescription,
                    data.jutsuPointCost,
                    data.weight,
                    textureItem,
                    entries);
            CLIENT_PREVIEW_PRESETS.put(preset.id.toLowerCase(Locale.ROOT), preset);
        }

        // When the incoming list is empty, the locally loaded presets are copied in as the
        // preview.
        if (CLIENT_PREVIEW_PRESETS.isEmpty() && !PRESETS.isEmpty()) {
            CLIENT_PREVIEW_PRESETS.putAll(PRESETS);
        }
    }

    /**
     * Names are trimmed and lowercased. The cache is built only on a miss, and once it holds
     * entries a miss just returns null.
     */
    public static net.minecraft.item.Item resolveItemReference(String reference) {
        if (reference == null) {
            return null;
        }

        String normalized = reference.trim().toLowerCase(Locale.ROOT);
        if (normalized.isEmpty()) {
            return null;
        }

        if (ITEM_REFERENCES.containsKey(normalized)) {
            return ITEM_REFERENCES.get(normalized);
        }

        buildItemReferenceCache();
        return ITEM_REFERENCES.get(normalized);
    }

    /**
     * Each static Item field of AddedItems is indexed under its field name, its unlocalized name,
     * that name with "item." removed, and its registry name. If an exception occurs partway, the
     * partial cache stays, and because it is no longer empty it is not rebuilt until the next load
     * clears it.
     */
    private static void buildItemReferenceCache() {
        if (!ITEM_REFERENCES.isEmpty()) {
            return;
        }

        try {
            Field[] fields = AddedItems.class.getDeclaredFields();
            for (Field field : fields) {
                if (!net.minecraft.item.Item.class.isAssignableFrom(field.getType())) {
                    continue;
                }

                Object rawValue = field.get(null);
                if (!(rawValue instanceof net.minecraft.item.Item)) {
                    continue;
                }

                net.minecraft.item.Item item = (net.minecraft.item.Item) rawValue;
                addReference(field.getName(), item);

                String unlocalizedName = item.func_77658_a();
                if (unlocalizedName != null) {
                    addReference(unlocalizedName, item);
                    // replace removes every occurrence of "item.", not only a leading one; e.g.
                    // "item.kunai" becomes "kunai".
                    addReference(unlocalizedName.replace("item.", ""), item);
                }

                Object registryName = net.minecraft.item.Item.field_150901_e.func_148750_c(item);
                if (registryName != null) {
                    addReference(registryName.toString(), item);
                }
            }
        } catch (Exception e) {
            PelvaRo.logger.error("Error building configurable random jutsu item cache", e);
        }
    }

    /**
     * The first item stored under a key wins, so on a name collision the earlier field in
     * reflection order keeps the key.
     */
    private static void addReference(String key, net.minecraft.item.Item item) {
        if (key == null || item == null) {
            return;
        }

        String normalized = key.trim().toLowerCase(Locale.ROOT);
        if (!normalized.isEmpty() && !ITEM_REFERENCES.containsKey(normalized)) {
            ITEM_REFERENCES.put(normalized, item);
        }
    }

    /**
     * Uses func_77653_i on a fresh stack of the item; if that throws, the unlocalized name is used
     * instead.
     */
    private static String createDisplayName(net.minecraft.item.Item item) {
        try {
            return item.func_77653_i(new ItemStack(item));
        } catch (Exception ignored) {
            return item.func_77658_a();
        }
    }

    /**
     * Splits on runs of underscores or hyphens and capitalizes each part, e.g.
     * "medical-ninja_ARTS" gives "Medical Ninja Arts". An id made only of separators gives the
     * stock name.
     */
    private static String prettifyId(String presetId) {
        String[] split = presetId.split("[_\\-]+");
        StringBuilder builder = new StringBuilder();
        for (String part : split) {
            if (part.isEmpty()) {
                continue;
            }

            if (builder.length() > 0) {
                builder.append(' ');
            }

            builder.append(Character.toUpperCase(part.charAt(0)));
            if (part.length() > 1) {
                builder.append(part.substring(1).toLowerCase(Locale.ROOT));
            }
        }

        return builder.length() > 0 ? builder.toString() : "Configurable Random Jutsu";
    }
}
