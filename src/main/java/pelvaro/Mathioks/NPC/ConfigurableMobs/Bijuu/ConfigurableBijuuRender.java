/*
 * Draws these beasts with a fixed texture under the tm domain and a uniform scale, given in the
 * constructor or defaulting to 1. While isEnraged() reports true, it tints the model with a
 * pulsing red, then resets the colour to white after the model call so the tint does not carry
 * into later GL drawing.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Bijuu;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class ConfigurableBijuuRender extends RenderLiving
{

    private final ResourceLocation texture;
    private final float scale;

    public ConfigurableBijuuRender(ModelBase model, float shadowSize, String textureName, float scale)
    {
        super(model, shadowSize);
        this.texture = new ResourceLocation("tm:textures/entity/" + textureName + ".png");
        this.scale = scale;
    }

    public ConfigurableBijuuRender(ModelBase model, float shadowSize, String textureName)
    {
        this(model, shadowSize, textureName, 1.0F);
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        return this.texture;
    }

    protected void func_77041_b(EntityLivingBase entity, float partialTickTime)
    {
        GL11.glScalef(scale, scale, scale);

        // Pulsing red tint when enraged
        if (entity instanceof ConfigurableBijuu)
        {
            ConfigurableBijuu bijuu = (ConfigurableBijuu) entity;
            if (bijuu.isEnraged())
            {
                // Pulse runs from 0.7 to 1.0 over about 31 ticks; keeping red at 1 while scaling
                // green and blue gives the reddish tint.
                float pulse = (float) (Math.sin(entity.field_70173_aa * 0.2) * 0.15 + 0.85);
                GL11.glColor3f(1.0F, pulse, pulse);
            }
        }
    }

    @Override
    protected void func_77036_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
    {
        super.func_77036_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
        GL11.glColor3f(1.0F, 1.0F, 1.0F);
    }
}
