/*
 * Shows a jutsu book's container as a screen; this class only draws the textured background, and
 * GuiContainer draws the slots.
 */
package pelvaro.Mathioks.FinalUtilities;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Screen of a jutsu book: its container's slots over the book texture.
 */
public class GuiItemInventory extends GuiContainer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("tm:textures/GUI/jutsu_book.png");

    public GuiItemInventory(ContainerItem container) {
        super(container);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Resets to opaque white, so a tint left by earlier drawing does not colour the texture.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        // Copies the texture from its top-left corner to the panel's screen position, at the
        // panel's width and height.
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);
    }
}
