// Stand-in for Minecraft's ModelRenderer: one model part with its boxes, texture offset, rotation point and angles, and children; rendering draws nothing.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
    /** Each box: x, y, z, width, height, depth, inflation, texture u, texture v. */
    final List<float[]> cubeList = new ArrayList<>();
    final List<ModelRenderer> childModels = new ArrayList<>();
    private final ModelBase model;
    private final String boxName;
    private int textureOffsetX;
    private int textureOffsetY;
    private float textureWidth;
    private float textureHeight;
    private float rotationPointX;
    private float rotationPointY;
    private float rotationPointZ;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78809_i;
    public boolean field_78806_j = true;

    public ModelRenderer(ModelBase model, String boxName) {
        this.model = model;
        this.boxName = boxName;
        this.textureWidth = model.field_78090_t;
        this.textureHeight = model.field_78089_u;
        model.boxList.add(this);
    }

    public ModelRenderer(ModelBase model) {
        this(model, null);
    }

    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
        this(model);
        this.textureOffsetX = textureOffsetX;
        this.textureOffsetY = textureOffsetY;
    }

    public void func_78792_a(ModelRenderer child) {
        childModels.add(child);
    }

    /** A named box takes its texture offset from the model's offset of that name ("part.box"). */
    public ModelRenderer func_78786_a(String name, float x, float y, float z, int width, int height, int depth) {
        int[] offset = model.textureOffsets.get(boxName + "." + name);
        int u = offset != null ? offset[0] : textureOffsetX;
        int v = offset != null ? offset[1] : textureOffsetY;
        cubeList.add(new float[] { x, y, z, width, height, depth, 0.0F, u, v });
        return this;
    }

    public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) {
        func_78790_a(x, y, z, width, height, depth, 0.0F);
        return this;
    }

    public void func_78790_a(float x, float y, float z, int width, int height, int depth, float inflation) {
        cubeList.add(new float[] { x, y, z, width, height, depth, inflation, textureOffsetX, textureOffsetY });
    }

    public void func_78793_a(float x, float y, float z) {
        rotationPointX = x;
        rotationPointY = y;
        rotationPointZ = z;
    }

    public ModelRenderer func_78787_b(int width, int height) {
        textureWidth = width;
        textureHeight = height;
        return this;
    }

    public void func_78785_a(float scale) {}
}
