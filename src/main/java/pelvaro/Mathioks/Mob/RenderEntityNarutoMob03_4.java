/*
 * Draws EntityNarutoMob03_4 through RenderLiving with one fixed skin. The constructor forwards its
 * model and float to the base renderer. The texture lookup casts each entity and returns the
 * static texture stored under the NPC folder.
 */
package pelvaro.Mathioks.Mob;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderEntityNarutoMob03_4 extends RenderLiving
{

    /**
     * The path points into the NPC subfolder under textures/entity, not directly into
     * textures/entity.
     */
    private static final ResourceLocation sakon10226146 = new ResourceLocation("tm:textures/entity/NPC/sakon10226146.png");

    public RenderEntityNarutoMob03_4(ModelBase parModelBase, float parFloat1)
    {
        super(parModelBase, parFloat1);
    }

    protected ResourceLocation getEntityTexture(EntityNarutoMob03_4 parEntityCustomPig)
    {
        return sakon10226146;
    }
    
    protected ResourceLocation func_110775_a(Entity parEntity)
    {
        // The cast throws ClassCastException if this renderer gets an entity of another class.
        return this.getEntityTexture((EntityNarutoMob03_4)parEntity);
    }
    /**
     * Allows the render to do any OpenGL state modifications necessary before the model is rendered. Args:
     * entityLiving, partialTickTime
     */
    protected void func_77041_b(EntityLivingBase entityLiving, float partialTicks)
    {

        // A factor of 1.0 on each axis leaves the model's size unchanged; 2.0F on one axis would
        // double it along that axis.
        GL11.glScalef(1.0F, 1.0F, 1.0F);
    }

}
