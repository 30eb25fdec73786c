/*
 * Each frame moves to the entity's render offset, binds the texture, then renders the model at
 * 0.0625 scale before restoring the matrix.
 */
package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Draws a box model at 1/16 scale with one texture: the CT texture unless one is given.
 */
@SideOnly(Side.CLIENT)
public class RenderCT extends Render {

	private static final ResourceLocation TEXTURE = new ResourceLocation("tm:textures/entity/CT.png");

	protected final ModelBase model;
	private final ResourceLocation texture;

	public RenderCT(ModelBase model, float shadowSize) {
		// Delegating sets the model and the default CT texture; only then is the shadow size
		// applied.
		this(model, TEXTURE);
		this.field_76989_e = shadowSize;
	}

	/** The shadow size stays as Render leaves it. */
	public RenderCT(ModelBase model, ResourceLocation texture) {
		this.model = model;
		this.texture = texture;
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		// The push and pop keep this translation from carrying over into later rendering.
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		this.func_110777_b(entity);
		// The five zeros pass no animation values; 0.0625 is the scale argument.
		this.model.func_78088_a(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		GL11.glPopMatrix();
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return texture;
	}
}
