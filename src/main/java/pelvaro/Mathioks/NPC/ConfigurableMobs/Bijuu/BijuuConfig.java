/*
 * Holds the fixed settings for a large configurable boss mob: stats, size, texture and names, tail
 * count, a list of jutsu attacks, item drops, spawn conditions and the bijuu bomb's damage and
 * cooldown. Values are set on the nested Builder, which starts from boss-scale defaults. build()
 * hands the builder to the private constructor, which copies each value into final fields, so a
 * Builder is the only way to make a config and the config itself exposes only getters. DropEntry
 * is a plain record of one drop, created by the builder's addDrop methods.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu;

import java.util.ArrayList;
import java.util.List;

import pelvaro.Mathioks.NPC.ConfigurableMobs.JutsuAttack;

import net.minecraft.item.Item;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Configuration for Bijuu-sized mobs (bosses with massive stats).
 */
public class BijuuConfig {
    private final double health;
    private final double meleeDamage;
    private final double movementSpeed;
    private final double followRange;
    private final int experienceValue;
    private final float width;
    private final float height;
    private final String texturePath;
    private final String customName;
    private final String configName;
    private final int tailCount;
    private final List<JutsuAttack> jutsuAttacks;
    private final List<DropEntry> drops;
    private final BiomeGenBase[] spawnBiomes;
    private final int minSpawnLight;
    private final int maxSpawnLight;
    private final boolean requiresNight;
    private final boolean requiresFullMoon;
    private final int minPlayerRank;
    private final double bijuuBombDamage;
    private final int bijuuBombCooldown;
    private final boolean canFly;
    private final double knockbackResistance;

    /**
     * Reads every field straight from the builder. The two lists are copied into new ArrayLists,
     * so adding jutsu or drops to the same builder after build() leaves this config unchanged.
     */
    private BijuuConfig(Builder builder) {
        this.health = builder.health;
        this.meleeDamage = builder.meleeDamage;
        this.movementSpeed = builder.movementSpeed;
        this.followRange = builder.followRange;
        this.experienceValue = builder.experienceValue;
        this.width = builder.width;
        this.height = builder.height;
        this.texturePath = builder.texturePath;
        this.customName = builder.customName;
        this.configName = builder.configName;
        this.tailCount = builder.tailCount;
        this.jutsuAttacks = new ArrayList<JutsuAttack>(builder.jutsuAttacks);
        this.drops = new ArrayList<DropEntry>(builder.drops);
        // The biome array is not copied, so a later change to the array passed to spawnBiomes(...)
        // shows up here too.
        this.spawnBiomes = builder.spawnBiomes;
        this.minSpawnLight = builder.minSpawnLight;
        this.maxSpawnLight = builder.maxSpawnLight;
        this.requiresNight = builder.requiresNight;
        this.requiresFullMoon = builder.requiresFullMoon;
        this.minPlayerRank = builder.minPlayerRank;
        this.bijuuBombDamage = builder.bijuuBombDamage;
        this.bijuuBombCooldown = builder.bijuuBombCooldown;
        this.canFly = builder.canFly;
        this.knockbackResistance = builder.knockbackResistance;
    }

