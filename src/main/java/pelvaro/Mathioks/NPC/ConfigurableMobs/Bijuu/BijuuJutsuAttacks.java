/*
 * Builds JutsuAttack objects for tailed-beast bosses: five bomb levels that each launch a
 * BijuuBombEntity at the target, plus an area slash. Each factory returns an anonymous JutsuAttack
 * that captures its weight, cooldown and damage and returns the first two from getWeight and
 * getCooldown. The bomb levels differ only in the level number stamped on the bomb and the volume
 * and pitch of the launch sound; all of them share fireBomb for aim, placement and speed.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu;

import java.util.List;

import pelvaro.Mathioks.Final.CT.BijuuBombEntity;
import pelvaro.Mathioks.NPC.ConfigurableMobs.JutsuAttack;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Bijuu-specific jutsu attack factories.
 */
public class BijuuJutsuAttacks {

    /**
     * Aims from the caster's field_70163_u raised by 0.7 times field_70131_O to the target's
     * field_70163_u raised by func_70047_e(). It normalizes that difference, spawns the bomb ahead
     * of the caster along it and launches it in that direction.
     */
    private static void fireBomb(World world, EntityLivingBase caster, Entity target, int level, double damage, float volume, float pitch) {
        double dx = target.field_70165_t - caster.field_70165_t;
        double dy = (target.field_70163_u + (double)target.func_70047_e()) - (caster.field_70163_u + (double)caster.field_70131_O * 0.7);
        double dz = target.field_70161_v - caster.field_70161_v;
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Stops before dividing by a near-zero length when the two points almost coincide, in
        // which case no bomb is made and no sound plays.
        if (dist < 0.1) return;

        dx /= dist;
        dy /= dist;
        dz /= dist;

        BijuuBombEntity bomb = new BijuuBombEntity(world, caster, damage);
        bomb.level = level;
        // With field_70130_N 6 and field_70131_O 8, the offset is 8 + 3 = 11 along the aim
        // direction, which places the bomb clear of the caster.
        double spawnOffset = Math.max(caster.field_70130_N, caster.field_70131_O) + 3.0;
        bomb.func_70107_b(
            caster.field_70165_t + dx * spawnOffset,
            caster.field_70163_u + (double)caster.field_70131_O * 0.7 + dy * spawnOffset,
            caster.field_70161_v + dz * spawnOffset
        );

        // Because dx, dy and dz now form a unit vector, the velocity has length 1.5 whatever the
        // distance to the target.
        double speed = 1.5;
        bomb.field_70159_w = dx * speed;
        bomb.field_70181_x = dy * speed;
        bomb.field_70179_y = dz * speed;
        world.func_72838_d(bomb);
        world.func_72956_a(caster, "mob.ghast.fireball", volume, pitch);
    }

    /**
     * If the target is not an EntityLivingBase, execute does nothing. Higher levels follow the
     * same pattern with louder, lower sounds, rising from volume 3.0 and pitch 0.6 here to 8.0 and
     * 0.2 at level 5.
     */
    public static JutsuAttack bijuuBombLevel1(int weight, int cooldown, double damage) {
        return new JutsuAttack() {
            @Override public void execute(World world, EntityLivingBase caster, Entity target) {
                if (target instanceof EntityLivingBase) fireBomb(world, caster, target, 1, damage, 3.0f, 0.6f);
            }
            @Override public int getWeight() { return weight; }
            @Override public int getCooldown() { return cooldown; }
        };
    }

    public static JutsuAttack bijuuBombLevel2(int weight, int cooldown, double damage) {
        return new JutsuAttack() {
            @Override public void execute(World world, EntityLivingBase caster, Entity target) {
                if (target instanceof EntityLivingBase) fireBomb(world, caster, target, 2, damage, 4.0f, 0.5f);
            }
            @Override public int getWeight() { return weight; }
            @Override public int getCooldown() { return cooldown; }
        };
    }

    public static JutsuAttack bijuuBombLevel3(int weight, int cooldown, double damage) {
        return new JutsuAttack() {
            @Override public void execute(World world, EntityLivingBase caster, Entity target) {
                if (target instanceof EntityLivingBase) fireBomb(world, caster, target, 3, damage, 5.0f, 0.4f);
            }
            @Override public int getWeight() { return weight; }
            @Override public int getCooldown() { return cooldown; }
        };
    }

    public static JutsuAttack bijuuBombLevel4(int weight, int cooldown, double damage) {
        return new JutsuAttack() {
            @Override public void execute(World world, EntityLivingBase caster, Entity target) {
                if (target instanceof EntityLivingBase) fireBomb(world, caster, target, 4, damage, 6.0f, 0.3f);
            }
            @Override public int getWeight() { return weight; }
            @Override public int getCooldown() { return cooldown; }
        };
    }

    public static JutsuAttack bijuuBombLevel5(int weight, int cooldown, double damage) {
        return new JutsuAttack() {
            @Override public void execute(World world, EntityLivingBase caster, Entity target) {
                if (target instanceof EntityLivingBase) fireBomb(world, caster, target, 5, damage, 8.0f, 0.2f);
            }
            @Override public int getWeight() { return weight; }
            @Override public int getCooldown() { return cooldown; }
        };
    }

    /**
     * Ignores the target argument and instead hits every EntityLivingBase found in the caster's
     * field_70121_D grown by range sideways and by range / 2 vertically.
     */
    public static JutsuAttack bijuuSlash(int weight, int cooldown, float damage, float range) {
        return new JutsuAttack() {
            @Override
            public void execute(World world, EntityLivingBase caster, Entity target) {
                world.func_72956_a(caster, "mob.enderdragon.wings", 3.0f, 0.5f);
                List<Entity> nearbyEntities = world.func_72839_b(caster, caster.field_70121_D.func_72314_b(range, range / 2.0f, range));
                for (Entity entity : nearbyEntities) {
                    if (!(entity instanceof EntityLivingBase)) continue;
                    entity.func_70097_a(DamageSource.func_76358_a(caster), damage);
                    double dx = entity.field_70165_t - caster.field_70165_t;
                    double dz = entity.field_70161_v - caster.field_70161_v;
                    double dist = Math.sqrt(dx * dx + dz * dz);
                    // An entity straight above or below the caster has zero horizontal distance,
                    // so it takes the damage but gets no push. The negated test also skips a NaN
                    // distance.
                    if (!(dist > 0.0)) continue;
                    // Damage 100 gives 2 + 100 / 50 = 4, added along the unit direction away from
                    // the caster, together with a fixed 0.5 upward.
                    double knockback = 2.0 + damage / 50.0;
                    entity.field_70159_w += dx / dist * knockback;
                    entity.field_70181_x += 0.5;
                    entity.field_70179_y += dz / dist * knockback;
                }
            }
            @Override
            public int getWeight() { return weight; }
            @Override
            public int getCooldown() { return cooldown; }
        };
    }
}
