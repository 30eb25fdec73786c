/*
 * Client-only clone renderer that forwards either a ModelBiped or a ModelBunshin plus shadow size
 * to BaseRenderClone and adds nothing more.
 */
package pelvaro.Mathioks.Jutsu;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Render.BaseRenderClone;

import net.minecraft.client.model.ModelBiped;

@SideOnly(Side.CLIENT)
public class RenderYamanakaFool extends BaseRenderClone
{ 
	public RenderYamanakaFool(ModelBiped model, float shadowSize) 
	{
		super(model, shadowSize);
	}
    public RenderYamanakaFool(ModelBunshin model, float shadowSize) 
	{
		super(model, shadowSize);
	}
}
