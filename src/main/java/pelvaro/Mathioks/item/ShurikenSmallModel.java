/*
 * Client-only model that draws a flat four-pointed star with a square hole in its centre from raw
 * vertices, with no boxes or textures. Rendering runs two tessellator batches: triangles for the
 * four points on the top and bottom faces, then quads for the ring around the hole, the edge walls
 * of each point and the hole walls. addTri and addQuad feed three or four vertices in the order
 * given. Face culling is off for the draw and switched back on at the end.
 */
package pelvaro.Mathioks.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

/**
 * Small four-pointed ninja shuriken.
 *
 * Tip distance +-3.0 from center, shaft outer half-width 0.68,
 * inner square half-width 0.18, thickness +-0.075. Matte dark grey.
 */
@SideOnly(Side.CLIENT)
public class ShurikenSmallModel extends ModelBase {

    /**
     * The points lie on the X and Z axes, so each reaches 3.0 - 0.68 = 2.32 past the hub edge. The
     * star spans 6.0 across and 0.15 thick.
     */
    private static final float TIP = 3.0F;
    private static final float HUB = 0.68F;
    private static final float HOLE = 0.18F;
    private static final float THK = 0.075F;

    private static final float COLOR_R = 0.18F;
    private static final float COLOR_G = 0.18F;
    private static final float COLOR_B = 0.20F;

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
        Tessellator t = Tessellator.field_78398_a;
        // With culling off, both sides of every face are drawn, so vertex winding hides nothing.
        // Culling is re-enabled unconditionally at the end rather than restored to its earlier
        // state.
        GL11.glDisable(GL11.GL_CULL_FACE);

        // Four triangular points, top and bottom
        t.func_78371_b(GL11.GL_TRIANGLES);
        // The colour is set after the batch starts so it applies to every vertex added to it.
        t.func_78386_a(COLOR_R, COLOR_G, COLOR_B);

        // Top: points -Z, +X, +Z, -X
        addTri(t, 0.0F, THK, -TIP, -HUB, THK, -HUB, HUB, THK, -HUB);
        // Each point triangle joins its tip on an axis to the two hub corners facing it. For
        // example, the +X point uses (3, 0.075, 0), (0.68, 0.075, -0.68) and (0.68, 0.075, 0.68).
        addTri(t, TIP, THK, 0.0F, HUB, THK, -HUB, HUB, THK, HUB);
        addTri(t, 0.0F, THK, TIP, HUB, THK, HUB, -HUB, THK, HUB);
        addTri(t, -TIP, THK, 0.0F, -HUB, THK, HUB, -HUB, THK, -HUB);
        // Bottom: points -Z, +X, +Z, -X
        addTri(t, 0.0F, -THK, -TIP, HUB, -THK, -HUB, -HUB, -THK, -HUB);
        // The bottom triangles use the same corners at y = -0.075, with the last two vertices
        // swapped to reverse the winding.
        addTri(t, TIP, -THK, 0.0F, HUB, -THK, HUB, HUB, -THK, -HUB);
        addTri(t, 0.0F, -THK, TIP, -HUB, -THK, HUB, HUB, -THK, HUB);
        addTri(t, -TIP, -THK, 0.0F, -HUB, -THK, -HUB, -HUB, -THK, HUB);
        // The triangle batch must end before the quad batch starts, since each batch has a single
        // primitive mode.
        t.func_78381_a();

        t.func_78371_b(GL11.GL_QUADS);
        t.func_78386_a(COLOR_R, COLOR_G, COLOR_B);

