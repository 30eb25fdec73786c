package pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.BijuuEnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.BijuuConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.BijuuJutsuAttacks;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.ConfigurableBijuu;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Isobu, the Three-Tailed Bijuu
 * Aquatic bijuu
 */
public class EntityEnemyIsobu extends ConfigurableBijuu {

    /**
     * A new config is built per instance, reading the shared BijuuEnemyConfig values when the mob
     * is created.
     */
    private static BijuuConfig createConfig() {
        return new BijuuConfig.Builder()
            // Stats from global config
            .health(BijuuEnemyConfig.isobuHealth)
            .meleeDamage(BijuuEnemyConfig.isobuMeleeDamage)
            .movementSpeed(BijuuEnemyConfig.isobuMovementSpeed)
            .followRange(BijuuEnemyConfig.isobuFollowRange)
            .experienceValue(3000)
            .size(8, 7)
            .tailCount(3)
            .customName("Isobu")
            .configName("isobu")
            .texturePath("Isobu")
            .bijuuBomb(BijuuEnemyConfig.isobuBijuuBombDamage, 480)
            .knockbackResistance(1.0)

            // Spawn settings
            .requiresNight(BijuuEnemyConfig.requireNightSpawn)
            .requiresFullMoon(BijuuEnemyConfig.requireFullMoon)
            .spawnLightLevel(BijuuEnemyConfig.minSpawnLightLevel, BijuuEnemyConfig.maxSpawnLightLevel)
            .spawnBiomes(
                BiomeGenBase.field_76771_b,
                BiomeGenBase.field_150575_M,
                BiomeGenBase.field_76787_r,
                BiomeGenBase.field_76781_i,
                BiomeGenBase.field_76780_h
            )

            // Jutsu abilities
            .addJutsu(BijuuJutsuAttacks.bijuuBombLevel2(40, 360, 40.0))
            .addJutsu(BijuuJutsuAttacks.bijuuSlash(60, 100, 60.0f, 12.0f))

            // Drops
            .addDrop(AddedItems.RyoGold, 1.0f, 15, 32)
            .addDrop(AddedItems.spToken, 50, 0.5f, 2, 8)
            .addDrop(AddedItems.TBRandomizer, 3, (float)BijuuEnemyConfig.isobuTokenDropChance, 1, 1)

            .build();
    }

    // Tick of the last water speed-up, so the several in-water checks of one tick speed it up once.
    private int waterBoostTick = -1;

    public EntityEnemyIsobu(World world) {
        super(world, createConfig());
    }

    public boolean func_70648_aU() {
        // Always true, so drowning never applies to this mob.
        return true; // Can breathe underwater
    }

    @Override
    public boolean func_70090_H() {
        // Faster in water
        boolean result = super.func_70090_H();
        // This check is also a movement side effect: the first call of a tick while in water scales
        // horizontal speed by 1.5; later calls in the same tick leave it as it is.
        if (result && this.waterBoostTick != this.field_70173_aa) {
            this.waterBoostTick = this.field_70173_aa;
            this.field_70159_w *= 1.5;
            this.field_70179_y *= 1.5;
        }
        return result;
    }
}
