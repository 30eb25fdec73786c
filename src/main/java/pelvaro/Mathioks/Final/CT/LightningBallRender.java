/*
 * Hands RenderCT a new LightningBallModel and its texture; through this constructor the shadow
 * size stays as Render sets it.
 */
package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/**
 * Draws LightningBallModel at 1/16 scale with the LightningBall texture.
 */
@SideOnly(Side.CLIENT)
public class LightningBallRender extends RenderCT {

	public LightningBallRender() {
		super(new LightningBallModel(), new ResourceLocation("tm:textures/entity/LightningBall.png"));
	}
}
