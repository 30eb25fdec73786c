/*
 * Client-only clone renderer that passes a ModelBiped or ModelBunshin to BaseRenderClone and adds
 * only a color step before each model draw.
 */
package pelvaro.Mathioks.Jutsu;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Render.BaseRenderClone;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderAburameClone extends BaseRenderClone
{ 
	public RenderAburameClone(ModelBiped model, float shadowSize) 
	{
		super(model, shadowSize);
	}
	
    public RenderAburameClone(ModelBunshin model, float shadowSize) 
	{
		super(model, shadowSize);
	}
    
    /**
     * Red and blue at 0.4 with green at 0 give a dim purple tint, drawn at 0.7 alpha.
     */
    protected void func_77041_b(EntityLivingBase entity, float partialTickTime)
    {
        GL11.glColor4f(0.4F, 0.0F, 0.4F, 0.7F);
    }

}
