/*
 * Shoots three water bullets along the NPC's gaze, with full damage only when the NPC is in or
 * standing on water. createProjectile spawns two bullets itself and returns the third, and the
 * static wrappers all forward to one private instance.
 */
package pelvaro.Mathioks.CNPC.Jutsus;

import pelvaro.Mathioks.Final.CT.WaterBulletEntity;

import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

import noppes.npcs.api.entity.ICustomNpc;

public class WaterBulletJutsu extends BaseProjectileJutsu {

    private static final WaterBulletJutsu INSTANCE = new WaterBulletJutsu();

    private WaterBulletJutsu() {
        // Hands the base class the key names plus the numbers 80 and 20.0.
        super("wbulletCD", "wbulletBase", "wbulletPct", 80, 20.0);
    }

    /**
     * Damage is cut to a third unless the entity reports being in water or the block 0.2 below its
     * feet (coordinates floored) is water; e.g. 20.0 becomes about 6.67.
     */
    @Override
    protected Entity createProjectile(ICustomNpc npc, double damage) {
        // Check if NPC is in water
        boolean isInWater = npc.getMCEntity().func_70090_H() ||
            npc.getWorld().getMCWorld().func_147439_a(
                MathHelper.func_76128_c(npc.getX()),
                MathHelper.func_76128_c(npc.getY() - 0.2),
                MathHelper.func_76128_c(npc.getZ())) == Blocks.field_150355_j;

        // Reduce damage if not in water
        double finalDamage = isInWater ? damage : damage / 3;

        // Get look direction for spawning multiple bullets
        Vec3 look = npc.getMCEntity().func_70040_Z();
        // Bullets start from eye height rather than the feet, and because the look vector is a
        // unit vector the multipliers below are distances in blocks.
        double eyeHeight = npc.getMCEntity().func_70047_e();

        // Spawn 3 water bullets in line
        WaterBulletEntity bullet1 = new WaterBulletEntity(
            npc.getWorld().getMCWorld(),
            npc.getMCEntity(),
            finalDamage
        );
        // Example for look (0, 0, 1), eye height e and an NPC at (0, 64, 0): bullet1 sits at (0,
        // 64 + e, 1).
        bullet1.func_70107_b(
            npc.getX() + look.field_72450_a,
            npc.getY() + eyeHeight + look.field_72448_b,
            npc.getZ() + look.field_72449_c
        );

        WaterBulletEntity bullet2 = new WaterBulletEntity(
            npc.getWorld().getMCWorld(),
            npc.getMCEntity(),
            finalDamage
        );
        // Same line, 5 blocks out, e.g. (0, 64 + e, 5) for the example above.
        bullet2.func_70107_b(
            npc.getX() + look.field_72450_a * 5,
            npc.getY() + eyeHeight + look.field_72448_b * 5,
            npc.getZ() + look.field_72449_c * 5
        );

        WaterBulletEntity bullet3 = new WaterBulletEntity(
            npc.getWorld().getMCWorld(),
            npc.getMCEntity(),
            finalDamage
        );
        // Furthest bullet, 9 blocks along the look direction.
        bullet3.func_70107_b(
            npc.getX() + look.field_72450_a * 9,
            npc.getY() + eyeHeight + look.field_72448_b * 9,
            npc.getZ() + look.field_72449_c * 9
        );

        // Spawn first two bullets immediately
        npc.getWorld().getMCWorld().func_72838_d(bullet1);
        // Only bullets 1 and 2 are added to the world here; bullet3 reaches the world only through
        // what the caller does with the return value.
        npc.getWorld().getMCWorld().func_72838_d(bullet2);

        // Return the third bullet as the "main" projectile
        return bullet3;
    }

    /**
     * Each static overload delegates unchanged to INSTANCE.
     */
    public static boolean cast(ICustomNpc npc) {
        return INSTANCE.doCast(npc);
    }

    public static boolean cast(ICustomNpc npc, double damage) {
        return INSTANCE.doCast(npc, damage);
    }

    public static boolean cast(ICustomNpc npc, double damage, int cooldown) {
        return INSTANCE.doCast(npc, damage, cooldown);
    }

    public static boolean percent(ICustomNpc npc, double base, double percent) {
        return INSTANCE.doPercent(npc, base, percent);
    }

    public static boolean percent(ICustomNpc npc, double base, double percent, int cooldown) {
        return INSTANCE.doPercent(npc, base, percent, cooldown);
    }

    public static int getCooldown(ICustomNpc npc, int cooldown) {
        return INSTANCE.doGetCooldown(npc, cooldown);
    }

    public static void resetCooldown(ICustomNpc npc) {
        INSTANCE.doResetCooldown(npc);
    }
}
