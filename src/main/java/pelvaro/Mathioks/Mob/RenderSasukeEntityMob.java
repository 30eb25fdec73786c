/*
 * Skins every entity it draws with one fixed texture, whatever that entity's state; the model and
 * shadow size come from whoever constructs it.
 */
package pelvaro.Mathioks.Mob;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Every SasukeEntityMob drawn by this renderer uses the same sasuke texture.
 */
public class RenderSasukeEntityMob extends RenderLiving
{

	/**
	 * Built once and reused on every call; the tm domain maps to assets/tm/textures/entity/.
	 */
	private static final ResourceLocation mobTextures = new ResourceLocation(
			"tm:textures/entity/sasuke.png");

	public RenderSasukeEntityMob(ModelBase modelBase, float shadowSize)
	{
        super(modelBase, shadowSize);
    }

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return mobTextures;
	}
}
