package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

/**
 * Swaps the vanilla sun/moon textures with custom Tsukuyomi variants by
 * registering SimpleTextures that load the custom PNGs under the vanilla
 * ResourceLocations, so the vanilla sky rendering binds the custom art.
 */
@SideOnly(Side.CLIENT)
final class InfiniteTsukuyomiTextureSwap {
    private InfiniteTsukuyomiTextureSwap() { }

    private static final ResourceLocation VANILLA_SUN =
        new ResourceLocation("textures/environment/sun.png");
    private static final ResourceLocation VANILLA_MOON =
        new ResourceLocation("textures/environment/moon_phases.png");
    private static final ResourceLocation OVERRIDE_SUN =
        new ResourceLocation("tm", "textures/enviroment/tsukuyomi_sun.png");
    private static final ResourceLocation OVERRIDE_MOON =
        new ResourceLocation("tm", "textures/enviroment/tsukuyomi_moon_phases.png");

    /**
     * The override textures are kept so uninstall can delete their GL textures afterwards.
     */
    private static SimpleTexture installedSun;
    private static SimpleTexture installedMoon;
    private static boolean installed = false;

    /** Registers OVERRIDE_* SimpleTextures under VANILLA_* ResourceLocations.
     *  Idempotent — safe to call repeatedly; only acts when not already installed. */
    static void install() {
        // The installed flag makes repeated calls a no-op once the swap succeeded.
        if (installed) return;
        Minecraft mc = Minecraft.func_71410_x();
        // Without a client or texture manager nothing is registered and installed stays false, so
        // a later call can retry.
        if (mc == null) return;
        TextureManager tm = mc.func_110434_K();
        if (tm == null) return;
        try {
            installedSun  = new SimpleTexture(OVERRIDE_SUN);
            installedMoon = new SimpleTexture(OVERRIDE_MOON);
            tm.func_110579_a(VANILLA_SUN,  installedSun);
            tm.func_110579_a(VANILLA_MOON, installedMoon);
            installed = true;
        } catch (Throwable t) {
            // Loading failed; roll back so the vanilla sky stays in place.
            uninstall();
        }
    }

    /** Re-registers the vanilla textures, returning the sky to base Minecraft.
     *  Idempotent. */
    static void uninstall() {
        // Runs when either texture reference is still held, even if installed is false, so a
        // failed install is cleaned up too.
        if (!installed && installedSun == null && installedMoon == null) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null) {
            TextureManager tm = mc.func_110434_K();
            if (tm != null) {
                try {
                    // Replace with fresh vanilla SimpleTextures bound to the
                    // standard paths.
                    tm.func_110579_a(VANILLA_SUN,  new SimpleTexture(VANILLA_SUN));
                    tm.func_110579_a(VANILLA_MOON, new SimpleTexture(VANILLA_MOON));
                } catch (Throwable ignored) { }
            }
        }
        // Each deletion is guarded separately so one failure does not leave the other reference
        // held.
        if (installedSun  != null) { try { installedSun.func_147631_c();  } catch (Throwable ignored) { } installedSun  = null; }
        if (installedMoon != null) { try { installedMoon.func_147631_c(); } catch (Throwable ignored) { } installedMoon = null; }
        installed = false;
    }

    /** Drops references without deleting the override textures. */
    static void forget() {
        installedSun  = null;
        installedMoon = null;
        installed     = false;
    }
}
