/*
 * Skins every entity it draws with one fixed texture, whatever that entity's state; the model and
 * shadow size come from whoever constructs the renderer.
 */
package pelvaro.Mathioks.Mob;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Every EntityNarutoMob001 drawn by this renderer uses the same NarutoMob001 texture.
 */
public class RenderEntityNarutoMob001 extends RenderLiving
{

	/**
	 * Built once and reused on every call; the tm domain maps to assets/tm/textures/entity/.
	 */
	private static final ResourceLocation mobTextures = new ResourceLocation(
			"tm:textures/entity/NarutoMob001.png");

	public RenderEntityNarutoMob001(ModelBase modelBase, float shadowSize)
	{
        super(modelBase, shadowSize);
    }

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return mobTextures;
	}
}
