package pelvaro.Mathioks.Genjutsu.client.effects;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Genjutsu.ActiveGenjutsu;
import pelvaro.Mathioks.Genjutsu.client.GenjutsuRenderUtil;
import pelvaro.Mathioks.Genjutsu.client.IGenjutsuEffect;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

/**
 * Renders a frame-sequence overlay atop the screen. The payload is expected to contain:
 *
 *  - reel: (String) subfolder for the sequence, e.g. "reel_a"
 *  - frames: (int) total number of frames in the sequence (used for looping / clamping)
 *  - ticksPerFrame: (int) how many ticks each frame is held before switching to the next
 *  - loop: (boolean) whether the sequence loops back to frame 0
 *  - alpha: (float) base alpha for the overlay (0..1)
 *  - fadeTicks: (int) fade-in/out ramp
 *  - static: (boolean) render a single static image instead of a frame sequence
 *  - folder: (String) optional asset subfolder (default: "genjutsu")
 *  - prefix: (String) filename prefix (default: "frame_")
 *
 * The client loads textures using:
 * tm:textures/<folder>/<reel>/<prefix><NN>.png
 *
 * NN = frame index zero-padded to two digits (00, 01, 02...), three digits from 100 on.
 *
 * Missing textures or invalid parameters fall back to a faint red tint.
 */
@SideOnly(Side.CLIENT)
public class FrameOverlayEffect implements IGenjutsuEffect {

    /**
     * Null on purpose: the fallback is a red tint, not a texture.
     */
    private static final ResourceLocation FALLBACK = null;

    @Override
    public void renderOverlay(ActiveGenjutsu g, float partialTicks) {
        String reel = g.payload.func_74764_b("reel") ? g.payload.func_74779_i("reel") : null;
        int frames = g.payload.func_74764_b("frames") ? g.payload.func_74762_e("frames") : 0;
        // Held at least 1 so the frame division below cannot divide by zero; the default is 2.
        int tpf = g.payload.func_74764_b("ticksPerFrame") ? Math.max(1, g.payload.func_74762_e("ticksPerFrame")) : 2;
        // Looping is on unless the payload says false.
        boolean loop = !g.payload.func_74764_b("loop") || g.payload.func_74767_n("loop");
        float alpha = g.payload.func_74764_b("alpha") ? g.payload.func_74760_g("alpha") : 1.0F;
        int fade = g.payload.func_74764_b("fadeTicks") ? g.payload.func_74762_e("fadeTicks") : 10;
        String folder = g.payload.func_74764_b("folder") ? g.payload.func_74779_i("folder") : "genjutsu";
        String prefix = g.payload.func_74764_b("prefix") ? g.payload.func_74779_i("prefix") : "frame_";
        boolean isStatic = g.payload.func_74764_b("static") && g.payload.func_74767_n("static");

        float env = GenjutsuRenderUtil.fadeEnvelope(g.elapsedTicks, g.durationTicks, fade);
        if (env <= 0.0F) return;

        // Determine which frame to use
        ResourceLocation tex;
        // Frame counts are limited to 1..999 because names use at most three digits.
        if (reel == null || (!isStatic && (frames <= 0 || frames > 999))) {
            // Missing or invalid params: faint red overlay instead.
            GenjutsuRenderUtil.fillScreen(0.5F, 0.0F, 0.0F, 0.35F * env * alpha);
            return;
        }
        if (isStatic) {
            tex = buildStaticLocation(folder, reel, prefix);
        } else {
            // For example, with tpf 2 and 10 frames, tick 25 gives frame 12, which loops to 2 or
            // holds at 9.
            int frameIndex = g.elapsedTicks / tpf;
            if (loop) frameIndex = frameIndex % frames;
            else if (frameIndex >= frames) {
                // Hold last frame for non-looping sequences.
                frameIndex = frames - 1;
            }
            tex = buildFrameLocation(folder, reel, prefix, frameIndex);
        }

        // Missing texture: fall back to the same red tint.
        if (!resourceExists(tex)) {
            GenjutsuRenderUtil.fillScreen(0.5F, 0.0F, 0.0F, 0.35F * env * alpha);
            return;
        }

        Minecraft.func_71410_x().field_71446_o.func_110577_a(tex);
        GenjutsuRenderUtil.drawScreenTexturedQuad(alpha * env, 0.0F, 0.0F, 1.0F, 1.0F);
    }

    private static ResourceLocation buildFrameLocation(String folder, String reel, String prefix, int idx) {
        // Frames 7 and 123 become "07" and "123"; there is never any padding to three digits below
        // 100.
        String n = idx < 100 ? String.format("%02d", idx) : String.format("%03d", idx);
        return new ResourceLocation("tm", "textures/" + folder + "/" + reel + "/" + prefix + n + ".png");
    }

    private static ResourceLocation buildStaticLocation(String folder, String reel, String prefix) {
        // For single-image overlays the file name is the prefix alone, like "static.png"
        return new ResourceLocation("tm", "textures/" + folder + "/" + reel + "/" + prefix + ".png");
    }

    private static boolean resourceExists(ResourceLocation loc) {
        try {
            IResourceManager rm = Minecraft.func_71410_x().func_110442_L();
            // A missing resource normally throws, which the catch turns into false.
            IResource r = rm.func_110536_a(loc);
            if (r == null) return false;
            try {
                r.func_110527_b().close();
            } catch (Exception closeIgnored) {
                // Existence is already known; a failed close does not change the answer.
            }
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }
}
