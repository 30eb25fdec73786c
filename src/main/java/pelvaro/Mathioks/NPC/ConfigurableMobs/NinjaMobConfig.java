/*
 * Holds the settings for one NinjaMob variant: base stats, combat switches, weighted weapon
 * choices, jutsu attacks, drops, appearance and targeting flags. A Builder creates one instance up
 * front and each setter writes straight into it, so any value left unset keeps the field default
 * declared below. build() hands back that same instance. Other code reads it through plain
 * getters, and the list getters return the internal ArrayLists themselves, so entries added to
 * them later change the config.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Configuration object for NinjaMob variants.
 */
public class NinjaMobConfig {

    /**
     * Read through getAggressiveness, isAggressive and isPassive; a new config starts as
     * AGGRESSIVE.
     */
    public enum Aggressiveness {
        AGGRESSIVE,
        PASSIVE
    }

    // Base stats
    private double health = 20.0D;
    private double meleeDamage = 2.0D;
    private double movementSpeed = 0.4D;
    private double followRange = 50.0D;
    private int experienceValue = 5;

    // Combat options
    private boolean canUseRangedAttacks = true;
    private boolean canUseMeleeAttacks = true;
    private float rangedAttackRange = 15.0F;
    /**
     * Builder.rangedCooldown takes this value in ticks; the 30-second default implies 20 ticks per
     * second, so 200 would be 10 seconds.
     */
    private int rangedAttackCooldown = 600; // 30 seconds default
    private float leapStrength = 0.4F; // Horizontal leap power

    // Weapons
    private List<WeaponChoice> possibleWeapons = new ArrayList<WeaponChoice>();

    // Armor
    private List<ArmorChoice> armor = new ArrayList<ArmorChoice>();

    // Jutsu attacks
    private List<JutsuAttack> jutsuAttacks = new ArrayList<JutsuAttack>();

    // Drops
    private List<DropEntry> drops = new ArrayList<DropEntry>();

    // Appearance
    private int skinVariants = 1;
    /**
     * Stays null unless the Builder's customName is called; no default name is filled in here.
     */
    private String customName = null;

    // Targeting
    private boolean attackPlayers = true;
    private boolean attackTameables = false;
    private boolean attackMobs = false;
    /**
     * Only this enum decides isAggressive and isPassive; the three attack flags above are stored
     * separately and are not changed by it.
     */
    private Aggressiveness aggressiveness = Aggressiveness.AGGRESSIVE;

    // Texture path and config name
    private String texturePath;
    /**
     * Both start null and stay null unless the Builder sets them.
     */
    private String configName;

    /**
     * One entry in the weighted weapon pool; the weight is stored as given, with no check for zero
     * or negative values.
     */
    public static class WeaponChoice {
        public final ItemStack itemStack;
        public final int weight;

        /**
         * Wraps the bare Item in a new one-argument ItemStack before storing it.
         */
        public WeaponChoice(Item item, int weight) {
            this(new ItemStack(item), weight);
        }

        public WeaponChoice(ItemStack itemStack, int weight) {
            this.itemStack = itemStack;
            this.weight = weight;
        }
    }

    /**
     * Pairs an armor stack with a slot number kept as a raw int, with no range check.
     */
    public static class ArmorChoice {
        public final int slot;
        public final ItemStack itemStack;

        public ArmorChoice(int slot, ItemStack itemStack) {
            this.slot = slot;
            this.itemStack = itemStack;
        }
    }

    /**
     * Values are stored unchecked, so a minAmount above maxAmount or a chance outside 0 to 1
     * passes through unchanged.
     */
    public static class DropEntry {
        public final Item item;
        public final int itemDamage;
        public final float chance;
        public final int minAmount;
        public final int maxAmount;

        public DropEntry(Item item, int itemDamage, float chance, int minAmount, int maxAmount) {
            this.item = item;
            this.itemDamage = itemDamage;
            this.chance = chance;
            this.minAmount = minAmount;
            this.maxAmount = maxAmount;
        }
    }

    // Getters
    public double getHealth() {
        return health;
    }

    public double getMeleeDamage() {
        return meleeDamage;
    }

    public double getMovementSpeed() {
        return movementSpeed;
    }

    public double getFollowRange() {
        return followRange;
    }

    public int getExperienceValue() {
        return experienceValue;
    }

    public boolean canUseRangedAttacks() {
        return canUseRangedAttacks;
    }

    public boolean canUseMeleeAttacks() {
        return canUseMeleeAttacks;
    }

    public float getRangedAttackRange() {
        return rangedAttackRange;
    }

    public int getRangedAttackCooldown() {
        return rangedAttackCooldown;
    }

    public float getLeapStrength() {
        return leapStrength;
    }

    /**
     * Returns the live internal list, not a copy; adding or removing entries alters this config
     * for everything holding it.
     */
    public List<WeaponChoice> getPossibleWeapons() {
        return possibleWeapons;
    }

