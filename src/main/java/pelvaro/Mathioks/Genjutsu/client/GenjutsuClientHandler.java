package pelvaro.Mathioks.Genjutsu.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pelvaro.Mathioks.Genjutsu.ActiveGenjutsu;
import pelvaro.Mathioks.Genjutsu.EndReason;
import pelvaro.Mathioks.Genjutsu.GenjutsuConfig;
import pelvaro.Mathioks.Genjutsu.GenjutsuLog;
import pelvaro.Mathioks.PelvaRo;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

/**
 * Subscribes to client-side render/tick events and dispatches each event to
 * the currently active genjutsu effects, in the order they were applied.
 *
 * <p>Registration is done once by {@link #register()}. The handler is a plain
 * instance object registered on both the Forge event bus (for render events,
 * {@code MouseEvent}) and the FML event bus (for {@code ClientTickEvent}).</p>
 */
@SideOnly(Side.CLIENT)
public final class GenjutsuClientHandler {

    /**
     * Guards register() so the handler is subscribed once; a second subscription would dispatch
     * every event to each effect twice.
     */
    private static boolean registered = false;

    /**
     * Overlay IDs already logged once (debug mode only).
     * Lets the first draw of each genjutsu instance be confirmed in the log,
     * then goes silent so the per-frame render loop doesn't flood the log.
     */
    private static final Set<Integer> loggedOverlayIds = new HashSet<Integer>();

    /** Idempotent - safe to call more than once. */
    public static void register() {
        if (registered) return;
        registered = true;

        // One instance serves both buses because Forge render/mouse events and FML tick events are
        // posted on separate buses.
        GenjutsuClientHandler h = new GenjutsuClientHandler();
        MinecraftForge.EVENT_BUS.register(h);
        FMLCommonHandler.instance().bus().register(h);
        GenjutsuLog.info("client handler registered (Forge + FML buses subscribed)");
    }

    private GenjutsuClientHandler() { }

    /**
     * End-of-tick driver for all active client-side genjutsu effects.
     * Skips ticking while the game is paused, and tears everything down if
     * {@code enableSystem} is toggled off or the player/world goes away.
     */
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires for both START and END; without this check every effect would
        // advance two ticks per game tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null) return;

        // Without a player or world there is nothing for an effect to run
        // against - clear rather than freeze so a stale effect can't resume
        // into a different world.
        if (mc.field_71439_g == null || mc.field_71441_e == null) {
            // The isEmpty check avoids calling clear on every tick while out of a world.
            if (!GenjutsuClientState.instance().isEmpty()) {
                GenjutsuClientState.instance().clear(EndReason.DISPELLED);
            }
            return;
        }

        if (!GenjutsuConfig.enableSystem) {
            // Disabling the subsystem mid-effect should not leave the effect
            // itself still running - tear it all down for a clean stop.
            if (!GenjutsuClientState.instance().isEmpty()) {
                GenjutsuClientState.instance().clear(EndReason.DISPELLED);
            }
            return;
        }

