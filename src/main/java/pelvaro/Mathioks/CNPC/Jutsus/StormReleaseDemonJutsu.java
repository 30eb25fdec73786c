/*
 * Summons a storm demon entity for a custom NPC by supplying BaseProjectileJutsu with a factory,
 * and exposes static methods that forward to a single private instance.
 */
package pelvaro.Mathioks.CNPC.Jutsus;

import pelvaro.Mathioks.Entity.EntityStormDemon;

import net.minecraft.entity.Entity;

import noppes.npcs.api.entity.ICustomNpc;

public class StormReleaseDemonJutsu extends BaseProjectileJutsu {

    private static final StormReleaseDemonJutsu INSTANCE = new StormReleaseDemonJutsu();

    private StormReleaseDemonJutsu() {
        // Hands the base class this jutsu's own key names plus the numbers 200 and 8.0.
        super("stormDemonCD", "stormDemonBase", "stormDemonPct", 200, 8.0);
    }

    @Override
    protected Entity createProjectile(ICustomNpc npc, double damage) {
        // No position is set here, unlike the steel and scorch variants, so the entity stays
        // wherever the EntityStormDemon constructor leaves it; it is not added to the world in
        // this method.
        return new EntityStormDemon(
            npc.getWorld().getMCWorld(),
            npc.getMCEntity(),
            damage
        );
    }

    /**
     * All static overloads delegate unchanged to INSTANCE.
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
