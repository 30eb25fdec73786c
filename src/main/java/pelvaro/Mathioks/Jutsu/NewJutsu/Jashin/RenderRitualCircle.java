package pelvaro.Mathioks.Jutsu.NewJutsu.Jashin;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

/**
 * Client-only renderer that draws the ritual circle entity as a flat textured OBJ model.
 */
@SideOnly(Side.CLIENT)
public class RenderRitualCircle extends Render {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("tm:textures/entity/jashin_circle.png");

    /**
     * The model loads when this class initialises, so a missing resource fails at that point.
     */
    private static final IModelCustom MODEL =
            AdvancedModelLoader.loadModel(new ResourceLocation("tm:models/obj/ritual_circle.obj"));

    private void renderCircle(EntityRitualCircle entity, double x, double y, double z, float yaw, float partialTicks) {
        GL11.glPushMatrix();

        // Disable face culling so circle is visible from any angle
        GL11.glDisable(GL11.GL_CULL_FACE);

        // Slightly raise circle to avoid z-fighting with ground
        GL11.glTranslated(x, y + 0.01, z);

        // Flip the model over the X axis
        GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F);

        // Scale the circle
        GL11.glScalef(1.5F, 1.5F, 1.5F);

        // Bind texture and render model
        func_110777_b(entity);
        MODEL.renderAll();

        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glPopMatrix();
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        renderCircle((EntityRitualCircle) entity, x, y, z, yaw, partialTicks);
    }

    protected ResourceLocation func_110775_a(Entity entity) {
        return TEXTURE;
    }
}
