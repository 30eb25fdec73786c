// Stand-in for Minecraft's EntityRenderer: the world/camera renderer, which draws nothing here.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;

/**
 * Every render call does nothing here, unlike Minecraft's renderer.
 */
public class EntityRenderer {
    public ItemRenderer field_78516_c;

    public EntityRenderer(Minecraft mc, IResourceManager resourceManager) {
        field_78516_c = new ItemRenderer(mc);
    }

    public void func_78480_b(float partialTicks) {}

    public void func_78473_a(float partialTicks) {}

    public void func_78463_b(double partialTicks) {}

    public void func_78483_a(double partialTicks) {}
}
