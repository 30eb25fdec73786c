package pelvaro.Mathioks.Genjutsu.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

/**
 * Shared draw helpers for genjutsu overlay passes - one place for the GL
 * state/scaled-res boilerplate instead of every overlay effect re-deriving it.
 *
 * <p>All methods here expect to be called from inside a
 * {@code GenjutsuClientHandler.beginOverlay2D()} setup (ortho-pixel matrix).
 * Each helper saves and restores the GL attribute bits it touches rather
 * than assuming a clean slate.</p>
 */
@SideOnly(Side.CLIENT)
public final class GenjutsuRenderUtil {

    private GenjutsuRenderUtil() { }

    /** Current scaled resolution - callers should not assume a fixed size across frames (window resize / GUI scale change). */
    public static ScaledResolution scaled() {
        Minecraft mc = Minecraft.func_71410_x();
        // Built fresh each call so size and GUI scale follow the current window.
        return new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
    }

    /**
     * Fills the whole screen with a flat color at the given alpha. No texture,
     * just a solid blended rectangle. Caller is responsible for having
     * established the 2D overlay matrix first.
     */
    public static void fillScreen(float r, float g, float b, float a) {
        // Non-positive alpha draws nothing and touches no GL state.
        if (a <= 0F) return;
        ScaledResolution sr = scaled();
        int w = sr.func_78326_a();
        int h = sr.func_78328_b();

        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(r, g, b, a);

        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        // Corners in counter-clockwise screen order: bottom-left, bottom-right, top-right,
        // top-left.
        t.func_78377_a(0, h, 0);
        t.func_78377_a(w, h, 0);
        t.func_78377_a(w, 0, 0);
        t.func_78377_a(0, 0, 0);
        t.func_78381_a();

        GL11.glColor4f(1F, 1F, 1F, 1F);
        GL11.glPopAttrib();
    }

    /**
     * Draws a full-screen textured quad with explicit UV coordinates and alpha,
     * using whatever texture is currently bound. Caller owns the 2D matrix
     * setup, same as {@link #fillScreen}.
     *
     * @param alpha overall opacity for this quad
     * @param u0 left U
     * @param v0 V at the top edge
     * @param u1 right U
     * @param v1 V at the bottom edge
     */
    public static void drawScreenTexturedQuad(float alpha, float u0, float v0, float u1, float v1) {
        ScaledResolution sr = scaled();
        int w = sr.func_78326_a();
        int h = sr.func_78328_b();

        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1F, 1F, 1F, alpha);

        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        // Bottom edge uses v1 and top edge v0, matching the v0/v1 parameter meanings.
        t.func_78374_a(0, h, 0, u0, v1);
        t.func_78374_a(w, h, 0, u1, v1);
        t.func_78374_a(w, 0, 0, u1, v0);
        t.func_78374_a(0, 0, 0, u0, v0);
        t.func_78381_a();

        GL11.glColor4f(1F, 1F, 1F, 1F);
        GL11.glPopAttrib();
    }

    /**
     * Draws a vignette: fully transparent in the center, {@code alpha} at the
     * screen edges. The transparent inner rectangle is inset by {@code band}
     * pixels (a third of the smaller screen side, at least 8), and four
     * smooth-shaded quads fade from the edges to it.
     */
    public static void drawVignette(float r, float g, float b, float alpha) {
        if (alpha <= 0F) return;
        ScaledResolution sr = scaled();
        int w = sr.func_78326_a();
        int h = sr.func_78328_b();
        // Example: a 427x240 scaled screen gives band 80; below 24 pixels on the smaller side the
        // band clamps to 8.
        int band = Math.min(w, h) / 3;
        if (band < 8) band = 8;

        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        // GL_SHADE_MODEL is not saved by the pushed ENABLE/COLOR bits, so it is reset to flat by
        // hand below.
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        Tessellator t = Tessellator.field_78398_a;

        t.func_78382_b();

        // Top band.
        t.func_78369_a(r, g, b, 0F);
        t.func_78377_a(band,     band,     0);
        t.func_78369_a(r, g, b, 0F);
        t.func_78377_a(w - band, band,     0);
        t.func_78369_a(r, g, b, alpha);
        t.func_78377_a(w, 0, 0);
        t.func_78369_a(r, g, b, alpha);
        t.func_78377_a(0, 0, 0);
        // Bottom band.
        t.func_78369_a(r, g, b, alpha);
        t.func_78377_a(0, h, 0);
        t.func_78369_a(r, g, b, alpha);
        t.func_78377_a(w, h, 0);
        t.func_78369_a(r, g, b, 0F);
        t.func_78377_a(w - band, h - band, 0);
        t.func_78369_a(r, g, b, 0F);
        t.func_78377_a(band,     h - band, 0);
        // Left band.
        t.func_78369_a(r, g, b, 0F);
        t.func_78377_a(band,     h - band, 0);
        t.func_78369_a(r, g, b, 0F);
        t.func_78377_a(band,     band,     0);
        t.func_78369_a(r, g, b, alpha);
        t.func_78377_a(0, 0, 0);
        t.func_78369_a(r, g, b, alpha);
        t.func_78377_a(0, h, 0);
        // Right band.
        t.func_78369_a(r, g, b, alpha);
        t.func_78377_a(w, h, 0);
        t.func_78369_a(r, g, b, alpha);
        t.func_78377_a(w, 0, 0);
        t.func_78369_a(r, g, b, 0F);
        t.func_78377_a(w - band, band, 0);
        t.func_78369_a(r, g, b, 0F);
        t.func_78377_a(w - band, h - band, 0);
        t.func_78381_a();

        // Restored explicitly because the pushed attribute bits do not cover shade model.
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glColor4f(1F, 1F, 1F, 1F);
        GL11.glPopAttrib();
    }

    /**
     * Fade-in-then-fade-out envelope: returns an alpha multiplier {@code [0,1]}
     * that ramps from 0 to 1 over the first {@code fadeTicks} ticks, holds at
     * 1, and ramps back to 0 over the last {@code fadeTicks} ticks.
     */
    public static float fadeEnvelope(int elapsed, int total, int fadeTicks) {
        if (total <= 0) return 0F;
        if (fadeTicks <= 0) return 1F;
        // Example: total 100, fade 20: elapsed 5 gives 0.25, 50 gives 1, 90 gives 0.5 (remain
        // 10/20).
        if (elapsed < fadeTicks) {
            return (float) elapsed / (float) fadeTicks;
        }
        int remain = total - elapsed;
        // Elapsed past total gives negative remain, clamped to 0; when total < 2*fadeTicks the
        // fade-in branch takes priority.
        if (remain < fadeTicks) {
            return Math.max(0F, (float) remain / (float) fadeTicks);
        }
        return 1F;
    }
}
