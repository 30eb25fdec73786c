package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/**
 * Binds the entity's texture; the source has no model for it, so nothing more is drawn.
 */
@SideOnly(Side.CLIENT)
public class ScorchReleaseRingOfSunsRender extends TextureOnlyRender {

	public ScorchReleaseRingOfSunsRender() {
		// Must sit at assets/tm/textures/entity/ScorchReleaseRingOfSuns.png, with matching case.
		super(new ResourceLocation("tm:textures/entity/ScorchReleaseRingOfSuns.png"));
	}
}
