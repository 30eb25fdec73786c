/*
 * Draws the giant crustacean by letting the living-entity renderer use the given model and shadow,
 * with the texture lookup fixed to one file.
 */
package pelvaro.Mathioks.SixPaths;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderGiantCrustacean extends RenderLiving {

	private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/GiantCrustacean.png");

	public RenderGiantCrustacean(ModelBase model, float shadowSize) {
		super(model, shadowSize);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		// Returned unchanged for every entity.
		return mobTextures;
	}
}
