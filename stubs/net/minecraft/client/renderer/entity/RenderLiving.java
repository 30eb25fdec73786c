// Stand-in for Minecraft's RenderLiving: the renderer base of mobs.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;

public abstract class RenderLiving extends RendererLivingEntity {
    public RenderLiving(ModelBase model, float shadowSize) {
        super(model, shadowSize);
    }
}
