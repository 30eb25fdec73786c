package pelvaro.Mathioks.NickModels;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Client-only renderer; the 1.1 scale is applied on top of the biped model before drawing.
 */
@SideOnly(Side.CLIENT)
public class PuppetNickRender extends RenderBiped

{
	private static final ResourceLocation Player_Texture = new ResourceLocation("tm:textures/entity/Puppet-texture.png");

	public PuppetNickRender(ModelBiped model, float size) {
		super(model, size);

	}
	public PuppetNickRender (PuppetNickModel model, float size)
	{
		super(model,size);
	}

	/**
	 * Every entity gets the same texture; the cast to PuppetNickEntity throws if another entity
	 * type is passed.
	 */
	protected ResourceLocation func_110775_a(Entity par1Entity) {
		//This is where you set what texture you want
		PuppetNickEntity MWC = (PuppetNickEntity) par1Entity;

		return Player_Texture;
	}

	/**
	 * Scales all three axes by 1.1, so the drawn model is 10% larger.
	 */
	@Override
	protected void func_77041_b(EntityLivingBase par1EntityLivingBase,
			float par2) {
		//This is where you set the model size. In this case its larger
		GL11.glScalef(1.1F, 1.1F, 1.1F);

	}
}
