/*
 * Client-side renderer that draws the blast as a model scaled by the entity's current growth scale
 * and binds the single ball texture each frame.
 */
package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class ScorchReleaseGreatSteamingExplosiveBlastRender extends Render {
    private static final ResourceLocation scorchBallTexture = new ResourceLocation("tm:textures/entity/ScorchBall1.png");

    protected final ModelBase scorchModel;

    public ScorchReleaseGreatSteamingExplosiveBlastRender() {
        // Shadow radius under the entity.
        this.field_76989_e = 0.5F;
        this.scorchModel = new ScorchReleaseSteamingModel();
    }

    public void renderScorchBlast(ScorchReleaseGreatSteamingExplosiveBlastEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        
        float scale = entity.getCurrentScale();
        
        // Uniform scale, so at MAX_SCALE 12 the model is drawn 12 times its base size.
        GL11.glScalef(scale, scale, scale);

        // Bind the custom texture
        this.func_110777_b(entity);
        
        // Disable face culling and render the model
        GL11.glDisable(GL11.GL_CULL_FACE);
        // 0.0625 is one sixteenth, the usual model-pixel-to-block scale.
        this.scorchModel.func_78088_a(entity, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        // Culling is restored so later draws are unaffected; with it off, faces stay visible from
        // inside the enlarged model.
        GL11.glEnable(GL11.GL_CULL_FACE);
        
        // Pops the translate and scale pushed at the start so later entities are not affected.
        GL11.glPopMatrix();
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        // The cast only succeeds if this renderer is registered for the blast entity alone.
        this.renderScorchBlast((ScorchReleaseGreatSteamingExplosiveBlastEntity) entity, x, y, z, yaw, partialTicks);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return scorchBallTexture;
    }
}
