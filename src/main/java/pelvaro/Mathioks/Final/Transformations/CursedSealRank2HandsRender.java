package pelvaro.Mathioks.Final.Transformations;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class CursedSealRank2HandsRender extends RenderLiving {
	private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/CurseSealJH.png");

	public CursedSealRank2HandsRender(ModelBase par1ModelBase, float par2) {
		super(par1ModelBase, par2);
	}

	/**
	 * Only CursedSealRank2HandsEntity may reach this renderer, or the cast in the generic texture
	 * lookup throws ClassCastException.
	 */
	protected ResourceLocation getEntityTexture(CursedSealRank2HandsEntity Entity) {
		return mobTextures;
	}

	/**
	 * Returns the location of an entity's texture.
	 */
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return this.getEntityTexture((CursedSealRank2HandsEntity) entity);
	}

	/**
	 * Allows the render to do any OpenGL state modifications necessary before the model is rendered. Args:
	 * EntityLivingBase, partialTickTime
	 */
	protected void func_77041_b(EntityLivingBase par1EntityLivingBase, float par2) {
		// A factor of 1.0 leaves the model at its built size; raise it to scale the hands
		// uniformly.
		float f1 = 1.0F;
		GL11.glScalef(f1, f1, f1);
	}
}
