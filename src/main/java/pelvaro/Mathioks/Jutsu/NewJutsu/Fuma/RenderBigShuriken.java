/*
 * Draws the big shuriken on the client as a textured OBJ model, loaded once when the class
 * initialises. The render pass keeps its transforms inside a pushed matrix. It orients the model
 * by the entity's interpolated yaw and pitch, spins it about its own axis with age and scales it
 * to 0.75. Face culling is off while drawing so faces show from both sides.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Fuma;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderBigShuriken extends Render {
    private static final ResourceLocation TEXTURE = new ResourceLocation("tm:models/fuma/shuriken1.png");
    private static final IModelCustom MODEL = AdvancedModelLoader.loadModel(new ResourceLocation("tm:models/fuma/shuriken1.obj"));

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        // The cast assumes this renderer is registered only for the big shuriken; any other entity
        // type would throw a ClassCastException.
        EntityBigShuriken shuriken = (EntityBigShuriken) entity;

        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);

        GL11.glDisable(GL11.GL_CULL_FACE);

        GL11.glRotatef(interpolateRotation(shuriken.field_70126_B, shuriken.field_70177_z, partialTicks), 0.0F, 1.0F, 0.0F);

        // A pitch of 0 gives a 90 degree turn about X, and each degree of pitch takes one off.
        GL11.glRotatef(90.0F - interpolateRotation(shuriken.field_70127_C, shuriken.field_70125_A, partialTicks), 1.0F, 0.0F, 0.0F);

        // Spin grows 45 degrees per tick, smoothed by the partial tick: at age 10, halfway through
        // a frame, it is 472.5 degrees.
        float spin = (shuriken.field_70173_aa + partialTicks) * 45.0F;
        GL11.glRotatef(spin, 0.0F, 0.0F, 1.0F);

        float scale = 0.75F;
        GL11.glScalef(scale, scale, scale);

        this.func_110777_b(entity);
        MODEL.renderAll();

        GL11.glEnable(GL11.GL_CULL_FACE);

        GL11.glPopMatrix();
    }

    protected float interpolateRotation(float prevYaw, float yaw, float partialTicks) {
        // Linear blend with no wrapping: prev 20, current 40 and partial 0.25 give 25.
        return prevYaw + (yaw - prevYaw) * partialTicks;
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return TEXTURE;
    }
}
