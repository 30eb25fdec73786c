/*
 * Renders illusion clones with the parent's skin lookup and the same 0.94 uniform shrink,
 * overriding only the scaling step.
 */
package pelvaro.Mathioks.Render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderIllusionClone extends BaseRenderClone {

    public RenderIllusionClone(ModelBiped model, float shadowSize) {
        super(model, shadowSize);
    }

    /**
     * Repeats the parent's scale instead of calling super, so the two values must be changed
     * together to stay matched.
     */
    @Override
    protected void func_77041_b(EntityLivingBase entity, float partialTickTime) {
        float scale = 0.94F; // match player-sized clones
        GL11.glScalef(scale, scale, scale);
    }
}
