/*
 * A client renderer that draws the wood golem with the given model and shadow size, always using
 * one fixed texture.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Wood;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class WoodReleaseWoodGolemRenderer extends RenderLiving {

    // texture
    private static final ResourceLocation mobTextures = new ResourceLocation("tm:models/release/wood/golem.png");

    public WoodReleaseWoodGolemRenderer(ModelBase model, float scale) {
        super(model, scale);
    }

    protected ResourceLocation getEntityTexture(WoodReleaseWoodGolemEntity Entity) {
        return mobTextures;
    }

    protected ResourceLocation func_110775_a(Entity entity) {
        // The game asks for the texture with a plain Entity, and this cast requires that the
        // renderer only ever receives WoodReleaseWoodGolemEntity instances; any other type throws
        // ClassCastException.
        return getEntityTexture((WoodReleaseWoodGolemEntity) entity);
    }
}
