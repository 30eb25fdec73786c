/*
 * Defines the five-tail enemy purely through configuration, and no methods are overridden.
 * createConfig combines per-bijuu stats from BijuuEnemyConfig with fixed size, tail count,
 * experience and bijuu bomb settings, plus spawn rules, jutsu and drops. The constructor passes
 * the result to ConfigurableBijuu, so all behaviour is whatever that class does with this config.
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
 * Kokuo, the Five-Tailed Bijuu
 */
public class EntityEnemyKokuo extends ConfigurableBijuu {

    /**
     * Static so its result can be an argument to super(). Every call rereads the BijuuEnemyConfig
     * fields, so config edits reach only entities created afterwards.
     */
    private static BijuuConfig createConfig() {
        // The night, full moon and light-level settings read here are the same shared fields most
        // other bijuu use, so changing them affects all of them together. Health, damage, speed,
        // range and token chance are read per bijuu.
        return new BijuuConfig.Builder()
            // Stats from global config
            .health(BijuuEnemyConfig.kokuoHealth)
            .meleeDamage(BijuuEnemyConfig.kokuoMeleeDamage)
            .movementSpeed(BijuuEnemyConfig.kokuoMovementSpeed)
            .followRange(BijuuEnemyConfig.kokuoFollowRange)
            .experienceValue(4000)
            .size(6, 8)
            .tailCount(5)
            .customName("Kokuo")
            .configName("kokuo")
            .texturePath("Kokuo")
            .bijuuBomb(BijuuEnemyConfig.kokuoBijuuBombDamage, 400)
            .knockbackResistance(1.0)

            // Spawn settings
            .requiresNight(BijuuEnemyConfig.requireNightSpawn)
            .requiresFullMoon(BijuuEnemyConfig.requireFullMoon)
            .spawnLightLevel(BijuuEnemyConfig.minSpawnLightLevel, BijuuEnemyConfig.maxSpawnLightLevel)
            .spawnBiomes(
                BiomeGenBase.field_76772_c,
                BiomeGenBase.field_150588_X,
                BiomeGenBase.field_150587_Y
            )

            // Jutsu abilities
            .addJutsu(BijuuJutsuAttacks.bijuuBombLevel2(40, 320, 50.0))
            .addJutsu(BijuuJutsuAttacks.bijuuSlash(60, 85, 70.0f, 10.0f))

            // Drops
            .addDrop(AddedItems.RyoGold, 1.0f, 20, 40)
            .addDrop(AddedItems.spToken, 50, 0.5f, 4, 10)
            .addDrop(AddedItems.TBRandomizer, 5, (float)BijuuEnemyConfig.kokuoTokenDropChance, 1, 1)

            .build();
    }

    /**
     * A new builder is used for every entity constructed, so each one picks up the config values
     * current at that moment.
     */
    public EntityEnemyKokuo(World world) {
        super(world, createConfig());
    }
}
