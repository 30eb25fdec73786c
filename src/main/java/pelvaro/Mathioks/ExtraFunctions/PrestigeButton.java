/*
 * A scaled GUI button that draws its base texture and then a small black caption centred just
 * below the button, and that returns a fixed tooltip.
 */
package pelvaro.Mathioks.ExtraFunctions;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class PrestigeButton extends GuiScaledButton {
    private final String text;
    private final String tooltip;

    public PrestigeButton(int id, int x, int y, int width, int height, ResourceLocation texture,
                          int textureWidth, int textureHeight, String text, String tooltip) {
        super(id, x, y, width, height, texture, textureWidth, textureHeight);
        this.text = text;
        // A null tooltip becomes empty, so getTooltip never returns null.
        this.tooltip = tooltip != null ? tooltip : "";
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        super.func_146112_a(mc, mouseX, mouseY);
        if (field_146125_m) {
            // The caption is drawn at 40% of normal font size.
            float scaleFactor = 0.4f;

            int textWidth = mc.field_71466_p.func_78256_a(text);
            int scaledTextWidth = (int) (textWidth * scaleFactor);
            // The caption is centred using its scaled width: a 50-pixel caption shrinks to 20, so
            // on a 60-wide button it starts 20 pixels in.
            int textX = field_146128_h + (field_146120_f - scaledTextWidth) / 2;
            // 2 / 0.4 is 5, so the caption's top sits 2 pixels below the button's bottom edge.
            int textY = (int) (field_146129_i + field_146121_g + (2 / scaleFactor) - 3);

            GL11.glPushMatrix();
            // The translate comes before the scale, so the position stays in screen pixels and
            // only the glyphs shrink.
            GL11.glTranslatef(textX, textY, 0.0F);
            GL11.glScalef(scaleFactor, scaleFactor, scaleFactor);
            mc.field_71466_p.func_78276_b(text, 0, 0, 0x000000);
            GL11.glPopMatrix();
        }
    }

    @Override
    public String getTooltip() {
        return tooltip;
    }
}
