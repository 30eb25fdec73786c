/*
 * Casts LavaReleaseStreamRockTechniqueEntity from an NPC through the shared projectile logic, held
 * as one private instance behind static methods.
 */
package pelvaro.Mathioks.CNPC.Jutsus;

import pelvaro.Mathioks.Final.CT.LavaReleaseStreamRockTechniqueEntity;

import net.minecraft.entity.Entity;

import noppes.npcs.api.entity.ICustomNpc;

public class LavaReleaseStreamRockJutsu extends BaseProjectileJutsu {

    private static final LavaReleaseStreamRockJutsu INSTANCE = new LavaReleaseStreamRockJutsu();

    private LavaReleaseStreamRockJutsu() {
        // Defaults are 100 ticks and 18.0 damage; lavaRock keys isolate its cooldown timestamp and
        // percent values.
        super("lavaRockCD", "lavaRockBase", "lavaRockPct", 100, 18.0);
    }

    @Override
    protected Entity createProjectile(ICustomNpc npc, double damage) {
        // Constructs the entity with the NPC's world, its Minecraft entity and the damage, leaving
        // spawning to the base class.
        return new LavaReleaseStreamRockTechniqueEntity(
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
        // Writes base and percent to the lavaRock keys, then builds the projectile with the base
        // damage and the 100-tick default.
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
