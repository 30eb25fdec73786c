// Stand-in for Minecraft's ModelBiped: the head, headwear, body, arms and legs parts (without box art) and the pose flags.
package net.minecraft.client.model;

/**
 * Parts get only their texture offsets here. Minecraft's ModelBiped also adds their boxes, grown
 * by the inflation, and places them using the y offset.
 */
public class ModelBiped extends ModelBase {
    public ModelRenderer field_78116_c;
    public ModelRenderer field_78114_d;
    public ModelRenderer field_78115_e;
    public ModelRenderer field_78112_f;
    public ModelRenderer field_78113_g;
    public ModelRenderer field_78123_h;
    public ModelRenderer field_78124_i;
    public int field_78120_m;
    public boolean field_78117_n;
    public boolean field_78118_o;

    public ModelBiped() {
        this(0.0F);
    }

    public ModelBiped(float inflation) {
        this(inflation, 0.0F, 64, 32);
    }

    public ModelBiped(float inflation, float yOffset, int textureWidth, int textureHeight) {
        field_78116_c = new ModelRenderer(this, 0, 0);
        field_78114_d = new ModelRenderer(this, 32, 0);
        field_78115_e = new ModelRenderer(this, 16, 16);
        field_78112_f = new ModelRenderer(this, 40, 16);
        field_78113_g = new ModelRenderer(this, 40, 16);
        field_78123_h = new ModelRenderer(this, 0, 16);
        field_78124_i = new ModelRenderer(this, 0, 16);
    }

    public void func_78111_c(float scale) {}
}
