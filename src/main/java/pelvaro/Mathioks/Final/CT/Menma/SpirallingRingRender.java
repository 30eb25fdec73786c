package pelvaro.Mathioks.Final.CT.Menma;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Binds the entity's texture; the source has no model for it, so nothing more is drawn.
 */
@SideOnly(Side.CLIENT)
public class SpirallingRingRender extends Render {

	private static final ResourceLocation TEXTURE = new ResourceLocation("tm:textures/entity/SpirallingRing.png");

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		this.func_110777_b(entity);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return TEXTURE;
	}
}
