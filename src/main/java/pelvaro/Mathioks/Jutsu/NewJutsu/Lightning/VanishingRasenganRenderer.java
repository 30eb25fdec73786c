/*
 * Client-side renderer that draws VanishingRasenganEntity as a textured, spinning sphere model
 * until the entity's vanished flag becomes true.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Lightning;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class VanishingRasenganRenderer extends Render {

    private static final ResourceLocation TEXTURE = new ResourceLocation("tm:textures/entity/VanishingRasengan.png");
    /**
     * Loaded once when the class initializes and shared by every render call.
     */
    private static final IModelCustom MODEL = AdvancedModelLoader.loadModel(new ResourceLocation("tm:models/obj/Sphere.obj"));

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        VanishingRasenganEntity rasengan = (VanishingRasenganEntity) entity;
        // Returns before any GL state change, so this path needs no push/pop pairing.
        if (rasengan.vanished) return;

        GL11.glPushMatrix();
        // Culling stays off while the model is drawn and is re-enabled explicitly at the end,
        // because popping the matrix does not restore enable flags.
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glTranslatef((float) x, (float) y, (float) z);

        // Shrinks to half size over the first 10 ticks (0.5 seconds)
        float progress = Math.min(rasengan.field_70173_aa / 10.0F, 1.0F);
        // At tick 5 progress is 0.5 and scale is 0.1875; from tick 10 on it stays at 0.125.
        float scale = 0.25F - 0.125F * progress;

        GL11.glScalef(scale, scale, scale);
        // Tick 18 gives 360 % 360 = 0, so the spin around Y repeats every 18 ticks.
        GL11.glRotatef(rasengan.field_70173_aa * 20.0F % 360.0F, 0F, 1F, 0F);

        func_110777_b(rasengan);
        MODEL.renderAll();

        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glPopMatrix();
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return TEXTURE;
    }
}
