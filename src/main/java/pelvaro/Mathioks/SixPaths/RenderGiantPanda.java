/*
 * Draws the giant panda: model and shadow go to the living-entity renderer, and the texture is
 * always the GiantPanda file.
 */
package pelvaro.Mathioks.SixPaths;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderGiantPanda extends RenderLiving {

	/**
	 * One static instance for the whole class.
	 */
	private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/GiantPanda.png");

	public RenderGiantPanda(ModelBase model, float shadowSize) {
		super(model, shadowSize);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return mobTextures;
	}
}
