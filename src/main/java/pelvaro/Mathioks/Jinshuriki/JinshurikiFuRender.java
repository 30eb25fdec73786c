/*
 * Renders JinshurikiFu through RenderLiving, giving every entity it draws one fixed texture in the
 * tm domain.
 */
package pelvaro.Mathioks.Jinshuriki;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class JinshurikiFuRender extends RenderLiving {

    private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/Fuu.png");

    public JinshurikiFuRender(ModelBase modelBase, float shadowSize) {
        super(modelBase, shadowSize);
    }

    /**
     * The argument is unused; every call returns the one static location.
     */
    protected ResourceLocation getEntityTexture(JinshurikiFu entity) {

        return mobTextures;
    }

    protected ResourceLocation func_110775_a(Entity entity) {

        // Casts before delegating, so an entity of another class throws ClassCastException.
        return this.getEntityTexture((JinshurikiFu) entity);
    }

    protected void func_77041_b(EntityLivingBase entity, float partialTickTime) {

        // A scale of 1 on all three axes leaves the model at the size its model class gives it.
        GL11.glScalef(1.0F, 1.0F,1.0F);
    }
}
