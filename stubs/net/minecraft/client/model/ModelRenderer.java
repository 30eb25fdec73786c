// Stand-in for Minecraft's ModelRenderer: one model part with its rotation angles and flags; boxes, texture offsets and children are taken but nothing is drawn.
package net.minecraft.client.model;

public class ModelRenderer {
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78809_i;
    public boolean field_78806_j = true;

    public ModelRenderer(ModelBase model, String boxName) {}

    public ModelRenderer(ModelBase model) {}

    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {}

    public void func_78792_a(ModelRenderer child) {}

    public ModelRenderer func_78786_a(String name, float x, float y, float z, int width, int height, int depth) {
        return this;
    }

    public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) {
        return this;
    }

    public void func_78790_a(float x, float y, float z, int width, int height, int depth, float inflation) {}

    public void func_78793_a(float x, float y, float z) {}

    public ModelRenderer func_78787_b(int width, int height) {
        return this;
    }

    public void func_78785_a(float scale) {}
}
