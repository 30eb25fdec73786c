/*
 * Builds its own biped model with a shadow size of 0, so no shadow is drawn under traders; all six
 * trader kinds share this one texture.
 */
package pelvaro.Mathioks.NPC;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws NinjaTrader as a biped with a single fixed texture.
 */
public class RenderNinjaTrader extends RenderBiped {

    private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/NPC/NinjaTrader.png");

    public RenderNinjaTrader() {
        super(new ModelBiped(), 0.0F);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return mobTextures;
    }
}
