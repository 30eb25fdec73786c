/*
 * Connects CrystalDragonEntity to the shared projectile cast path, holding one private instance
 * behind static cast, percent and cooldown methods.
 */
package pelvaro.Mathioks.CNPC.Jutsus;

import pelvaro.Mathioks.Final.CT.CrystalDragonEntity;

import net.minecraft.entity.Entity;

import noppes.npcs.api.entity.ICustomNpc;

public class CrystalDragonJutsu extends BaseProjectileJutsu {

    private static final CrystalDragonJutsu INSTANCE = new CrystalDragonJutsu();

    private CrystalDragonJutsu() {
        // Defaults of 80 ticks and 12.0 damage apply to cast(npc) and percent(npc, base, percent);
        // the cdrag keys separate its temp data.
        super("cdragCD", "cdragBase", "cdragPct", 80, 12.0);
    }

    @Override
    protected Entity createProjectile(ICustomNpc npc, double damage) {
        // Builds the entity from the NPC's world, its Minecraft entity and the damage; spawning
        // and the cooldown stamp are left to the base class.
        return new CrystalDragonEntity(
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
        return INSTANCE.doCast(npc, damage);
    }

    public static boolean cast(ICustomNpc npc, double damage, int cooldown) {
        return INSTANCE.doCast(npc, damage, cooldown);
    }

    public static boolean percent(ICustomNpc npc, double base, double percent) {
        // Base damage and percent are stored on the NPC before the entity is built, and the
        // 80-tick default cooldown applies.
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
