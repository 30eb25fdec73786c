/*
 * Supplies RinneganUnivPullModel and its texture to RenderCT; the texture constructor leaves the
 * shadow size as Render sets it.
 */
package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/**
 * Draws RinneganUnivPullModel at 1/16 scale with the RinneganUnivPull texture.
 */
@SideOnly(Side.CLIENT)
public class RinneganUnivPullRender extends RenderCT {

	public RinneganUnivPullRender() {
		super(new RinneganUnivPullModel(), new ResourceLocation("tm:textures/entity/RinneganUnivPull.png"));
	}
}
