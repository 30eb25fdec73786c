/*
 * Drops a meteor onto the NPC's current attack target. createProjectile places the entity 150
 * blocks above the target and sets a fixed-speed velocity toward that point, while the static
 * wrappers route through one private instance of this BaseProjectileJutsu subclass.
 */
package pelvaro.Mathioks.CNPC.Jutsus;

import pelvaro.Mathioks.Final.CT.RinneganTengaiEntity;

import net.minecraft.entity.Entity;
import net.minecraft.util.Vec3;

import noppes.npcs.api.entity.ICustomNpc;
import noppes.npcs.api.entity.IEntityLivingBase;

public class TengaiJutsu extends BaseProjectileJutsu {

    private static final TengaiJutsu INSTANCE = new TengaiJutsu();

    private TengaiJutsu() {
        // Hands the base class the key names and the numbers 1200 and 50.0.
        super("mtCD", "mtBase", "mtPct", 1200, 50.0);
    }

    @Override
    protected Entity createProjectile(ICustomNpc npc, double damage) {
        IEntityLivingBase target = npc.getAttackTarget();
        // With no target there is nothing to aim at, so null is returned before any entity is
        // created, and the caller receives null instead of an entity.
        if (target == null) return null;

        RinneganTengaiEntity meteor = new RinneganTengaiEntity(
            npc.getWorld().getMCWorld(),
            npc.getMCEntity(),
            damage
        );

        // Position meteor high above target
        double x = target.getX();
        double y = target.getY();
        double z = target.getZ();
        // Example: a target at (100, 70, -20) puts the meteor at (100, 220, -20).
        meteor.func_70107_b(x, y + 150, z);

        // Calculate direction towards target
        Vec3 meteorPos = Vec3.func_72443_a(meteor.field_70165_t, meteor.field_70163_u, meteor.field_70161_v);
        Vec3 targetPos = Vec3.func_72443_a(x, y, z);
        // Only y differs between the two points, so the normalized vector has length 1 and no
        // horizontal part.
        Vec3 direction = meteorPos.func_72444_a(targetPos).func_72432_b();

        // Scaling by 0.7 gives 0.7 blocks per tick, so the 150-block drop takes about 215 ticks if
        // nothing else changes the motion.
        meteor.field_70159_w = direction.field_72450_a * 0.7;
        meteor.field_70181_x = direction.field_72448_b * 0.7;
        meteor.field_70179_y = direction.field_72449_c * 0.7;

        return meteor;
    }

    /**
     * Static overloads forward unchanged to INSTANCE.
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
