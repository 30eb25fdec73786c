package pelvaro.Mathioks.Medical;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class MedicalNourishmentJutsu extends JutsuItem {

    private static final int MAX_FOOD_LEVEL = 20; // Maximum food points a player can have
    private static final float MAX_SATURATION_LEVEL = 20.0F; // Maximum saturation a player can have
    private static final int BASE_FOOD = 2; // Base food points to restore
    private static final float BASE_SATURATION = 1.0F; // Base saturation points to restore
    private static final int MEDICAL_THRESHOLD = 500; // Medical points needed for additional effect

    @Override
    protected boolean healJutsu() {
        return true;
    }

    // Handles left-click interaction with an entity
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity target) {
        // Only players can be nourished by a hit. Other entities are ignored, but the click still
        // returns true.
        if (handleClick(stack, player, target.field_70170_p) && target instanceof EntityPlayer) {
            EntityPlayer playerTarget = (EntityPlayer) target;
            applyNourishment(playerTarget, player);
        }
        return true;
    }

    // Handles right-click interaction in the world
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (handleClick(stack, player, world)) {
            // On self-cast the caster is both the stat source and the receiver.
            applyNourishment(player, player);
        }
        return stack;
    }

    // Applies the basic and enhanced nourishment effects to the target player
    private void applyNourishment(EntityPlayer target, EntityPlayer caster) {
        // Both amounts scale with the caster's medical, not the target's.
        ExtendedPlayer props = ExtendedPlayer.get(caster);
        int medicalPoints = props.getMedical();

        // Calculate the additional food and saturation based on medical points
        int additionalFood = Math.min(medicalPoints / MEDICAL_THRESHOLD, MAX_FOOD_LEVEL - BASE_FOOD);
        int totalFoodRestored = BASE_FOOD + additionalFood;

        // Only medical left over after the food steps feeds saturation. With 1200, 200 remains,
        // giving 0.4 extra and 1.4 in total.
        int remainingMedical = medicalPoints - (additionalFood * MEDICAL_THRESHOLD);
        // Above 9000 medical, food stops growing and the surplus flows into saturation, capped at
        // 19. For example, medical 12000 leaves 3000, giving 6 extra and 7.0 in total.
        float additionalSaturation = Math.min((float)remainingMedical / MEDICAL_THRESHOLD, MAX_SATURATION_LEVEL - BASE_SATURATION);
        float totalSaturationRestored = BASE_SATURATION + additionalSaturation;

        // Apply the total food and saturation to the target player
        target.func_71024_bL().func_75122_a(totalFoodRestored, totalSaturationRestored);

        caster.func_146105_b(new ChatComponentText("Medical jutsu: Nourishment Jutsu! Restored " + totalFoodRestored + " food and " + totalSaturationRestored + " saturation!"));
    }
}
