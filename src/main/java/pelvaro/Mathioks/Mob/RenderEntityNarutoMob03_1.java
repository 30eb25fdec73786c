/*
 * Draws EntityNarutoMob03_1 through RenderLiving. The constructor passes its model and float to
 * the base renderer. The texture lookup casts each entity and returns the one shared Hashirama
 * texture, so every instance looks the same.
 */
package pelvaro.Mathioks.Mob;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderEntityNarutoMob03_1 extends RenderLiving
{

    private static final ResourceLocation Hashirama = new ResourceLocation("tm:textures/entity/Hashirama.png");

    public RenderEntityNarutoMob03_1(ModelBase parModelBase, float parFloat1)
    {
        super(parModelBase, parFloat1);
    }

    protected ResourceLocation getEntityTexture(EntityNarutoMob03_1 parEntityCustomPig)
    {
        return Hashirama;
    }
    
    protected ResourceLocation func_110775_a(Entity parEntity)
    {
        // The cast throws ClassCastException if this renderer is given an entity of any other
        // class.
        return this.getEntityTexture((EntityNarutoMob03_1)parEntity);
    }
    /**
     * Allows the render to do any OpenGL state modifications necessary before the model is rendered. Args:
     * entityLiving, partialTickTime
     */
    protected void func_77041_b(EntityLivingBase entityLiving, float partialTicks)
    {

        // A factor of 1.0 on each axis keeps the model at its built size; 2.0F on one axis would
        // double it along that axis.
        GL11.glScalef(1.0F, 1.0F, 1.0F);
    }

}
