/*
 * The texture location is created once when the class loads and returned for every quest giver;
 * nothing about the entity's state changes what is drawn.
 */
package pelvaro.Mathioks.NPC;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws EntityQuestGiver as a biped with a single fixed texture.
 */
public class RenderQuestGiver extends RenderBiped {

    private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/NPC/QuestGiver.png");

    public RenderQuestGiver(ModelBiped model, float shadowSize) {
        super(model, shadowSize);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return mobTextures;
    }
}
