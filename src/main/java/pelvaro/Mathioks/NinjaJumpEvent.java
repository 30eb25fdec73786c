/*
 * Gives players a boost when they jump: ExtendedPlayer supplies their speed points, which set a
 * cost, and once that cost is spent a burst aimed by yaw and pitch is added to the player's
 * velocity fields.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

public class NinjaJumpEvent {
    @SubscribeEvent
    public void onLivingJump(LivingEvent.LivingJumpEvent event) {
        if (!(event.entityLiving instanceof EntityPlayer)) {
            return;
        }

        EntityPlayer player = (EntityPlayer) event.entityLiving;
        ExtendedPlayer props = ExtendedPlayer.get(player);
        int speedPoints = props.getSpeedPoints();

        // speed-to-cost mapping
        int chakraCost = Math.max(1, 100 - (speedPoints * 99 / 500));

        // The || stops early, so nothing is spent unless func_70093_af() is true. The cost falls
        // from 100 at 0 speed points to 1 at 500 or more; 250 points give 100 - 24750/500 = 100 -
        // 49 = 51.
        if (!player.func_70093_af() || !props.consumeChakraOrStamina(chakraCost)) {
            return;
        }

        // Converts degrees to radians for Math.sin and Math.cos. Pitch is negated first.
        float yaw = player.field_70177_z * 3.1415927F / 180.0F;
        float pitch = -player.field_70125_A * 3.1415927F / 180.0F;

        double baseForward = 2.5;
        double baseUp = 0.125;

        // At pitch 0 this gives forward 3.7 and up 0.125. When sin(pitch) is 1, forward drops to
        // 2.5 and up reaches 0.925, which is capped to 0.6.
        double boostForward = baseForward + 1.2 * (1.0 - Math.abs(Math.sin(pitch)));
        double boostUp = Math.min(baseUp + Math.sin(pitch) * 0.8, 0.6);

        Vec3 motionVector = Vec3.func_72443_a(
                -Math.sin(yaw) * Math.cos(pitch) * boostForward,
                boostUp,
                Math.cos(yaw) * Math.cos(pitch) * boostForward
        );

        player.field_70159_w += motionVector.field_72450_a;
        player.field_70181_x += motionVector.field_72448_b;
        player.field_70179_y += motionVector.field_72449_c;

        player.func_71024_bL().func_75113_a(1.0F);
    }
}
