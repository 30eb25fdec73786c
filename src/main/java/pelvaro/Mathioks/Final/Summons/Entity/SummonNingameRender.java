/*
 * Draws the Ningame summon with the model it is given and one fixed texture, and applies a unit
 * scale before each render.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class SummonNingameRender extends RenderLiving {
    /**
     * Texture under the tm resource domain, shared by every instance.
     */
    private static final ResourceLocation mobTextures = new ResourceLocation("tm:textures/Summons/Ningame.png");

    public SummonNingameRender(final ModelBase model, final float shadowSize) {
        super(model, shadowSize);
    }

    protected ResourceLocation getEntityTexture(final SummonNingameEntity Entity) {
        return SummonNingameRender.mobTextures;
    }

    protected ResourceLocation func_110775_a(final Entity entity) {
        // Casts to SummonNingameEntity, so this renderer only works when registered for that type.
        return this.getEntityTexture((SummonNingameEntity) entity);
    }

    protected void func_77041_b(final EntityLivingBase entity, final float partialTicks) {
        // A scale of 1 on every axis leaves the model at its own size.
        GL11.glScalef(1.0F, 1.0F, 1.0F);
    }
}
