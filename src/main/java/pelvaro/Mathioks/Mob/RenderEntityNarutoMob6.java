package pelvaro.Mathioks.Mob;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderEntityNarutoMob6 extends RenderLiving {
    
	/**
	 * One texture for every entity this renderer draws, resolved in the tm resource domain.
	 */
	private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/entity/orochimaru.png");

    // the Model has been passed through 'super'.
	public RenderEntityNarutoMob6(ModelBase modelBase, float shadowSize) {
        super(modelBase, shadowSize);
    }

    // this sets up the texture.
    protected ResourceLocation getEntityTexture(EntityNarutoMob6 entity) {
        return mobTextures;
    }

    // required in order to setup / get the EntityNarutoMob6 texture.
    protected ResourceLocation func_110775_a(Entity entity)
    {
        // Throws ClassCastException unless this renderer is bound only to EntityNarutoMob6.
        return this.getEntityTexture((EntityNarutoMob6)entity);
    }

	@Override
	protected void func_77041_b(EntityLivingBase par1EntityLivingBase,
			float f) {
		
		// Unit factors keep the model at its modeled size.
		GL11.glScalef(1.0F, 1.0F, 1.0F);
	}
}
