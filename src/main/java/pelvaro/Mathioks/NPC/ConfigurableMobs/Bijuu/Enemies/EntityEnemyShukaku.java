/*
 * Defines the one-tailed enemy bijuu purely through configuration, with no overridden behaviour. A
 * static factory builds a BijuuConfig, and the constructor passes it to ConfigurableBijuu. Health,
 * melee damage, speed, follow range, bomb damage and token drop chance come from BijuuEnemyConfig,
 * and everything else is a literal. Among the bijuu here it has the lowest experience value and
 * the lowest RyoGold numbers, 10 and 25. Like the four-tail, it has a knockback resistance of 1.0.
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
 * Shukaku - One tail Enemy Bijuu
 */
public class EntityEnemyShukaku extends ConfigurableBijuu {

    /**
     * Returns a new config on every call, reading the shukaku-prefixed static fields at that
     * moment. The TBRandomizer drop passes 1 here, where the two-, four- and six-tailed classes
     * pass 2, 4 and 6, matching each class's tailCount.
     */
    private static BijuuConfig createConfig() {
        return new BijuuConfig.Builder()
            // Core Attributes
            .health(BijuuEnemyConfig.shukakuHealth)
            .meleeDamage(BijuuEnemyConfig.shukakuMeleeDamage)
            .movementSpeed(BijuuEnemyConfig.shukakuMovementSpeed)
            .followRange(BijuuEnemyConfig.shukakuFollowRange)
            .experienceValue(2000)
            .size(7.0f, 8.0f)

            // Identity
            .tailCount(1)
            .customName("Shukaku")
            .configName("shukaku")
            .texturePath("Shukaku")

            // Bijuu Bomb
            .bijuuBomb(BijuuEnemyConfig.shukakuBijuuBombDamage, 500)
            .knockbackResistance(1.0)

            // Spawning
            .requiresNight(BijuuEnemyConfig.requireNightSpawn)
            .requiresFullMoon(BijuuEnemyConfig.requireFullMoon)
            .spawnLightLevel(BijuuEnemyConfig.minSpawnLightLevel, BijuuEnemyConfig.maxSpawnLightLevel)
            .spawnBiomes(
                BiomeGenBase.field_76769_d,    // DESERT
                BiomeGenBase.field_76786_s,    // DESERT_HILLS
                BiomeGenBase.field_150589_Z,   // MESA
                BiomeGenBase.field_150608_ab   // MESA_PLATEAU
            )

            // Jutsu Attacks
            .addJutsu(BijuuJutsuAttacks.bijuuBombLevel1(40, 400, 30.0))
            .addJutsu(BijuuJutsuAttacks.bijuuSlash(60, 100, 50.0f, 10.0f))

            // Loot Drops
            .addDrop(AddedItems.RyoGold, 1.0f, 10, 25)
            .addDrop(AddedItems.spToken, 50, 0.5f, 2, 6)
            .addDrop(AddedItems.TBRandomizer, 1, (float) BijuuEnemyConfig.shukakuTokenDropChance, 1, 1)

            .build();
    }

    public EntityEnemyShukaku(World world) {
        // The static factory call is required because instance methods cannot run before
        // super(...).
        super(world, createConfig());
    }
}
