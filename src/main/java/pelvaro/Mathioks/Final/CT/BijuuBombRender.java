package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/**
 * Draws BijuuBombModel at 1/16 scale with the BijuuBomb texture.
 */
@SideOnly(Side.CLIENT)
public class BijuuBombRender extends RenderCT {

	public BijuuBombRender() {
		// With domain tm, the game loads this from assets/tm/textures/entity/BijuuBomb.png.
		super(new BijuuBombModel(), new ResourceLocation("tm:textures/entity/BijuuBomb.png"));
	}
}
