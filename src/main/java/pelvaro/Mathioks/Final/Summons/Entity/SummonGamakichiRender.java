/*
 * Draws the summon with whatever model the constructor receives, binds one fixed texture, and
 * scales the model four times on every axis before drawing.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class SummonGamakichiRender extends RenderLiving
{
    private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/Summons/GamakichiTexturemap.png");

    public SummonGamakichiRender(ModelBase model, float shadowSize)
    {
        super(model, shadowSize);
    }

    protected ResourceLocation getEntityTexture(SummonGamakichiEntity entity)
    {
        return mobTextures;
    }

    /**
     * The cast assumes only SummonGamakichiEntity instances reach this renderer; any other entity
     * type throws a ClassCastException.
     */
    protected ResourceLocation func_110775_a(Entity entity)
    {
        return this.getEntityTexture((SummonGamakichiEntity)entity);
    }

    /**
     * Scales width, height and depth evenly by 4; the shadow size passed to the constructor is
     * applied separately.
     */
    protected void func_77041_b(EntityLivingBase entity, float partialTicks)
    {
        GL11.glScalef(4.0F, 4.0F, 4.0F);
    }


}
