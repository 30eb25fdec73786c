/*
 * Fires a single steel projectile from a custom NPC by supplying BaseProjectileJutsu with an
 * entity factory. The static methods forward to one private instance, so callers never construct
 * the class.
 */
package pelvaro.Mathioks.CNPC.Jutsus;

import pelvaro.Mathioks.Final.CT.SteelReleaseSteelProjectileEntity;

import net.minecraft.entity.Entity;

import noppes.npcs.api.entity.ICustomNpc;

public class SteelReleaseProjectileJutsu extends BaseProjectileJutsu {

    private static final SteelReleaseProjectileJutsu INSTANCE = new SteelReleaseProjectileJutsu();

    private SteelReleaseProjectileJutsu() {
        // Hands the base class this jutsu's three temp-data key names plus the numbers 40 and
        // 10.0; no other jutsu in this package uses these key strings.
        super("steelProjCD", "steelProjBase", "steelProjPct", 40, 10.0);
    }

    @Override
    protected Entity createProjectile(ICustomNpc npc, double damage) {
        // The projectile is built and positioned but not added to the world here, only returned;
        // e.g. an NPC at (0, 64, 0) yields a projectile at (0, 65, 0).
        SteelReleaseSteelProjectileEntity projectile = new SteelReleaseSteelProjectileEntity(
            npc.getWorld().getMCWorld(),
            npc.getMCEntity(),
            damage
        );
        // Position slightly above NPC
        projectile.func_70107_b(npc.getX(), npc.getY() + 1.0, npc.getZ());
        return projectile;
    }

    /**
     * Static entry points pass straight through to INSTANCE's inherited methods.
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
