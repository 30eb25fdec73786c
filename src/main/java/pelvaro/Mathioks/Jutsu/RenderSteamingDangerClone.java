/*
 * Client-only clone renderer made from a ModelBiped; before the model is drawn it sets a pale blue
 * color (red 0.5, green 0.7, blue 1.0) at full alpha, leaving the rest to BaseRenderClone.
 */
package pelvaro.Mathioks.Jutsu;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Render.BaseRenderClone;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderSteamingDangerClone extends BaseRenderClone
{
	
	public RenderSteamingDangerClone(ModelBiped model, float shadowSize) 
	{
		super(model, shadowSize);
	}
	
    protected void func_77041_b(EntityLivingBase entity, float partialTickTime)
    {
        GL11.glColor4f(0.5F, 0.7F, 1.0F, 1.0F);
    }
}
