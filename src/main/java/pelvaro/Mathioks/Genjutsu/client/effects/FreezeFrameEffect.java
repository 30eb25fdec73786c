/*
 * Freezes the view per genjutsu id. onStart adds an empty Snapshot and registers this instance
 * once on the FML bus; the next render tick's END phase reads the framebuffer into a
 * DynamicTexture; renderOverlay draws it with a fade until onEnd deletes it. Until the capture
 * runs, location is null and nothing is drawn. A failed capture stays null for the rest of the
 * effect, because attempted is set first.
 */
package pelvaro.Mathioks.Genjutsu.client.effects;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import pelvaro.Mathioks.Genjutsu.ActiveGenjutsu;
import pelvaro.Mathioks.Genjutsu.EndReason;
import pelvaro.Mathioks.Genjutsu.client.GenjutsuRenderUtil;
import pelvaro.Mathioks.Genjutsu.client.IGenjutsuEffect;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Captures a single frame from the back buffer at the end of the first render tick after
 * the effect starts, and overlays that snapshot over the screen for the duration, creating
 * a "frozen" view. It never takes control from the player; it only repaints the screen
 * with the captured snapshot.
 */
@SideOnly(Side.CLIENT)
public class FreezeFrameEffect implements IGenjutsuEffect {

    /**
     * Longest captured side in pixels; larger framebuffers are downscaled, so 1920x1080 becomes
     * 1280x720.
     */
    private static final int MAX_DIMENSION = 1280;

    private static final class Snapshot {
        ResourceLocation location;
        /**
         * Set before capturing, so each Snapshot is captured at most once, even when the capture
         * fails.
         */
        boolean attempted;
    }

    private final Map<Integer, Snapshot> snapshots = new HashMap<Integer, Snapshot>();
    /**
     * Per-instance flag so this object joins the bus once; the shown code never unregisters it.
     */
    private boolean registered;

    @Override
    public void onStart(ActiveGenjutsu g) {
        snapshots.put(Integer.valueOf(g.id), new Snapshot());
        if (!registered) {
            FMLCommonHandler.instance().bus().register(this);
            registered = true;
        }
    }

    @Override
    public void renderOverlay(ActiveGenjutsu g, float partialTicks) {
        Snapshot s = snapshots.get(Integer.valueOf(g.id));
        if (s == null || s.location == null) return;
        // Overlay the snapshot over the live view.
        int fade = g.payload.func_74764_b("fadeTicks") ? g.payload.func_74762_e("fadeTicks") : 20;
        // Defaults are 20 fade ticks and full alpha. The envelope and alpha multiply, so alpha 0.5
        // with an envelope of 0.5 draws at 0.25.
        float alpha = g.payload.func_74764_b("alpha") ? g.payload.func_74760_g("alpha") : 1.0F;
        float env = GenjutsuRenderUtil.fadeEnvelope(g.elapsedTicks, g.durationTicks, fade);
        if (env <= 0.0F) return;

        Minecraft.func_71410_x().field_71446_o.func_110577_a(s.location);
        // Flip V: the captured rows start at the bottom of the screen.
        GenjutsuRenderUtil.drawScreenTexturedQuad(alpha * env, 0.0F, 1.0F, 1.0F, 0.0F);
    }

    @Override
    public void onEnd(ActiveGenjutsu g, EndReason reason) {
        Snapshot s = snapshots.remove(Integer.valueOf(g.id));
        if (s != null && s.location != null) {
            try {
                // Frees the captured texture; only reached when a capture succeeded.
                Minecraft.func_71410_x().field_71446_o.func_147645_c(s.location);
            } catch (Throwable ignored) {
            }
        }
    }

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent event) {
        // Only the END phase is used, after the frame has been drawn, so the back buffer holds the
        // finished frame.
        if (event.phase != TickEvent.Phase.END) return;
        if (snapshots.isEmpty()) return;

        Iterator<Map.Entry<Integer, Snapshot>> it = snapshots.entrySet().iterator();
        while (it.hasNext()) {
            Snapshot s = it.next().getValue();
            // Only new snapshots are captured; several pending in the same tick each get their own
            // read and texture.
            if (s.attempted) continue;
            s.attempted = true;
            s.location = captureOnce();
        }
    }

    private static ResourceLocation captureOnce() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71446_o == null) return null;

        // The full framebuffer is read even when downscaling, so the buffer needs fbw*fbh*4 bytes,
        // e.g. 8,294,400 for 1920x1080.
        int fbw = mc.field_71443_c;
        int fbh = mc.field_71440_d;
        if (fbw <= 0 || fbh <= 0) return null;

        int w = fbw;
        int h = fbh;
        // Downscale so the longest side is at most MAX_DIMENSION.
        int longest = Math.max(w, h);
        // For 2560x1440 the scale is 0.5, giving 1280x720; Math.max(1, ...) keeps a very thin side
        // from rounding to zero.
        if (longest > MAX_DIMENSION) {
            double scale = (double) MAX_DIMENSION / (double) longest;
            w = Math.max(1, (int) Math.round(w * scale));
            h = Math.max(1, (int) Math.round(h * scale));
        }

        // Saved so the finally block can restore the read buffer the rest of rendering expects.
        int oldReadBuffer = GL11.glGetInteger(GL11.GL_READ_BUFFER);
        try {
            ByteBuffer buf = BufferUtils.createByteBuffer(fbw * fbh * 4);
            GL11.glReadBuffer(GL11.GL_BACK);
            GL11.glFinish();
            // Pack alignment 1 keeps rows tightly packed, so pixel (x, y) starts at byte (y*fbw +
            // x)*4 as the indexing below assumes.
            GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 1);
            GL11.glReadPixels(0, 0, fbw, fbh, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buf);

            DynamicTexture tex = new DynamicTexture(w, h);
            int[] data = tex.func_110565_c();
            // At the same size, bytes are read in order and each RGBA quartet becomes one ARGB
            // int.
            if (w == fbw && h == fbh) {
                buf.rewind();
                for (int i = 0; i < data.length; i++) {
                    int r = buf.get() & 0xFF;
                    int green = buf.get() & 0xFF;
                    int b = buf.get() & 0xFF;
                    int a = buf.get() & 0xFF;
                    data[i] = (a << 24) | (r << 16) | (green << 8) | b;
                }
            } else {
                for (int y = 0; y < h; y++) {
                    // Nearest-neighbour sampling, using long math so the products cannot overflow;
                    // scaling 1920 to 1280, x = 1279 maps to source column 1918.
                    int srcY = (int) (((long) y * fbh) / h);
                    int srcRow = srcY * fbw * 4;
                    int dstRow = y * w;
                    for (int x = 0; x < w; x++) {
                        int srcX = (int) (((long) x * fbw) / w);
                        int idx = srcRow + srcX * 4;
                        int r = buf.get(idx) & 0xFF;
                        int green = buf.get(idx + 1) & 0xFF;
                        int b = buf.get(idx + 2) & 0xFF;
                        int a = buf.get(idx + 3) & 0xFF;
                        data[dstRow + x] = (a << 24) | (r << 16) | (green << 8) | b;
                    }
                }
            }

            // Uploads the filled pixel array to the texture before it is registered.
            tex.func_110564_a();
            // nanoTime gives each registered name a distinct suffix, so two snapshots never share
            // a location.
            return mc.field_71446_o.func_110578_a("genjutsu_freeze_" + System.nanoTime(), tex);
        } catch (Throwable t) {
            return null;
        } finally {
            try {
                GL11.glReadBuffer(oldReadBuffer);
            } catch (Throwable ignored) {
            }
        }
    }
}
