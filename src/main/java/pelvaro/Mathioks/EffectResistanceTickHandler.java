/*
 * Shortens negative potion effects on server-side players in proportion to an effect-resistance
 * value. Every SCAN_INTERVAL ticks, onPlayerTick reads the resistance and turns it into extra
 * ticks. Those ticks are added to a per-player fractional ACCUMULATOR. Whole ticks are taken out
 * and passed to decrementNegativeEffects, which cuts that many ticks from each negative effect. A
 * player's entry is cleared on logout, while cocooned, or when the resistance falls outside the
 * open range 0 to 1.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import pelvaro.Mathioks.Final.CT.InfiniteTsukuyomiManager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.common.MinecraftForge;

public class EffectResistanceTickHandler {

    private static final int SCAN_INTERVAL = 20;
    /**
     * Carried fractional ticks per player UUID, always stored below 1. It is static, so every
     * handler instance reads and writes the same map.
     */
    private static final Map<UUID, Float> ACCUMULATOR =new HashMap<UUID, Float>();
    private static boolean registered = false;

    public static void register() {
        // Guards against a second handler, which would scan the same ticks again and use the
        // shared accumulator twice.
        if (registered) return;
        registered = true;
        EffectResistanceTickHandler handler = new EffectResistanceTickHandler();
        MinecraftForge.EVENT_BUS.register(handler);
        // The same instance goes on both the Forge bus and the FML bus, so it is reached by
        // whichever bus posts the tick and logout events.
        FMLCommonHandler.instance().bus().register(handler);
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) {
            return;
        }
        if (event.side.isClient()) {
            return;
        }
        if (event.player == null) {
            return;
        }
        if (event.player.field_70170_p == null || event.player.field_70170_p.field_72995_K) {
            return;
        }
        if (!(event.player instanceof EntityPlayerMP)) {
            return;
        }
        // Proceeds only when field_70173_aa is a multiple of SCAN_INTERVAL, so each player is
        // scanned once per 20 of those counts.
        if (event.player.field_70173_aa % SCAN_INTERVAL != 0) {
            return;
        }

        EntityPlayerMP player = (EntityPlayerMP) event.player;
        UUID id = player.func_110124_au();

        // A cocooned player earns no extra ticks and loses any carried fraction.
        if (InfiniteTsukuyomiManager.isCocooned(player.field_70170_p, id)) {
            ACCUMULATOR.remove(id);
            return;
        }

        ExtendedPlayer props = ExtendedPlayer.get(player);
        if (props == null) {
            return;
        }

        double r;
        try {
            r = ModeMultiplierHandler.getEffectResistance(props);
        } catch (Throwable t) {
            return;
        }

        // r must lie strictly between 0 and 1. At 1 the ratio below divides by zero, and above 1
        // it turns negative.
        if (r <= 0.0 || r >= 1.0) {
            ACCUMULATOR.remove(id);
            return;
        }

        // Extra ticks of negative effects to remove per scan; fractions carry over between scans
        float extraPerScan = (float) ((r / (1.0 - r)) * SCAN_INTERVAL);
        Float prev = ACCUMULATOR.get(id);
        // Example: r = 0.01 gives 0.01/0.99*20 ≈ 0.202 per scan. After five scans the total is
        // about 1.01, so one tick is removed and about 0.01 is kept. r = 0.5 gives exactly 20
        // extra ticks every scan.
        float total = (prev == null ? 0.0f : prev) + extraPerScan;
        if (total < 1.0f) {
            ACCUMULATOR.put(id, total);
            return;
        }

        int extraTicks = (int) Math.floor(total);
        ACCUMULATOR.put(id, total - extraTicks);

        decrementNegativeEffects(player, extraTicks);
    }

    /**
     * Cuts extraTicks from every negative effect but never below 1 tick, so each effect still ends
     * on its own timer rather than being removed here.
     */
    private static void decrementNegativeEffects(EntityPlayer player, int extraTicks) {
        Collection<PotionEffect> active = player.func_70651_bq();
        if (active == null || active.isEmpty()) {
            return;
        }
        // Iterates over a copy because removing and re-adding effects changes the live collection.
        List<PotionEffect> snapshot = new ArrayList<PotionEffect>(active);
        for (PotionEffect e : snapshot) {
            if (e == null) {
                continue;
            }
            int pid = e.func_76456_a();
            if (!PotionEffectUtils.isNegative(pid)) {
                continue;
            }
            int rem = e.func_76459_b();
            // Effects already at 1 tick or less are left untouched.
            if (rem <= 1) {
                continue;
            }
            int newRem = rem - extraTicks;
            if (newRem < 1) {
                newRem = 1;
            }
            if (newRem == rem) {
                continue;
            }
            try {
                // The old effect is removed first so the shorter replacement is not merged with
                // it. The replacement copies the other two values from the old effect. Failures
                // are swallowed per effect, so one failing effect does not stop the rest.
                player.func_82170_o(pid);
                player.func_70690_d(new PotionEffect(pid, newRem, e.func_76458_c(), e.func_82720_e()));
            } catch (Throwable ignored) {
            }
        }
    }

    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.player != null) {
            // Drops the leaving player's carried fraction so the map keeps no entry for an absent
            // player.
            ACCUMULATOR.remove(event.player.func_110124_au());
        }
    }
}
