/*
 * Draws a coloured vignette each frame. Its alpha is intensity times the fade envelope times a
 * gentle pulse, and its colour and timing come from the payload or from the defaults.
 */
package pelvaro.Mathioks.Genjutsu.client.effects;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Genjutsu.ActiveGenjutsu;
import pelvaro.Mathioks.Genjutsu.client.GenjutsuRenderUtil;
import pelvaro.Mathioks.Genjutsu.client.IGenjutsuEffect;

@SideOnly(Side.CLIENT)
public class VignetteEffect implements IGenjutsuEffect {
    @Override
    public void renderOverlay(ActiveGenjutsu g, float partialTicks) {
        float r = g.payload.func_74764_b("r") ? g.payload.func_74760_g("r") : 0.6f;
        float gr = g.payload.func_74764_b("g") ? g.payload.func_74760_g("g") : 0.0f;
        float b = g.payload.func_74764_b("b") ? g.payload.func_74760_g("b") : 0.0f;

        float intensity = g.payload.func_74764_b("intensity") ? g.payload.func_74760_g("intensity") : 0.55f;
        float pulseHz = g.payload.func_74764_b("pulseHz") ? g.payload.func_74760_g("pulseHz") : 1.0f;
        int fade = g.payload.func_74764_b("fadeTicks") ? g.payload.func_74762_e("fadeTicks") : 15;

        float env = GenjutsuRenderUtil.fadeEnvelope(g.elapsedTicks, g.durationTicks, fade);
        if (env <= 0f) return;

        float pulse = 1.0f;
        if (pulseHz > 0f) {
            float t = (g.elapsedTicks + partialTicks) / 20f;
            // The pulse stays between 0.75 and 1.0, so at the default intensity of 0.55 and a full
            // envelope the alpha swings from about 0.41 to 0.55 instead of vanishing; a pulseHz of
            // 0 or less holds the pulse at 1.
            pulse = 0.75f + 0.25f * (float)Math.sin(t * Math.PI * 2.0 * pulseHz);
        }
        float a = intensity * env * pulse;

        GenjutsuRenderUtil.drawVignette(r, gr, b, a);
    }
}
