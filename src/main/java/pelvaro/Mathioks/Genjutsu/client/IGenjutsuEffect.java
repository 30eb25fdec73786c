package pelvaro.Mathioks.Genjutsu.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Genjutsu.ActiveGenjutsu;
import pelvaro.Mathioks.Genjutsu.EndReason;

import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;

/**
 * Client-side genjutsu effect.
 *
 * <p>Each effect is registered with {@link GenjutsuEffectRegistry} for its
 * {@code GenjutsuType}. The client keeps a list of active
 * {@link ActiveGenjutsu} instances ({@code GenjutsuClientState});
 * {@code GenjutsuClientHandler} drives per-tick ({@link #onClientTick}),
 * per-frame world-space ({@link #renderWorldLast}), per-frame 2D
 * ({@link #renderOverlay}), living-entity-render and mouse-input events by
 * calling the corresponding method on each active instance's effect <b>in the
 * order applied</b>.</p>
 *
 * <p>All methods have no-op defaults so an effect only overrides what it needs.
 * Every call is guarded by the caller, so a thrown exception here is logged
 * instead of crashing the render/tick loop.</p>
 */
@SideOnly(Side.CLIENT)
public interface IGenjutsuEffect {

    /** Called when the genjutsu is applied (before any tick). */
    default void onStart(ActiveGenjutsu g) { }

    /** Called once when the genjutsu ends for any reason. */
    default void onEnd(ActiveGenjutsu g, EndReason reason) { }

    /** Called once per client tick for this active instance (see {@code GenjutsuClientState.tick}). */
    default void onClientTick(ActiveGenjutsu g) { }

    /**
     * World-space render pass, same timing as
     * {@link net.minecraftforge.client.event.RenderWorldLastEvent}.
     */
    default void renderWorldLast(ActiveGenjutsu g, RenderWorldLastEvent event) { }

    /**
     * 2D overlay render pass. Called inside the shared
     * {@code GenjutsuClientHandler.beginOverlay2D()}/{@code endOverlay2D()}
     * framing.
     *
     * @param partialTicks the render event's partial tick - distinct from the
     *   client tick {@code elapsedTicks} counter, which has no sub-tick
     *   interpolation.
     */
    default void renderOverlay(ActiveGenjutsu g, float partialTicks) { }

    /** Intercept a living-entity render before vanilla draws it (return {@code true} to cancel). */
    default boolean onRenderLivingPre(ActiveGenjutsu g, RenderLivingEvent.Pre event) {
        // Returning true cancels the entity's render and skips this event for all later-applied
        // effects.
        return false;
    }

    default void onRenderLivingPost(ActiveGenjutsu g, RenderLivingEvent.Post event) { }

    /** Mouse input. */
    default void onMouse(ActiveGenjutsu g, MouseEvent event) { }
}
