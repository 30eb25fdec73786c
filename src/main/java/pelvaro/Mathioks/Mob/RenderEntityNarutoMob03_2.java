/*
 * Draws EntityNarutoMob03_2 through RenderLiving. The constructor forwards its model and float
 * unchanged to the base renderer. The texture lookup casts each entity and returns the single
 * static nagato texture, so all instances share one skin.
 */
package pelvaro.Mathioks.Mob;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderEntityNarutoMob03_2 extends RenderLiving
{

    private static final ResourceLocation nagato = new ResourceLocation("tm:textures/entity/nagato.png");

    public RenderEntityNarutoMob03_2(ModelBase parModelBase, float parFloat1)
    {
        super(parModelBase, parFloat1);
    }

    protected ResourceLocation getEntityTexture(EntityNarutoMob03_2 parEntityCustomPig)
    {
        return nagato;
    }
    
    protected ResourceLocation func_110775_a(Entity parEntity)
    {
        // The cast throws ClassCastException if this renderer is handed an entity of another
        // class.
        return this.getEntityTexture((EntityNarutoMob03_2)parEntity);
    }
    /**
     * Allows the render to do any OpenGL state modifications necessary before the model is rendered. Args:
     * entityLiving, partialTickTime
     */
    protected void func_77041_b(EntityLivingBase entityLiving, float partialTicks)
    {

        // Scaling by 1.0 on x, y and z leaves every vertex where the model puts it; 0.5F on each
        // axis would halve the mob.
        GL11.glScalef(1.0F, 1.0F, 1.0F);
    }

}
