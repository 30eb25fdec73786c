/*
 * Fakes periodic hits on the client, using two countdowns per genjutsu id: a delay until the next
 * hit, and a red vignette flash that fades after each hit. onStart seeds both countdowns, and
 * onClientTick counts them down and fires the hits. renderOverlay draws from the flash count, and
 * onEnd drops both entries.
 */
package pelvaro.Mathioks.Genjutsu.client.effects;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import pelvaro.Mathioks.Genjutsu.ActiveGenjutsu;
import pelvaro.Mathioks.Genjutsu.EndReason;
import pelvaro.Mathioks.Genjutsu.client.GenjutsuRenderUtil;
import pelvaro.Mathioks.Genjutsu.client.IGenjutsuEffect;

import net.minecraft.client.Minecraft;

@SideOnly(Side.CLIENT)
public class PhantomHitsEffect implements IGenjutsuEffect {

    private final Map<Integer, Integer> nextAt = new HashMap<>(); 
    private final Map<Integer, Integer> flashing = new HashMap<>(); 
    private final Random rng = new Random();

    @Override
    public void onStart(ActiveGenjutsu g) {
        int interval = g.payload.func_74764_b("intervalTicks") ? Math.max(4, g.payload.func_74762_e("intervalTicks")) : 40;
        nextAt.put(g.id, interval);
        flashing.put(g.id, 0);
    }

    @Override
    public void onClientTick(ActiveGenjutsu g) {
        Integer next = nextAt.get(g.id);
        Integer flash = flashing.get(g.id);
        if (next == null || flash == null) return;

        if (flash > 0) flashing.put(g.id, flash - 1);

        // With the default interval of 40, the first hit fires on tick 41, once next has reached
        // zero.
        if (next > 0) {
            nextAt.put(g.id, next - 1);
            return;
        }

        int flashTicks = g.payload.func_74764_b("flashTicks") ? Math.max(1, g.payload.func_74762_e("flashTicks")) : 6;
        flashing.put(g.id, flashTicks);

        int interval = g.payload.func_74764_b("intervalTicks") ? Math.max(4, g.payload.func_74762_e("intervalTicks")) : 40;
        // The next delay is interval plus a random 0..interval/2-1 minus interval/4, with a floor
        // of 8: for 40 that gives 30..49 ticks, and for interval 4 it is always 8.
        nextAt.put(g.id, Math.max(8, interval + rng.nextInt(Math.max(1, interval / 2)) - interval / 4));

        // The sound and the two flashTicks writes only happen when hurtSound is absent or true;
        // the vignette flash runs either way.
        boolean hurtSound = !g.payload.func_74764_b("hurtSound") || g.payload.func_74767_n("hurtSound");
        if (hurtSound) {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc != null && mc.field_71439_g != null) {
                try { mc.field_71439_g.func_85030_a("game.player.hurt", 0.8f, 1.0f); } catch (Throwable ignored) {}
                mc.field_71439_g.field_70737_aN = flashTicks;
                mc.field_71439_g.field_70738_aO = flashTicks;
            }
        }
    }

    @Override
    public void renderOverlay(ActiveGenjutsu g, float partialTicks) {
        Integer flash = flashing.get(g.id);
        if (flash == null || flash <= 0) return;

        int peak = g.payload.func_74764_b("flashTicks") ? Math.max(1, g.payload.func_74762_e("flashTicks")) : 6;
        // Alpha falls linearly with the countdown: with a peak of 6, a count of 6 draws at 0.8 and
        // a count of 3 at 0.4.
        float a = (float) flash / (float) peak;
        GenjutsuRenderUtil.drawVignette(0.85f, 0f, 0f, 0.80f * a);
    }

    @Override
    public void onEnd(ActiveGenjutsu g, EndReason reason) {
        nextAt.remove(g.id);
        flashing.remove(g.id);
    }
}
