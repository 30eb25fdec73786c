/*
 * Draws SummonAodaEntity instances with one fixed texture from the tm domain, Summons/Aoda.png,
 * and scales the model before drawing; the constructor passes model and shadow size straight to
 * RenderLiving.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class SummonAodaRender extends RenderLiving {

	private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/Summons/Aoda.png");

	public SummonAodaRender(ModelBase model2, float shadow2) {
		super(model2, shadow2);
	}

	protected ResourceLocation getEntityTexture(SummonAodaEntity Entity){
		return mobTextures;
	}
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		// The cast throws ClassCastException if this renderer is ever given an entity that is not
		// a SummonAodaEntity.
		return this.getEntityTexture((SummonAodaEntity) entity);
	}
	@Override
	protected void func_77041_b(EntityLivingBase entity, float partialTickTime) {
		float size = 3F;// Size of our Entity
		// Triples the model on every axis.
		GL11.glScalef(size, size, size);
	}
}
