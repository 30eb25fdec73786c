/*
 * Draws the thrown tailed-beast shuriken on the client as an OBJ model. Each frame it places,
 * scales and turns the model from the entity's interpolated yaw and pitch. It then adds a spin
 * that every projectile drawn by this renderer shares. One named model group is drawn with a fixed
 * texture and the rest with a texture picked from the entity's tailed beast id. The same id lookup
 * answers the renderer's texture query, falling back to a core texture for ids outside 1 to 9.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.TailedBeast;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderTBRasenShuriken extends Render {

    // Indexed by tailed beast id (1-9); index 0 is unused
    private static final ResourceLocation[] TB_TEXTURES = {null,
            new ResourceLocation("tm:models/release/tailedbeast/rasengan1.png"),
            new ResourceLocation("tm:models/release/tailedbeast/rasengan2.png"),
            new ResourceLocation("tm:models/release/tailedbeast/rasengan3.png"),
            new ResourceLocation("tm:models/release/tailedbeast/rasengan4.png"),
            new ResourceLocation("tm:models/release/tailedbeast/rasengan5.png"),
            new ResourceLocation("tm:models/release/tailedbeast/rasengan6.png"),
            new ResourceLocation("tm:models/release/tailedbeast/rasengan7.png"),
            new ResourceLocation("tm:models/release/tailedbeast/rasengan8.png"),
            new ResourceLocation("tm:models/release/tailedbeast/rasengan9.png")};
    /**
     * Texture for the single model group drawn first; every other group uses the beast texture.
     */
    private static final ResourceLocation RSHUR_TEXTURE = new ResourceLocation("tm:models/release/rasshur.png");
    /**
     * Fallback when the id has no entry in the array, for example 0, a negative id, or 10 and
     * above.
     */
    private static final ResourceLocation CORE_TEXTURE = new ResourceLocation("tm:models/release/rasengan.png");
    private static final ResourceLocation RASENKIT_MODEL = new ResourceLocation("tm:models/release/rasenshuriken.obj");
    /**
     * Loaded once, when the class is initialised, and shared by every render call.
     */
    private static final IModelCustom RASENKIT = AdvancedModelLoader.loadModel(RASENKIT_MODEL);
    /**
     * Static, so all projectiles drawn by this renderer advance one shared spin. It drops one
     * degree per render call, so spin speed follows the frame rate and how many of these are on
     * screen.
     */
    private static float angle = 0.0F;

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        // The cast assumes this renderer is registered only for TBRasenShurikenEntity; any other
        // entity type throws ClassCastException here.
        renderTBRasenShuriken((TBRasenShurikenEntity) entity, x, y, z, yaw, partialTicks);
    }

    /**
     * The model is moved to the entity before it is scaled by half, so it is drawn where the
     * entity is.
     */
    public void renderTBRasenShuriken(TBRasenShurikenEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        GL11.glPushMatrix();

        GL11.glTranslatef((float) x, (float) y, (float) z);

        GL11.glScalef(0.5f, 0.5f, 0.5f); // Scala dimensione
        // Yaw is interpolated between the last and current tick: with previous 10, current 20 and
        // partialTicks 0.5 the turn is 15 + 180 = 195 degrees. Pitch on the next line works the
        // same way.
        GL11.glRotatef(entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks + 180.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks + 180.0F, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);

        angle -= 1.0F;
        // Applied after the orientation turns, so the spin is about the model's own Y axis.
        GL11.glRotatef(angle, 0.0F,1, 0.0F);

        // The model is drawn unlit.
        GL11.glDisable(GL11.GL_LIGHTING);

        GL11.glEnable(GL11.GL_BLEND);
        // Standard alpha blending, so transparent texels in the textures show what lies behind.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // A texture must be bound before the group it covers is drawn, so each bind-and-draw pair
        // keeps this order.
        func_110776_a(RSHUR_TEXTURE);

        RASENKIT.renderOnly("Sphere.002_Sphere.004");

        ResourceLocation tbTexture = getTextureForBeast(entity.getTailedBeastId());
        func_110776_a(tbTexture);

        // Draws every group except the one already drawn, now with the beast texture.
        RASENKIT.renderAllExcept("Sphere.002_Sphere.004");

        GL11.glDisable(GL11.GL_BLEND);
        // Pops the matrix pushed at the start so these transforms do not carry into later
        // rendering.
        GL11.glPopMatrix();
    }

    private ResourceLocation getTextureForBeast(int id) {
        // The bounds check keeps any id from indexing outside the array; id 12, for example, gets
        // the core texture.
        if (id > 0 && id < TB_TEXTURES.length && TB_TEXTURES[id] != null) {
            return TB_TEXTURES[id];
        }
        return CORE_TEXTURE;
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // Same cast assumption as in the render entry point.
        int id = ((TBRasenShurikenEntity) entity).getTailedBeastId();
        return getTextureForBeast(id);
    }
}
