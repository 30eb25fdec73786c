/*
 * Draws the chakra pursuit shuriken on the client with the same textured OBJ model as the big
 * shuriken, loaded once when the class initialises. Inside a pushed matrix it turns the model by
 * the entity's interpolated yaw, then by 90 minus its pitch. It then spins the model about Z
 * faster than the big one and scales it to 0.85. Face culling is switched off only for the draw.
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
public class RenderChakraPursuitShuriken extends Render {
    private static final ResourceLocation TEXTURE = new ResourceLocation("tm:models/fuma/shuriken1.png");
    private static final IModelCustom MODEL = AdvancedModelLoader.loadModel(new ResourceLocation("tm:models/fuma/shuriken1.obj"));

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        // The cast assumes this renderer is registered only for the chakra pursuit shuriken.
        EntityChakraPursuitShuriken shuriken = (EntityChakraPursuitShuriken) entity;

        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);

        GL11.glDisable(GL11.GL_CULL_FACE);

        GL11.glRotatef(interpolateRotation(shuriken.field_70126_B, shuriken.field_70177_z, partialTicks), 0, 1, 0);
        GL11.glRotatef(90 - interpolateRotation(shuriken.field_70127_C, shuriken.field_70125_A, partialTicks), 1, 0, 0);

        // Spin grows 65 degrees per tick: at age 4 with partial 0.2 it is 273 degrees.
        float spin = (shuriken.field_70173_aa + partialTicks) * 65.0F;
        GL11.glRotatef(spin, 0, 0, 1);

        float scale = 0.85F;
        GL11.glScalef(scale, scale, scale);

        this.func_110777_b(entity);
        MODEL.renderAll();

        // Re-enables culling before the pop, since the matrix stack does not restore GL state
        // flags.
        GL11.glEnable(GL11.GL_CULL_FACE);

        GL11.glPopMatrix();
    }

    protected float interpolateRotation(float prev, float current, float partialTicks) {
        // Linear blend with no wrapping; prev 0, current 90 and partial 0.5 give 45.
        return prev + (current - prev) * partialTicks;
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return TEXTURE;
    }
}
