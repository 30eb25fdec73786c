/*
 * Draws an entity with the model passed in and one fixed texture, and leaves the model at its
 * normal size.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class SummonGarudaRender extends RenderLiving
{
    private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/Summons/ZombieNinja.png");

    public SummonGarudaRender(ModelBase model, float shadowSize)
    {
        super(model, shadowSize);
    }

    protected ResourceLocation getEntityTexture(SummonNinjaZombieEntity entity)
    {
        return mobTextures;
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        // The cast requires every entity drawn here to be a SummonNinjaZombieEntity; any other
        // type throws a ClassCastException.
        return this.getEntityTexture((SummonNinjaZombieEntity)entity);
    }

    protected void func_77041_b(EntityLivingBase entity, float partialTicks)
    {
        // A scale of 1 on every axis leaves the model's size unchanged.
        GL11.glScalef(1.0F, 1.0F, 1.0F);
    }


}
