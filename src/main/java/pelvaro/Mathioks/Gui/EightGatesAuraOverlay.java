/*
 * Draws a pulsing glow frame along all four screen edges on the HUD while the local player's Eight
 * Gates stage is 1 to 8. onRenderOverlay derives thickness, alpha and two colours from the stage
 * and elapsed time, then renderEdgeRing draws the four edges. Each edge is cut into 72 segments,
 * and each segment's two ends get an intensity from edgeIntensity, so brightness and colour ripple
 * along the edge. Every segment is a quad fading from full alpha at the screen border to a
 * fraction on its inner side, and from stage 5 a second, thinner ring is drawn on top. All drawing
 * is bracketed by GL state set in beginGlowRender and restored in endGlowRender.
 */
package pelvaro.Mathioks.Gui;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Render.EightGatesAuraRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

/**
 * First-person-only Eight Gates frame overlay.
 * Uses screen-space gradient strips along the screen edges.
 */
@SideOnly(Side.CLIENT)
public class EightGatesAuraOverlay {

    /**
     * Segments per edge; each segment is its own draw, so one ring costs 72 × 4 = 288 quads.
     */
    private static final int EDGE_SEGMENTS = 72;
    /**
     * Inner-side alpha as a fraction of the border-side alpha, so each strip fades toward the
     * screen centre; e.g. 0.5 at the border gives 0.07 inside.
     */
    private static final float INNER_ALPHA_FALLOFF = 0.14f;
    /**
     * Clock reference for the animation, so the elapsed value stays small enough for float maths.
     */
    private static final long ANIMATION_START_MS = System.currentTimeMillis();

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Only the ALL event is used, so the frame is drawn once per HUD pass rather than once per
        // element.
        if (event.type != RenderGameOverlayEvent.ElementType.ALL) return;

        Minecraft mc = Minecraft.func_71410_x();
        // The overlay is drawn only while this game-settings value is 0, matching the
        // first-person-only rule in the class comment.
        if (mc.field_71474_y.field_74320_O != 0) return;

