package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Renderer for the Crow Disguise Summon.
 * Draws the given model with a bat texture at a small scale.
 */
public class SummonCrowDisguiseRender extends RenderLiving {

    /**
     * Resource in the "tm" domain; the file must exist there or the texture fails to load.
     */
    private static final ResourceLocation MOB_TEXTURES = new ResourceLocation("tm:textures/entity/bat.png");

    public SummonCrowDisguiseRender(ModelBase model, float shadowSize) {
        super(model, shadowSize);
    }

    protected ResourceLocation getEntityTexture(SummonCrowDisguiseEntity entity) {
        return MOB_TEXTURES;
    }

    protected ResourceLocation func_110775_a(Entity entity) {
        // Casts without a check; this renderer must only be registered for
        // SummonCrowDisguiseEntity.
        return this.getEntityTexture((SummonCrowDisguiseEntity) entity);
    }

    /**
     * Scales the model to 0.4 on all axes before drawing; the shadow size passed to the
     * constructor is not scaled by this.
     */
    protected void func_77041_b(EntityLivingBase entity, float partialTickTime) {
        // Draw at 40% scale
        GL11.glScalef(0.4F, 0.4F, 0.4F);
    }
}