    public List<JutsuAttack> getJutsuAttacks() {
        return jutsuAttacks;
    }

    public List<DropEntry> getDrops() {
        return drops;
    }

    public int getSkinVariants() {
        return skinVariants;
    }

    public String getCustomName() {
        return customName;
    }

    public boolean shouldAttackPlayers() {
        return attackPlayers;
    }

    public boolean shouldAttackTameables() {
        return attackTameables;
    }

    public boolean shouldAttackMobs() {
        return attackMobs;
    }

    public Aggressiveness getAggressiveness() {
        return aggressiveness;
    }

    /**
     * Compares against AGGRESSIVE only; after aggressiveness(null), both this and isPassive return
     * false.
     */
    public boolean isAggressive() {
        return aggressiveness == Aggressiveness.AGGRESSIVE;
    }

    public boolean isPassive() {
        return aggressiveness == Aggressiveness.PASSIVE;
    }

    public String getTexturePath() {
        return texturePath;
    }

    public String getConfigName() {
        return configName;
    }

    /**
     * Builder for NinjaMobConfig.
     */
    public static class Builder {
        /**
         * The one instance being filled in; every setter writes to it and build returns it.
         */
        private NinjaMobConfig config;

        public Builder() {
            config = new NinjaMobConfig();
        }

        public Builder health(double health) {
            config.health = health;
            return this;
        }

        public Builder meleeDamage(double damage) {
            config.meleeDamage = damage;
            return this;
        }

        public Builder movementSpeed(double speed) {
            config.movementSpeed = speed;
            return this;
        }

        public Builder followRange(double range) {
            config.followRange = range;
            return this;
        }

        public Builder experienceValue(int xp) {
            config.experienceValue = xp;
            return this;
        }

        public Builder rangedAttackRange(float range) {
            config.rangedAttackRange = range;
            return this;
        }

        public Builder rangedCooldown(int ticks) {
            config.rangedAttackCooldown = ticks;
            return this;
        }

        public Builder leapStrength(float strength) {
            config.leapStrength = strength;
            return this;
        }

        /**
         * Weapons pile up in call order; adding the same item twice makes two separate entries and
         * doubles its share of the total weight.
         */
        public Builder addWeapon(Item item, int weight) {
            config.possibleWeapons.add(new WeaponChoice(item, weight));
            return this;
        }

        public Builder addWeapon(ItemStack itemStack, int weight) {
            config.possibleWeapons.add(new WeaponChoice(itemStack, weight));
            return this;
        }

        public Builder addJutsu(JutsuAttack jutsu) {
            config.jutsuAttacks.add(jutsu);
            return this;
        }

        /**
         * Shortcut for the five-argument form with itemDamage 0.
         */
        public Builder addDrop(Item item, float chance, int minAmount, int maxAmount) {
            config.drops.add(new DropEntry(item, 0, chance, minAmount, maxAmount));
            return this;
        }

        public Builder addDrop(Item item, int itemDamage, float chance, int minAmount, int maxAmount) {
            config.drops.add(new DropEntry(item, itemDamage, chance, minAmount, maxAmount));
            return this;
        }

        public Builder skinVariants(int variants) {
            config.skinVariants = variants;
            return this;
        }

        public Builder customName(String name) {
            config.customName = name;
            return this;
        }

        public Builder attackPlayers(boolean attack) {
            config.attackPlayers = attack;
            return this;
        }

        public Builder attackTameables(boolean attack) {
            config.attackTameables = attack;
            return this;
        }

        public Builder attackMobs(boolean attack) {
            config.attackMobs = attack;
            return this;
        }

        public Builder aggressiveness(Aggressiveness aggressiveness) {
            config.aggressiveness = aggressiveness;
            return this;
        }

        /**
         * Same effect as aggressiveness(Aggressiveness.AGGRESSIVE); whichever of these calls comes
         * last wins.
         */
        public Builder aggressive() {
            config.aggressiveness = Aggressiveness.AGGRESSIVE;
            return this;
        }

        public Builder passive() {
            config.aggressiveness = Aggressiveness.PASSIVE;
            return this;
        }

        /**
         * There is no matching enable method, so once this is called, ranged attacks stay off for
         * the config being built.
         */
        public Builder disableRanged() {
            config.canUseRangedAttacks = false;
            return this;
        }

        public Builder disableMelee() {
            config.canUseMeleeAttacks = false;
            return this;
        }

        public Builder texturePath(String path) {
            config.texturePath = path;
            return this;
        }

        public Builder configName(String name) {
            config.configName = name;
            return this;
        }

        /**
         * Returns the object the builder has been changing, not a copy, so setter calls after
         * build still change the returned config, and a second build returns the same instance.
         */
        public NinjaMobConfig build() {
            return config;
        }
    }
}