    // Getters
    public double getHealth() { return health; }
    public double getMeleeDamage() { return meleeDamage; }
    public double getMovementSpeed() { return movementSpeed; }
    public double getFollowRange() { return followRange; }
    public int getExperienceValue() { return experienceValue; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public String getTexturePath() { return texturePath; }
    public String getCustomName() { return customName; }
    public String getConfigName() { return configName; }
    public int getTailCount() { return tailCount; }
    /**
     * Returns the config's own list rather than a copy, so a caller that adds to or removes from
     * it changes this config for every later reader.
     */
    public List<JutsuAttack> getJutsuAttacks() { return jutsuAttacks; }
    public List<DropEntry> getDrops() { return drops; }
    /**
     * Returns null when spawnBiomes(...) was never called on the builder, because null is the
     * builder's default.
     */
    public BiomeGenBase[] getSpawnBiomes() { return spawnBiomes; }
    public int getMinSpawnLight() { return minSpawnLight; }
    public int getMaxSpawnLight() { return maxSpawnLight; }
    public boolean requiresNight() { return requiresNight; }
    public boolean requiresFullMoon() { return requiresFullMoon; }
    public int getMinPlayerRank() { return minPlayerRank; }
    public double getBijuuBombDamage() { return bijuuBombDamage; }
    public int getBijuuBombCooldown() { return bijuuBombCooldown; }
    public boolean canFly() { return canFly; }
    public double getKnockbackResistance() { return knockbackResistance; }

    /**
     * Describes one possible drop: the item, its damage value, a chance, and a minimum and maximum
     * amount. All are stored as given, with no check on the range of chance or that minAmount is
     * at most maxAmount.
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

    /**
     * Mutable, chained setup for BijuuConfig in which every setter returns this and unset fields
     * keep the defaults below. For example, new Builder().tailCount(9).build() gives 5000 health,
     * size 6 by 8 and nine tails.
     */
    public static class Builder {
        private double health = 5000;
        private double meleeDamage = 100;
        private double movementSpeed = 0.3;
        private double followRange = 64;
        private int experienceValue = 2000;
        private float width = 6.0f;
        private float height = 8.0f;
        private String texturePath = "Bijuu";
        private String customName = "Tailed Beast";
        private String configName = "bijuu";
        private int tailCount = 1;
        private final List<JutsuAttack> jutsuAttacks = new ArrayList<JutsuAttack>();
        private final List<DropEntry> drops = new ArrayList<DropEntry>();
        /**
         * Stays null unless spawnBiomes(...) is called, and the config passes that null through
         * unchanged.
         */
        private BiomeGenBase[] spawnBiomes = null;
        private int minSpawnLight = 0;
        /**
         * The default light range of 0 to 7 comes paired with requiresNight defaulting to true.
         */
        private int maxSpawnLight = 7;
        private boolean requiresNight = true;
        private boolean requiresFullMoon = false;
        private int minPlayerRank = 0;
        private double bijuuBombDamage = 200;
        private int bijuuBombCooldown = 400;
        private boolean canFly = false;
        private double knockbackResistance = 1.0;

        public Builder health(double h) { this.health = h; return this; }
        public Builder meleeDamage(double d) { this.meleeDamage = d; return this; }
        public Builder movementSpeed(double s) { this.movementSpeed = s; return this; }
        public Builder followRange(double r) { this.followRange = r; return this; }
        public Builder experienceValue(int xp) { this.experienceValue = xp; return this; }
        /**
         * Sets both dimensions together, since there is no separate width or height setter.
         */
        public Builder size(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder texturePath(String path) { this.texturePath = path; return this; }
        public Builder customName(String name) { this.customName = name; return this; }
        public Builder configName(String name) { this.configName = name; return this; }
        public Builder tailCount(int count) { this.tailCount = count; return this; }

        /**
         * Appends, so jutsu keep the order they were added in, and an attack added twice appears
         * twice.
         */
        public Builder addJutsu(JutsuAttack attack) {
            this.jutsuAttacks.add(attack);
            return this;
        }

        /**
         * Shorthand for the five-argument addDrop, with itemDamage fixed at 0.
         */
        public Builder addDrop(Item item, float chance, int minAmount, int maxAmount) {
            this.drops.add(new DropEntry(item, 0, chance, minAmount, maxAmount));
            return this;
        }

        public Builder addDrop(Item item, int itemDamage, float chance, int minAmount, int maxAmount) {
            this.drops.add(new DropEntry(item, itemDamage, chance, minAmount, maxAmount));
            return this;
        }

        /**
         * Keeps the varargs array itself. A call with no arguments stores an empty array, not
         * null, and a later call replaces the earlier biomes instead of adding to them.
         */
        public Builder spawnBiomes(BiomeGenBase... biomes) {
            this.spawnBiomes = biomes;
            return this;
        }

        /**
         * Both bounds are stored as given, and nothing here checks that min is at most max.
         */
        public Builder spawnLightLevel(int min, int max) {
            this.minSpawnLight = min;
            this.maxSpawnLight = max;
            return this;
        }

        public Builder requiresNight(boolean requires) { this.requiresNight = requires; return this; }
        public Builder requiresFullMoon(boolean requires) { this.requiresFullMoon = requires; return this; }
        public Builder minPlayerRank(int rank) { this.minPlayerRank = rank; return this; }
        /**
         * Sets damage and cooldown as a pair, replacing the defaults of 200 and 400.
         */
        public Builder bijuuBomb(double damage, int cooldown) { this.bijuuBombDamage = damage; this.bijuuBombCooldown = cooldown; return this; }
        public Builder canFly(boolean fly) { this.canFly = fly; return this; }
        public Builder knockbackResistance(double value) { this.knockbackResistance = value; return this; }

        /**
         * Can be called more than once, and each call makes a separate config with its own copies
         * of the current jutsu and drop lists.
         */
        public BijuuConfig build() {
            return new BijuuConfig(this);
        }
    }
}
