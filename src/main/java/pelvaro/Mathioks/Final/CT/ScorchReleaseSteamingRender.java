/*
 * Client-side renderer that draws the steaming projectile as an OBJ orb in two passes. The first
 * pass draws the model with its texture. The second draws it slightly larger, with additive
 * blending and full brightness, as a glow shell. The model and texture load once, as static
 * fields, when the class loads, and func_76986_a forwards each draw to renderScorchBall.
 */
package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ScorchReleaseSteamingRender extends Render {

    private static final ResourceLocation TEXTURE = new ResourceLocation("tm:models/release/scorch/scorch_red.png");
    private static final IModelCustom MODEL = AdvancedModelLoader.loadModel(new ResourceLocation("tm:models/release/scorch/Scorch_Orb.obj"));

    public ScorchReleaseSteamingRender() {
        super();
        // Shadow radius of 0.5 under the orb.
        this.field_76989_e = 0.5F;
    }

    public void renderScorchBall(ScorchReleaseSteamingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        GL11.glPushMatrix();

        float bob = 1.5f;
        // Lifts the orb 1.5 blocks above the entity's render position.
        GL11.glTranslatef((float) x, (float) y + bob, (float) z);

        // Yaw and pitch are interpolated by partialTicks. For example, a previous yaw of 10, a
        // current yaw of 30 and partialTicks of 0.5 give 20 - 180 = -160 degrees.
        GL11.glRotatef(entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks - 180.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks, 1.0F, 0.0F, 0.0F);

        float baseScale = 1.2f;
        GL11.glScalef(baseScale, baseScale, baseScale);

        // Binds the texture returned by func_110775_a before the first pass.
        this.func_110777_b(entity);
        MODEL.renderAll();

        GL11.glEnable(GL11.GL_BLEND);
        // Additive blending, with alpha test and lighting turned off, lets the second pass
        // brighten whatever lies behind it.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_LIGHTING);

        // Lightmap coordinates of 240 draw the shell at full brightness whatever the world light.
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);

        float glowScale = 1.10f;
        // Scales on top of the 1.2 already applied, so the shell is 1.32 times the model size.
        GL11.glScalef(glowScale, glowScale, glowScale);

        MODEL.renderAll();

        // Re-enables lighting and alpha test and turns blending off, then pops the matrix pushed
        // at the start.
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        // The cast holds only when the entity is a ScorchReleaseSteamingEntity; any other type
        // throws ClassCastException.
        this.renderScorchBall((ScorchReleaseSteamingEntity) entity, x, y, z, yaw, partialTicks);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return TEXTURE;
    }
}
