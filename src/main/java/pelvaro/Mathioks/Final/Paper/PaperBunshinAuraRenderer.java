/*
 * Client-only render hook that, after each paper clone is drawn, adds 24 small untextured cream
 * sheets with dark outlines swirling around it, animated from the entity's tick counter. GL state
 * is changed inside a pushed matrix and reset at the end.
 */
package pelvaro.Mathioks.Final.Paper;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraftforge.client.event.RenderLivingEvent;

import static org.lwjgl.opengl.GL11.*;

@SideOnly(Side.CLIENT)
public class PaperBunshinAuraRenderer {

    private static final int   SHEET_COUNT = 24;
    private static final float SHEET_W     = 0.08F;
    private static final float SHEET_H     = 0.11F;
    private static final float ORBIT_BASE  = 0.22F;
    private static final float ORBIT_OSC   = 0.13F;
    private static final float Y_OSC       = 0.32F;
    private static final float Y_LAYER     = 0.10F;
    private static final float Y_OFFSET    = 0.85F;

    @SubscribeEvent
    public void onRenderLivingPost(RenderLivingEvent.Post evt) {
        if (!(evt.entity instanceof EntityPaperBunshin)) return;

        // This is an integer tick count with no partial ticks, so the sheets move in per-tick
        // steps.
        float t = evt.entity.field_70173_aa;
        glPushMatrix();
        glTranslated(evt.x, evt.y, evt.z);
        glDisable(GL_TEXTURE_2D);
        // Culling is off so each one-sided quad shows from both sides; texturing is off so only
        // the glColor applies.
        glDisable(GL_CULL_FACE);
        glEnable(GL_BLEND);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);

        Tessellator tess = Tessellator.field_78398_a;

        for (int i = 0; i < SHEET_COUNT; i++) {
            // Multiples of the golden ratio spread the sheets' starting angles around the circle.
            double seed = i * 1.6180339887;
            float swirlAngle = (float) (t * 0.06F + seed);
            // Radius ranges from 0.09 to 0.47: a base of 0.22, a ±0.13 oscillation, plus 0–0.12
            // from i % 5.
            float radius = ORBIT_BASE + (float) Math.sin(t * 0.04F + i) * ORBIT_OSC + (i % 5) * 0.03F;
            float dx = (float) (Math.cos(swirlAngle) * radius);
            float dz = (float) (Math.sin(swirlAngle) * radius);
            // Nine height layers from -0.40 to +0.40 plus a ±0.32 bob; with Y_OFFSET added, the
            // sheets stay about 0.13 to 1.57 above the render origin.
            float dy = (float) (Math.sin(t * 0.07F + i * 0.7F) * Y_OSC + (i % 9 - 4) * Y_LAYER);

            glPushMatrix();
            glTranslatef(dx, dy + Y_OFFSET, dz);
            glRotatef((t * 4.0F + i * 23.0F) % 360.0F, 0.0F, 1.0F, 0.0F);
            glRotatef((t * 3.0F + i * 17.0F) % 360.0F, 1.0F, 0.0F, 0.0F);

            // Paper sheet: cream fill
            glColor4f(0.97F, 0.95F, 0.88F, 0.95F);
            tess.func_78382_b();
            tess.func_78377_a(-SHEET_W, 0.0F, -SHEET_H);
            tess.func_78377_a(-SHEET_W, 0.0F, SHEET_H);
            tess.func_78377_a(SHEET_W, 0.0F, SHEET_H);
            tess.func_78377_a(SHEET_W, 0.0F, -SHEET_H);
            tess.func_78381_a();

            // Dark outline via line loop
            glColor4f(0.30F, 0.30F, 0.30F, 0.85F);
            tess.func_78371_b(GL_LINE_LOOP);
            // The outline is raised by 0.001 so it doesn't z-fight with the fill.
            tess.func_78377_a(-SHEET_W, 0.001F, -SHEET_H);
            tess.func_78377_a(-SHEET_W, 0.001F, SHEET_H);
            tess.func_78377_a(SHEET_W, 0.001F, SHEET_H);
            tess.func_78377_a(SHEET_W, 0.001F, -SHEET_H);
            tess.func_78381_a();

            glPopMatrix();
        }

        // Resets the colour to white and puts blend, culling and texturing back to on, off and on
        // as set here in reverse, before popping the outer matrix.
        glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        glDisable(GL_BLEND);
        glEnable(GL_CULL_FACE);
        glEnable(GL_TEXTURE_2D);
        glPopMatrix();
    }
}
