package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Client-side tick driver. Listens to {@link TickEvent.ClientTickEvent}
 * and decides whether the local player is inside the Infinite Tsukuyomi
 * sky, so the texture swap can follow.
 *
 * <p><b>Behaviour:</b>
 * <ul>
 *   <li>If there is no world or player, the client state is reset and the
 *       texture swap is uninstalled.</li>
 *   <li>If the client state is not active, or the local player has sharingan
 *       state 4, the player is taken out of the sky and the texture swap is
 *       uninstalled.</li>
 *   <li>Otherwise the local player's horizontal distance to the central sky
 *       column is checked against
 *       {@link InfiniteTsukuyomiClientState#getRadius()}. Hysteresis keeps the
 *       state from flickering when the player walks along the edge.</li>
 * </ul>
 *
 * <p>The handler also listens to the {@link EntityViewRenderEvent.FogColors}
 * event to turn the fog red while inside the sky.
 */
@SideOnly(Side.CLIENT)
public class InfiniteTsukuyomiClientHandler {

    private static boolean registered = false;

    public static void registerIfClient() {
        // Registration happens only on the effective client side, and the flag keeps repeated
        // calls from subscribing a second handler, which would double every tick.
        if (FMLCommonHandler.instance().getEffectiveSide() != Side.CLIENT) return;
        if (registered) return;
        registered = true;
        InfiniteTsukuyomiClientHandler h = new InfiniteTsukuyomiClientHandler();
        // The fog event is posted on the Forge bus and tick events on the FML bus, so the one
        // instance must be registered on both.
        MinecraftForge.EVENT_BUS.register(h);
        FMLCommonHandler.instance().bus().register(h);
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent e) {
        // Only the END phase is handled, so the check runs once per client tick instead of twice.
        if (e.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.func_71410_x();
        // On the title screen or while disconnecting there is no world or player. Any cached event
        // is dropped here so it cannot leak into the next world.
        if (mc == null || mc.field_71441_e == null || mc.field_71439_g == null) {
            // No world / no player: drop all client-side state and uninstall.
            if (InfiniteTsukuyomiClientState.isActive() || InfiniteTsukuyomiClientState.isInSky()) {
                InfiniteTsukuyomiClientState.reset();
            }
            InfiniteTsukuyomiTextureSwap.uninstall();
            return;
        }

        // A local player with sharingan state 4 is treated as if no event were active, so they
        // never enter the sky.
        boolean active = InfiniteTsukuyomiClientState.isActive() && !isLocalImmune(mc);
        if (!active) {
            if (InfiniteTsukuyomiClientState.isInSky()) {
                InfiniteTsukuyomiClientState.setInSky(false);
            }
            InfiniteTsukuyomiTextureSwap.uninstall();
            return;
        }

        int radius = InfiniteTsukuyomiClientState.getRadius();
        int hyst = InfiniteTsukuyomiClientState.getHysteresis();
        // A zero radius is what the inactive packet carries. It is treated as "nothing to enter",
        // so a zero enter bound cannot still match a player standing exactly on the column centre.
        if (radius <= 0) {
            if (InfiniteTsukuyomiClientState.isInSky()) {
                InfiniteTsukuyomiClientState.setInSky(false);
            }
            InfiniteTsukuyomiTextureSwap.uninstall();
            return;
        }

        double d2 = InfiniteTsukuyomiClientState.planarDistSqFromPlayer();
        boolean was = InfiniteTsukuyomiClientState.isInSky();
        // Squares are compared instead of taking a square root. The casts to double come first so
        // that radius * radius cannot overflow int. Example: radius 40 and hysteresis 10 give
        // enter at 1600 and leave at 2500.
        double enterR2 = (double) radius * radius;
        double leaveR2 = (double) (radius + hyst) * (radius + hyst);
        boolean nowIn;
        // The sky is entered at radius but left only past radius + hyst. Between those two bounds
        // the previous state holds, so walking along the edge does not toggle the swap every tick.
        if (!was && d2 <= enterR2)         nowIn = true;
        else if (was   && d2 >  leaveR2)   nowIn = false;
        else                               nowIn = was;

        // The texture swap only follows transitions into or out of the sky.
        if (nowIn != was) {
            InfiniteTsukuyomiClientState.setInSky(nowIn);
            if (nowIn) {
                InfiniteTsukuyomiTextureSwap.install();
            } else {
                InfiniteTsukuyomiTextureSwap.uninstall();
            }
        }
    }

    /**
     * Fog colour adjustment. When the local player is inside the sky, sets
     * the fog to deep red.
     */
    @SubscribeEvent
    public void onFogColors(EntityViewRenderEvent.FogColors ev) {
        // The fog override follows only inSky, not whether an event is active. It therefore stops
        // on the same tick the swap is uninstalled.
        if (!InfiniteTsukuyomiClientState.isInSky()) return;
        ev.red = 0.55F;
        ev.green = 0.02F;
        ev.blue = 0.04F;
    }

    /**
     * Reads the local player's sharingan state from {@link ExtendedPlayer}.
     *
     * @return true if the local player's sharingan state is 4, which keeps
     *         them out of the sky.
     */
    private static boolean isLocalImmune(Minecraft mc) {
        if (mc.field_71439_g == null) return false;
        try {
            ExtendedPlayer props = ExtendedPlayer.get(mc.field_71439_g);
            // Any failure while reading the player data counts as not immune, so an error can
            // never take the tick handler down.
            return props != null && props.getSharinganActive() == 4;
        } catch (Throwable t) { return false; }
    }
}
