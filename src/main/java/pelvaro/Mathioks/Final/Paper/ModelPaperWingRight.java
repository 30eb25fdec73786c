/*
 * A right-hand mirror of the paper wing: the same four layers of 72 three-segment feathers and the
 * same fill-then-outline render. The pivot sits at x = -2 and the boxes extend toward -x. The
 * bends, fan step, root roll, sweep and flap roll all have opposite signs, while the per-feather
 * pitch keeps the left wing's sign. The geometry is fixed at construction, and renderWing only
 * rotates the pivot before the two draws.
 */
package pelvaro.Mathioks.Final.Paper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ModelPaperWingRight extends ModelBase {

    /**
     * These counts and sizes match ModelPaperWingLeft so the two wings are the same size.
     */
    private static final int   FEATHER_COUNT    = 72;
    private static final int   LAYER_COUNT      = 4;
    private static final float LAYER_Y_STEP     = 1.1f;
    private static final float FEATHER_LEN      = 33.0f;
    private static final float FEATHER_WIDTH    = 1.0f;
    private static final float FEATHER_STEP_Z   = -0.0688f;
    private static final float FAN_STEP_DEG     = 0.55f;

    /**
     * A negative x puts the wing root on the opposite side from the left wing's +2.
     */
    private static final float PIVOT_X          = -2.0f;
    private static final float PIVOT_Y          = 2.0f;
    private static final float PIVOT_Z          = 5.5f;

    private static final float SWEEP_DEG        = 44.0f;

    private static final float SEG0_RATIO       = 0.40f;
    private static final float SEG1_RATIO       = 0.35f;
    private static final float SEG2_RATIO       = 0.25f;

    /**
     * A positive root bend and negative middle and tip bends mirror the left wing's -22°, 18° and
     * 26°.
     */
    private static final float ROOT_BACK_BEND_DEG = 22.0f;
    private static final float MID_FORWARD_DEG    = -18.0f;
    private static final float TIP_FORWARD_DEG    = -26.0f;

    private final ModelRenderer mainPivot;

    public ModelPaperWingRight() {
        this.field_78090_t = 64;
        this.field_78089_u = 32;

        mainPivot = new ModelRenderer(this, 0, 0);
        mainPivot.func_78793_a(PIVOT_X, PIVOT_Y, PIVOT_Z);

        float layerYCentre = (LAYER_COUNT - 1) / 2.0f;
        for (int layer = 0; layer < LAYER_COUNT; layer++) {
            float layerY = (layer - layerYCentre) * LAYER_Y_STEP;
            buildLayer(layerY);
        }
    }

    private void buildLayer(float layerY) {
        // The seed formula is the same as the left wing's, so matching feathers get identical
        // jitter and the pair mirrors exactly.
        float layerSeed = (layerY + 100.0F) * 2.31F;
        for (int i = 0; i < FEATHER_COUNT; i++) {
            float sizeJitter = 1.0f + 0.25f * (float)Math.sin(i * 1.37f + layerSeed);
            float lenJitter  = 1.0f + 0.30f * (float)Math.cos(i * 0.81f + layerSeed)
                                     + 0.15f * (float)Math.sin(i * 2.13f + layerSeed * 0.7f);
            float fLen   = FEATHER_LEN   * lenJitter;
            float fWidth = FEATHER_WIDTH * sizeJitter;

            float seg0Len = fLen * SEG0_RATIO;
            float seg1Len = fLen * SEG1_RATIO;
            float seg2Len = fLen * SEG2_RATIO;

            // A sign of -1 makes each box run from -len back to the origin, toward -x.
            ModelRenderer seg0 = makeQuad(seg0Len, fWidth, i * FEATHER_STEP_Z, -1);
            seg0.func_78793_a(0, layerY, 0);
            // Here the fan grows the other way: feather 0 sits at 22° and feather 71 at 22 + 39.05
            // = 61.05°.
            float fanAngle = ROOT_BACK_BEND_DEG + (FAN_STEP_DEG * i);
            seg0.field_78796_g = (float) Math.toRadians(fanAngle);
            seg0.field_78795_f = (float) Math.toRadians(4.0 * Math.sin(i * 1.9f));
            // Roll is negated to mirror the left wing, while pitch keeps the same sign.
            seg0.field_78808_h = (float) Math.toRadians(-2.5 * Math.cos(i * 1.3f));
            mainPivot.func_78792_a(seg0);

            ModelRenderer seg1 = makeQuad(seg1Len, fWidth * 0.96f, i * FEATHER_STEP_Z, -1);
            // Children hang at -seg0Len and -seg1Len because the segments extend toward -x.
            seg1.func_78793_a(-seg0Len, 0, 0);
            seg1.field_78796_g = (float) Math.toRadians(MID_FORWARD_DEG);
            seg0.func_78792_a(seg1);

            ModelRenderer seg2 = makeQuad(seg2Len, fWidth * 0.88f, i * FEATHER_STEP_Z, -1);
            seg2.func_78793_a(-seg1Len, 0, 0);
            seg2.field_78796_g = (float) Math.toRadians(TIP_FORWARD_DEG);
            seg1.func_78792_a(seg2);
        }
    }

    /**
     * This is the same box builder as the left model. This class always passes -1, so every box
     * ends at the origin.
     */
    private ModelRenderer makeQuad(float len, float width, float zOff, int sign) {
        ModelRenderer quad = new ModelRenderer(this, 0, 0);
        quad.func_78793_a(0, 0, 0);
        if (sign > 0) {
            quad.func_78789_a(0, -width * 0.5f, zOff, Math.max(1, (int)len), Math.max(1, (int)width), 0);
        } else {
            quad.func_78789_a(-len, -width * 0.5f, zOff, Math.max(1, (int)len), Math.max(1, (int)width), 0);
        }
        return quad;
    }

    public void renderWing(Entity entity, float flapPhase) {
        // A sweep of -44° and a roll of 12 - 6·sin(flapPhase), which ranges from 6° to 18°,
        // exactly negate the left wing's values for the same phase.
        float sweep = (float) Math.toRadians(-SWEEP_DEG);
        float roll  = (float) Math.toRadians(12.0 - Math.sin(flapPhase) * 6.0);

        mainPivot.field_78796_g = sweep;
        mainPivot.field_78808_h = roll;

        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);

        // Fill the paper wing
        GL11.glColor3f(0.98F, 0.97F, 0.94F);
        // The wing is drawn at 1/16 scale, first filled and then again in line mode for the black
        // edges.
        this.mainPivot.func_78785_a(0.0625F);

        // Add a sharp black outline around the folded paper blades
        GL11.glColor3f(0.0F, 0.0F, 0.0F);
        GL11.glLineWidth(1.0F);
        GL11.glPolygonMode(GL11.GL_FRONT_AND_BACK, GL11.GL_LINE);
        this.mainPivot.func_78785_a(0.0625F);
        // Restoring GL_FILL after the outline pass keeps later geometry solid.
        GL11.glPolygonMode(GL11.GL_FRONT_AND_BACK, GL11.GL_FILL);

        GL11.glColor3f(1.0F, 1.0F, 1.0F);

        // Turns back on the states disabled above before the matrix is popped.
        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glPopMatrix();
    }
}
