/*
 * Defines an eight-tail melee enemy whose stats, spawn rules, jutsu and drops come from a
 * BijuuConfig built on each construction, including a knockback resistance of 1.0. Its only
 * behavioural change is in func_70652_k. After a successful superclass hit on a living target,
 * that method amplifies the target's field_70159_w and field_70179_y and adds to its
 * field_70181_x.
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
 * Gyuki, the Eight-Tailed Bijuu
 * Heavy melee attacker with strong knockback
 */
public class EntityEnemyGyuki extends ConfigurableBijuu {

    /**
     * Kept static so its result can be passed to super(). Each call rereads the BijuuEnemyConfig
     * fields, so config edits apply only to entities created after them.
     */
    private static BijuuConfig createConfig() {
        return new BijuuConfig.Builder()
            // Stats from global config
            .health(BijuuEnemyConfig.gyukiHealth)
            .meleeDamage(BijuuEnemyConfig.gyukiMeleeDamage)
            .movementSpeed(BijuuEnemyConfig.gyukiMovementSpeed)
            .followRange(BijuuEnemyConfig.gyukiFollowRange)
            .experienceValue(6000)
            .size(8, 10)
            .tailCount(8)
            .customName("Gyuki")
            .configName("gyuki")
            .texturePath("Gyuki")
            .bijuuBomb(BijuuEnemyConfig.gyukiBijuuBombDamage, 320)
            .knockbackResistance(1.0) // Immune to knockback

            // Spawn settings
            .requiresNight(BijuuEnemyConfig.requireNightSpawn)
            .requiresFullMoon(BijuuEnemyConfig.requireFullMoon)
            .spawnLightLevel(BijuuEnemyConfig.minSpawnLightLevel, BijuuEnemyConfig.maxSpawnLightLevel)
            .spawnBiomes(
                BiomeGenBase.field_76770_e,
                BiomeGenBase.field_150580_W,
                BiomeGenBase.field_76774_n,
                BiomeGenBase.field_76775_o
            )

            // Jutsu abilities
            .addJutsu(BijuuJutsuAttacks.bijuuBombLevel3(40, 260, 70.0))
            .addJutsu(BijuuJutsuAttacks.bijuuSlash(60, 70, 90.0f, 14.0f))

            // Drops
            .addDrop(AddedItems.RyoGold, 1.0f, 28, 56)
            .addDrop(AddedItems.spToken, 50, 0.6f, 6, 12)
            .addDrop(AddedItems.TBRandomizer, 8, (float)BijuuEnemyConfig.gyukiTokenDropChance, 1, 1)

            .build();
    }

    public EntityEnemyGyuki(World world) {
        super(world, createConfig());
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // The extra push is applied only when the superclass reports success, and the same result
        // is returned, so callers see the same outcome they would without this override.
        boolean result = super.func_70652_k(target);
        // The 1.5 factors multiply whatever field_70159_w and field_70179_y hold after the
        // superclass call, so 0.4 becomes 0.6. A target at rest therefore gets no horizontal push,
        // only the fixed 0.3 added to field_70181_x.
        if (result && target instanceof EntityLivingBase) {
            // Knock back with high force
            target.field_70159_w *= 1.5;
            target.field_70181_x += 0.3;
            target.field_70179_y *= 1.5;
        }
        return result;
    }
}
