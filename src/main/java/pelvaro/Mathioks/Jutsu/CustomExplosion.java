package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.block.JutsuPaper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class CustomExplosion {

    private final World world; // The world where the explosion occurs
    private final double x, y, z; // Explosion center
    private final float radius; // Explosion radius
    private final float damage; // Maximum damage at the center
    private final Entity source; // Entity causing the explosion
    private final boolean destroyBlocks; // Whether the vanilla explosion destroys blocks

    /**
     * Constructor for creating a custom explosion.
     * @param world The world in which the explosion occurs.
     * @param source The entity causing the explosion.
     * @param x X-coordinate of the explosion.
     * @param y Y-coordinate of the explosion.
     * @param z Z-coordinate of the explosion.
     * @param radius Explosion radius.
     * @param damage Maximum damage dealt at the center of the explosion.
     * @param destroyBlocks Whether the vanilla explosion destroys blocks.
     */
    public CustomExplosion(World world, Entity source, double x, double y, double z, float radius, float damage, boolean destroyBlocks) {
        this.world = world;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.damage = damage;
        this.destroyBlocks = destroyBlocks;
    }

    /**
     * Executes the explosion logic.
     * - Spawns a small vanilla explosion, optionally destroying blocks.
     * - Damages entities within the radius with falloff.
     * - Breaks jutsu papers within the radius.
     */
    public void explode() {
        // All damage and block changes run only on the server; on the client the call does
        // nothing.
        if (world.field_72995_K) return; // Only execute on the server

        // Vanilla explosion
        world.func_72885_a(source, x, y, z, 2f, false, destroyBlocks);

        // Damage entities
        AxisAlignedBB explosionBounds = AxisAlignedBB.func_72330_a(
                x - radius, y - radius, z - radius,
                x + radius, y + radius, z + radius
        );

        // The query box is a cube; the distance check below trims it to a sphere of the given
        // radius.
        for (Object o : world.func_72872_a(EntityLivingBase.class, explosionBounds)) {
            // The entity that caused the explosion is never hurt by its own blast.
            if (o instanceof EntityLivingBase && o != source) {
                EntityLivingBase entity = (EntityLivingBase) o;

                // Calculate distance-based damage
                double distance = entity.func_70011_f(x, y, z);
                if (distance <= radius) {
                    float finalDamage = calculateDamage(distance);

                    // Attribute the damage to the source where possible
                    DamageSource damageSource;
                    if (source instanceof EntityPlayer) {
                        EntityPlayer player = (EntityPlayer) source;
                        // Player damage sources credit the kill to the player.
                        damageSource = DamageSource.func_76365_a(player); // Player damage
                    } else if (source instanceof EntityLivingBase) {
                        EntityLivingBase livingSource = (EntityLivingBase) source;
                        // A living source is passed as both direct and indirect attacker so the
                        // hit is credited to it.
                        damageSource = DamageSource.func_76354_b(livingSource, livingSource); // Indirect damage from the living source
                    } else {
                        damageSource = DamageSource.field_76376_m; // Fallback damage source
                    }

                    entity.func_70097_a(damageSource, finalDamage);
                }
            }
        }

        // Break jutsu papers in range
        JutsuPaper.breakInRadius(world, x, y, z, radius);
    }

    /**
     * Calculates the damage based on the distance from the explosion center.
     * Full damage within 2 blocks, reduced linearly with distance beyond that.
     * @param distance Distance from the explosion center.
     * @return Calculated damage.
     */
    private float calculateDamage(double distance) {
        // With damage 20 and radius 8, distances up to 2 take 20, distance 4 takes 10, and
        // distance 8 takes 0.
        if (distance <= 2) {
            // Full damage for direct contact or close range
            return damage;
        }

        // Linear falloff based on distance
        return (float) (damage * (1 - distance / radius));
    }
}
