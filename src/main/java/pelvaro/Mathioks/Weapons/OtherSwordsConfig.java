/*
 * Holds per-item damage settings for ordinary swords, keyed by registry id strings such as
 * "minecraft:iron_sword", starting with the five vanilla swords. init must run first: it creates
 * the Configuration, seeds the vanilla entries, then loadConfig fills every registered entry from
 * the file. addSword registers more items at runtime and reloads all values. Callers fetch an
 * entry by Item through getSwordStats and compute damage from a player's stats with getDamage.
 */
package pelvaro.Mathioks.Weapons;

import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.ModeMultiplierHandler;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.config.Configuration;

public class OtherSwordsConfig {
    private static Configuration configuration;
    /**
     * Keys are the strings from findUniqueIdentifierFor; each id gets one stats object, created
     * once and then updated in place by every loadConfig.
     */
    private static final Map<String, OtherSwordStats> swordStatsMap = new HashMap<>();
    
    /**
     * Mutable holder: itemId and item are set at registration, the numeric fields are overwritten
     * from the config section for that id on each loadConfig.
     */
    public static class OtherSwordStats {
        public String itemId;
        public Item item;
        public double baseDamage;
        public double medicalScaling;
    	public double kenScaling;
    	public double ninScaling;
    	public double taiScaling;
    	public double genScaling;
    	public double shurikenScaling;
    	public double summonScaling;
    	public double kinScaling;
    	public double senScaling;
        public int requiredKenjutsu;
        public int requiredShurikenjutsu;
        public String description;
        public double damageCap;
        
        public double getDamage(ExtendedPlayer props) {
            // Linear sum of base plus each stat times its scaling; with iron sword defaults (base
            // 4.0, ken 0.07, other scalings 0) and Kenjutsu 100 this gives 4.0 + 100 × 0.07 =
            // 11.0.
            double baseDamageTotal = baseDamage
            		+ props.getNinjutsu() * ninScaling
            		+ props.getTaijutsu() * taiScaling
            		+ props.getGenjutsu() * genScaling
                    + props.getKenjutsu() * kenScaling
                    + props.getShurikenJutsu() * shurikenScaling
                    + props.getSummoning() * summonScaling
                    + props.getKinjutsu() * kinScaling
                    + props.getMedical() * medicalScaling
                    + props.getSenjutsu() * senScaling;
            
            // The multiplier scales the whole sum, base included; with a multiplier of 1.0 the
            // 11.0 above stays 11.0.
            double modeMultiplier = ModeMultiplierHandler.getModeMultiplier(props);
            double finalDamage = baseDamageTotal * modeMultiplier;
            
            // A cap of zero or below, such as the -1.0 default, turns capping off; otherwise the
            // result is clamped, e.g. cap 10.0 turns 11.0 into 10.0.
            if (damageCap > 0 && finalDamage > damageCap) {
                return damageCap;
            }
            
            return finalDamage;
        }
    }
    
    /**
     * Order matters: configuration must exist before loadConfig runs, and the defaults must
     * already be in the map, because loadConfig only reads sections for ids already registered.
     */
    public static void init(File configFile) {
        configuration = new Configuration(configFile);
        loadDefaultSwords();
        loadConfig();
    }
    
    private static void loadDefaultSwords() {
        registerSword("minecraft:wooden_sword", Items.field_151041_m);
        registerSword("minecraft:stone_sword", Items.field_151052_q);
        registerSword("minecraft:iron_sword", Items.field_151040_l);
        registerSword("minecraft:golden_sword", Items.field_151010_B);
        registerSword("minecraft:diamond_sword", Items.field_151048_u);
    }
    
    /**
     * Does nothing for an id already present, so an existing stats object and the values loaded
     * into it are never replaced.
     */
    private static void registerSword(String itemId, Item item) {
        if (!swordStatsMap.containsKey(itemId)) {
            OtherSwordStats stats = new OtherSwordStats();
            stats.itemId = itemId;
            stats.item = item;
            swordStatsMap.put(itemId, stats);
        }
    }
    
