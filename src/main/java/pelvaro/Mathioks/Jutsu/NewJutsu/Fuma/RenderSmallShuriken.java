/*
 * Draws the small shuriken on the client as a textured OBJ model shared with the larger shurikens,
 * shrunk to a quarter size. Inside a pushed matrix it first spins the model about Z with age, then
 * turns it about Y by the entity's interpolated yaw, and ignores pitch. Face culling is off only
 * while the model is drawn.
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
public class RenderSmallShuriken extends Render {
    private static final ResourceLocation TEXTURE = new ResourceLocation("tm:models/fuma/shuriken1.png");
    private static final IModelCustom MODEL = AdvancedModelLoader.loadModel(new ResourceLocation("tm:models/fuma/shuriken1.obj"));

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        // The cast assumes this renderer is registered only for the small shuriken.
        EntitySmallShuriken shuriken = (EntitySmallShuriken) entity;

        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);

        GL11.glDisable(GL11.GL_CULL_FACE);

        // Spin grows 80 degrees per tick: at age 2 with partial 0.25 it is 180 degrees.
        float spin = (shuriken.field_70173_aa + partialTicks) * 80.0F;
        GL11.glRotatef(spin, 0, 0, 1);

        // Because the yaw comes after the spin, it turns the already spinning model about its Y
        // axis. The entity's own 35 degree per tick yaw growth adds a second tumbling motion.
        GL11.glRotatef(this.interpolateRotation(shuriken.field_70126_B, shuriken.field_70177_z, partialTicks), 0.0F, 1.0F, 0.0F);
        GL11.glScalef(0.25F, 0.25F, 0.25F);

        this.func_110777_b(entity);
        MODEL.renderAll();

        GL11.glEnable(GL11.GL_CULL_FACE);

        GL11.glPopMatrix();
    }

    protected float interpolateRotation(float prevYaw, float yaw, float partialTicks) {
        // Linear blend with no wrapping; prev 10, current 45 and partial 0.4 give 24.
        return prevYaw + (yaw - prevYaw) * partialTicks;
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return TEXTURE;
    }
}
