/*
 * Tints the whole screen by multiplying it with a colour that moves from white toward the payload
 * colour as strength, fade envelope and the optional pulse rise.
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
public class WorldTintEffect implements IGenjutsuEffect {

    @Override
    public void renderOverlay(ActiveGenjutsu g, float partialTicks) {
        float r = g.payload.func_74764_b("r") ? g.payload.func_74760_g("r") : 1.0f;
        float gr = g.payload.func_74764_b("g") ? g.payload.func_74760_g("g") : 0.2f;
        float b = g.payload.func_74764_b("b") ? g.payload.func_74760_g("b") : 0.2f;

        float strength = g.payload.func_74764_b("strength") ? g.payload.func_74760_g("strength") : 0.6f;
        float pulseHz = g.payload.func_74764_b("pulseHz") ? g.payload.func_74760_g("pulseHz") : 0f;
        int fade = g.payload.func_74764_b("fadeTicks") ? g.payload.func_74762_e("fadeTicks") : 20;

        float env = GenjutsuRenderUtil.fadeEnvelope(g.elapsedTicks, g.durationTicks, fade);
        if (env <= 0f) return;

        if (pulseHz > 0f) {
            float t = (g.elapsedTicks + partialTicks) / 20f;
            float pulse = 0.5f + 0.5f * (float)Math.sin(t * Math.PI * 2.0 * pulseHz);
            env *= pulse;
        }

        // k is the share of tint, strength times envelope (with the pulse folded in when enabled);
        // below 0.001 nothing is drawn.
        float k = strength * env; 
        if (k <= 0.001f) return;

        // Each channel is a lerp from 1 toward the target: with the defaults and a full envelope,
        // k is 0.6, giving 1.0, 0.52 and 0.52, so red stays and green and blue drop to 52%.
        float cr = (1.0f - k) + k * r;
        float cg = (1.0f - k) + k * gr;
        float cb = (1.0f - k) + k * b;

        ScaledResolution sr = GenjutsuRenderUtil.scaled();
        int w = sr.func_78326_a();
        int h = sr.func_78328_b();

        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);

        // This is a multiplicative blend, result = src*dst, so a white quad leaves the scene
        // unchanged and the tint can only darken it.
        GL11.glBlendFunc(GL11.GL_DST_COLOR, GL11.GL_ZERO);

        GL11.glColor4f(cr, cg, cb, 1.0f);

        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        t.func_78377_a(0, h, 0);
        t.func_78377_a(w, h, 0);
        t.func_78377_a(w, 0, 0);
        t.func_78377_a(0, 0, 0);
        t.func_78381_a();

        // The colour is restored to white by hand because the pushed bits do not save the current
        // colour.
        GL11.glColor4f(1f, 1f, 1f, 1f);
        GL11.glPopAttrib();
    }
}
