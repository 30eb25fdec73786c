/*
 * Draws the Ibuse summon with a fixed salamander texture and scales its model up fourfold on every
 * axis before rendering.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class SummonIbuseRender extends RenderLiving
{
	private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/Summons/salamander.png");

	public SummonIbuseRender(ModelBase model, float shadowSize)
	{
		super(model, shadowSize);
	}

	protected ResourceLocation getEntityTexture(SummonIbuseEntity summon)
	{
		return mobTextures;
	}

	protected ResourceLocation func_110775_a(Entity entity)
	{
		// The cast assumes this renderer is registered only for SummonIbuseEntity; any other
		// entity type would throw ClassCastException.
		return this.getEntityTexture((SummonIbuseEntity) entity);
	}

	protected void func_77041_b(EntityLivingBase entityLiving, float partialTicks)
	{
		// Scales the model four times on every axis before drawing.
		GL11.glScalef(4.0F, 4.0F, 4.0F);
	}
}
