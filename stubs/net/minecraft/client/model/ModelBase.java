// Stand-in for Minecraft's ModelBase: texture size, named texture offsets and the parts of an entity model; rendering draws nothing.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.Entity;

public abstract class ModelBase {
    public float field_78095_p;
    public boolean field_78093_q;
    public boolean field_78091_s = true;
    public int field_78090_t = 64;
    public int field_78089_u = 32;
    final List<ModelRenderer> boxList = new ArrayList<>();
    final Map<String, int[]> textureOffsets = new HashMap<>();

    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}

    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {}

    public void func_78085_a(String partName, int u, int v) {
        textureOffsets.put(partName, new int[] { u, v });
    }
}