        EntityPlayer player = mc.field_71439_g;
        if (player == null) return;

        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) return;

        int stage = props.getEightGatesStage();
        // Stages outside 1..8 draw nothing, so the colour lookups below only ever see this range.
        if (stage <= 0 || stage > 8) return;

        ScaledResolution sr = event.resolution;
        int width = sr.func_78326_a();
        int height = sr.func_78328_b();

        float[] baseColor = EightGatesAuraRenderer.getBaseColor(stage);
        float[] highlightColor = EightGatesAuraRenderer.getHighlightColor(stage);
        // The rate grows with stage: stage 1 advances 0.0011 + 0.00016 = 0.00127 per ms, stage 8
        // advances 0.00238, nearly twice as fast.
        long ms = System.currentTimeMillis() - ANIMATION_START_MS;
        float time = ms * (0.0011f + stage * 0.00016f);
        // Worked at stage 4: base 4 + 1.8 = 5.8, pulse amplitude 0.8 + 0.48 = 1.28 times a 0..1
        // sine term, so thickness swings between 5.8 and 7.08 scaled units.
        float baseThickness = 4.0f + stage * 0.45f;
        float pulseThickness = (0.8f + stage * 0.12f) * (0.5f + 0.5f * (float) Math.sin(time * 1.9f));
        float thickness = baseThickness + pulseThickness;
        // At stage 8 the base alpha is 0.16 + 0.28 = 0.44 plus up to 0.104 of pulse, about 0.544;
        // clamp01 keeps the sum within 0..1.
        float baseAlpha = 0.16f + stage * 0.035f;
        float pulseAlpha = 0.04f + stage * 0.008f;
        float glowAlpha = EightGatesAuraRenderer.clamp01(baseAlpha + pulseAlpha * (0.5f + 0.5f * (float) Math.sin(time * 2.3f + 0.8f)));
        // The blend weight rises with stage: 0.35 at stage 1 to 0.70 at stage 8 for the outer
        // colour, and 0.65 to 0.86 for the hot colour.
        float[] outerColor = EightGatesAuraRenderer.blend(baseColor, highlightColor, 0.30f + stage * 0.05f);
        float[] hotColor = EightGatesAuraRenderer.blend(baseColor, highlightColor, 0.62f + stage * 0.03f);

        beginGlowRender();
        renderEdgeRing(width, height, thickness, glowAlpha, time, outerColor, hotColor, stage);

        // Stages 5 to 8 add a thinner ring over the border part of the first: at stage 5 it is
        // thickness × 0.62 (at least 2) with alpha × 0.63. Its time is offset by 1.4 so its waves
        // do not line up with the first ring.
        if (stage >= 5) {
            float hotThickness = Math.max(2.0f, thickness * (0.52f + stage * 0.02f));
            float hotAlpha = EightGatesAuraRenderer.clamp01(glowAlpha * (0.48f + stage * 0.03f));
            renderEdgeRing(width, height, hotThickness, hotAlpha, time + 1.4f, hotColor, highlightColor, stage);
        }

        // Pops the attributes pushed in beginGlowRender; without it, additive blending and
        // disabled texturing would leak into later rendering.
        endGlowRender();
    }

    private void renderEdgeRing(int width, int height, float thickness, float alpha,
                                float time, float[] baseColor, float[] hotColor, int stage) {
        renderHorizontalEdge(width, thickness, 0.0f, true, alpha, time, baseColor, hotColor, stage);
        // Each edge gets its own time offset so the four sides ripple out of phase. The bottom and
        // right strips start thickness in from the far side so they end flush with the screen
        // border.
        renderHorizontalEdge(width, thickness, height - thickness, false, alpha, time + 1.7f, baseColor, hotColor, stage);
        renderVerticalEdge(height, thickness, 0.0f, true, alpha, time + 2.4f, baseColor, hotColor, stage);
        renderVerticalEdge(height, thickness, width - thickness, false, alpha, time + 3.1f, baseColor, hotColor, stage);
    }

    private void renderHorizontalEdge(int width, float thickness, float yStart, boolean top, float alpha,
                                      float time, float[] baseColor, float[] hotColor, int stage) {
        float segmentWidth = width / (float) EDGE_SEGMENTS;
        // The outer row is the one on the screen border: yStart (0) for the top strip, and yStart
        // + thickness, which equals height, for the bottom strip.
        float outerY = top ? yStart : yStart + thickness;
        float innerY = top ? yStart + thickness : yStart;

        for (int i = 0; i < EDGE_SEGMENTS; i++) {
            float x0 = i * segmentWidth;
            // The last segment ends exactly at width so float rounding of 72 × segmentWidth leaves
            // no gap.
            float x1 = (i == EDGE_SEGMENTS - 1) ? width : x0 + segmentWidth;
            // Intensity is sampled at both ends and smooth shading interpolates it across the
            // quad. Segment i's right end uses (i+1)/72, the same value as segment i+1's left end,
            // so adjacent quads meet without a seam.
            float edgeIntensityA = edgeIntensity(i / (float) EDGE_SEGMENTS, time, stage);
            float edgeIntensityB = edgeIntensity((i + 1) / (float) EDGE_SEGMENTS, time, stage);

            float alphaA = alpha * edgeIntensityA;
            float alphaB = alpha * edgeIntensityB;
            float innerAlphaA = alphaA * INNER_ALPHA_FALLOFF;
            float innerAlphaB = alphaB * INNER_ALPHA_FALLOFF;
            // Mix runs from 0.25 at zero intensity to 1.0 at full, so brighter spots also get a
            // larger blend weight toward the second colour.
            float mixA = 0.25f + edgeIntensityA * 0.75f;
            float mixB = 0.25f + edgeIntensityB * 0.75f;
            float[] colorA = EightGatesAuraRenderer.blend(baseColor, hotColor, mixA);
            float[] colorB = EightGatesAuraRenderer.blend(baseColor, hotColor, mixB);

            // Both branches list corners as top-left, top-right, bottom-right, bottom-left in
            // screen space; only which row carries full alpha changes.
            if (top) {
                drawGradientQuad(
                    x0, outerY, colorA, alphaA,
                    x1, outerY, colorB, alphaB,
                    x1, innerY, colorB, innerAlphaB,
                    x0, innerY, colorA, innerAlphaA
                );
            } else {
                drawGradientQuad(
                    x0, innerY, colorA, innerAlphaA,
                    x1, innerY, colorB, innerAlphaB,
                    x1, outerY, colorB, alphaB,
                    x0, outerY, colorA, alphaA
                );
            }
        }
    }

    private void renderVerticalEdge(int height, float thickness, float xStart, boolean left, float alpha,
                                    float time, float[] baseColor, float[] hotColor, int stage) {
        // Vertical strips span the full height, so they overlap the horizontal strips at the
        // corners, where additive blending makes the corners brighter.
        float segmentHeight = height / (float) EDGE_SEGMENTS;
        float outerX = left ? xStart : xStart + thickness;
        float innerX = left ? xStart + thickness : xStart;

        for (int i = 0; i < EDGE_SEGMENTS; i++) {
            float y0 = i * segmentHeight;
            float y1 = (i == EDGE_SEGMENTS - 1) ? height : y0 + segmentHeight;
            float edgeIntensityA = edgeIntensity(i / (float) EDGE_SEGMENTS, time, stage);
            float edgeIntensityB = edgeIntensity((i + 1) / (float) EDGE_SEGMENTS, time, stage);

            float alphaA = alpha * edgeIntensityA;
            float alphaB = alpha * edgeIntensityB;
            float innerAlphaA = alphaA * INNER_ALPHA_FALLOFF;
            float innerAlphaB = alphaB * INNER_ALPHA_FALLOFF;
            float mixA = 0.25f + edgeIntensityA * 0.75f;
            float mixB = 0.25f + edgeIntensityB * 0.75f;
            float[] colorA = EightGatesAuraRenderer.blend(baseColor, hotColor, mixA);
            float[] colorB = EightGatesAuraRenderer.blend(baseColor, hotColor, mixB);

            // The left strip puts full alpha at outerX = xStart (0); the right strip puts it at
            // xStart + thickness, which equals width.
            if (left) {
                drawGradientQuad(
                    outerX, y0, colorA, alphaA,
                    innerX, y0, colorA, innerAlphaA,
                    innerX, y1, colorB, innerAlphaB,
                    outerX, y1, colorB, alphaB
                );
            } else {
                drawGradientQuad(
                    innerX, y0, colorA, innerAlphaA,
                    outerX, y0, colorA, alphaA,
                    outerX, y1, colorB, alphaB,
                    innerX, y1, colorB, innerAlphaB
                );
            }
        }
    }

    /**
     * Sums three waves with 2, 5 and 3 cycles along the edge, moving at different speeds, weighted
     * 0.35, 0.20 and 0.15 on top of 0.30. Flow ranges 0.10..1.0, shimmer 0..1 and flicker
     * 0.4..1.0, so the result spans 0.395..1.0. No point goes fully dark, and clamp01 never
     * actually cuts in.
     */
    private float edgeIntensity(float position, float time, int stage) {
        float flow = 0.55f + 0.45f * (float) Math.sin(position * 6.28318f * 2.0f - time * 1.8f);
        float shimmer = 0.5f + 0.5f * (float) Math.sin(position * 6.28318f * 5.0f + time * (2.4f + stage * 0.08f));
        float flicker = 0.7f + 0.3f * (float) Math.cos(position * 6.28318f * 3.0f - time * 3.1f);
        return EightGatesAuraRenderer.clamp01(0.30f + flow * 0.35f + shimmer * 0.20f + flicker * 0.15f);
    }

    private void drawGradientQuad(float x1, float y1, float[] c1, float a1,
                                  float x2, float y2, float[] c2, float a2,
                                  float x3, float y3, float[] c3, float a3,
                                  float x4, float y4, float[] c4, float a4) {
        // Each quad is a separate batch on the shared Tessellator: begin, four coloured vertices,
        // then draw.
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        addVertex(tessellator, x1, y1, c1, a1);
        addVertex(tessellator, x2, y2, c2, a2);
        addVertex(tessellator, x3, y3, c3, a3);
        addVertex(tessellator, x4, y4, c4, a4);
        tessellator.func_78381_a();
    }

    private void beginGlowRender() {
        // Saves enable flags, colour-buffer state (which includes the blend function) and depth
        // state for endGlowRender's pop.
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_BLEND);
        // Additive blending: overlapping strips and the second ring brighten what lies beneath
        // rather than cover it.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        // Smooth shading interpolates per-vertex colour and alpha across each quad, which produces
        // both the inward fade and the flow along the edge.
        GL11.glShadeModel(GL11.GL_SMOOTH);
    }

    private void endGlowRender() {
        // The shade model is not in the pushed attribute groups, so it is reset to flat by hand
        // before the pop.
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        // The current colour is also outside the pushed groups, so it is reset to opaque white for
        // later HUD drawing.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glPopAttrib();
    }

    private void addVertex(Tessellator tessellator, float x, float y, float[] color, float alpha) {
        // Colour is set before the vertex it belongs to; each vertex sits at z 0 in the 2D HUD
        // space.
        tessellator.func_78369_a(color[0], color[1], color[2], EightGatesAuraRenderer.clamp01(alpha));
        tessellator.func_78377_a(x, y, 0.0);
    }
 }
