/*
 * Runs DustAtomicDismantlingCubeProjectile through the shared NPC cast logic via a private
 * singleton, with static methods for casting, percent casting and cooldown control.
 */
package pelvaro.Mathioks.CNPC.Jutsus;

import pelvaro.Mathioks.Entity.DustAtomicDismantlingCubeProjectile;

import net.minecraft.entity.Entity;

import noppes.npcs.api.entity.ICustomNpc;

public class DustAtomicDismantlingCubeJutsu extends BaseProjectileJutsu {

    private static final DustAtomicDismantlingCubeJutsu INSTANCE = new DustAtomicDismantlingCubeJutsu();

    private DustAtomicDismantlingCubeJutsu() {
        // Sets a 200-tick default cooldown and 25.0 damage; the dustCube keys keep its timestamp
        // separate from other techniques on the same NPC.
        super("dustCubeCD", "dustCubeBase", "dustCubePct", 200, 25.0);
    }

    @Override
    protected Entity createProjectile(ICustomNpc npc, double damage) {
        return new DustAtomicDismantlingCubeProjectile(
            npc.getWorld().getMCWorld(),
            npc.getMCEntity(),
            damage
        );
    }

    // ==================== PUBLIC STATIC API ====================
    
    public static boolean cast(ICustomNpc npc) {
        // Returns false without spawning while the NPC is dead or within 200 ticks of its last
        // successful cast.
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
        // Clears only the timestamp, so the next cast succeeds at once if the NPC is alive.
        INSTANCE.doResetCooldown(npc);
    }
}
