/*
 * Models a pair of ankle bands for a biped: two boxes near the bottom of the legs that take their
 * rotation from the biped's own leg parts every frame. Rendering poses the full biped but draws
 * only the two bands. The shared INSTANCE can be reused, since all its state is rewritten on each
 * render.
 */
package pelvaro.Mathioks.Render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

@SideOnly(Side.CLIENT)
public class ModelAnkleWeights extends ModelBiped {

    /**
     * These are band sizes in model units. The box call takes whole numbers, so they are cast to
     * int, with 6.0 becoming 6.
     */
    private static final float BAND_WIDTH = 6.0F;
    private static final float BAND_HEIGHT = 4.0F;
    private static final float BAND_DEPTH = 6.0F;
    /**
     * The box top sits 7 below a pivot at height 12, so a band 4 tall spans heights 19 to 23 of
     * the leg.
     */
    private static final float BAND_Y_OFFSET = 7.0F;
    private static final float BAND_INFLATE = 0.0F;

    public static final ModelAnkleWeights INSTANCE = new ModelAnkleWeights();

    private final ModelRenderer rightBand;
    private final ModelRenderer leftBand;

    public ModelAnkleWeights() {
        super(0.0F);
        // The texture is 64 by 32, and both bands read UV starting at column 0, row 16.
        this.field_78090_t = 64;
        this.field_78089_u = 32;

        this.rightBand = new ModelRenderer(this, 0, 16);
        this.rightBand.func_78790_a(-BAND_WIDTH / 2.0F, BAND_Y_OFFSET, -BAND_DEPTH / 2.0F, (int)BAND_WIDTH, (int)BAND_HEIGHT, (int)BAND_DEPTH, BAND_INFLATE);
        this.rightBand.func_78793_a(1.9F, 12.0F, 0.0F);

        this.leftBand = new ModelRenderer(this, 0, 16);
        this.leftBand.func_78790_a(-BAND_WIDTH / 2.0F, BAND_Y_OFFSET, -BAND_DEPTH / 2.0F, (int)BAND_WIDTH, (int)BAND_HEIGHT, (int)BAND_DEPTH, BAND_INFLATE);
        this.leftBand.func_78793_a(-1.9F, 12.0F, 0.0F);
        // Mirroring flips the left band's texture so that the pair looks symmetric.
        this.leftBand.field_78809_i = true;
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // The bands only copy angles, so the pose must be updated before drawing; without this
        // step they would draw in a stale pose.
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        rightBand.func_78785_a(scale);
        leftBand.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        // Each band copies all three rotation angles of one leg part after the parent computes the
        // walk pose, so the band swings with that leg.
        rightBand.field_78795_f = this.field_78124_i.field_78795_f;
        rightBand.field_78796_g = this.field_78124_i.field_78796_g;
        rightBand.field_78808_h = this.field_78124_i.field_78808_h;

        leftBand.field_78795_f = this.field_78123_h.field_78795_f;
        leftBand.field_78796_g = this.field_78123_h.field_78796_g;
        leftBand.field_78808_h = this.field_78123_h.field_78808_h;
    }
}
