/*
 * Draws a full-screen grey quad with an inverting blend, scaled by the shared fade envelope and an
 * optional sine pulse, so the screen colours flip in and out over the genjutsu's life.
 */
package pelvaro.Mathioks.Genjutsu.client.effects;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Genjutsu.ActiveGenjutsu;
import pelvaro.Mathioks.Genjutsu.client.GenjutsuRenderUtil;
import pelvaro.Mathioks.Genjutsu.client.IGenjutsuEffect;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class InvertColorsEffect implements IGenjutsuEffect {

    @Override
    public void renderOverlay(ActiveGenjutsu g, float partialTicks) {
        int fade = g.payload.func_74764_b("fadeTicks") ? g.payload.func_74762_e("fadeTicks") : 10;
        float pulseHz = g.payload.func_74764_b("pulseHz") ? g.payload.func_74760_g("pulseHz") : 0f;

        float env = GenjutsuRenderUtil.fadeEnvelope(g.elapsedTicks, g.durationTicks, fade);
        if (env <= 0f) return;

        if (pulseHz > 0f) {
            // Dividing ticks by 20 gives seconds, so pulseHz is in cycles per second and the pulse
            // swings between 0 and 1.
            float t = (g.elapsedTicks + partialTicks) / 20f;
            float pulse = 0.5f + 0.5f * (float)Math.sin(t * Math.PI * 2.0 * pulseHz);
            env *= pulse;
        }

        if (env <= 0.01f) return;

        ScaledResolution sr = GenjutsuRenderUtil.scaled();
        int w = sr.func_78326_a();
        int h = sr.func_78328_b();

        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);

        // The result is src*(1-dst)+dst*(1-src): at env 1 each channel becomes 1-dst, and at env
        // 0.5 the whole screen goes flat mid-grey.
        GL11.glBlendFunc(GL11.GL_ONE_MINUS_DST_COLOR, GL11.GL_ONE_MINUS_SRC_COLOR);
        GL11.glColor4f(env, env, env, 1.0f);

        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        t.func_78377_a(0, h, 0);
        t.func_78377_a(w, h, 0);
        t.func_78377_a(w, 0, 0);
        t.func_78377_a(0, 0, 0);
        t.func_78381_a();

        // The current colour is not covered by the pushed attribute bits, so it is reset to white
        // by hand.
        GL11.glColor4f(1f, 1f, 1f, 1f);
        GL11.glPopAttrib();
    }
}
