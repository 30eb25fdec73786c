package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

/**
 * Client-side state cache for the active Infinite Tsukuyomi sky. Updated from
 * an {@link InfiniteTsukuyomiSkyPacket} via {@link #apply}; read by
 * {@link InfiniteTsukuyomiClientHandler}.
 */
public class InfiniteTsukuyomiClientState {

    /**
     * All fields are volatile because apply may run on the network thread while the client tick
     * thread reads them.
     */
    private static volatile boolean active = false;
    private static volatile int baseX = 0;
    private static volatile int baseZ = 0;
    private static volatile int radius = 0;
    private static volatile int hysteresis = 0;
    private static volatile long startWorldTime = 0L;
    private static volatile int maxDuration = 0;
    /** Whether the local player is currently inside the visual sky radius. */
    private static volatile boolean inSky = false;

    public static boolean isActive()                 { return active; }
    public static int getBaseX()                     { return baseX; }
    public static int getBaseZ()                     { return baseZ; }
    public static int getRadius()                    { return radius; }
    public static int getHysteresis()                { return hysteresis; }
    public static long getStartWorldTime()           { return startWorldTime; }
    public static int getMaxDuration()               { return maxDuration; }
    public static boolean isInSky()                  { return inSky; }

    /** @return remaining ticks of the active event (0 if inactive). */
    @SideOnly(Side.CLIENT)
    public static long remainingTicks() {
        if (!active || maxDuration <= 0) return 0L;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71441_e == null) return 0L;
        long elapsed = mc.field_71441_e.func_82737_E() - startWorldTime;
        // A negative elapsed time means the world clock is behind the start time, for example
        // after a time reset. The full duration is reported instead of a value above the maximum.
        if (elapsed < 0) return maxDuration;
        long left = maxDuration - elapsed;
        // The result is clamped at 0 once the duration has run out.
        return left < 0 ? 0 : left;
    }

    public static void setInSky(boolean v) { inSky = v; }

    @SideOnly(Side.CLIENT)
    public static void apply(InfiniteTsukuyomiSkyPacket pkt) {
        // This guards against applying a packet on the server side, for example in an integrated
        // server.
        if (FMLCommonHandler.instance().getEffectiveSide() != Side.CLIENT) return;
        active           = pkt.active;
        baseX            = pkt.baseX;
        baseZ            = pkt.baseZ;
        radius           = pkt.radius;
        hysteresis       = pkt.hysteresis;
        startWorldTime   = pkt.startWorldTime;
        maxDuration      = pkt.maxDuration;
        // Deactivation also clears inSky, so the fog tint stops right away without waiting for the
        // next tick.
        if (!active) inSky = false;
    }

    public static void reset() {
        active = false;
        inSky = false;
        baseX = 0; baseZ = 0; radius = 0; hysteresis = 0;
        startWorldTime = 0L; maxDuration = 0;
    }

    /** @return squared horizontal distance from the view entity (or the
     *  local player) to the central sky column, or {@code Double.MAX_VALUE}
     *  if neither is available. */
    @SideOnly(Side.CLIENT)
    public static double planarDistSqFromPlayer() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null) return Double.MAX_VALUE;
        // The view entity is preferred over the player, so spectating or camera entities decide
        // the sky position.
        Entity p = mc.field_71451_h != null ? mc.field_71451_h : mc.field_71439_g;
        if (p == null) return Double.MAX_VALUE;
        // The +0.5 measures from the centre of the base block column rather than from its corner.
        double dx = p.field_70165_t - (baseX + 0.5);
        double dz = p.field_70161_v - (baseZ + 0.5);
        return dx * dx + dz * dz;
    }
}
