/*
 * Defines the two-tailed enemy bijuu as a ConfigurableBijuu subclass whose behaviour comes almost
 * entirely from one BijuuConfig built by a static factory. Health, melee damage, speed, follow
 * range, bomb damage and token drop chance are read from static BijuuEnemyConfig fields each time
 * an entity is constructed. Experience, size, identity strings, jutsu and drops are fixed
 * literals. The only behaviour added on top of the superclass is an extra call on a living target
 * after a melee hit that the superclass reports as successful.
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
 * Matatabi - Two tail (Nibi) Enemy Bijuu
 */
public class EntityEnemyMatatabi extends ConfigurableBijuu {

    /**
     * Builds a fresh config on every call and reads the BijuuEnemyConfig fields at that moment, so
     * a change to them affects only entities constructed afterwards.
     */
    private static BijuuConfig createConfig() {
        // The chain must end with build(). Its experience value of 2500 sits between the
        // one-tail's 2000 and the four-tail's 3500. The (float) cast on the token drop chance
        // converts the config value to the float that the five-argument addDrop takes in its third
        // slot.
        return new BijuuConfig.Builder()
            // Core Attributes
            .health(BijuuEnemyConfig.matatabiHealth)
            .meleeDamage(BijuuEnemyConfig.matatabiMeleeDamage)
            .movementSpeed(BijuuEnemyConfig.matatabiMovementSpeed)
            .followRange(BijuuEnemyConfig.matatabiFollowRange)
            .experienceValue(2500)
            .size(5.0f, 6.0f)

            // Identity
            .tailCount(2)
            .customName("Matatabi")
            .configName("matatabi")
            .texturePath("Matatabi")

            // Bijuu Bomb
            .bijuuBomb(BijuuEnemyConfig.matataBijuuBombDamage, 450)
            .knockbackResistance(0.9)

            // Spawning
            .requiresNight(BijuuEnemyConfig.requireNightSpawn)
            .requiresFullMoon(BijuuEnemyConfig.requireFullMoon)
            .spawnLightLevel(BijuuEnemyConfig.minSpawnLightLevel, BijuuEnemyConfig.maxSpawnLightLevel)
            .spawnBiomes(
                BiomeGenBase.field_76767_f,    // FOREST
                BiomeGenBase.field_76785_t,    // FOREST_HILLS
                BiomeGenBase.field_150585_R,   // ROOFED_FOREST
                BiomeGenBase.field_150583_P    // BIRCH_FOREST
            )

            // Jutsu Attacks
            .addJutsu(BijuuJutsuAttacks.bijuuBombLevel1(40, 380, 35.0))
            .addJutsu(BijuuJutsuAttacks.bijuuSlash(60, 90, 55.0f, 8.0f))

            // Loot Drops
            .addDrop(AddedItems.RyoGold, 1.0f, 12, 28)
            .addDrop(AddedItems.spToken, 50, 0.5f, 2, 6)
            .addDrop(AddedItems.TBRandomizer, 2, (float) BijuuEnemyConfig.matatabiTokenDropChance, 1, 1)

            .build();
    }

    public EntityEnemyMatatabi(World world) {
        // createConfig has to be static because Java allows no instance method call before
        // super(...) completes.
        super(world, createConfig());
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // The superclass decides whether the hit landed. Its result is kept so that the extra step
        // runs only on success and the same value is returned to the caller unchanged.
        boolean result = super.func_70652_k(target);
        // Successful melee hits set living targets on fire
        if (result && target instanceof EntityLivingBase) {
            // Reached only when the hit succeeded and the target is an EntityLivingBase. The
            // four-tailed class passes 8 in the same override, so this value of 5 is the smaller
            // of the two.
            target.func_70015_d(5);
        }
        return result;
    }
}
