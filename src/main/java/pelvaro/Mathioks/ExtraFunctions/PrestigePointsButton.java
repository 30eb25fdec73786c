/*
 * A scaled GUI button that shows its texture normally and, while the mouse is over it, shows its
 * number instead. The number is drawn with one image per digit from tm:textures/GUI/font/. The
 * digits are centred in the button and laid out left to right with one pixel of spacing between
 * them.
 */
package pelvaro.Mathioks.ExtraFunctions;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class PrestigePointsButton extends GuiScaledButton {
    private final int number;
    private static final String DIGIT_TEXTURE_PATH = "tm:textures/GUI/font/";

    public PrestigePointsButton(int id, int x, int y, int width, int height, ResourceLocation texture,
                                int textureWidth, int textureHeight, int number) {
        super(id, x, y, width, height, texture, textureWidth, textureHeight);
        this.number = number;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (field_146125_m) {
            // The hover test uses half-open bounds, so the pixel just past the right or bottom
            // edge does not count as hovered.
            boolean isHovered = mouseX >= field_146128_h && mouseY >= field_146129_i &&
                    mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;

            // The base texture is drawn only when the mouse is not over the button, because on
            // hover the digits take its place.
            if (!isHovered) {
                super.func_146112_a(mc, mouseX, mouseY);
            }

            if (isHovered) {

                String numberString = Integer.toString(number);
                int digitWidth = 6;
                int digitHeight = 9;
                int digitSpacing = 1;
                // Example: 42 needs 2 × (6 + 1) = 14 pixels, so on a 30-wide button the first
                // digit starts 8 pixels in.
                int startX = field_146128_h + (field_146120_f - (digitWidth + digitSpacing) * numberString.length()) / 2;
                int startY = field_146129_i + (field_146121_g - digitHeight) / 2;

                for (int i = 0; i < numberString.length(); i++) {
                    char digitChar = numberString.charAt(i);
                    // Characters that are not digits, such as a minus sign, are skipped and do not
                    // advance startX.
                    if (Character.isDigit(digitChar)) {
                        int digit = Character.getNumericValue(digitChar);
                        // A digit maps to its own file, so 7 loads 7.png from the font folder.
                        ResourceLocation digitTexture = new ResourceLocation(DIGIT_TEXTURE_PATH + digit + ".png");
                        mc.func_110434_K().func_110577_a(digitTexture);

                        GL11.glEnable(GL11.GL_BLEND);
                        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

                        // Stretches the whole 16×16 digit image into a 6×9 box.
                        drawScaledCustomSizeModalRect(startX, startY, 0.0F, 0.0F,
                                16, 16, digitWidth, digitHeight, 16.0F, 16.0F);

                        GL11.glDisable(GL11.GL_BLEND);

                        startX += digitWidth + digitSpacing;
                    }
                }
            }
        }
    }
}
