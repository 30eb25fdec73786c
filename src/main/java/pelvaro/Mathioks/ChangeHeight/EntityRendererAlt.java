/*
 * Runs two of the parent renderer's passes with the current player temporarily shifted by offsetY.
 * The first lowers field_70129_M before the parent call and resets it afterwards. The second
 * raises three position fields and lowers them again once the parent returns. Both fall back to
 * the plain parent call when there is no player or func_70608_bn() is true.
 */
package pelvaro.Mathioks.ChangeHeight;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.renderer.EntityRenderer;

public class EntityRendererAlt extends EntityRenderer{
    private final Minecraft mc;

    /**
     * Shift used by both overrides; with it, field_70129_M goes from 1.62 to -28.38 during the
     * parent call.
     */
    private final float offsetY = 30.0F;

    public EntityRendererAlt(Minecraft mc) {
        super(mc, mc.func_110442_L());
        this.mc = mc;

    }

    @Override
    public void func_78480_b(float t) {
        if (mc.field_71439_g == null || mc.field_71439_g.func_70608_bn()) {
            super.func_78480_b(t);
            return;
        }
        EntityClientPlayerMP player = mc.field_71439_g;

        // lower the eye height for the duration of the render
        player.field_70129_M -= offsetY;

        super.func_78480_b(t);

        // back to the default eye height
        mc.field_71439_g.field_70129_M = 1.62F;
    }

    @Override
    public void func_78473_a(float partialTick) {
        if (mc.field_71439_g == null || mc.field_71439_g.func_70608_bn()) {
            super.func_78473_a(partialTick);
            return;
        }
        EntityClientPlayerMP player = mc.field_71439_g;

        // shift the player up while picking the looked-at object, then shift back
        player.field_70163_u += offsetY;
        player.field_70167_r += offsetY;
        player.field_70137_T += offsetY;

        super.func_78473_a(partialTick);

        // Subtracting the same offset from each of the three fields returns them to their values
        // from before the parent call.
        player.field_70163_u -= offsetY;
        player.field_70167_r -= offsetY;
        player.field_70137_T -= offsetY;
    }


}
