package pelvaro.Mathioks.Entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Render.BaseRenderClone;

import net.minecraft.client.model.ModelBiped;

/**
 * Draws the clone with the skin chosen by the shared clone renderer.
 */
@SideOnly(Side.CLIENT)
public class RenderSuperExplosion extends BaseRenderClone {

	/**
	 * Adds nothing to BaseRenderClone: the model and shadow size pass through unchanged.
	 */
	public RenderSuperExplosion(ModelBiped model, float shadowSize) {
		super(model, shadowSize);
	}
}
