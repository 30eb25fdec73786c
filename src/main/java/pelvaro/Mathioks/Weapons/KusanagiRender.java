/*
 * Draws a textured OBJ sword model for this item instead of its flat icon. The texture and model
 * are loaded once into static fields and shared by every render call. Forge first asks
 * handleRenderType and shouldUseRenderHelper which contexts this class takes over. For those
 * contexts, renderItem applies that context's own scale, translate and rotate steps, binds the
 * texture, draws the whole model and restores the matrix.
 */
package pelvaro.Mathioks.Weapons;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class KusanagiRender implements IItemRenderer {

    /**
     * Bound right before each draw, so whatever texture was bound earlier does not bleed onto the
     * model.
     */
    public static final ResourceLocation texture0 = new ResourceLocation("tm:models/swords/Kusanagi.png");
    /**
     * Loaded once when the class is initialised, then drawn in every branch of renderItem.
     */
    public static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation("tm:models/swords/Kusanagi.obj"));

    public KusanagiRender() {
    }

    /**
     * Returning false for INVENTORY leaves inventory slots to the standard icon rendering, while
     * every other context is passed to renderItem.
     */
    @Override
    public boolean handleRenderType(ItemStack item, IItemRenderer.ItemRenderType type) {
        if (type == IItemRenderer.ItemRenderType.INVENTORY) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same split as handleRenderType: Forge's helper transforms apply to every type
     * except INVENTORY.
     */
    @Override
    public boolean shouldUseRenderHelper(IItemRenderer.ItemRenderType type, ItemStack item, IItemRenderer.ItemRendererHelper helper) {
        if (type == IItemRenderer.ItemRenderType.INVENTORY) {
            return false;
        }
        return true;
    }

    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack item, Object... data) {
        if (type == IItemRenderer.ItemRenderType.EQUIPPED) {
            // The push/pop pair keeps these transforms local, so rendering after this call sees
            // the matrix unchanged.
            GL11.glPushMatrix();
            GL11.glScalef(3F, 3F, 3F);
            // This translate comes after the threefold scale, so it moves the model by (-1.5, 1.5,
            // -1.5) in the parent's units. The three rotations below apply in the order listed.
            GL11.glTranslatef(-0.5F, 0.5F, -0.5F);
            GL11.glRotatef(90F, -1F, 0.4F, 0.5F);
            GL11.glRotatef(15F, 1F, 1F, 0F);
            GL11.glRotatef(5F, 0F, -1F, 0F);
            Minecraft.func_71410_x().field_71446_o.func_110577_a(texture0);
            model.renderAll();
            GL11.glPopMatrix();
        } else if (type == IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON) {
            GL11.glPushMatrix();
            GL11.glScalef(2F, 2F, 2F);
            // Because the translate follows the 2x scale, the real offset is (0.8, 2.7, 0.6). The
            // model is then turned 50 degrees about the negative Y axis.
            GL11.glTranslatef(0.4F, 1.35F, 0.3F);
            GL11.glRotatef(50F, 0F, -1F, 0F);
            Minecraft.func_71410_x().field_71446_o.func_110577_a(texture0);
            model.renderAll();
            GL11.glPopMatrix();
        } else if (type == IItemRenderer.ItemRenderType.INVENTORY) {
            GL11.glPushMatrix();
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glScalef(0.7F, 0.7F, 0.7F);
            GL11.glTranslatef(-0.3F, 0.3F, 0F);
            GL11.glRotatef(45F, 0F, 0F, 0.1F);
            Minecraft.func_71410_x().field_71446_o.func_110577_a(texture0);
            model.renderAll();
            GL11.glPopMatrix();
        }
    }
}
