/*
 * Builds JutsuAttack objects as anonymous classes, each with a fixed weight and cooldown and an
 * execute method that acts on the world when given an attacker and a target. The seven projectile
 * factories differ only in the entity class they construct with the captured damage. Each passes
 * that entity to aimAndFire, which aims it from the attacker toward the target, plays a sound and
 * hands it to the world. The explosion, ritual circle and chains factories act directly instead:
 * the first calls explode at the target, the second places a circle under the attacker and writes
 * timer keys into the attacker's NBT, and the third debuffs and pulls the target.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs;

import pelvaro.Mathioks.Entity.EntityEarthSpear;
import pelvaro.Mathioks.Entity.EntityPhoenixFlowerJutsu;
import pelvaro.Mathioks.Entity.EntityWindVacuumJutsu;
import pelvaro.Mathioks.Final.CT.GreatFireBallEntity;
import pelvaro.Mathioks.Final.CT.LightningBallEntity;
import pelvaro.Mathioks.Final.CT.WaterBulletEntity;
import pelvaro.Mathioks.Final.CT.WaterSharkEntity;
import pelvaro.Mathioks.Jutsu.CustomExplosion;
import pelvaro.Mathioks.Jutsu.NewJutsu.Jashin.EntityRitualCircle;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Factory methods for creating JutsuAttack instances with specific parameters.
 */
public class PredefinedJutsu {

    /**
     * Create an Earth Spear attack with specified damage.
     */
    public static JutsuAttack earthSpear(final int damage) {
        // Damage is captured from the factory argument, so each execute builds a new spear with
        // that same value and a fresh entity per cast.
        return new JutsuAttack() {
            @Override
            public void execute(World world, EntityLivingBase attacker, Entity target) {
                EntityEarthSpear jutsu = new EntityEarthSpear(world, attacker, damage);
                aimAndFire(world, attacker, target, jutsu);
            }

            @Override
            public int getWeight() {
                return 1;
            }

            @Override
            public int getCooldown() {
                // 600 matches the 30-second default ranged cooldown in NinjaMobConfig and is
                // shared by the explosion and the other projectile factories.
                return 600;
            }
        };
    }

    /**
     * Create a Water Bullet attack with specified damage.
     */
    public static JutsuAttack waterBullet(final int damage) {
        return new JutsuAttack() {
            @Override
            public void execute(World world, EntityLivingBase attacker, Entity target) {
                WaterBulletEntity jutsu = new WaterBulletEntity(world, attacker, damage);
                aimAndFire(world, attacker, target, jutsu);
            }

            @Override
            public int getWeight() {
                return 1;
            }

            @Override
            public int getCooldown() {
                return 600;
            }
        };
    }

    /**
     * Create a Water Shark attack with specified damage.
     */
    public static JutsuAttack waterShark(final int damage) {
        return new JutsuAttack() {
            @Override
            public void execute(World world, EntityLivingBase attacker, Entity target) {
                WaterSharkEntity jutsu = new WaterSharkEntity(world, attacker, damage);
                aimAndFire(world, attacker, target, jutsu);
            }

            @Override
            public int getWeight() {
                return 1;
            }

            @Override
            public int getCooldown() {
                return 600;
            }
        };
    }

    /**
     * Create a Great Fireball attack with specified damage.
     */
    public static JutsuAttack greatFireball(final int damage) {
        return new JutsuAttack() {
            @Override
            public void execute(World world, EntityLivingBase attacker, Entity target) {
                GreatFireBallEntity jutsu = new GreatFireBallEntity(world, attacker, damage);
                aimAndFire(world, attacker, target, jutsu);
            }

            @Override
            public int getWeight() {
                return 1;
            }

            @Override
            public int getCooldown() {
                return 600;
            }
        };
    }

    /**
     * Create a Wind Vacuum attack.
     */
    public static JutsuAttack windVacuum(final int damage) {
        // As in the other projectile factories, the damage argument goes straight to the entity
        // constructor without being scaled or checked.
        return new JutsuAttack() {
            @Override
            public void execute(World world, EntityLivingBase attacker, Entity target) {
                EntityWindVacuumJutsu jutsu = new EntityWindVacuumJutsu(world, attacker, damage);
                aimAndFire(world, attacker, target, jutsu);
            }

            @Override
            public int getWeight() {
                return 1;
            }

            @Override
            public int getCooldown() {
                return 600;
            }
        };
    }

    /**
     * Create a Phoenix Flower attack.
     */
    public static JutsuAttack phoenixFlower(final int damage) {
        return new JutsuAttack() {
            @Override
            public void execute(World world, EntityLivingBase attacker, Entity target) {
                EntityPhoenixFlowerJutsu jutsu = new EntityPhoenixFlowerJutsu(world, attacker, damage);
                aimAndFire(world, attacker, target, jutsu);
            }

            @Override
            public int getWeight() {
                return 1;
            }

            @Override
            public int getCooldown() {
                return 600;
            }
        };
    }

