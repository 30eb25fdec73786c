/*
 * Draws EntityNarutoMob03_5 through RenderLiving. The constructor passes its model and float
 * straight to the base renderer. The texture lookup casts each entity and returns one static
 * texture from the NPC folder, so all instances share it.
 */
package pelvaro.Mathioks.Mob;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderEntityNarutoMob03_5 extends RenderLiving
{

    private static final ResourceLocation sasori10798651 = new ResourceLocation("tm:textures/entity/NPC/sasori10797851.png");

    public RenderEntityNarutoMob03_5(ModelBase parModelBase, float parFloat1)
    {
        super(parModelBase, parFloat1);
    }

    protected ResourceLocation getEntityTexture(EntityNarutoMob03_5 parEntityCustomPig)
    {
        return sasori10798651;
    }
protected ResourceLocation func_110775_a(Entity parEntity)
{
    // The cast throws ClassCastException if an entity of any other class is passed in.
    return this.getEntityTexture((EntityNarutoMob03_5)parEntity);
}
    /**
     * Allows the render to do any OpenGL state modifications necessary before the model is rendered. Args:
     * entityLiving, partialTickTime
     */
    protected void func_77041_b(EntityLivingBase entityLiving, float partialTicks)
    {

        // Scaling by 1.0 on every axis keeps the model at its built size; 0.5F on each axis would
        // halve it.
        GL11.glScalef(1.0F, 1.0F, 1.0F);
    }

}
