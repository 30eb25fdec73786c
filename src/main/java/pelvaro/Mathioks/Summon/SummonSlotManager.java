package pelvaro.Mathioks.Summon;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Manages the slot-based summon cap system.
 */
public class SummonSlotManager {

    /**
     * Count all living summon entities of specific type(s) owned by a player in the world.
     * 
     * @param world The world to search in
     * @param owner The player who owns the summons
     * @param entityClass The class of summon to count
     * @return Number of living summons owned by the player
     */
    public static int countSummons(World world, EntityPlayer owner, Class<? extends SummonAIBase> entityClass) {
        // Compares the owner by reference, so the owner must be the same player object in this
        // world.
        int count = 0;
        for (Object obj : world.field_72996_f) {
            // isInstance also counts subclasses of entityClass.
            if (entityClass.isInstance(obj)) {
                SummonAIBase summon = (SummonAIBase) obj;
                if (summon.func_70902_q() == owner && summon.func_70089_S()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Count all living summon entities owned by a player regardless of type.
     * 
     * @param world The world to search in
     * @param owner The player who owns the summons
     * @return Number of living summons owned by the player
     */
    public static int countAllSummons(World world, EntityPlayer owner) {
        int count = 0;
        for (Object obj : world.field_72996_f) {
            if (obj instanceof SummonAIBase) {
                SummonAIBase summon = (SummonAIBase) obj;
                if (summon.func_70902_q() == owner && summon.func_70089_S()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Calculate the maximum number of summon slots for a player.
     * 
     * @param baseMax Base starting slots
     * @param masteryLevel Current mastery level of the jutsu
     * @param levelsPerSlot Levels required per additional slot
     * @param absoluteMax Maximum allowed slots
     * @return Maximum number of summons allowed
     */
    public static int getMaxSlots(int baseMax, int masteryLevel, int levelsPerSlot, int absoluteMax) {
        // A levelsPerSlot of zero or less skips the level gate, which also avoids dividing by
        // zero.
        if (levelsPerSlot <= 0) return absoluteMax; // No level gate, use absolute max
        // Integer division: base 1, mastery 7, 3 levels per slot gives 1 + 2 = 3, capped at
        // absoluteMax.
        int slots = baseMax + (masteryLevel / levelsPerSlot);
        return Math.min(slots, absoluteMax);
    }

    /**
     * Get the owner EntityPlayer of a tamed entity, or null if the owner is not in its world.
     * Looks up by UUID stored on the tamed entity.
     */
    public static EntityLivingBase getOwnerOf(EntityTameable entity) {
        try {
            // Only players in the entity's own world are searched; an owner in another dimension
            // gives null.
            String ownerUUID = entity.func_152113_b();
            if (ownerUUID == null || ownerUUID.isEmpty()) return null;
            
            for (Object obj : entity.field_70170_p.field_73010_i) {
                if (obj instanceof EntityPlayer) {
                    EntityPlayer player = (EntityPlayer) obj;
                    if (ownerUUID.equals(player.func_110124_au().toString())) {
                        return player;
                    }
                }
            }
        } catch (Exception e) {
            // Any lookup failure counts as no owner
        }
        return null;
    }

    /**
     * Check if a player can summon more of the given type.
     * Convenience method that combines counting and cap checking.
     */
    public static boolean canSummon(World world, EntityPlayer owner, Class<? extends SummonAIBase> entityClass,
                                     int baseMax, int masteryLevel, int levelsPerSlot, int absoluteMax) {
        int current = countSummons(world, owner, entityClass);
        int max = getMaxSlots(baseMax, masteryLevel, levelsPerSlot, absoluteMax);
        // Strictly less than, so reaching the cap blocks the next summon.
        return current < max;
    }
}
