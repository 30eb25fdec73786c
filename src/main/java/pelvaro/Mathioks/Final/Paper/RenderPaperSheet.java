/*
 * Draws an entity as a flat untextured rectangle in its local horizontal plane, turned by
 * interpolated yaw and then pitch, with a grey outline. Texturing, lighting and face culling are
 * off during the draw and on again afterwards.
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
public class RenderPaperSheet extends Render {

    // Sheet half-width and half-length in blocks (~0.44 x 0.60 block full size)
    private static final float HALF_W = 0.22f;
    private static final float HALF_H = 0.30f;

    @Override
    public void func_76986_a(Entity e, double x, double y, double z, float yaw, float pt) {
        GL11.glPushMatrix();
        // Places the origin at the render position passed in, so the sheet is centred there.
        GL11.glTranslatef((float) x, (float) y, (float) z);

        // Interpolated yaw and pitch
        GL11.glRotatef(e.field_70126_B + (e.field_70177_z - e.field_70126_B) * pt, 0f, 1f, 0f);
        GL11.glRotatef(e.field_70127_C + (e.field_70125_A - e.field_70127_C) * pt, 1f, 0f, 0f);

        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glColor3f(1f, 1f, 1f);

        Tessellator t = Tessellator.field_78398_a;

        // Filled white quad (visible from both sides)
        t.func_78382_b();
        t.func_78377_a(-HALF_W, 0, -HALF_H);
        t.func_78377_a(-HALF_W, 0,  HALF_H);
        t.func_78377_a( HALF_W, 0,  HALF_H);
        t.func_78377_a( HALF_W, 0, -HALF_H);
        t.func_78381_a();

        // Grey border
        GL11.glColor3f(0.55f, 0.55f, 0.55f);
        t.func_78371_b(GL11.GL_LINE_LOOP);
        // The border is raised 0.001 so it is not coplanar with the fill.
        t.func_78377_a(-HALF_W, 0.001f, -HALF_H);
        t.func_78377_a(-HALF_W, 0.001f,  HALF_H);
        t.func_78377_a( HALF_W, 0.001f,  HALF_H);
        t.func_78377_a( HALF_W, 0.001f, -HALF_H);
        t.func_78381_a();

        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glPopMatrix();
    }

    @Override
    protected ResourceLocation func_110775_a(Entity e) {
        // No texture is given, as the draw disables texturing.
        return null;
    }
}
