/*
 * Renders JinshurikiGaara through RenderLiving, with one fixed texture in the tm domain for every
 * entity it draws.
 */
package pelvaro.Mathioks.Jinshuriki;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class JinshurikiGaaraRender extends RenderLiving {

    private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/gaara.png");

    public JinshurikiGaaraRender(ModelBase modelBase, float shadowSize) {
        super(modelBase, shadowSize);
    }

    /**
     * The entity passed in is ignored; all instances share the static location.
     */
    protected ResourceLocation getEntityTexture(JinshurikiGaara entity) {

        return mobTextures;
    }

    protected ResourceLocation func_110775_a(Entity entity) {

        // The cast throws ClassCastException for any entity that is not a JinshurikiGaara.
        return this.getEntityTexture((JinshurikiGaara) entity);
    }

    protected void func_77041_b(EntityLivingBase entity, float partialTickTime) {

        // Multiplying by 1 on each axis keeps the model at the size its model class gives it.
        GL11.glScalef(1.0F, 1.0F,1.0F);
    }
}