    /**
     * Has no effect until init has set configuration; each call re-reads every registered entry,
     * not only a newly added one.
     */
    public static void loadConfig() {
        if (configuration == null) return;
        
        configuration.load();
        
        for (Map.Entry<String, OtherSwordStats> entry : swordStatsMap.entrySet()) {
            String itemId = entry.getKey();
            OtherSwordStats stats = entry.getValue();
            // Colons become underscores for the category name, so "minecraft:iron_sword" is read
            // from section "minecraft_iron_sword".
            String configName = itemId.replace(":", "_");
            
            // Forge's get adds a missing property with the given default, so the first run writes
            // every key for each sword and marks the config as changed.
            stats.baseDamage = configuration.get(configName, "A BaseDamage", getDefaultBaseDamage(itemId)).getDouble();
            stats.kenScaling = configuration.get(configName, "B KenScaling", getDefaultKenScaling(itemId)).getDouble();
            stats.shurikenScaling = configuration.get(configName, "C ShurikenScaling", 0.0).getDouble();
            stats.ninScaling = configuration.get(configName, "D NinScaling", 0.0).getDouble();
            stats.taiScaling = configuration.get(configName, "E TaiScaling", 0.0).getDouble();
            stats.genScaling = configuration.get(configName, "F GenScaling", 0.0).getDouble();
            stats.summonScaling = configuration.get(configName, "G SummonScaling", 0.0).getDouble();
            stats.kinScaling = configuration.get(configName, "H KinScaling", 0.0).getDouble();
            stats.senScaling = configuration.get(configName, "I SenScaling", 0.0).getDouble();
            stats.medicalScaling = configuration.get(configName, "J MedicalScaling", 0.0).getDouble();
            
            stats.requiredKenjutsu = configuration.get(configName, "K RequiredKenjutsu", 0).getInt();
            stats.requiredShurikenjutsu = configuration.get(configName, "L RequiredShurikenjutsu", 0).getInt();
            
            // The -1.0 default leaves getDamage uncapped.
            stats.damageCap = configuration.get(configName, "M DamageCap", -1.0).getDouble();
        }
        
        // The file is only written when a get added a property or a value changed.
        if (configuration.hasChanged()) {
            configuration.save();
        }
    }
    
    /**
     * Ids without a case, such as swords added through addSword, get 3.0.
     */
    private static double getDefaultBaseDamage(String itemId) {
        if (itemId.equals("minecraft:wooden_sword")) return 3.0;
        if (itemId.equals("minecraft:stone_sword")) return 5.0;
        if (itemId.equals("minecraft:iron_sword")) return 4.0;
        if (itemId.equals("minecraft:golden_sword")) return 7.0;
        if (itemId.equals("minecraft:diamond_sword")) return 15.0;
        return 3.0;
    }
    
    /**
     * Unknown ids fall back to 0.05, the same as the wooden sword.
     */
    private static double getDefaultKenScaling(String itemId) {
        if (itemId.equals("minecraft:wooden_sword")) return 0.05;
        if (itemId.equals("minecraft:stone_sword")) return 0.06;
        if (itemId.equals("minecraft:iron_sword")) return 0.07;
        if (itemId.equals("minecraft:golden_sword")) return 0.08;
        if (itemId.equals("minecraft:diamond_sword")) return 0.09;
        return 0.05;
    }
    
    /**
     * Returns false for a null stack or item and for an id already registered; otherwise registers
     * the item, reloads the whole config so the new entry gets its values, and returns true.
     */
    public static boolean addSword(ItemStack itemStack) {
        if (itemStack == null || itemStack.func_77973_b() == null) return false;
        
        Item item = itemStack.func_77973_b();
        String itemId = GameRegistry.findUniqueIdentifierFor(item).toString();
        
        if (swordStatsMap.containsKey(itemId)) {
            return false;
        }
        
        registerSword(itemId, item);
        loadConfig();
        return true;
    }
    
    /**
     * Uses the same id string that serves as the map key.
     */
    public static boolean isSwordRegistered(Item item) {
        if (item == null) return false;
        String itemId = GameRegistry.findUniqueIdentifierFor(item).toString();
        return swordStatsMap.containsKey(itemId);
    }
    
    /**
     * Null when item is null or its id has no entry.
     */
    public static OtherSwordStats getSwordStats(Item item) {
        if (item == null) return null;
        String itemId = GameRegistry.findUniqueIdentifierFor(item).toString();
        return swordStatsMap.get(itemId);
    }
}
