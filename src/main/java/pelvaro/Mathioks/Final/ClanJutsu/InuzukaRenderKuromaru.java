/*
 * Draws Kuromaru with the model and shadow size given to its constructor, texturing it from
 * Kuromaru.png in the tm domain.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class InuzukaRenderKuromaru extends RenderLiving {

	private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/Kuromaru.png");

	public InuzukaRenderKuromaru(ModelBase model, float shadowSize) {
		super(model, shadowSize);
	}

	/**
	 * Every entity this renderer draws gets the same texture.
	 */
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return mobTextures;
	}
}
