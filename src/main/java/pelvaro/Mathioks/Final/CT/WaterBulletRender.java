package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/**
 * Draws WaterBulletModel at 1/16 scale with the WaterBullet texture.
 */
@SideOnly(Side.CLIENT)
public class WaterBulletRender extends RenderCT {

	public WaterBulletRender() {
		// Uses the texture constructor, so the shadow size stays as Render leaves it.
		super(new WaterBulletModel(), new ResourceLocation("tm:textures/entity/WaterBullet.png"));
	}
}
