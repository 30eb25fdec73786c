/*
 * Defines the six-tailed enemy bijuu by handing ConfigurableBijuu a BijuuConfig assembled in a
 * static factory. The factory combines BijuuEnemyConfig stats with fixed literals for experience,
 * size, names, jutsu and drops. Among the bijuu here it alone uses the level-3 bomb jutsu factory
 * and the largest experience value, 4500. Its one override makes func_70648_aU report true
 * unconditionally.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.BijuuEnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.BijuuConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.BijuuJutsuAttacks;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.ConfigurableBijuu;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Saiken - Six tail (Rokubi) Enemy Bijuu
 */
public class EntityEnemySaiken extends ConfigurableBijuu {

    /**
     * Reads the saiken-prefixed static fields at call time, so each new entity picks up their
     * current values. The night, full-moon and light-level settings are the same shared fields
     * that every bijuu class here passes.
     */
    private static BijuuConfig createConfig() {
        return new BijuuConfig.Builder()
            // Core Attributes
            .health(BijuuEnemyConfig.saikenHealth)
            .meleeDamage(BijuuEnemyConfig.saikenMeleeDamage)
            .movementSpeed(BijuuEnemyConfig.saikenMovementSpeed)
            .followRange(BijuuEnemyConfig.saikenFollowRange)
            .experienceValue(4500)
            .size(6.0f, 7.0f)

            // Identity
            .tailCount(6)
            .customName("Saiken")
            .configName("saiken")
            .texturePath("Saiken")

            // Bijuu Bomb
            .bijuuBomb(BijuuEnemyConfig.saikenBijuuBombDamage, 380)
            .knockbackResistance(0.95)

            // Spawning
            .requiresNight(BijuuEnemyConfig.requireNightSpawn)
            .requiresFullMoon(BijuuEnemyConfig.requireFullMoon)
            .spawnLightLevel(BijuuEnemyConfig.minSpawnLightLevel, BijuuEnemyConfig.maxSpawnLightLevel)
            .spawnBiomes(
                BiomeGenBase.field_76780_h,    // SWAMPLAND
                BiomeGenBase.field_76782_w,    // JUNGLE
                BiomeGenBase.field_76792_x,    // JUNGLE_HILLS
                BiomeGenBase.field_150574_L    // JUNGLE_EDGE
            )

            // Jutsu Attacks
            .addJutsu(BijuuJutsuAttacks.bijuuBombLevel3(40, 300, 55.0))
            .addJutsu(BijuuJutsuAttacks.bijuuSlash(60, 80, 75.0f, 10.0f))

            // Loot Drops
            .addDrop(AddedItems.RyoGold, 1.0f, 22, 44)
            .addDrop(AddedItems.spToken, 50, 0.5f, 4, 10)
            .addDrop(AddedItems.TBRandomizer, 6, (float) BijuuEnemyConfig.saikenTokenDropChance, 1, 1)

            .build();
    }

    public EntityEnemySaiken(World world) {
        // The factory is static because no instance method may run before the super constructor
        // call.
        super(world, createConfig());
    }

    public boolean func_70648_aU() {
        // Can breathe underwater
        return true;
    }
}
