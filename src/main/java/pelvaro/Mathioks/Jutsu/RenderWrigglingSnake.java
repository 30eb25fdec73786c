/*
 * Draws any entity handed to it with one snake texture, with no cast or type check, and before
 * each draw shrinks the model and sets a color whose channels go above 1.0.
 */
package pelvaro.Mathioks.Jutsu;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class RenderWrigglingSnake extends RenderLiving
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("tm:textures/entity/HiddenSnakes.png");
	
	public RenderWrigglingSnake(ModelBase snakemodel, float shadowSize) 
	{
		super(snakemodel, shadowSize);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) 
	{
		return TEXTURE;
	}
	
	@Override
	protected void func_77041_b(EntityLivingBase entity, float par2)
	{
		// Uniform 0.8 scaling keeps proportions, so a part 1.0 block long draws 0.8 blocks long.
		GL11.glScalef(0.8f, 0.8f, 0.8f);
		GL11.glColor4f(2F, 2F, 2.2F, 1.0F);
	}
}
