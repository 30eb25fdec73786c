// Stand-in for Minecraft's Render: draws one kind of entity (nothing here) and binds its texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render {
    public float field_76989_e;

    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {}

    protected ResourceLocation func_110775_a(Entity entity) {
        // This returns null here, while in the real class the method is abstract.
        return null;
    }

    public void func_110777_b(Entity entity) {
        ResourceLocation texture = func_110775_a(entity);
        if (texture != null) func_110776_a(texture);
    }

    public void func_110776_a(ResourceLocation texture) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
    }
}
