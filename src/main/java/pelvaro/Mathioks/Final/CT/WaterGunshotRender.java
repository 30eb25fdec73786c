/*
 * Gives RenderCT a new WaterGunshotModel and the WaterGunshot texture, which it binds before
 * drawing; no shadow size is set here.
 */
package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/**
 * Draws WaterGunshotModel at 1/16 scale with the WaterGunshot texture.
 */
@SideOnly(Side.CLIENT)
public class WaterGunshotRender extends RenderCT {

	public WaterGunshotRender() {
		super(new WaterGunshotModel(), new ResourceLocation("tm:textures/entity/WaterGunshot.png"));
	}
}
