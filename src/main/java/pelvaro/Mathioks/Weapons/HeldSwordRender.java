package pelvaro.Mathioks.Weapons;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Draws a weapon's model with tm:models/swords/<name>.png in the two held views; inventory and
 * dropped items keep the item icon. Subclasses say how the model itself is drawn.
 */
public abstract class HeldSwordRender implements IItemRenderer {

    private final ResourceLocation texture0;

    protected HeldSwordRender(String name) {
        this.texture0 = new ResourceLocation("tm:models/swords/" + name + ".png");
    }

    @Override
    public boolean handleRenderType(ItemStack item, IItemRenderer.ItemRenderType type) {
        // For inventory and dropped items this returns false, so the normal icon is used.
        return type == IItemRenderer.ItemRenderType.EQUIPPED || type == IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON;
    }

    @Override
    public boolean shouldUseRenderHelper(IItemRenderer.ItemRenderType type, ItemStack item, IItemRenderer.ItemRendererHelper helper) {
        // The render helpers are accepted for every view this renderer takes.
        return true;
    }

    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack item, Object... data) {
        // Push and pop keep these transforms from carrying over into later rendering.
        GL11.glPushMatrix();
        if (type == IItemRenderer.ItemRenderType.EQUIPPED) {
            // GL applies these to the model in reverse order: the rotations first, then the shift,
            // then the 3x scale.
            GL11.glScalef(3.0F, 3.0F, 3.0F);
            GL11.glTranslatef(-0.5F, 0.5F, -0.5F);
            GL11.glRotatef(90.0F, -1.0F, 0.4F, 0.5F);
            GL11.glRotatef(15.0F, 1.0F, 1.0F, 0.0F);
            GL11.glRotatef(5.0F, 0.0F, -1.0F, 0.0F);
        } else {
            // First person has its own 2x scale and shift, and a 50 degree turn about -Y.
            GL11.glScalef(2.0F, 2.0F, 2.0F);
            GL11.glTranslatef(0.4F, 1.35F, 0.3F);
            GL11.glRotatef(50.0F, 0.0F, -1.0F, 0.0F);
        }
        // Bound before drawModel, so the subclass draws with this weapon's texture.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture0);
        drawModel();
        GL11.glPopMatrix();
    }

    /** Draws the model; the held view's transform is set and the texture bound. */
    protected abstract void drawModel();
}
