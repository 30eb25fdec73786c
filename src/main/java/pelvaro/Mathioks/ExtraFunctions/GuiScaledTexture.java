package pelvaro.Mathioks.ExtraFunctions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * A whole texture stretched over a screen rectangle, drawn on request; unlike GuiScaledButton it
 * takes no clicks.
 */
public class GuiScaledTexture {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final ResourceLocation texture;

    /**
     * The texture size is that of the whole image, which is always drawn in full, so it maps to
     * UVs 0..1 and needs no keeping.
     */
    public GuiScaledTexture(int x, int y, int width, int height,
                            ResourceLocation texture, int textureWidth, int textureHeight) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.texture = texture;
    }

    public void draw(Minecraft mc) {
        // The texture is bound first because the tessellator draws with whatever texture is bound
        // when it runs.
        mc.func_110434_K().func_110577_a(texture);

        // Source-alpha blending lets the texture's transparent pixels show what lies behind.
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // Opaque white, so a colour left by earlier drawing does not tint or fade the texture.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        // Bottom-left, bottom-right, top-right, top-left, as in GuiScaledButton.
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // Screen y grows downward, so the bottom edge at y + height takes v = 1, the bottom of the
        // image.
        tessellator.func_78374_a((double) x, (double) (y + height), 0.0D, 0.0D, 1.0D);
        tessellator.func_78374_a((double) (x + width), (double) (y + height), 0.0D, 1.0D, 1.0D);
        tessellator.func_78374_a((double) (x + width), (double) y, 0.0D, 1.0D, 0.0D);
        tessellator.func_78374_a((double) x, (double) y, 0.0D, 0.0D, 0.0D);
        tessellator.func_78381_a();

        GL11.glDisable(GL11.GL_BLEND);
    }
}
