/*
 * Wraps ExplosiveClayBirdsEntity in the shared projectile cast logic, reached only through one
 * private instance and static methods that take the casting NPC.
 */
package pelvaro.Mathioks.CNPC.Jutsus;

import pelvaro.Mathioks.Final.ExplosiveClayBirdsEntity;

import net.minecraft.entity.Entity;

import noppes.npcs.api.entity.ICustomNpc;

/**
 * ║                     EXPLOSIVE CLAY BIRDS JUTSU                            ║
 */
public class ExplosiveClayBirdsJutsu extends BaseProjectileJutsu {

    private static final ExplosiveClayBirdsJutsu INSTANCE = new ExplosiveClayBirdsJutsu();

    private ExplosiveClayBirdsJutsu() {
        // Defaults are 60 ticks and 8.0 damage; clayBirds-prefixed keys isolate this technique's
        // cooldown and percent data.
        super("clayBirdsCD", "clayBirdsBase", "clayBirdsPct", 60, 8.0);
    }

    @Override
    protected Entity createProjectile(ICustomNpc npc, double damage) {
        // Gives the entity the NPC's world, its Minecraft entity and the damage; the base class
        // spawns it and records the cast time.
        return new ExplosiveClayBirdsEntity(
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
        return INSTANCE.doPercent(npc, base, percent);
    }

    public static boolean percent(ICustomNpc npc, double base, double percent, int cooldown) {
        return INSTANCE.doPercent(npc, base, percent, cooldown);
    }

    public static int getCooldown(ICustomNpc npc, int cooldown) {
        // For a cast at world time 500 with cooldown 60, a query at 530 returns 30, and from 560
        // on it returns 0.
        return INSTANCE.doGetCooldown(npc, cooldown);
    }

    public static void resetCooldown(ICustomNpc npc) {
        INSTANCE.doResetCooldown(npc);
    }
}
