/*
 * Draws clone-type entities as bipeds wearing a player skin, or one shared default texture when
 * there is none, and shrinks every entity it draws to 0.94 of normal size. The parent renderer
 * calls the texture choice and the scaling as two separate overrides.
 */
package pelvaro.Mathioks.Render;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Entity.BaseClone;
import pelvaro.Mathioks.Entity.EntityYamanakaFool;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class BaseRenderClone extends RenderBiped {

    // Fallback skin texture when the clone has no player skin
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("tm:textures/entity/steve.png");

    public BaseRenderClone(ModelBiped model, float shadowSize) {
        super(model, shadowSize);
    }

    /**
     * Two entity types carry a skin, and either one falls back to the default when its skin is
     * null. Any other entity type always gets the default.
     */
    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        if (entity instanceof BaseClone) {
            BaseClone clone = (BaseClone) entity;
            ResourceLocation skin = clone.getPlayerSkin();
            return skin != null ? skin : DEFAULT_TEXTURE;
        } else if (entity instanceof EntityYamanakaFool) {
            EntityYamanakaFool fool = (EntityYamanakaFool) entity;
            ResourceLocation skin = fool.getPlayerSkin();
            return skin != null ? skin : DEFAULT_TEXTURE;
        }
        return DEFAULT_TEXTURE;
    }

    /**
     * Equal scaling on all three axes keeps proportions. This override does not call super, so it
     * replaces the parent's scaling step rather than adding to it.
     */
    @Override
    protected void func_77041_b(EntityLivingBase entity, float partialTickTime) {
        // Scale down slightly (~6%)
        float scale = 0.94F;
        GL11.glScalef(scale, scale, scale);
    }
}
