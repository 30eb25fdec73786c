/*
 * Sends payload-supplied chat lines to mc.field_71439_g and plays payload-supplied sounds on two
 * independent tick countdowns. There is one State per genjutsu id, created in onStart and dropped
 * in onEnd; ticks for an id without a State do nothing.
 */
package pelvaro.Mathioks.Genjutsu.client.effects;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.Map;

import pelvaro.Mathioks.Genjutsu.ActiveGenjutsu;
import pelvaro.Mathioks.Genjutsu.EndReason;
import pelvaro.Mathioks.Genjutsu.client.IGenjutsuEffect;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChatComponentText;

@SideOnly(Side.CLIENT)
public class FakeChatEffect implements IGenjutsuEffect {

    /**
     * lineCursor counts lines picked in order and is never reset, so the sequence continues across
     * firings.
     */
    private static final class State {
        int nextLineIn;
        int nextSoundIn;
        int lineCursor;
    }

    private final Map<Integer, State> states = new HashMap<Integer, State>();

    @Override
    public void onStart(ActiveGenjutsu g) {
        State s = new State();
        // Both countdowns start at the configured interval, clamped to at least 1, with defaults
        // of 30 and 60 ticks.
        s.nextLineIn = g.payload.func_74764_b("intervalTicks") ? Math.max(1, g.payload.func_74762_e("intervalTicks")) : 30;
        s.nextSoundIn = g.payload.func_74764_b("soundIntervalTicks") ? Math.max(1, g.payload.func_74762_e("soundIntervalTicks")) : 60;
        states.put(Integer.valueOf(g.id), s);
    }

    @Override
    public void onClientTick(ActiveGenjutsu g) {
        State s = states.get(Integer.valueOf(g.id));
        if (s == null) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;

        // Decrementing before the check means a countdown starting at 30 sends the first line on
        // the 30th tick, then every 30 ticks.
        s.nextLineIn--;
        if (s.nextLineIn <= 0) {
            // The interval is reread from the payload each time it fires rather than cached in
            // State.
            int interval = g.payload.func_74764_b("intervalTicks") ? Math.max(1, g.payload.func_74762_e("intervalTicks")) : 30;
            s.nextLineIn = interval;

            String line = pickLine(g, s);
            if (line != null && !line.isEmpty()) {
                mc.field_71439_g.func_146105_b(new ChatComponentText(line));
            }
        }

        s.nextSoundIn--;
        if (s.nextSoundIn <= 0) {
            int interval = g.payload.func_74764_b("soundIntervalTicks") ? Math.max(1, g.payload.func_74762_e("soundIntervalTicks")) : 60;
            s.nextSoundIn = interval;

            String snd = pickSound(g);
            if (snd != null && !snd.isEmpty()) {
                try {
                    // Plays at volume 0.6 and pitch 1.0; any error is ignored, and the countdown
                    // has already been reset.
                    mc.field_71439_g.func_85030_a(snd, 0.6F, 1.0F);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    @Override
    public void onEnd(ActiveGenjutsu g, EndReason reason) {
        states.remove(Integer.valueOf(g.id));
    }

    private static String pickLine(ActiveGenjutsu g, State s) {
        if (!g.payload.func_74764_b("lines")) return null;
        NBTTagList list = g.payload.func_150295_c("lines", 8);
        if (list == null || list.func_74745_c() == 0) return null;

        boolean randomize = g.payload.func_74767_n("randomize");
        int idx;
        if (randomize) {
            Minecraft mc = Minecraft.func_71410_x();
            idx = mc.field_71441_e.field_73012_v.nextInt(list.func_74745_c());
        } else {
            // Post-increment cycles in order: with three lines, successive calls give indices 0,
            // 1, 2, 0.
            idx = (s.lineCursor++) % list.func_74745_c();
        }
        return list.func_150307_f(idx);
    }

    private static String pickSound(ActiveGenjutsu g) {
        if (!g.payload.func_74764_b("sounds")) return null;
        NBTTagList list = g.payload.func_150295_c("sounds", 8);
        if (list == null || list.func_74745_c() == 0) return null;

        Minecraft mc = Minecraft.func_71410_x();
        // Sounds are always picked at random from the world's random, unlike lines, which can
        // cycle in order.
        int idx = mc.field_71441_e.field_73012_v.nextInt(list.func_74745_c());
        return list.func_150307_f(idx);
    }
}
