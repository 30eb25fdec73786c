/*
 * Living-entity renderer that draws the given model with one fixed skeleton texture for every
 * entity. Its pre-render hook scales by 1 on each axis, so the model keeps its own size.
 */
package pelvaro.Mathioks.Entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderMadaraSusanoo extends RenderLiving {

	private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/susano/canon/Madara/MadaraSusanoSkeleton.png");

	public RenderMadaraSusanoo( ModelBase modelBase, float shadowSize) {
		super(modelBase, shadowSize);

	}

	/**
	 * Returns the same shared texture as func_110775_a.
	 */
	protected ResourceLocation getEntityTexture(EntityMadaraSusanoo Entity)
	{
		return mobTextures;
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return mobTextures;
	}

	@Override
	protected void func_77041_b(EntityLivingBase entity, float partialTicks)
	{
		GL11.glScalef(1F, 1F, 1F);
	}

}
