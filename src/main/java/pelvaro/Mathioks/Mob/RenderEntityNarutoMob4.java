/*
 * Draws EntityNarutoMob4 with the supplied model, using one fixed muu texture for every instance
 * and leaving its size unchanged.
 */
package pelvaro.Mathioks.Mob;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderEntityNarutoMob4 extends RenderLiving
{

	private static final ResourceLocation mobTextures = new ResourceLocation(
			"tm:textures/entity/muu.png");
	
	
	public RenderEntityNarutoMob4(ModelBase modelBase,  float shadowSize)
	{
        super(modelBase, shadowSize);
    }
	
	protected ResourceLocation getEntityTexture(EntityNarutoMob4 entity)
    {
        return mobTextures;
    }

    protected void func_77041_b(EntityLivingBase entity, float partialTick)
    {
        float scale = 1.0F;	
        // Scaling by 1.0 on each axis keeps the modelled size, so changing it resizes every
        // instance.
        GL11.glScalef(scale, scale, scale);
    }

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		// The cast requires an EntityNarutoMob4; any other entity reaching this renderer throws
		// ClassCastException.
		return this.getEntityTexture((EntityNarutoMob4) entity);
	}
}
