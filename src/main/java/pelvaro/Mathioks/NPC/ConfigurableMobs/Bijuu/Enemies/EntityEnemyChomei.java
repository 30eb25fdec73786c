/*
 * Defines a flying seven-tail enemy. Its stats, spawn rules, jutsu and drops come from a
 * BijuuConfig built on each construction and passed to ConfigurableBijuu. On top of the superclass
 * update it damps a negative field_70181_x whenever field_70122_E is false. It also leaves
 * func_70069_a empty, so the fall distance it receives has no effect.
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
 * Chomei, the Seven-Tailed Bijuu
 * Flying enemy
 */
public class EntityEnemyChomei extends ConfigurableBijuu {

    /**
     * Static because its result is an argument to super(), where no instance method can be called
     * yet. It rereads the BijuuEnemyConfig fields on every call, so a changed config value reaches
     * only entities built afterwards.
     */
    private static BijuuConfig createConfig() {
        return new BijuuConfig.Builder()
            // Stats from global config
            .health(BijuuEnemyConfig.chomeiHealth)
            .meleeDamage(BijuuEnemyConfig.chomeiMeleeDamage)
            .movementSpeed(BijuuEnemyConfig.chomeiMovementSpeed)
            .followRange(BijuuEnemyConfig.chomeiFollowRange)
            .experienceValue(5000)
            .size(6, 9)
            .tailCount(7)
            .customName("Chomei")
            .configName("chomei")
            .texturePath("Chomei")
            .bijuuBomb(BijuuEnemyConfig.chomeiBijuuBombDamage, 350)
            .knockbackResistance(0.85)
            .canFly(true)

            // Spawn settings
            .requiresNight(BijuuEnemyConfig.requireNightSpawn)
            .requiresFullMoon(BijuuEnemyConfig.requireFullMoon)
            .spawnLightLevel(BijuuEnemyConfig.minSpawnLightLevel, BijuuEnemyConfig.maxSpawnLightLevel)
            .spawnBiomes(
                BiomeGenBase.field_76767_f,
                BiomeGenBase.field_150583_P,
                BiomeGenBase.field_150582_Q,
                BiomeGenBase.field_150585_R
            )

            // Jutsu abilities
            .addJutsu(BijuuJutsuAttacks.bijuuBombLevel3(40, 280, 60.0))
            .addJutsu(BijuuJutsuAttacks.bijuuSlash(60, 75, 80.0f, 12.0f))

            // Drops
            .addDrop(AddedItems.RyoGold, 1.0f, 25, 50)
            .addDrop(AddedItems.spToken, 50, 0.5f, 4, 12)
            .addDrop(AddedItems.TBRandomizer, 7, (float)BijuuEnemyConfig.chomeiTokenDropChance, 1, 1)

            .build();
    }

    public EntityEnemyChomei(World world) {
        super(world, createConfig());
    }

    @Override
    public void func_70636_d() {
        // The superclass update runs first, so the damping below acts on the value that update
        // leaves behind.
        super.func_70636_d();

        // Hovering - slowed fall while airborne
        if (!this.field_70122_E && this.field_70181_x < 0) {
            // Scaling rather than setting keeps the sign but shrinks the size, so -0.5 becomes
            // -0.3. The scaling repeats on every update while both conditions hold, so the
            // reductions compound.
            this.field_70181_x *= 0.6; // Slow descent
        }
    }

    /**
     * The empty body ignores the distance passed in, whatever its size.
     */
    @Override
    protected void func_70069_a(float distance) {
        // No fall damage
    }
}
