/*
 * Client-only clone renderer accepting just a ModelBiped and shadow size, forwarded unchanged to
 * BaseRenderClone.
 */
package pelvaro.Mathioks.Jutsu;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Render.BaseRenderClone;

import net.minecraft.client.model.ModelBiped;

@SideOnly(Side.CLIENT)
public class RenderBunshin extends BaseRenderClone
{
	
	public RenderBunshin(ModelBiped model, float shadowSize) 
	{
		super(model, shadowSize);
	}

}
