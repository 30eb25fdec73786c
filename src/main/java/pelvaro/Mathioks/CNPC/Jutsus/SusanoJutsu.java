package pelvaro.Mathioks.CNPC.Jutsus;

import noppes.npcs.api.entity.ICustomNpc;

/**
 * Susano'o Jutsu System
 * Manages Susano'o activation, stages, and deactivation
 */
public class SusanoJutsu {

    /**
     * Checks if the jutsu is currently active
     */
    public static boolean isActive(ICustomNpc npc) {
        // Stored data rather than temp data is used for both keys in this class.
        return npc.hasStoredData("susanoActive") && 
               (boolean) npc.getStoredData("susanoActive");
    }

    /**
     * Activates Susano'o at the specified stage (1-4)
     * @param npc The NPC activating Susano'o
     * @param stage Stage number (1=Cage, 2=Skeleton, 3=Complete, 4=Armor)
     * @return true if activation successful
     */
    public static boolean activate(ICustomNpc npc, int stage) {
        if (!npc.isAlive()) return false;
        // Calling again while active overwrites the stage, which is how upgrade and downgrade
        // change stages.
        if (stage < 1 || stage > 4) return false;

        npc.setStoredData("susanoActive", true);
        npc.setStoredData("susanoStage", stage);
        // Overwrites any existing title; deactivate sets it to empty, not to the old title.
        npc.setTitle("§5[Susano'o " + getStageName(stage) + "]");

        System.out.println("[Susano] Activated stage " + stage + " for NPC " + 
            npc.getName() + " (ID: " + npc.getMCEntity().func_145782_y() + ")");
        return true;
    }

    /**
     * Deactivates Susano'o
     */
    public static void deactivate(ICustomNpc npc) {
        npc.removeStoredData("susanoActive");
        npc.removeStoredData("susanoStage");
        npc.setTitle("");

        System.out.println("[Susano] Deactivated for NPC " + npc.getName());
    }

    /**
     * Upgrades Susano'o to next stage
     * @return true if upgrade successful
     */
    public static boolean upgrade(ICustomNpc npc) {
        if (!npc.hasStoredData("susanoActive")) return false;

        // A missing stage counts as stage 1.
        int stage = npc.hasStoredData("susanoStage") ? 
            ((Number) npc.getStoredData("susanoStage")).intValue() : 1;

        if (stage >= 4) return false;

        return activate(npc, stage + 1);
    }

    /**
     * Downgrades Susano'o to previous stage
     * @return true if downgrade successful
     */
    public static boolean downgrade(ICustomNpc npc) {
        if (!npc.hasStoredData("susanoActive")) return false;

        int stage = npc.hasStoredData("susanoStage") ? 
            ((Number) npc.getStoredData("susanoStage")).intValue() : 1;

        if (stage <= 1) return false;

        return activate(npc, stage - 1);
    }

    /**
     * Gets the current Susano'o stage
     * @return Stage number (0 if not active, 1-4 for stages)
     */
    public static int getStage(ICustomNpc npc) {
        if (!npc.hasStoredData("susanoActive")) return 0;
        // Unlike upgrade, no fallback: the stage key must be present whenever the active flag is.
        return ((Number) npc.getStoredData("susanoStage")).intValue();
    }

    /**
     * Gets the name of the stage
     */
    private static String getStageName(int stage) {
        switch (stage) {
            case 1: return "Cage";
            case 2: return "Skeleton";
            case 3: return "Complete";
            case 4: return "Armor";
            default: return "Unknown";
        }
    }
}
