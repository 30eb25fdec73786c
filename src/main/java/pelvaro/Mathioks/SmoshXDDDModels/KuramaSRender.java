/*
 * Passes the caller's model and shadow size to the living-entity renderer and answers every
 * texture lookup with one image, whatever entity is being drawn.
 */
package pelvaro.Mathioks.SmoshXDDDModels;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws KuramaSEntity with its model and a single fixed texture.
 */
public class KuramaSRender extends RenderLiving {

    /**
     * Static, so all instances of this renderer share one location; "tm" is its resource domain.
     */
    private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/KuramaS.png");

    public KuramaSRender(ModelBase modelBase, float shadowSize) {
        super(modelBase, shadowSize);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return mobTextures;
    }
}
