/*
 * Defines the nine-tail enemy on top of ConfigurableBijuu. It adds a cooldown-gated area swipe and
 * a flat bonus to melee hits. While field_72995_K is false and specialAttackTimer is zero, each
 * update counts nearby living non-bijuu. With three or more it has a random chance to swipe a
 * wider area with heavy damage and push, then restarts a 200-update cooldown.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.Enemies;

import java.util.List;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.BijuuEnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.BijuuConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.BijuuJutsuAttacks;
import pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu.ConfigurableBijuu;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Kurama, the Nine-Tailed Bijuu
 */
public class EntityEnemyKurama extends ConfigurableBijuu {

    /**
     * Cooldown for the swipe, counting down once per update. At zero the surrounding scan runs on
     * every update until the swipe actually fires.
     */
    private int specialAttackTimer = 0;

    private static BijuuConfig createConfig() {
        return new BijuuConfig.Builder()
            // Stats from global config
            .health(BijuuEnemyConfig.kuramaHealth)
            .meleeDamage(BijuuEnemyConfig.kuramaMeleeDamage)
            .movementSpeed(BijuuEnemyConfig.kuramaMovementSpeed)
            .followRange(BijuuEnemyConfig.kuramaFollowRange)
            .experienceValue(8000)
            .size(10, 12)
            .tailCount(9)
            .customName("Kurama")
            .configName("kurama")
            .texturePath("Kurama")
            .bijuuBomb(BijuuEnemyConfig.kuramaBijuuBombDamage, 280)
            .knockbackResistance(1.0)

            // Spawn settings
            .requiresNight(BijuuEnemyConfig.requireNightSpawn)
            .requiresFullMoon(BijuuEnemyConfig.requireFullMoon)
            .spawnLightLevel(BijuuEnemyConfig.minSpawnLightLevel, BijuuEnemyConfig.maxSpawnLightLevel)
            .spawnBiomes(
                BiomeGenBase.field_76772_c,
                BiomeGenBase.field_76767_f,
                BiomeGenBase.field_76768_g,
                BiomeGenBase.field_150578_U
            )

            // Jutsu abilities
            .addJutsu(BijuuJutsuAttacks.bijuuBombLevel4(40, 240, 80.0))
            .addJutsu(BijuuJutsuAttacks.bijuuSlash(60, 60, 100.0f, 15.0f))

            // Drops
            .addDrop(AddedItems.RyoGold, 1.0f, 35, 70)
            .addDrop(AddedItems.spToken, 50, 0.7f, 6, 16)
            .addDrop(AddedItems.TBRandomizer, 9, (float)BijuuEnemyConfig.kuramaTokenDropChance, 1, 1)

            .build();
    }

    public EntityEnemyKurama(World world) {
        super(world, createConfig());
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        if (specialAttackTimer > 0) {
            specialAttackTimer--;
        }

        // Count nearby enemies once the special attack is ready
        if (!this.field_70170_p.field_72995_K && specialAttackTimer == 0) {
            // The counting box grows the bounding box by 8 horizontally and 4 vertically. This is
            // smaller than the 12 by 6 box the swipe hits, so the swipe can reach entities that
            // were never counted.
            java.util.List<Entity> nearbyEntities = this.field_70170_p.func_72839_b(
                this,
                this.field_70121_D.func_72314_b(8.0D, 4.0D, 8.0D)
            );

            int enemyCount = 0;
            for (Entity entity : nearbyEntities) {
                // The count uses only the living and not-a-bijuu tests, not harms, so entities the
                // swipe would spare still count toward the three.
                if (entity instanceof EntityLivingBase && !(entity instanceof ConfigurableBijuu)) {
                    enemyCount++;
                }
            }

            // Use multi-tail attack if multiple enemies nearby
            if (enemyCount >= 3 && this.field_70146_Z.nextInt(40) == 0) {
                performMultiTailSwipe();
                specialAttackTimer = 200;
            }
        }
    }

    private void performMultiTailSwipe() {
        // AoE attack hitting multiple enemies
        this.field_70170_p.func_72956_a(this, "mob.enderdragon.wings", 4.0F, 0.4F);

        java.util.List<Entity> nearbyEntities = this.field_70170_p.func_72839_b(
            this,
            this.field_70121_D.func_72314_b(12.0D, 6.0D, 12.0D)
        );

        for (Entity entity : nearbyEntities) {
            if (entity instanceof EntityLivingBase && !(entity instanceof ConfigurableBijuu) && harms(entity)) {
                // Each hit entity takes 120 from a source tied to this entity, then a fixed 3.5
                // horizontal push away from it plus 1.0 upward. An entity sharing its x and z is
                // damaged but not pushed.
                entity.func_70097_a(DamageSource.func_76358_a(this), 120.0F);
                // Strong knockback
                double dx = entity.field_70165_t - this.field_70165_t;
                double dz = entity.field_70161_v - this.field_70161_v;
                double dist = Math.sqrt(dx * dx + dz * dz);
                if (dist > 0) {
                    entity.field_70159_w += (dx / dist) * 3.5;
                    entity.field_70181_x += 1.0;
                    entity.field_70179_y += (dz / dist) * 3.5;
                }
            }
        }
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // The extra 20 is a second, separate damage call made only after the superclass hit
        // succeeds on a living target. The superclass result is returned unchanged.
        boolean result = super.func_70652_k(target);
        if (result && target instanceof EntityLivingBase) {
            // Devastating claw attack
            target.func_70097_a(DamageSource.field_76376_m, 20.0f);
        }
        return result;
    }
}
