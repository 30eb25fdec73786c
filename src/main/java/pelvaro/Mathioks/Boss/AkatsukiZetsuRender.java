/*
 * Forwards the model and shadow size unchanged to RenderBiped, and answers every texture lookup
 * with one static location, whatever entity is passed in.
 */
package pelvaro.Mathioks.Boss;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws AkatsukiZetsu as a biped with a single fixed texture.
 */
public class AkatsukiZetsuRender extends RenderBiped {

    /**
     * Created once when the class loads and shared by all instances of this renderer.
     */
    private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/AkatsukiZetsu.png");

    public AkatsukiZetsuRender(ModelBiped model, float shadowSize) {
        super(model, shadowSize);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return mobTextures;
    }
}
