/*
 * Draws the shuriken transformation on the client using its own second model and texture, loaded
 * once when the class initialises. Inside a pushed matrix it turns the model by the entity's
 * interpolated yaw, then by 90 minus the interpolated pitch. It spins the model about Z at 60
 * degrees per tick and enlarges it to 1.15. Its angle blending takes the shorter way around the
 * circle, so a heading crossing 0 or 360 degrees does not swing the long way.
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
public class RenderShurikenTransformation extends Render {
    private static final ResourceLocation TEXTURE = new ResourceLocation("tm:models/fuma/shuriken2.png");
    private static final IModelCustom MODEL = AdvancedModelLoader.loadModel(new ResourceLocation("tm:models/fuma/shuriken2.obj"));

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        // The cast assumes this renderer is registered only for the shuriken transformation.
        EntityShurikenTransformation shuriken = (EntityShurikenTransformation) entity;

        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);

        GL11.glDisable(GL11.GL_CULL_FACE);

        float rotYaw = this.interpolateRotation(shuriken.field_70126_B, shuriken.field_70177_z, partialTicks);
        GL11.glRotatef(rotYaw, 0.0F, 1.0F, 0.0F);

        float rotPitch = this.interpolateRotation(shuriken.field_70127_C, shuriken.field_70125_A, partialTicks);
        GL11.glRotatef(90.0F - rotPitch, 1.0F, 0.0F, 0.0F);

        // Spin grows 60 degrees per tick: at age 3 with partial 0.5 it is 210 degrees.
        float spin = (shuriken.field_70173_aa + partialTicks) * 60.0F;
        GL11.glRotatef(spin, 0.0F, 0.0F, 1.0F);

        float scale = 1.15F;
        GL11.glScalef(scale, scale, scale);

        this.func_110777_b(entity);
        MODEL.renderAll();

        GL11.glEnable(GL11.GL_CULL_FACE);

        GL11.glPopMatrix();
    }

    // interpolates along the shortest way around the circle
    private float interpolateRotation(float prev, float current, float partialTicks) {
        // The difference is wrapped into -180 up to 180: prev 350 and current 10 give -340, which
        // becomes 20. At partial 0.5 the result is 360, the same heading as 0.
        float f = current - prev;
        while (f < -180.0F) f += 360.0F;
        while (f >= 180.0F) f -= 360.0F;
        return prev + partialTicks * f;
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return TEXTURE;
    }
}
