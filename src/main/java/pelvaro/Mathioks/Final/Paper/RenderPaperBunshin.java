/*
 * Renders a clone through BaseRenderClone, then sets the GL colour to 0.9 grey at full alpha after
 * the parent's func_77041_b has run, so that colour is the one in force afterwards.
 */
package pelvaro.Mathioks.Final.Paper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Render.BaseRenderClone;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderPaperBunshin
        extends BaseRenderClone {

    public RenderPaperBunshin(ModelBiped model, float shadowSize) {
        super(model, shadowSize);
    }

    @Override
    protected void func_77041_b(EntityLivingBase entity, float deltaTime) {
        super.func_77041_b(entity, deltaTime);
        GL11.glColor4f(0.9F, 0.9F, 0.9F, 1.0F);
    }
}
