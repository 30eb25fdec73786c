/*
 * Ages StuckPaperTracker once per client tick, on the END phase only, so sheet lifetimes count
 * client ticks. After a living entity renders, its sheets are looked up by entity.func_110124_au()
 * and drawn at the render position on the faces of a box. The box is field_70130_N wide, centred
 * on the origin, and field_70131_O tall from the base. Blending is on so the fade alpha shows, and
 * the changed states are reset before the matrix is popped.
 */
package pelvaro.Mathioks.Final.Paper;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderLivingEvent;

import org.lwjgl.opengl.GL11;

/**
 * Renders untextured paper sheets stuck to the faces of an entity's bounding
 * box, as stored in {@link StuckPaperTracker}, and advances the tracker each
 * client tick. Sheets fade out over their last 20 ticks.
 */
@SideOnly(Side.CLIENT)
public class StuckPaperRenderer {

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent evt) {
        // The tick event fires for both phases, so without this check sheets would age twice per
        // tick.
        if (evt.phase != TickEvent.Phase.END) return;
        StuckPaperTracker.tick();
    }

    @SubscribeEvent
    public void onRenderLivingPost(RenderLivingEvent.Post evt) {
        EntityLivingBase entity = evt.entity;
        if (entity == null) return;

        List<StuckPaperTracker.Sheet> sheets = StuckPaperTracker.get(entity.func_110124_au());
        // The tracker drops emptied lists, so null is the common case here.
        if (sheets == null || sheets.isEmpty()) return;

        float w = entity.field_70130_N;
        float h = entity.field_70131_O;
        float halfW = w * 0.5f;

        GL11.glPushMatrix();
        GL11.glTranslated(evt.x, evt.y, evt.z);

        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        Tessellator t = Tessellator.field_78398_a;

        for (StuckPaperTracker.Sheet sheet : sheets) {
            // Fade is remaining/20, capped at 1: 40 ticks left gives 1, 10 gives 0.5 and 1 gives
            // 0.05.
            float lifeFade = Math.min(1f, sheet.remaining / 20f);
            renderSheet(t, sheet, w, h, halfW, lifeFade);
        }

        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);

        GL11.glColor4f(1f, 1f, 1f, 1f);
        GL11.glPopMatrix();
    }

    private void renderSheet(Tessellator t, StuckPaperTracker.Sheet sheet,
                             float w, float h, float halfW, float lifeFade) {
        float half = sheet.size * 0.5f;

        GL11.glPushMatrix();
        switch (sheet.side) {
            case StuckPaperTracker.FACE_DOWN:
                // On the top and bottom faces, u and v both span the width centred on the origin;
                // w 0.6 with u 0.5 gives x 0. Each 0.005 offset pushes the sheet just outside the
                // box.
                GL11.glTranslatef(-halfW + sheet.u * w, -0.005f, -halfW + sheet.v * w);
                GL11.glRotatef(90f, 1f, 0f, 0f);
                break;
            case StuckPaperTracker.FACE_UP:
                GL11.glTranslatef(-halfW + sheet.u * w, h + 0.005f, -halfW + sheet.v * w);
                GL11.glRotatef(-90f, 1f, 0f, 0f);
                break;
            case StuckPaperTracker.FACE_NORTH:
                // On side faces v runs up from the base, so v 0.15 with h 1.8 puts the centre 0.27
                // up.
                GL11.glTranslatef(-halfW + sheet.u * w, sheet.v * h, -halfW - 0.005f);
                GL11.glRotatef(0f, 0f, 1f, 0f);
                break;
            case StuckPaperTracker.FACE_SOUTH:
                GL11.glTranslatef(-halfW + sheet.u * w, sheet.v * h, halfW + 0.005f);
                GL11.glRotatef(180f, 0f, 1f, 0f);
                break;
            case StuckPaperTracker.FACE_WEST:
                GL11.glTranslatef(-halfW - 0.005f, sheet.v * h, -halfW + sheet.u * w);
                GL11.glRotatef(90f, 0f, 1f, 0f);
                break;
            case StuckPaperTracker.FACE_EAST:
                GL11.glTranslatef(halfW + 0.005f, sheet.v * h, -halfW + sheet.u * w);
                GL11.glRotatef(-90f, 0f, 1f, 0f);
                break;
            default:
                // A side outside 0 to 5 pops the matrix it pushed and draws nothing, keeping
                // pushes and pops balanced.
                GL11.glPopMatrix();
                return;
        }

        GL11.glRotatef(sheet.rotationDeg, 0f, 0f, 1f);

        GL11.glColor4f(0.98f, 0.96f, 0.90f, lifeFade);

        t.func_78382_b();
        t.func_78377_a(-half,  half, 0f);
        t.func_78377_a( half,  half, 0f);
        t.func_78377_a( half, -half, 0f);
        t.func_78377_a(-half, -half, 0f);
        t.func_78381_a();

        // The outline fades with the sheet at 85% of the fill's alpha.
        GL11.glColor4f(0.25f, 0.25f, 0.25f, lifeFade * 0.85f);
        t.func_78371_b(GL11.GL_LINE_LOOP);
        t.func_78377_a(-half,  half, 0.001f);
        t.func_78377_a( half,  half, 0.001f);
        t.func_78377_a( half, -half, 0.001f);
        t.func_78377_a(-half, -half, 0.001f);
        t.func_78381_a();

        GL11.glPopMatrix();
    }
}