    /**
     * Create a Lightning Ball attack.
     */
    public static JutsuAttack lightningBall(final int damage) {
        return new JutsuAttack() {
            @Override
            public void execute(World world, EntityLivingBase attacker, Entity target) {
                LightningBallEntity jutsu = new LightningBallEntity(world, attacker, damage);
                aimAndFire(world, attacker, target, jutsu);
            }

            @Override
            public int getWeight() {
                return 1;
            }

            @Override
            public int getCooldown() {
                return 600;
            }
        };
    }

    /**
     * Helper method to aim and fire a projectile jutsu at the target.
     */
    private static void aimAndFire(World world, EntityLivingBase attacker, Entity target, Entity projectile) {
        // dx and dz are measured from the attacker, but dy is measured from the projectile's own
        // vertical field, so it depends on where the constructor left the projectile; the aim
        // point is func_70047_e minus 1.1 above the target's vertical field.
        double dx = target.field_70165_t - attacker.field_70165_t;
        double dy = target.field_70163_u + target.func_70047_e() - 1.1D - projectile.field_70163_u;
        double dz = target.field_70161_v - attacker.field_70161_v;

        // Velocity 1.6 and spread 12 are the same for every projectile type; only the offset
        // changes per shot.
        float velocity = 1.6F;
        float spread = 12.0F;

        // The arc is 0.2 times func_76133_a of the squared horizontal offset, for example 25 when
        // dx is 3 and dz is 4. It is added to dy only, and dx and dz stay unchanged.
        float arc = MathHelper.func_76133_a(dx * dx + dz * dz) * 0.2F;

        // Fire based on projectile type
        if (projectile instanceof EntityEarthSpear) {
            ((EntityEarthSpear) projectile).func_70186_c(dx, dy + (double) arc, dz, velocity, spread);
        } else if (projectile instanceof WaterBulletEntity) {
            ((WaterBulletEntity) projectile).func_70186_c(dx, dy + (double) arc, dz, velocity, spread);
        } else if (projectile instanceof WaterSharkEntity) {
            ((WaterSharkEntity) projectile).func_70186_c(dx, dy + (double) arc, dz, velocity, spread);
        } else if (projectile instanceof GreatFireBallEntity) {
            ((GreatFireBallEntity) projectile).func_70186_c(dx, dy + (double) arc, dz, velocity, spread);
        } else if (projectile instanceof EntityWindVacuumJutsu) {
            ((EntityWindVacuumJutsu) projectile).func_70186_c(dx, dy + (double) arc, dz, velocity, spread);
        } else if (projectile instanceof EntityPhoenixFlowerJutsu) {
            ((EntityPhoenixFlowerJutsu) projectile).func_70186_c(dx, dy + (double) arc, dz, velocity, spread);
        } else if (projectile instanceof LightningBallEntity) {
            ((LightningBallEntity) projectile).func_70186_c(dx, dy + (double) arc, dz, velocity, spread);
        }

        // This and the next step run after the type chain whether or not a branch matched, so a
        // projectile of any other class gets no aim call but is still handed to the world. The
        // last argument is 1 divided by 0.8 to 1.2, because nextFloat lies in [0, 1), giving about
        // 0.83 up to 1.25.
        attacker.func_85030_a("random.bow", 1.0F,
                1.0F / (attacker.func_70681_au().nextFloat() * 0.4F + 0.8F));
        // Runs last, after the aim call has already been made on the projectile.
        world.func_72838_d(projectile);
    }

    /**
     * Explosion attack centred on the target's position.
     */
    public static JutsuAttack explosion(final float range, final float damage) {
        return new JutsuAttack() {
            @Override
            public void execute(World world, EntityLivingBase attacker, Entity target) {
                // Uses the target's three position fields at the moment of casting; range and
                // damage come straight from the factory arguments, and the final false is passed
                // on unchanged.
                CustomExplosion explosion = new CustomExplosion(world, attacker,
                        target.field_70165_t, target.field_70163_u, target.field_70161_v,
                        range, damage, false);
                // Created and triggered in the same call; no reference to it is kept afterwards.
                explosion.explode();
            }

            @Override
            public int getWeight() {
                return 1;
            }

            @Override
            public int getCooldown() {
                return 600;
            }
        };
    }

