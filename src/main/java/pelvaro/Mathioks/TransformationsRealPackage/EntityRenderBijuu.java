/*
 * An EntityRenderer subclass that wraps two base methods, temporarily shifting fields of
 * mc.field_71439_g by offsetY around each base call. func_78480_b lowers field_70129_M, and
 * func_78473_a raises field_70163_u, field_70167_r and field_70137_T. Both restore the saved
 * values in a finally block. If the player is null or func_70608_bn() returns true, the base
 * method runs with no shift.
 */
package pelvaro.Mathioks.TransformationsRealPackage;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.entity.player.EntityPlayer;

public class EntityRenderBijuu extends EntityRenderer {
    private final Minecraft mc;
    /**
     * Defaults to 2.0 unless the two-argument constructor sets it.
     */
    private float offsetY = 2.0f;

    public EntityRenderBijuu(Minecraft mc) {
        super(mc, mc.func_110442_L());
        this.mc = mc;
    }

    public EntityRenderBijuu(Minecraft mc, float offset) {
        super(mc, mc.func_110442_L());
        this.mc = mc;
        this.offsetY = offset;
    }

    @Override
    public void func_78480_b(float partialTick) {
        EntityPlayer player = mc.field_71439_g;
        if (player == null || player.func_70608_bn()) {
            super.func_78480_b(partialTick);
            return;
        }

        // Lower the player's yOffset by the chosen offset for the base call,
        // then restore it.
        float previousYOffset = player.field_70129_M;
        // Restoring in finally keeps the shift from leaking into the player's state if the base
        // call throws.
        try {
            player.field_70129_M = previousYOffset - this.offsetY;
            super.func_78480_b(partialTick);
        } finally {
            player.field_70129_M = previousYOffset;
        }
    }

    @Override
    public void func_78473_a(float partialTicks) {
        EntityPlayer player = mc.field_71439_g;
        if (player == null || player.func_70608_bn()) {
            super.func_78473_a(partialTicks);
            return;
        }

        // Raise the player's current and previous Y positions by the offset
        // for the base call, then restore them.
        double y = player.field_70163_u;
        double prevY = player.field_70167_r;
        double lastY = player.field_70137_T;

        try {
            player.field_70163_u = y + this.offsetY;
            player.field_70167_r = prevY + this.offsetY;
            player.field_70137_T = lastY + this.offsetY;

            super.func_78473_a(partialTicks);
        } finally {
            player.field_70163_u = y;
            player.field_70167_r = prevY;
            player.field_70137_T = lastY;
        }
    }
}
