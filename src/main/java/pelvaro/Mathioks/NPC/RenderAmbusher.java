package pelvaro.Mathioks.NPC;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws EntityAmbusherGenin as a biped; the texture follows the skin index the entity keeps, counted from 1
 * in the file name.
 */
public class RenderAmbusher extends RenderBiped {

    public RenderAmbusher(ModelBiped model, float shadowSize) {
        super(model, shadowSize);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // Skin 0 loads Ambusher1.png and skin 2 loads Ambusher3.png; every skin value the entity
        // can hold needs its numbered file.
        return new ResourceLocation("tm:textures/entity/NPC/Ambusher" + (((EntityAmbusherGenin) entity).getTameSkin() + 1) + ".png");
    }
}
