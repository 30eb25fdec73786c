/*
 * Renders an entity with one fixed texture: func_110775_a casts it to EntityKageBunshin and calls
 * getEntityTexture, which returns the shared location regardless, so any other entity type throws
 * ClassCastException at that cast.
 */
package pelvaro.Mathioks.Jutsu;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderKageBunshin extends RenderLiving{
	
private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/me.png");
	
	public RenderKageBunshin(ModelBase model, float shadowSize) {
		super(model, shadowSize);
	}


	protected ResourceLocation getEntityTexture (EntityKageBunshin entity) {
		
		return mobTextures;
	}
	
	protected void func_77041_b(EntityLivingBase par1EntityLiving, float par2)
    {
        // A factor of 1.0 on every axis keeps the model at its normal size.
        float scale = 1.0F;
        GL11.glScalef(scale, scale, scale);
    }

	
	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		return getEntityTexture((EntityKageBunshin)entity);
	}

}
