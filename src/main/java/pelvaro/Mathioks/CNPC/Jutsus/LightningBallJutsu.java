/*
 * Attaches LightningBallEntity to the shared NPC projectile cast logic via a private singleton and
 * static cast, percent and cooldown methods.
 */
package pelvaro.Mathioks.CNPC.Jutsus;

import pelvaro.Mathioks.Final.CT.LightningBallEntity;

import net.minecraft.entity.Entity;

import noppes.npcs.api.entity.ICustomNpc;

public class LightningBallJutsu extends BaseProjectileJutsu {

    private static final LightningBallJutsu INSTANCE = new LightningBallJutsu();

    private LightningBallJutsu() {
        // Defaults are 100 ticks and 25.0 damage; lball-prefixed keys keep its data apart from
        // other techniques on the same NPC.
        super("lballCD", "lballBase", "lballPct", 100, 25.0);
    }

    @Override
    protected Entity createProjectile(ICustomNpc npc, double damage) {
        return new LightningBallEntity(
            npc.getWorld().getMCWorld(),
            npc.getMCEntity(),
            damage
        );
    }

    // ==================== PUBLIC STATIC API ====================
    
    public static boolean cast(ICustomNpc npc) {
        return INSTANCE.doCast(npc);
    }

    public static boolean cast(ICustomNpc npc, double damage) {
        // Uses the given damage with the 100-tick default; a refused call leaves the last cast
        // time unchanged.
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
        // After a cast at world time 2000 with cooldown 100, a query at 2040 returns 60.
        return INSTANCE.doGetCooldown(npc, cooldown);
    }

    public static void resetCooldown(ICustomNpc npc) {
        INSTANCE.doResetCooldown(npc);
    }
}
