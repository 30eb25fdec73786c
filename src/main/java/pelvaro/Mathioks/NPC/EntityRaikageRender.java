package pelvaro.Mathioks.NPC;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws EntityRaikage as a biped; the texture follows the skin index the entity keeps, counted from 1
 * in the file name.
 */
public class EntityRaikageRender extends RenderBiped {

    public EntityRaikageRender(ModelBiped model, float shadowSize) {
        super(model, shadowSize);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // EntityJutsuKage picks skins 0 to 4, so a new Raikage loads Raikage1.png to Raikage5.png.
        // Any other entity fails the cast.
        return new ResourceLocation("tm:textures/entity/NPC/Raikage" + (((EntityRaikage) entity).getTameSkin() + 1) + ".png");
    }
}
