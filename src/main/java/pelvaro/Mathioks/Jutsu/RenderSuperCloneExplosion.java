/*
 * Client-only clone renderer for either model type that sets a color before each draw; rendering
 * otherwise comes from BaseRenderClone.
 */
package pelvaro.Mathioks.Jutsu;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Render.BaseRenderClone;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderSuperCloneExplosion extends BaseRenderClone
{ 
	public RenderSuperCloneExplosion(ModelBiped model, float shadowSize) 
	{
		super(model, shadowSize);
	}
	
    public RenderSuperCloneExplosion(ModelBunshin model, float shadowSize) 
	{
		super(model, shadowSize);
	}
    
    protected void func_77041_b(EntityLivingBase entity, float partialTickTime)
    {
        // Full red with green and blue at 0.8 gives a pale pink tint at full alpha.
        GL11.glColor4f(1.0F, 0.8F, 0.8F, 1.0F);
    }

}
