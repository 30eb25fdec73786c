/*
 * Draws Beater entities with one fixed texture from the tm domain, Ninhound3.png, for every
 * instance, and scales the model before drawing so it appears 2.1 times its modelled size.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class BeaterRender extends RenderLiving {

	private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/Ninhound3.png");

	public BeaterRender(ModelBase model2, float shadow2) {
		super(model2, shadow2);
	}

	protected ResourceLocation getEntityTexture(Beater Entity){
		return mobTextures;
	}
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		// The cast throws ClassCastException if this renderer is ever handed an entity that is not
		// a Beater.
		return this.getEntityTexture((Beater) entity);
	}
	@Override
	protected void func_77041_b(EntityLivingBase entity, float partialTickTime) {
		float size = 2.1F;// Size of our Entity
		// Scales x, y and z by the same factor, so proportions are kept.
		GL11.glScalef(size, size, size);
	}
}
