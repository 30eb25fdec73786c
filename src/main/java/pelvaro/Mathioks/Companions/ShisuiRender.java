/*
 * Renderer for the Shisui entity built on the vanilla biped renderer, with only the texture lookup
 * changed.
 */
package pelvaro.Mathioks.Companions;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws Shisui as a biped with a single fixed texture.
 */
@SideOnly(Side.CLIENT)
public class ShisuiRender extends RenderBiped {
    /**
     * Built once and shared by every entity this renderer draws; the path is in the tm resource
     * domain.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("tm:textures/entity/Shisui.png");

    public ShisuiRender(ModelBiped model, float shadowSize) {
        super(model, shadowSize);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return TEXTURE;
    }
}
