/*
 * Replaces the first-person empty hand while the player is in combat stance. It cancels the normal
 * hand render, sets up its own projection, and draws the first-person view twice: once normally
 * and once mirrored on X as a second arm. A missing player or missing player data, an active
 * transformed tailed-beast form, or a non-first-person view all leave normal rendering alone.
 * Afterwards it redraws the overlay that cancelling suppressed.
 */
package pelvaro.Mathioks.Render;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderHandEvent;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.Project;

@SideOnly(Side.CLIENT)
public class TaijutsuBlockingRenderer {

    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onRenderHand(RenderHandEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayer player = mc.field_71439_g;

        if (player == null) return;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) return;

        if (props.getTransformed() && props.getBijuuFormActive()) {
            return;
        }

        // Only view mode 0 counts as first person here.
        if (mc.field_71474_y.field_74320_O != 0) {
            return;
        }

        boolean emptyHand = player.func_70694_bm() == null;
        if (props.inCombatStance() && emptyHand) {
            event.setCanceled(true);

            renderFirstPersonSetup(mc, event.partialTicks);

            GL11.glPushMatrix();

            mc.field_71460_t.func_78463_b(event.partialTicks);
            mc.field_71460_t.field_78516_c.func_78440_a(event.partialTicks);

            GL11.glPushMatrix();
            // A negative X scale mirrors the arm to the other side. Mirroring reverses triangle
            // winding, so front faces switch to clockwise to keep the visible faces from being
            // culled.
            GL11.glScalef(-1.0F, 1.0F, 1.0F);
            GL11.glFrontFace(GL11.GL_CW);

            // Swing progress is zeroed so the mirrored arm stays still while the real arm swings,
            // then restored so the player's state is unchanged.
            float savedProgress = player.field_70733_aJ;
            float savedPrevProgress = player.field_70732_aI;
            player.field_70733_aJ = 0.0F;
            player.field_70732_aI = 0.0F;

            mc.field_71460_t.field_78516_c.func_78440_a(event.partialTicks);

            player.field_70733_aJ = savedProgress;
            player.field_70732_aI = savedPrevProgress;

            // Counter-clockwise front faces must be restored here, or later geometry would be
            // culled inside out.
            GL11.glFrontFace(GL11.GL_CCW);
            GL11.glPopMatrix();

            mc.field_71460_t.func_78483_a(event.partialTicks);

            GL11.glPopMatrix();

            // Re-render vanilla overlays that were suppressed when cancelling the event
            renderOverlays(mc, event.partialTicks);

            return;
        }
    }

    /**
     * Rebuilds the projection from the FOV setting and the window's aspect ratio (854 by 480 gives
     * about 1.78), then leaves the modelview matrix at identity.
     */
    private void renderFirstPersonSetup(Minecraft mc, float partialTicks) {
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();

        Project.gluPerspective(
            mc.field_71474_y.field_74334_X,
            (float) mc.field_71443_c / (float) mc.field_71440_d,
            0.05F,
            14.285714F
        );

        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
    }

    private void renderOverlays(Minecraft mc, float partialTicks) {
        // The overlay is drawn only when the view entity's check returns false.
        if (!mc.field_71451_h.func_70608_bn()) {
            mc.field_71460_t.field_78516_c.func_78447_b(partialTicks);
        }
    }
}
