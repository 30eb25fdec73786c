/*
 * Renderer for living entities whose model and shadow size are chosen by its caller, with the
 * Susanoo2 texture used for every entity it draws.
 */
package pelvaro.Mathioks.Susanoo2;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderSusanoo2 extends RenderLiving {

	private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/Susanoo2.png");

	public RenderSusanoo2(ModelBase model, float shadowSize) {
		super(model, shadowSize);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return mobTextures;
	}
}
