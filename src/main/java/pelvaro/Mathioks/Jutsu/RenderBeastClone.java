/*
 * Client-only clone renderer whose two constructors hand either model type and the shadow size
 * straight to BaseRenderClone, adding nothing else.
 */
package pelvaro.Mathioks.Jutsu;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Render.BaseRenderClone;

import net.minecraft.client.model.ModelBiped;

@SideOnly(Side.CLIENT)
public class RenderBeastClone extends BaseRenderClone
{
	
	public RenderBeastClone(ModelBiped model, float shadowSize) 
	{
		super(model, shadowSize);
	}
	
    public RenderBeastClone(ModelBunshin model, float shadowSize) 
	{
		super(model, shadowSize);
	}

}
