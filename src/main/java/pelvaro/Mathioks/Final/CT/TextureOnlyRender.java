package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Binds the texture it is given as the entity's texture and draws nothing more; for entities the
 * source has no model for. Each subclass passes its texture.
 */
@SideOnly(Side.CLIENT)
public class TextureOnlyRender extends Render {

	private final ResourceLocation texture;

	/**
	 * One texture is shared by every entity this renderer draws.
	 */
	public TextureOnlyRender(ResourceLocation texture) {
		this.texture = texture;
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		// Only binds; no push, translate or draw follows, so the position and yaw go unused.
		this.func_110777_b(entity);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return texture;
	}
}
