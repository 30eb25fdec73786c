/*
 * Draws a button as one texture image stretched over the button's rectangle, with an optional
 * hover tooltip. The constructor stores the image's pixel size, and both draw methods pass it to
 * drawScaledCustomSizeModalRect so the full image maps onto the button. The overridden
 * func_146112_a draws the texture only. The four-argument drawButton also tests isMouseOver and
 * then calls drawTooltip, which paints its box through drawTooltipBackground and the gradient fill
 * func_73733_a. Both draw paths do nothing while field_146125_m is false.
 */
package pelvaro.Mathioks.ExtraFunctions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiScaledButton extends GuiButton {
    private final ResourceLocation texture;
    /**
     * Full pixel size of the image, used as both the sampled region and the tile size, so the
     * texture coordinates always span 0 to 1.
     */
    private final int textureWidth;
    private final int textureHeight;
    private final String tooltip;
    
    public GuiScaledButton(int id, int x, int y, int width, int height, 
                          ResourceLocation texture, int textureWidth, int textureHeight) {
        this(id, x, y, width, height, texture, textureWidth, textureHeight, null);
    }
    
    public GuiScaledButton(int id, int x, int y, int width, int height, 
                          ResourceLocation texture, int textureWidth, int textureHeight, String tooltip) {
        super(id, x, y, width, height, "");
        this.texture = texture;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.tooltip = tooltip;
    }
    
    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (this.field_146125_m) {
            mc.func_110434_K().func_110577_a(texture);
            
            // Alpha blending lets transparent texels show what is behind, and the opaque white
            // colour keeps an earlier tint from colouring the image.
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            
            // Example: a 32 by 16 image on a 20 by 20 button gives U from 0 to 32/32 = 1 and V
            // from 0 to 16/16 = 1, so the whole image is squeezed into 20 by 20 pixels.
            drawScaledCustomSizeModalRect(
                this.field_146128_h,
                this.field_146129_i,
                0, 0,
                textureWidth, textureHeight,
                this.field_146120_f,
                this.field_146121_g,
                textureWidth,
                textureHeight
            );
  
            GL11.glDisable(GL11.GL_BLEND);
        }
    }
    
    // The tooltip argument is ignored; the button's own tooltip is drawn
    public void drawButton(Minecraft mc, int mouseX, int mouseY, String tooltip) {
        if (this.field_146125_m) {
            mc.func_110434_K().func_110577_a(texture);
            
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            
            drawScaledCustomSizeModalRect(
                this.field_146128_h,
                this.field_146129_i,
                0, 0,
                textureWidth, textureHeight,
                this.field_146120_f,
                this.field_146121_g,
                textureWidth,
                textureHeight
            );
            
            GL11.glDisable(GL11.GL_BLEND);
            
            boolean isHovered = isMouseOver(mouseX, mouseY);
            if (isHovered && this.tooltip != null && !this.tooltip.isEmpty()) {
                drawTooltip(mc, mouseX, mouseY, this.tooltip);
            }
        }
    }
    
    /**
     * Right and bottom edges are exclusive: with a left edge of 10 and a width of 20, x = 29 hits
     * and x = 30 misses.
     */
    public boolean isMouseOver(int mouseX, int mouseY) {
        return mouseX >= this.field_146128_h && mouseX < this.field_146128_h + this.field_146120_f &&
               mouseY >= this.field_146129_i && mouseY < this.field_146129_i + this.field_146121_g;
    }
    
    private void drawTooltip(Minecraft mc, int mouseX, int mouseY, String text) {
        // Six extra pixels give three pixels of padding on each side, matching the text offset of
        // 3 below.
        int tooltipWidth = mc.field_71466_p.func_78256_a(text) + 6;
        int tooltipHeight = 12;
        int tooltipX = mouseX + 8;
        // Placing the 12-pixel-high box 12 above the cursor puts its bottom edge on the cursor's
        // row, 8 pixels to the right.
        int tooltipY = mouseY - 12;

        drawTooltipBackground(tooltipX, tooltipY, tooltipWidth, tooltipHeight, 0xF0100010, 0x505000FF);

        mc.field_71466_p.func_78261_a(text, tooltipX + 3, tooltipY + 2, 0xFFFFFFFF);
    }
    
    private void drawTooltipBackground(int x, int y, int width, int height, int bgColor, int borderColor) {
        // The whole box is filled first, then four one-pixel strips (top, bottom, left, right) are
        // painted over its edges in the border colour.
        this.func_73733_a(x, y, x + width, y + height, bgColor, bgColor);

        this.func_73733_a(x, y, x + width, y + 1, borderColor, borderColor);
        this.func_73733_a(x, y + height - 1, x + width, y + height, borderColor, borderColor);
        this.func_73733_a(x, y, x + 1, y + height, borderColor, borderColor);
        this.func_73733_a(x + width - 1, y, x + width, y + height, borderColor, borderColor);
    }

    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
        // Each channel is the byte at its shift, masked with 255 and scaled to 0..1; for example,
        // a byte of 128 gives about 0.502.
        float startAlpha = (float) (startColor >> 24 & 255) / 255.0F;
        float startRed = (float) (startColor >> 16 & 255) / 255.0F;
        float startGreen = (float) (startColor >> 8 & 255) / 255.0F;
        float startBlue = (float) (startColor & 255) / 255.0F;
        float endAlpha = (float) (endColor >> 24 & 255) / 255.0F;
        float endRed = (float) (endColor >> 16 & 255) / 255.0F;
        float endGreen = (float) (endColor >> 8 & 255) / 255.0F;
        float endBlue = (float) (endColor & 255) / 255.0F;

        // Texturing is off so the quad takes only vertex colours, alpha test is off so faint
        // pixels are kept, and smooth shading blends the colours from top to bottom.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);

        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // The colour set before each pair of vertices applies to that pair: the two top corners
        // get the start colour and the two bottom corners get the end colour.
        tessellator.func_78369_a(startRed, startGreen, startBlue, startAlpha);
        tessellator.func_78377_a((double) right, (double) top, this.field_73735_i);
        tessellator.func_78377_a((double) left, (double) top, this.field_73735_i);
        tessellator.func_78369_a(endRed, endGreen, endBlue, endAlpha);
        tessellator.func_78377_a((double) left, (double) bottom, this.field_73735_i);
        tessellator.func_78377_a((double) right, (double) bottom, this.field_73735_i);
        tessellator.func_78381_a();

        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }
    
    /**
     * Maps the region of size uWidth by vHeight starting at u, v, inside an image of tileWidth by
     * tileHeight pixels, onto the screen rectangle; f and f1 turn pixels into 0..1 coordinates.
     * Example: u 0, uWidth 16 and tileWidth 32 give U from 0 to 0.5.
     */
    public void drawScaledCustomSizeModalRect(int x, int y, float u, float v, int uWidth, int vHeight,
                                             int width, int height, float tileWidth, float tileHeight) {
        float f = 1.0F / tileWidth;
        float f1 = 1.0F / tileHeight;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // Corners are emitted bottom-left, bottom-right, top-right, top-left at depth 0. No
        // texture is bound here, so the caller binds it first.
        tessellator.func_78374_a((double)(x), (double)(y + height), 0.0D, (double)(u * f), (double)((v + (float)vHeight) * f1));
        tessellator.func_78374_a((double)(x + width), (double)(y + height), 0.0D, (double)((u + (float)uWidth) * f), (double)((v + (float)vHeight) * f1));
        tessellator.func_78374_a((double)(x + width), (double)(y), 0.0D, (double)((u + (float)uWidth) * f), (double)(v * f1));
        tessellator.func_78374_a((double)(x), (double)(y), 0.0D, (double)(u * f), (double)(v * f1));
        tessellator.func_78381_a();
    }
    
    public String getTooltip() {
        return tooltip;
    }
}
