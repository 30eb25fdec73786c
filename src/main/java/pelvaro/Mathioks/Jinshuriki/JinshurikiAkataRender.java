/*
 * Client renderer drawing the supplied model with a single texture; the model and shadow size both
 * come from whoever constructs it.
 */
package pelvaro.Mathioks.Jinshuriki;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws JinshurikiAkata with its model and a single fixed texture.
 */
public class JinshurikiAkataRender extends RenderLiving {

    /**
     * A single static location under the tm domain, shared by all instances.
     */
    private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/Akata.png");

    public JinshurikiAkataRender(ModelBase modelBase, float shadowSize) {
        super(modelBase, shadowSize);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // Same texture for every entity, whatever its state.
        return mobTextures;
    }
}
