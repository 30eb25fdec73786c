/*
 * Defines the ten-tail enemy, which adds four things on top of ConfigurableBijuu. It heals on a
 * timer, fires an area blast when health falls fast, deals periodic damage around itself, and adds
 * extra damage and push to its melee hits. All three timed effects run in func_70636_d after the
 * superclass update and only while field_72995_K is false. They share devastationTimer,
 * regenerationTimer and lastHealth. Incoming damage is halved and some sources are refused, and
 * spawning also requires a player within a large box.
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
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * Juubi, the Ten-Tailed Bijuu
 * Immense power, regeneration and area devastation
 */
public class EntityEnemyJuubi extends ConfigurableBijuu {

    /**
     * Counts down once per update. While it is above zero no devastation check runs and lastHealth
     * is not refreshed.
     */
    private int devastationTimer = 0;
    /**
     * Starts at 0, so the first update heals at once and then waits 40 updates before healing
     * again.
     */
    private int regenerationTimer = 0;
    /**
     * Health as recorded at the last devastation check. It starts as func_110138_aP(), so early
     * damage is measured from that value.
     */
    private float lastHealth;

    /**
     * Unlike the other bijuu here, night, full moon and the 0 to 4 light range are fixed rather
     * than read from BijuuEnemyConfig, so config changes to them do not apply to this one.
     */
    private static BijuuConfig createConfig() {
        return new BijuuConfig.Builder()
            // Stats from global config
            .health(BijuuEnemyConfig.juubiHealth)
            .meleeDamage(BijuuEnemyConfig.juubiMeleeDamage)
            .movementSpeed(BijuuEnemyConfig.juubiMovementSpeed)
            .followRange(BijuuEnemyConfig.juubiFollowRange)
            .experienceValue(15000)
            .size(15, 18)
            .tailCount(10)
            .customName("Ten-Tails")
            .configName("juubi")
            .texturePath("Juubi")
            .bijuuBomb(BijuuEnemyConfig.juubiBijuuBombDamage, 200)
            .knockbackResistance(1.0)

            // Spawn settings - very rare
            .requiresNight(true)
            .requiresFullMoon(true)
            .spawnLightLevel(0, 4)
            .spawnBiomes(BiomeGenBase.field_76778_j) // Only in hell biome

            // Jutsu abilities
            .addJutsu(BijuuJutsuAttacks.bijuuBombLevel5(40, 180, 100.0))
            .addJutsu(BijuuJutsuAttacks.bijuuSlash(60, 50, 150.0f, 20.0f))

            // Drops
            .addDrop(AddedItems.RyoGold, 1.0f, 50, 100)
            .addDrop(AddedItems.spToken, 50, 1.0f, 10, 30)
            .addDrop(AddedItems.TBRandomizer, 10, (float)BijuuEnemyConfig.juubiTokenDropChance, 1, 1)

            .build();
    }

    public EntityEnemyJuubi(World world) {
        super(world, createConfig());
        this.lastHealth = this.func_110138_aP();
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // Tick down timers
        if (devastationTimer > 0) {
            devastationTimer--;
        }
        if (regenerationTimer > 0) {
            regenerationTimer--;
        }

        // Rapid regeneration
        if (!this.field_70170_p.field_72995_K && regenerationTimer == 0) {
            if (this.func_110143_aJ() < this.func_110138_aP()) {
                this.func_70691_i(10.0F);
            }
            regenerationTimer = 40; // Every 2 seconds
        }

        // Devastation attack when health drops significantly
        if (!this.field_70170_p.field_72995_K && devastationTimer == 0) {
            // With func_110138_aP() at 1000 the threshold is 100, so a fall from 1000 to 880
            // triggers the blast. Since lastHealth is refreshed only here, damage taken during the
            // 600-update cooldown is compared against the health recorded when the blast fired,
            // less any healing. That damage can trigger the blast again as soon as the cooldown
            // ends.
            float healthDrop = lastHealth - this.func_110143_aJ();
            if (healthDrop > this.func_110138_aP() * 0.1f) {
                performTenpenchii();
                devastationTimer = 600; // 30 second cooldown
            }
            // Refreshed on every check, whether or not the blast fired, so outside cooldown the
            // drop is measured from one update to the next.
            lastHealth = this.func_110143_aJ();
        }

        // Passive area devastation
        if (!this.field_70170_p.field_72995_K && this.field_70173_aa % 20 == 0) {
            java.util.List<Entity> nearbyEntities = this.field_70170_p.func_72839_b(
                this,
                this.field_70121_D.func_72314_b(5.0D, 3.0D, 5.0D)
            );

            for (Entity entity : nearbyEntities) {
                if (entity instanceof EntityLivingBase && !(entity instanceof ConfigurableBijuu) && harms(entity)) {
                    // Damage living entities within range
                    entity.func_70097_a(DamageSource.field_76376_m, 5.0F);
                }
            }
        }
    }

