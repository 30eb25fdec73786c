/*
 * Maps each genjutsu type to the client effect object that handles it, so the client handler and
 * client state can find the behaviour for every active instance by its type. bootstrap fills the
 * map with one effect per built-in type, and register can add or replace entries at any time. get
 * never returns null: an unknown or null type gets a fallback effect whose methods are all the
 * interface defaults. Until bootstrap runs, every lookup yields that fallback, so active genjutsu
 * do nothing.
 */
package pelvaro.Mathioks.Genjutsu.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.EnumMap;

import pelvaro.Mathioks.Genjutsu.GenjutsuType;
import pelvaro.Mathioks.Genjutsu.client.effects.CasterMimicEffect;
import pelvaro.Mathioks.Genjutsu.client.effects.FakeChatEffect;
import pelvaro.Mathioks.Genjutsu.client.effects.FrameOverlayEffect;
import pelvaro.Mathioks.Genjutsu.client.effects.FreezeFrameEffect;
import pelvaro.Mathioks.Genjutsu.client.effects.HideEntitiesEffect;
import pelvaro.Mathioks.Genjutsu.client.effects.IllusionSpawnEffect;
import pelvaro.Mathioks.Genjutsu.client.effects.InvertColorsEffect;
import pelvaro.Mathioks.Genjutsu.client.effects.MirrorWorldEffect;
import pelvaro.Mathioks.Genjutsu.client.effects.PhantomHitsEffect;
import pelvaro.Mathioks.Genjutsu.client.effects.VignetteEffect;
import pelvaro.Mathioks.Genjutsu.client.effects.WorldTintEffect;

/**
 * Shared GenjutsuType -&gt; IGenjutsuEffect map.
 *
 * <p>Populated by {@link #bootstrap()}, which registers every built-in
 * effect. The NOOP fallback in {@link #get} covers null or unregistered
 * types.</p>
 */
@SideOnly(Side.CLIENT)
public final class GenjutsuEffectRegistry {

    /**
     * Holds at most one effect per type; registering a type again overwrites the earlier effect.
     */
    private static final EnumMap<GenjutsuType, IGenjutsuEffect> EFFECTS =
            new EnumMap<GenjutsuType, IGenjutsuEffect>(GenjutsuType.class);

    /**
     * All defaults, so every hook does nothing and onRenderLivingPre returns false, never
     * cancelling an entity render.
     */
    private static final IGenjutsuEffect NOOP = new IGenjutsuEffect() { };

    private GenjutsuEffectRegistry() { }

    public static void register(GenjutsuType type, IGenjutsuEffect effect) {
        // Null arguments are dropped without an error, so the map never holds a null effect.
        if (type == null || effect == null) return;
        EFFECTS.put(type, effect);
    }

    public static IGenjutsuEffect get(GenjutsuType type) {
        // Callers such as GenjutsuClientState.start call getClass() on the result without a null
        // check, which relies on this fallback.
        if (type == null) return NOOP;
        IGenjutsuEffect e = EFFECTS.get(type);
        return e != null ? e : NOOP;
    }

    /** Registers every built-in effect. */
    public static void bootstrap() {
        // Calling bootstrap again replaces every built-in entry with a new effect instance.
        register(GenjutsuType.FRAME_OVERLAY,   new FrameOverlayEffect());
        register(GenjutsuType.VIGNETTE,        new VignetteEffect());
        register(GenjutsuType.INVERT_COLORS,   new InvertColorsEffect());
        register(GenjutsuType.CASTER_MIMIC,    new CasterMimicEffect());
        register(GenjutsuType.ILLUSION_SPAWN,  new IllusionSpawnEffect());
        register(GenjutsuType.FAKE_CHAT,       new FakeChatEffect());
        register(GenjutsuType.FREEZE_FRAME,    new FreezeFrameEffect());
        register(GenjutsuType.HIDE_ENTITIES,   new HideEntitiesEffect());
        register(GenjutsuType.MIRROR_WORLD,    new MirrorWorldEffect());
        register(GenjutsuType.PHANTOM_HITS,    new PhantomHitsEffect());
        register(GenjutsuType.WORLD_TINT,      new WorldTintEffect());
    }
}