        // Top face around the hole
        addQuad(t, -HUB, THK, -HUB, -HOLE, THK, -HOLE, HOLE, THK, -HOLE, HUB, THK, -HUB);
        // Each top quad is a trapezoid from one hub edge (half-width 0.68) in to the matching hole
        // edge (half-width 0.18). Together they cover the hub except for an open centre square
        // 0.36 across.
        addQuad(t, HUB, THK, -HUB, HOLE, THK, -HOLE, HOLE, THK, HOLE, HUB, THK, HUB);
        addQuad(t, HUB, THK, HUB, HOLE, THK, HOLE, -HOLE, THK, HOLE, -HUB, THK, HUB);
        addQuad(t, -HUB, THK, HUB, -HOLE, THK, HOLE, -HOLE, THK, -HOLE, -HUB, THK, -HUB);
        // Bottom face around the hole
        addQuad(t, -HUB, -THK, -HUB, HUB, -THK, -HUB, HOLE, -THK, -HOLE, -HOLE, -THK, -HOLE);
        // The bottom ring covers the same trapezoids at y = -0.075, with vertices in the opposite
        // order.
        addQuad(t, HUB, -THK, -HUB, HUB, -THK, HUB, HOLE, -THK, HOLE, HOLE, -THK, -HOLE);
        addQuad(t, HUB, -THK, HUB, -HUB, -THK, HUB, -HOLE, -THK, HOLE, HOLE, -THK, HOLE);
        addQuad(t, -HUB, -THK, HUB, -HUB, -THK, -HUB, -HOLE, -THK, -HOLE, -HOLE, -THK, HOLE);
        // Side faces of tip -Z
        addQuad(t, 0.0F, THK, -TIP, -HUB, THK, -HUB, -HUB, -THK, -HUB, 0.0F, -THK, -TIP);
        // Each point gets two walls, one along each slanted edge from tip to hub corner, joining
        // the top face to the bottom face.
        addQuad(t, 0.0F, THK, -TIP, HUB, THK, -HUB, HUB, -THK, -HUB, 0.0F, -THK, -TIP);
        // Side faces of tip +X
        addQuad(t, TIP, THK, 0.0F, HUB, THK, -HUB, HUB, -THK, -HUB, TIP, -THK, 0.0F);
        addQuad(t, TIP, THK, 0.0F, HUB, THK, HUB, HUB, -THK, HUB, TIP, -THK, 0.0F);
        // Side faces of tip +Z
        addQuad(t, 0.0F, THK, TIP, HUB, THK, HUB, HUB, -THK, HUB, 0.0F, -THK, TIP);
        addQuad(t, 0.0F, THK, TIP, -HUB, THK, HUB, -HUB, -THK, HUB, 0.0F, -THK, TIP);
        // Side faces of tip -X
        addQuad(t, -TIP, THK, 0.0F, -HUB, THK, HUB, -HUB, -THK, HUB, -TIP, -THK, 0.0F);
        addQuad(t, -TIP, THK, 0.0F, -HUB, THK, -HUB, -HUB, -THK, -HUB, -TIP, -THK, 0.0F);
        // Inner square hole walls
        addQuad(t, -HOLE, THK, -HOLE, HOLE, THK, -HOLE, HOLE, -THK, -HOLE, -HOLE, -THK, -HOLE);
        // The four hole walls close the 0.36-wide opening from y = 0.075 down to y = -0.075.
        addQuad(t, HOLE, THK, -HOLE, HOLE, THK, HOLE, HOLE, -THK, HOLE, HOLE, -THK, -HOLE);
        addQuad(t, HOLE, THK, HOLE, -HOLE, THK, HOLE, -HOLE, -THK, HOLE, HOLE, -THK, HOLE);
        addQuad(t, -HOLE, THK, HOLE, -HOLE, THK, -HOLE, -HOLE, -THK, -HOLE, -HOLE, -THK, HOLE);
        t.func_78381_a();

        GL11.glEnable(GL11.GL_CULL_FACE);
    }

    /**
     * Emits three vertices in argument order. Use it only in a triangle batch so every group of
     * three stays one triangle.
     */
    private static void addTri(Tessellator t,
            float ax, float ay, float az,
            float bx, float by, float bz,
            float cx, float cy, float cz) {
        t.func_78377_a(ax, ay, az);
        t.func_78377_a(bx, by, bz);
        t.func_78377_a(cx, cy, cz);
    }

    /**
     * Emits four vertices in argument order, which must run around the quad's outline. Use it only
     * in a quad batch so the groups of four stay aligned.
     */
    private static void addQuad(Tessellator t,
            float ax, float ay, float az,
            float bx, float by, float bz,
            float cx, float cy, float cz,
            float dx, float dy, float dz) {
        t.func_78377_a(ax, ay, az);
        t.func_78377_a(bx, by, bz);
        t.func_78377_a(cx, cy, cz);
        t.func_78377_a(dx, dy, dz);
    }
}