        // Effect durations are counted in ticks, so the clock stops while the
        // game is paused.
        boolean paused = mc.func_147113_T();
        // Paused ticks neither increment elapsedTicks nor call onClientTick, so a paused effect
        // resumes exactly where it stopped.
        if (!paused) {
            GenjutsuClientState.instance().tick();
        }
    }

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        // snapshot() returns a read-only view of the live list, not a copy; callbacks here must
        // not start or end instances while it is iterated.
        List<ActiveGenjutsu> list = GenjutsuClientState.instance().snapshot();
        if (list.isEmpty()) return;

        // World-space pass.
        for (ActiveGenjutsu g : list) {
            try {
                // Each effect is guarded on its own, so one throwing effect is logged and the rest
                // still render this frame.
                GenjutsuEffectRegistry.get(g.type).renderWorldLast(g, event);
            } catch (Throwable t) {
                PelvaRo.logger.error("Genjutsu world-render error for " + g.type, t);
            }
        }

        // 2D overlay pass (same event, separate matrix setup) - the 2D matrix
        // is built once and every effect draws into it.
        float pt = event.partialTicks;
        // beginOverlay2D pushes projection, modelview and attribute state; the finally block
        // guarantees the matching pops even if the loop throws.
        beginOverlay2D();
        try {
            for (ActiveGenjutsu g : list) {
                try {
                    // Set.add returns false for an id already seen, so each instance is logged
                    // only on its first overlay frame.
                    if (GenjutsuLog.enabled() && loggedOverlayIds.add(g.id)) {
                        GenjutsuLog.info("overlay first-render: id=%d type=%s effect=%s elapsed=%d/%d",
                                g.id, g.type, GenjutsuEffectRegistry.get(g.type).getClass().getSimpleName(),
                                g.elapsedTicks, g.durationTicks);
                    }
                    // Partial ticks let overlays interpolate between client ticks; elapsedTicks
                    // alone changes only twenty times a second.
                    GenjutsuEffectRegistry.get(g.type).renderOverlay(g, pt);
                } catch (Throwable t) {
                    PelvaRo.logger.error("Genjutsu overlay error for " + g.type, t);
                }
            }
        } finally {
            endOverlay2D();
        }

        // Prune the once-per-id guard so it can't keep growing with every new id.
        if (!loggedOverlayIds.isEmpty() && loggedOverlayIds.size() > list.size() * 4) {
            // Cheap way to keep it bounded to roughly the active set size.
            loggedOverlayIds.retainAll(collectIds(list));
        }
    }

    /**
     * Sets up a plain 2D/ortho-pixel space matrix for {@code renderOverlay}
     * implementations - matches Minecraft's own {@code ScaledResolution}
     * coordinate space (origin top-left, y down, units are GUI scale pixels).
     * {@link #endOverlay2D()} balances every push made here.
     */
    private static void beginOverlay2D() {
        Minecraft mc = Minecraft.func_71410_x();
        ScaledResolution scaled = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);

        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        // Bottom is height and top is 0, so y grows downward; near 1000 and far 3000 bracket the
        // -2000 translate below, placing z=0 draws mid-volume.
        GL11.glOrtho(0, scaled.func_78327_c(), scaled.func_78324_d(), 0, 1000.0, 3000.0);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        GL11.glTranslatef(0F, 0F, -2000F);

        // Depth test and depth writes are off so overlays draw over the world without being hidden
        // by, or writing into, the depth buffer.
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(false);
        GL11.glDisable(GL11.GL_LIGHTING);
    }

    private static void endOverlay2D() {
        // Pops run in reverse order of the pushes in beginOverlay2D; attributes first, then each
        // matrix stack in its own mode.
        GL11.glPopAttrib();

        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPopMatrix();
    }

    private static java.util.Set<Integer> collectIds(List<ActiveGenjutsu> list) {
        // Capacity of twice the size keeps the set below the default load factor, so it never
        // rehashes while filling.
        java.util.Set<Integer> s = new java.util.HashSet<Integer>(list.size() * 2);
        for (ActiveGenjutsu g : list) s.add(Integer.valueOf(g.id));
        return s;
    }

    @SubscribeEvent
    public void onRenderLivingPre(RenderLivingEvent.Pre event) {
        List<ActiveGenjutsu> list = GenjutsuClientState.instance().snapshot();
        if (list.isEmpty()) return;

        for (ActiveGenjutsu g : list) {
            try {
                // The first effect that claims the entity cancels its render and stops the loop;
                // later effects never see that event.
                if (GenjutsuEffectRegistry.get(g.type).onRenderLivingPre(g, event)) {
                    event.setCanceled(true);
                    return;
                }
            } catch (Throwable t) {
                PelvaRo.logger.error("Genjutsu living-pre error for " + g.type, t);
            }
        }
    }

    @SubscribeEvent
    public void onRenderLivingPost(RenderLivingEvent.Post event) {
        List<ActiveGenjutsu> list = GenjutsuClientState.instance().snapshot();
        // Post is dispatched to every effect without early exit, unlike Pre.
        if (list.isEmpty()) return;

        for (ActiveGenjutsu g : list) {
            try {
                GenjutsuEffectRegistry.get(g.type).onRenderLivingPost(g, event);
            } catch (Throwable t) {
                PelvaRo.logger.error("Genjutsu living-post error for " + g.type, t);
            }
        }
    }

    @SubscribeEvent
    public void onMouse(MouseEvent event) {
        List<ActiveGenjutsu> list = GenjutsuClientState.instance().snapshot();
        if (list.isEmpty()) return;

        for (ActiveGenjutsu g : list) {
            try {
                GenjutsuEffectRegistry.get(g.type).onMouse(g, event);
            } catch (Throwable t) {
                PelvaRo.logger.error("Genjutsu mouse error for " + g.type, t);
            }
        }
    }
}
