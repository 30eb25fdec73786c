/*
 * Fires a spread of nine IceReleaseIceNeedleseEntity needles from an NPC through the shared cast
 * logic. createProjectile spawns eight needles itself and returns the ninth for the base class to
 * spawn and timestamp. As a result, cooldown and percent handling apply once per cast, not once
 * per needle.
 */
package pelvaro.Mathioks.CNPC.Jutsus;

import pelvaro.Mathioks.Final.CT.IceReleaseIceNeedleseEntity;

import net.minecraft.entity.Entity;

import noppes.npcs.api.entity.ICustomNpc;

public class IceReleaseIceNeedlesJutsu extends BaseProjectileJutsu {

    private static final IceReleaseIceNeedlesJutsu INSTANCE = new IceReleaseIceNeedlesJutsu();

    private IceReleaseIceNeedlesJutsu() {
        // Defaults are 60 ticks and 6.0 damage per needle, under the iceNeedles keys.
        super("iceNeedlesCD", "iceNeedlesBase", "iceNeedlesPct", 60, 6.0);
    }

    @Override
    protected Entity createProjectile(ICustomNpc npc, double damage) {
        // Krijon disa gjilpërë me pozicione të ndryshme
        double[][] positions = {
            {0, 1, 0},          // Sipër
            {0, 1, 1},          // Përpara
            {1, 1, 0},          // Djathtas
            {0, 1, -1},         // Prapa
            {-1, 1, 0},         // Majtas
            {1, 0, 0},          // Djathtas poshtë
            {-1, 0, 0},         // Majtas poshtë
            {0, 0, -1},          // Prapa poshtë
            {0, 0, 1}          // Përpara poshtë
        };

        // Offsets are added straight to world x, y and z, so the pattern does not turn with the
        // NPC; an NPC at (10, 64, 20) gets its first needle at (10, 65, 20) and its last at (10,
        // 64, 21).
        double npcX = npc.getX();
        double npcY = npc.getY();
        double npcZ = npc.getZ();

        // Krijo gjilpërat për pozicionet e para
        for (int i = 0; i < positions.length - 1; i++) {
            // Runs over all entries except the last, so eight needles are spawned here before
            // doCast or doPercent spawns the ninth.
            IceReleaseIceNeedleseEntity needle = new IceReleaseIceNeedleseEntity(
                npc.getWorld().getMCWorld(),npc.getMCEntity(),
                damage
            );
            // Places each needle at the NPC position plus its offset.
            needle.func_70107_b(npcX + positions[i][0], npcY + positions[i][1], npcZ + positions[i][2]);
            npc.getWorld().getMCWorld().func_72838_d(needle);
        }

        // Kthe gjilpërën e fundit si rezultat kryesor
        IceReleaseIceNeedleseEntity lastNeedle = new IceReleaseIceNeedleseEntity(
            npc.getWorld().getMCWorld(),npc.getMCEntity(),
            damage
        );
        // The last entry, {0, 0, 1}, gives the returned needle's position.
        double[] lastPos = positions[positions.length - 1];
        lastNeedle.func_70107_b(npcX + lastPos[0], npcY + lastPos[1], npcZ + lastPos[2]);
        
        return lastNeedle;
    }

    // ==================== PUBLIC STATIC API ====================
    
    public static boolean cast(ICustomNpc npc) {
        // One call spawns all nine needles, or none if the NPC is dead or still in its 60-tick
        // cooldown.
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
