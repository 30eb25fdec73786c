/*
 * Binds the shared cast and cooldown logic to BoilReleaseMeltdownEntity through a single private
 * instance, and exposes it as static methods taking an NPC.
 */
package pelvaro.Mathioks.CNPC.Jutsus;

import pelvaro.Mathioks.Final.CT.BoilReleaseMeltdownEntity;

import net.minecraft.entity.Entity;

import noppes.npcs.api.entity.ICustomNpc;

public class BoilReleaseMeltdownJutsu extends BaseProjectileJutsu {

    private static final BoilReleaseMeltdownJutsu INSTANCE = new BoilReleaseMeltdownJutsu();

    private BoilReleaseMeltdownJutsu() {
        // Keys prefixed brm keep this technique's cooldown and percent data apart on a shared NPC;
        // defaults are 100 ticks and 15.0 damage.
        super("brmCD", "brmBase", "brmPct", 100, 15.0);
    }

    @Override
    protected Entity createProjectile(ICustomNpc npc, double damage) {
        return new BoilReleaseMeltdownEntity(
            npc.getWorld().getMCWorld(),
            npc.getMCEntity(),
            damage
        );
    }

    // ==================== PUBLIC STATIC API ====================
    
    public static boolean cast(ICustomNpc npc) {
        // With the defaults, a call 50 ticks after a successful cast is refused because 50 is
        // below 100.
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
        // The remaining time is measured against the cooldown passed here, so pass the same length
        // used when casting.
        return INSTANCE.doGetCooldown(npc, cooldown);
    }

    public static void resetCooldown(ICustomNpc npc) {
        INSTANCE.doResetCooldown(npc);
    }
}
