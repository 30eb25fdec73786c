/*
 * Defines the four-tailed enemy bijuu. A static factory combines BijuuEnemyConfig stats with
 * literal identity, size, jutsu and drop settings into a BijuuConfig, which the constructor hands
 * to ConfigurableBijuu. It uses the level-2 bomb jutsu factory, between the level 1 used by the
 * one- and two-tails and the level 3 used by the six-tail. The melee override lets the superclass
 * resolve the hit, then calls func_70015_d with 8 on a living target only when that hit succeeded.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.BijuuEnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.BijuuConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.BijuuJutsuAttacks;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.ConfigurableBijuu;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Son Goku - Four tail (Yonbi) Enemy Bijuu
 */
public class EntityEnemySonGoku extends ConfigurableBijuu {

    /**
     * Config fields are read on each call, so values changed in BijuuEnemyConfig apply only to
     * entities created afterwards. The height of 9.0 is the tallest of the bijuu sizes here.
     */
    private static BijuuConfig createConfig() {
        return new BijuuConfig.Builder()
            // Core Attributes
            .health(BijuuEnemyConfig.sonGokuHealth)
            .meleeDamage(BijuuEnemyConfig.sonGokuMeleeDamage)
            .movementSpeed(BijuuEnemyConfig.sonGokuMovementSpeed)
            .followRange(BijuuEnemyConfig.sonGokuFollowRange)
            .experienceValue(3500)
            .size(7.0f, 9.0f)

            // Identity
            .tailCount(4)
            .customName("Son Goku")
            .configName("songoku")
            .texturePath("SonGoku")

            // Bijuu Bomb
            .bijuuBomb(BijuuEnemyConfig.sonGokuBijuuBombDamage, 420)
            .knockbackResistance(1.0)

            // Spawning
            .requiresNight(BijuuEnemyConfig.requireNightSpawn)
            .requiresFullMoon(BijuuEnemyConfig.requireFullMoon)
            .spawnLightLevel(BijuuEnemyConfig.minSpawnLightLevel, BijuuEnemyConfig.maxSpawnLightLevel)
            .spawnBiomes(
                BiomeGenBase.field_76770_e,    // EXTREME_HILLS
                BiomeGenBase.field_150580_W,   // EXTREME_HILLS_PLUS
                BiomeGenBase.field_76783_v,    // EXTREME_HILLS_EDGE
                BiomeGenBase.field_150576_N    // STONE_BEACH
            )

            // Jutsu Attacks
            .addJutsu(BijuuJutsuAttacks.bijuuBombLevel2(40, 340, 45.0))
            .addJutsu(BijuuJutsuAttacks.bijuuSlash(60, 90, 65.0f, 10.0f))

            // Loot Drops
            .addDrop(AddedItems.RyoGold, 1.0f, 18, 36)
            .addDrop(AddedItems.spToken, 50, 0.5f, 4, 8)
            .addDrop(AddedItems.TBRandomizer, 4, (float) BijuuEnemyConfig.sonGokuTokenDropChance, 1, 1)

            .build();
    }

    public EntityEnemySonGoku(World world) {
        // Each construction calls the factory again, so every entity is given a newly built
        // config.
        super(world, createConfig());
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // Success is decided by the superclass. The value is captured so it can gate the extra
        // call and still be returned unchanged.
        boolean result = super.func_70652_k(target);
        // Successful melee hits set living targets on fire
        if (result && target instanceof EntityLivingBase) {
            // Runs only for a successful hit on an EntityLivingBase. The argument 8 is larger than
            // the two-tail's 5 in the same override.
            target.func_70015_d(8);
        }
        return result;
    }
}