    /**
     * Jashin Ritual Circle jutsu - deploys a ritual circle on the ground beneath the mob
     * and stores the circle id and a timer in the mob's NBT data.
     */
    public static JutsuAttack ritualCircle() {
        return new JutsuAttack() {
            @Override
            public void execute(World world, EntityLivingBase attacker, Entity target) {
                // Only works for ConfigurableNinjaMob
                if (!(attacker instanceof ConfigurableNinjaMob)) {
                    // Any other attacker type leaves the world unchanged, because the owner and
                    // NBT steps below need a ConfigurableNinjaMob.
                    return;
                }

                ConfigurableNinjaMob mob = (ConfigurableNinjaMob) attacker;

                // Deploy circle on the ground at the mob's Y level
                // Use block coords minus 1 for floor level
                int x = net.minecraft.util.MathHelper.func_76128_c(mob.field_70165_t);
                // Flooring and subtracting one picks the block under the mob; a vertical position
                // of 64.7 gives y 63.
                int y = net.minecraft.util.MathHelper.func_76128_c(mob.field_70163_u) - 1;
                int z = net.minecraft.util.MathHelper.func_76128_c(mob.field_70161_v);

                pelvaro.Mathioks.Jutsu.NewJutsu.Jashin.EntityRitualCircle circle =
                    new pelvaro.Mathioks.Jutsu.NewJutsu.Jashin.EntityRitualCircle(world);
                // 0.01 above floor block
                circle.func_70107_b(x + 0.5, y + 1.01D, z + 0.5);
                // With y 63, the position set above puts the circle at 64.01, centred on its block
                // by the 0.5 offsets; the owner is set before the circle is handed to the world.
                circle.setMobOwner(mob);
                world.func_72838_d(circle);

                // Store circle data in the mob's NBT
                NBTTagCompound mobData = new NBTTagCompound();
                // The mob's current NBT is written out first and read back only after the three
                // keys are set, so the rest of its saved state is carried through and only these
                // keys are replaced.
                mob.func_70014_b(mobData);
                mobData.func_74768_a("ritualCircleId", circle.func_145782_y());
                // The timer and the flag are only written here; nothing in this method counts the
                // timer down.
                mobData.func_74768_a("ritualCircleTimer", 400);
                mobData.func_74757_a("inRitualCircle", true);
                mob.func_70037_a(mobData);
            }

            @Override
            public int getWeight() {
                return 1;
            }

            @Override
            public int getCooldown() {
                return 2400; // 2 minutes
            }
        };
    }

    /**
     * Hidan's Chains of the Faithful - pulls the target toward the mob AND applies
     * debuffs (Slowness + Weakness). Sets velocity directly and marks velocityChanged
     * so the change is applied to the target.
     */
    public static JutsuAttack chainsOfFaithful() {
        return new JutsuAttack() {
            @Override
            public void execute(World world, EntityLivingBase attacker, Entity target) {
                if (!(target instanceof EntityLivingBase)) {
                    // Non-living targets are skipped, because the potion calls below need an
                    // EntityLivingBase.
                    return;
                }
                EntityLivingBase livingTarget = (EntityLivingBase) target;

                double distance = attacker.func_70032_d(target);

                // Only act if target is far enough away
                if (distance <= 3.0D) {
                    // A target at 3.0 or closer gets neither the debuff nor the pull.
                    return;
                }

                // Slowness IV + Weakness II
                livingTarget.func_70690_d(new net.minecraft.potion.PotionEffect(
                    net.minecraft.potion.Potion.field_76421_d.field_76415_H, 120, 3));
                // Lasts 80 against the first effect's 120; amplifiers 3 and 1 count from zero,
                // which gives the levels named above.
                livingTarget.func_70690_d(new net.minecraft.potion.PotionEffect(
                    net.minecraft.potion.Potion.field_76437_t.field_76415_H, 80, 1));

                // Pull target toward the mob by setting velocity directly
                Vec3 dir = Vec3.func_72443_a(
                    attacker.field_70165_t - target.field_70165_t,
                    attacker.field_70163_u + 1.2D - target.field_70163_u,
                    attacker.field_70161_v - target.field_70161_v).func_72432_b();
                // The horizontal parts of dir are scaled by 2.1 and the vertical part by 1.0, then
                // added to the target's existing motion rather than replacing it; a dir of (0.6,
                // 0, 0.8) adds 1.26 and 1.68. The vertical part aims 1.2 above the attacker's
                // vertical field.
                double pullStrength = 2.1D;
                target.field_70159_w += dir.field_72450_a * pullStrength;
                target.field_70181_x += dir.field_72448_b * 1.0D;
                target.field_70179_y += dir.field_72449_c * pullStrength;
                target.field_70133_I = true; // Forces Minecraft to apply this velocity

                // Reached only after the distance and type checks pass, so a cast at close range
                // makes no sound.
                world.func_72956_a(attacker, "random.anvil_land", 0.6F, 0.6F);
            }

            @Override
            public int getWeight() {
                return 1;
            }

            // 200 is the shortest cooldown here, against 600 for the projectiles and explosion and
            // 2400 for the ritual circle.
            @Override
            public int getCooldown() {
                return 200; // 10 seconds
            }
        };
    }
}
