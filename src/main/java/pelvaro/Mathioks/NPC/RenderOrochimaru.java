/*
 * Model and shadow size come from the registering code. The single texture is made once and sits
 * in the ConfigurableNinjaMob subfolder rather than directly under NPC, like the other NPC skins.
 */
package pelvaro.Mathioks.NPC;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws EntityOrochimaru as a biped with a single fixed texture.
 */
public class RenderOrochimaru extends RenderBiped {

    private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/NPC/ConfigurableNinjaMob/Orochimaru1.png");

    public RenderOrochimaru(ModelBiped model, float shadowSize) {
        super(model, shadowSize);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return mobTextures;
    }
}
