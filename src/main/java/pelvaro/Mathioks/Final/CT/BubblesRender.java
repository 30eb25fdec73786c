package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/**
 * Draws BubblesModel at 1/16 scale with the Bubbles texture.
 */
@SideOnly(Side.CLIENT)
public class BubblesRender extends RenderCT {

	public BubblesRender() {
		// With domain tm, the game loads this from assets/tm/textures/entity/Bubbles.png.
		super(new BubblesModel(), new ResourceLocation("tm:textures/entity/Bubbles.png"));
	}
}
