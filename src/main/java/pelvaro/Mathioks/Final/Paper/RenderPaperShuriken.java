/*
 * Draws an entity as a flat, untextured, unlit four-pointed star with an off-white fill and a dark
 * outline. The star spins about the vertical axis at SPIN_PER_TICK degrees per tick on top of its
 * interpolated yaw.
 */
package pelvaro.Mathioks.Final.Paper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderPaperShuriken extends Render {

    // Four-pointed shuriken: arm tip distance from centre
    private static final float HALF     = 0.18f;   // tip distance (world units)
    /**
     * This is 0.32 × HALF, which puts the notches on the diagonals about 0.081 from the centre, so
     * the arms narrow sharply.
     */
    private static final float INNER    = 0.057600003f; // inner corner distance
    private static final float SPIN_PER_TICK = 35f; // degrees/tick — fast spin

    @Override
    public void func_76986_a(Entity e, double x, double y, double z, float yaw, float pt) {
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);

        // Spin grows without bound; tick 10 with pt 0.5 gives 367.5 degrees, the same as 7.5.
        float spin = (e.field_70173_aa + pt) * SPIN_PER_TICK;

        // Yaw and spin both turn about Y, so they add; no pitch is applied, so the star always
        // lies flat.
        GL11.glRotatef(e.field_70126_B + (e.field_70177_z - e.field_70126_B) * pt, 0f, 1f, 0f);
        GL11.glRotatef(spin, 0f, 1f, 0f);

        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);

        Tessellator t = Tessellator.field_78398_a;

        GL11.glColor3f(0.98f, 0.97f, 0.93f);
        // TRIANGLE_FAN: centre vertex first, then the perimeter
        t.func_78371_b(GL11.GL_TRIANGLE_FAN);
        // One centre vertex plus nine perimeter vertices, with the first tip repeated, make eight
        // triangles.
        t.func_78377_a(0f,        0f,  0f);
        t.func_78377_a(0f,        0f,  HALF);
        t.func_78377_a( INNER,    0f,  INNER);
        t.func_78377_a( HALF,     0f,  0f);
        t.func_78377_a( INNER,    0f, -INNER);
        t.func_78377_a(0f,        0f, -HALF);
        t.func_78377_a(-INNER,    0f, -INNER);
        t.func_78377_a(-HALF,     0f,  0f);
        t.func_78377_a(-INNER,    0f,  INNER);
        t.func_78377_a(0f,        0f,  HALF); // close the fan
        t.func_78381_a();

        GL11.glColor3f(0.10f, 0.10f, 0.10f);
        GL11.glLineWidth(1.5f);
        // A line loop closes itself, so here the +Z tip appears once, unlike in the fan.
        t.func_78371_b(GL11.GL_LINE_LOOP);
        t.func_78377_a(0f,     0.001f,  HALF);
        t.func_78377_a(INNER,  0.001f,  INNER);
        t.func_78377_a(HALF,   0.001f,  0f);
        t.func_78377_a(INNER,  0.001f, -INNER);
        t.func_78377_a(0f,     0.001f, -HALF);
        t.func_78377_a(-INNER, 0.001f, -INNER);
        t.func_78377_a(-HALF,  0.001f,  0f);
        t.func_78377_a(-INNER, 0.001f,  INNER);
        t.func_78381_a();

        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        // Colour is reset to white so later draws are not tinted.
        GL11.glColor3f(1f, 1f, 1f);

        GL11.glPopMatrix();
    }

    @Override
    protected ResourceLocation func_110775_a(Entity e) {
        return null;
    }
}
