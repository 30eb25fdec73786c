/*
 * For each render call, pushes a matrix, moves to the offset the renderer passes in, turns by yaw,
 * binds the texture that func_110775_a returns and draws the model, then pops the matrix.
 */
package pelvaro.Mathioks.Final.Rooftile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Draws the thrown roof tile with its model, spinning with the entity's yaw.
 */
@SideOnly(Side.CLIENT)
public class RenderRooftile extends Render {
    private static final ResourceLocation TEXTURE = new ResourceLocation("tm:textures/entity/Rooftile.png");

    private final ModelRooftile model = new ModelRooftile();

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        // The push and pop bracket these transforms so they do not carry over into whatever is
        // drawn next.
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        GL11.glRotatef(yaw, 0.0F, 1.0F, 0.0F);
        this.func_110777_b(entity);
        // Every animation argument is zero, and 0.0625 is the usual one-sixteenth model scale.
        this.model.func_78088_a(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
        GL11.glPopMatrix();
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return TEXTURE;
    }
}
