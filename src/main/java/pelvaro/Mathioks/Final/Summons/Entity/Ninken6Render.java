/*
 * Draws Ninken6Entity instances with one fixed texture from the tm domain, Ninhound6.png, and
 * shrinks the model uniformly before drawing; the constructor passes model and shadow size
 * straight to RenderLiving.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class Ninken6Render extends RenderLiving {

	private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/Ninhound6.png");

	public Ninken6Render(ModelBase model2, float shadow2) {
		super(model2, shadow2);
	}

	protected ResourceLocation getEntityTexture(Ninken6Entity Entity){
		return mobTextures;
	}
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		// The cast throws ClassCastException if this renderer is ever given a different entity
		// type.
		return this.getEntityTexture((Ninken6Entity) entity);
	}
	@Override
	protected void func_77041_b(EntityLivingBase entity, float partialTickTime) {
		float size = 0.7F;// Size of our Entity
		// 0.7 on every axis draws the model at 70 percent of its modelled size.
		GL11.glScalef(size, size, size);
	}
}
