/*
 * Ties EntityFireBulletJutsu to the shared NPC projectile logic through a private singleton and
 * static entry points.
 */
package pelvaro.Mathioks.CNPC.Jutsus;

import pelvaro.Mathioks.Entity.EntityFireBulletJutsu;

import net.minecraft.entity.Entity;

import noppes.npcs.api.entity.ICustomNpc;

public class FireBulletJutsu extends BaseProjectileJutsu {

    private static final FireBulletJutsu INSTANCE = new FireBulletJutsu();

    private FireBulletJutsu() {
        // Defaults are 40 ticks and 15.0 damage; fbullet-prefixed keys keep its cooldown and
        // percent data apart on a shared NPC.
        super("fbulletCD", "fbulletBase", "fbulletPct", 40, 15.0);
    }

    @Override
    protected Entity createProjectile(ICustomNpc npc, double damage) {
        return new EntityFireBulletJutsu(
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
        // Overrides only the damage; the 40-tick default cooldown still gates the cast.
        return INSTANCE.doCast(npc, damage);
    }

    public static boolean cast(ICustomNpc npc, double damage, int cooldown) {
        return INSTANCE.doCast(npc, damage, cooldown);
    }

    public static boolean percent(ICustomNpc npc, double base, double percent) {
        // Stores base and percent on the NPC under the fbullet keys, then casts with the base
        // damage.
        return INSTANCE.doPercent(npc, base, percent);
    }

    public static boolean percent(ICustomNpc npc, double base, double percent, int cooldown) {
        return INSTANCE.doPercent(npc, base, percent, cooldown);
    }

    public static int getCooldown(ICustomNpc npc, int cooldown) {
        // Returns the ticks left, measured against the length given here; 0 means the next cast
        // will pass the cooldown check.
        return INSTANCE.doGetCooldown(npc, cooldown);
    }

    public static void resetCooldown(ICustomNpc npc) {
        INSTANCE.doResetCooldown(npc);
    }
}
