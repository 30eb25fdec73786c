package pelvaro.Mathioks.Final.CT.Menma;

import pelvaro.Mathioks.Final.CT.TextureOnlyRender;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/**
 * Binds the entity's texture; the source has no model for it, so nothing more is drawn.
 */
@SideOnly(Side.CLIENT)
public class SpirallingRingRender extends TextureOnlyRender {

	public SpirallingRingRender() {
		// Lives under the tm domain even though this class sits in the Menma package.
		super(new ResourceLocation("tm:textures/entity/SpirallingRing.png"));
	}
}
