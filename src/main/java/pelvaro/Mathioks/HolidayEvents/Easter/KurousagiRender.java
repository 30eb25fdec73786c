/*
 * Client renderer that draws the model passed in with one texture for every instance; the caller
 * also chooses the shadow size.
 */
package pelvaro.Mathioks.HolidayEvents.Easter;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws KurousagiEntity with its model and a single fixed texture.
 */
public class KurousagiRender extends RenderLiving {

    /**
     * Static, so all instances share one location in the tm domain.
     */
    private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/Kurousagi.png");

    public KurousagiRender(ModelBase modelBase, float shadowSize) {
        super(modelBase, shadowSize);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // The entity is ignored, so no state can change its skin.
        return mobTextures;
    }
}