    /**
     * Tenpenchii - Ten-Tails' devastation
     * Creates massive explosion damaging entire area
     */
    private void performTenpenchii() {
        this.field_70170_p.func_72956_a(this, "random.explode", 5.0F, 0.3F);

        // Massive area damage
        java.util.List<Entity> nearbyEntities = this.field_70170_p.func_72839_b(
            this,
            this.field_70121_D.func_72314_b(25.0D, 15.0D, 25.0D)
        );

        for (Entity entity : nearbyEntities) {
            if (entity instanceof EntityLivingBase && !(entity instanceof ConfigurableBijuu) && harms(entity)) {
                // Massive damage
                entity.func_70097_a(DamageSource.func_76358_a(this), 200.0F);
                // Knockback
                double dx = entity.field_70165_t - this.field_70165_t;
                double dz = entity.field_70161_v - this.field_70161_v;
                double dist = Math.sqrt(dx * dx + dz * dz);
                // Guards the division below. An entity at exactly the same x and z is damaged but
                // not pushed.
                if (dist > 0) {
                    // The push falls off linearly with horizontal distance between positions: 5.0
                    // at 0, 3.8 at 10 and 2.0 at 25. It reaches zero near 41.7, so only entities
                    // in the far corners of the 25-wide search box take the damage without the
                    // push.
                    double knockback = 5.0 - (dist / 25.0 * 3.0);
                    if (knockback > 0) {
                        entity.field_70159_w += (dx / dist) * knockback;
                        entity.field_70181_x += 1.5;
                        entity.field_70179_y += (dz / dist) * knockback;
                    }
                }
            }
        }
    }

    /**
     * Halving comes first, so a hit of 40 reaches the superclass as 20. Sources for which
     * func_76347_k() or func_82725_o() is true are refused outright and return false.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Heavily resistant to all damage
        amount *= 0.5F;

        // Completely immune to certain sources
        if (source.func_76347_k() || source.func_82725_o()) {
            return false;
        }

        return super.func_70097_a(source, amount);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // Devastating melee attack
        boolean result = super.func_70652_k(target);
        if (result && target instanceof EntityLivingBase) {
            // Extra damage based on the target's max health
            EntityLivingBase living = (EntityLivingBase) target;
            float maxHealth = living.func_110138_aP();
            // This is a second, separate damage call made after the superclass hit. A target whose
            // func_110138_aP() is 20 takes 2 more, and one with 200 takes 20 more.
            target.func_70097_a(DamageSource.field_76376_m, maxHealth * 0.1f);

            // Massive knockback
            double dx = target.field_70165_t - this.field_70165_t;
            double dz = target.field_70161_v - this.field_70161_v;
            double dist = Math.sqrt(dx * dx + dz * dz);
            // The push is a fixed 2.0 along the horizontal direction from this entity to the
            // target, plus 0.8 upward. It is skipped when both share x and z.
            if (dist > 0) {
                target.field_70159_w += (dx / dist) * 2.0;
                target.field_70181_x += 0.8;
                target.field_70179_y += (dz / dist) * 2.0;
            }
        }
        return result;
    }

    @Override
    public boolean func_70601_bi() {
        // Spawning is refused unless a player is inside this entity's bounding box grown by 100
        // horizontally and 50 vertically. Only then are the superclass spawn checks consulted.
        List<EntityPlayer> nearbyPlayers = this.field_70170_p.func_72872_a(
            EntityPlayer.class,
            this.field_70121_D.func_72314_b(100.0, 50.0, 100.0)
        );

        // Only spawn when a player is nearby
        if (nearbyPlayers.isEmpty()) {
            return false;
        }

        return super.func_70601_bi();
    }
}
