package pelvaro.Mathioks;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws the wild dark wolf with its model and the dark wolf texture.
 */
public class RenderDarkWolfMob extends RenderLiving {

    /**
     * Looked up in the tm resource domain, so the file must sit under that domain's
     * textures/entity folder.
     */
    private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/DarkWolf.png");

    public RenderDarkWolfMob(ModelBase modelBase, float shadowSize) {
        super(modelBase, shadowSize);
    }

    /**
     * The entity is not read, so every dark wolf looks the same.
     */
    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return mobTextures;
    }
}
