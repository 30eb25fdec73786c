/*
 * Builds a ring-of-suns attack for a custom NPC by giving BaseProjectileJutsu a fireball factory,
 * with static entry points that all forward to one shared instance. createProjectile adds three
 * fireballs to the world itself and hands a fourth, positioned but not spawned here, back to its
 * caller.
 */
package pelvaro.Mathioks.CNPC.Jutsus;

import pelvaro.Mathioks.Final.CT.ScorchReleaseRingOfSunsEntity;

import net.minecraft.entity.Entity;

import noppes.npcs.api.entity.ICustomNpc;

public class ScorchReleaseRingOfSunsJutsu extends BaseProjectileJutsu {

    /**
     * The constructor is private, so this is the only instance, and every static method below acts
     * through this one object.
     */
    private static final ScorchReleaseRingOfSunsJutsu INSTANCE = new ScorchReleaseRingOfSunsJutsu();

    private ScorchReleaseRingOfSunsJutsu() {
        // Passes three temp-data key names plus the numbers 100 and 12.0 to the base constructor;
        // the key strings differ from those of the other jutsus in this package.
        super("scorchRingCD", "scorchRingBase", "scorchRingPct", 100, 12.0);
    }

    @Override
    protected Entity createProjectile(ICustomNpc npc, double damage) {
        // Spawn three fireballs at different positions
        double npcX = npc.getX();
        double npcY = npc.getY();
        double npcZ = npc.getZ();

        // Offsets from the NPC's feet in world axes, each 3 blocks up, so the layout ignores which
        // way the NPC faces; together with the returned fireball's offset (0, 3, -1) the four
        // points form a square ring.
        double[][] positions = {
            {1, 3, 0},
            {0, 3, 1},
            {-1, 3, 0}
        };

        for (double[] pos : positions) {
            ScorchReleaseRingOfSunsEntity fireball = new ScorchReleaseRingOfSunsEntity(
                npc.getWorld().getMCWorld(),
                npc.getMCEntity(),
                damage,
                15.0
            );
            // Each fireball is positioned and then added to the world straight away, every one
            // with the same damage and 15.0 as constructor arguments.
            fireball.func_70107_b(npcX + pos[0], npcY + pos[1], npcZ + pos[2]);
            npc.getWorld().getMCWorld().func_72838_d(fireball);
        }

        // Return the last fireball as the "main" projectile
        ScorchReleaseRingOfSunsEntity lastFireball = new ScorchReleaseRingOfSunsEntity(
            npc.getWorld().getMCWorld(),
            npc.getMCEntity(),
            damage,
            15.0
        );
        // The fourth point of the ring, e.g. an NPC at (10, 64, 10) gives (10, 67, 9); this method
        // never spawns it, so whether it appears depends on what the caller does with the return
        // value.
        lastFireball.func_70107_b(npcX, npcY + 3, npcZ - 1);
        return lastFireball;
    }

    /**
     * Each static overload forwards its arguments unchanged to the matching inherited method on
     * INSTANCE.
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
