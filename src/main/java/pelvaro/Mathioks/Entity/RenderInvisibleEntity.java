/*
 * Renderer that draws nothing: its render call is empty and it supplies no texture, so the entity
 * stays invisible while it still exists in the world.
 */
package pelvaro.Mathioks.Entity;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderInvisibleEntity extends Render {

	public RenderInvisibleEntity() {
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return null;
	}
}
