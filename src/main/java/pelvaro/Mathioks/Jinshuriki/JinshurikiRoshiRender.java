/*
 * Renders JinshurikiRoshi through RenderLiving, always with the BijuuForm texture in the tm
 * domain.
 */
package pelvaro.Mathioks.Jinshuriki;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class JinshurikiRoshiRender extends RenderLiving {

    private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/BijuuForm.png");

    public JinshurikiRoshiRender(ModelBase modelBase, float shadowSize) {
        super(modelBase, shadowSize);
    }

    /**
     * Ignores the entity and returns the shared static location.
     */
    protected ResourceLocation getEntityTexture(JinshurikiRoshi entity) {

        return mobTextures;
    }

    protected ResourceLocation func_110775_a(Entity entity) {

        // The cast throws ClassCastException if it is handed anything other than a
        // JinshurikiRoshi.
        return this.getEntityTexture((JinshurikiRoshi) entity);
    }

    protected void func_77041_b(EntityLivingBase entity, float partialTickTime) {

        // Scaling by 1 on x, y and z leaves the model at the size its model class gives it.
        GL11.glScalef(1.0F, 1.0F,1.0F);
    }
}
