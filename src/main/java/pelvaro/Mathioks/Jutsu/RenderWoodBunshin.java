/*
 * Client-only clone renderer for a ModelBiped or ModelBunshin whose only addition over
 * BaseRenderClone is a color set before each model draw.
 */
package pelvaro.Mathioks.Jutsu;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Render.BaseRenderClone;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderWoodBunshin extends BaseRenderClone
{ 
	public RenderWoodBunshin(ModelBiped model, float shadowSize) 
	{
		super(model, shadowSize);
	}
	
    public RenderWoodBunshin(ModelBunshin model, float shadowSize) 
	{
		super(model, shadowSize);
	}
    
    protected void func_77041_b(EntityLivingBase entity, float partialTickTime)
    {
        // Red 0.8, green 0.6 and blue 0.4 at full alpha give a brown tone.
        GL11.glColor4f(0.8F, 0.6F, 0.4F, 1.0F);
    }

}
