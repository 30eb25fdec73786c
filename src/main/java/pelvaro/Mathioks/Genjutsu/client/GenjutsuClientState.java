package pelvaro.Mathioks.Genjutsu.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import pelvaro.Mathioks.Genjutsu.ActiveGenjutsu;
import pelvaro.Mathioks.Genjutsu.EndReason;
import pelvaro.Mathioks.Genjutsu.GenjutsuLog;
import pelvaro.Mathioks.PelvaRo;

/**
 * Client-local set of active genjutsu instances, advancing one tick per
 * {@link #tick()} call ({@code GenjutsuClientHandler} wires that to
 * {@code ClientTickEvent}).
 *
 * <p>Starting an instance whose id is already active replaces the existing
 * entry in place rather than adding a second one.</p>
 */
@SideOnly(Side.CLIENT)
public final class GenjutsuClientState {

    private static final GenjutsuClientState INSTANCE = new GenjutsuClientState();

    public static GenjutsuClientState instance() { return INSTANCE; }

    /** Active instances in the order they were applied (render order = application order). */
    private final List<ActiveGenjutsu> active = new ArrayList<ActiveGenjutsu>();

    private GenjutsuClientState() { }

    /**
     * Returns the shared empty list when nothing is active; otherwise a read-only view that
     * reflects later changes to the active list.
     */
    public List<ActiveGenjutsu> snapshot() {
        if (active.isEmpty()) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(active);
    }

    public boolean isEmpty() {
        return active.isEmpty();
    }

    public boolean has(int id) {
        for (ActiveGenjutsu g : active) {
            if (g.id == id) return true;
        }
        return false;
    }

    public void start(ActiveGenjutsu g) {
        if (g == null) return;
        // For a null or unregistered type this resolves to the registry's no-op effect, so logging
        // and start still proceed.
        IGenjutsuEffect effect = GenjutsuEffectRegistry.get(g.type);
        GenjutsuLog.info("client state.start: id=%d type=%s (effect=%s) active_before=%d",
                g.id, g.type, effect.getClass().getSimpleName(), active.size());
        // Linear scan on id keeps ids unique: a repeated id replaces the entry at the same index,
        // preserving its render position, and onStart runs again for the new instance.
        for (int i = 0; i < active.size(); i++) {
            if (active.get(i).id == g.id) {
                active.set(i, g);
                safeStart(g);
                return;
            }
        }
        active.add(g);
        safeStart(g);
    }

    public void end(int id, EndReason reason) {
        Iterator<ActiveGenjutsu> it = active.iterator();
        while (it.hasNext()) {
            ActiveGenjutsu g = it.next();
            if (g.id == id) {
                // Removed before onEnd runs, so the effect's cleanup sees itself already inactive;
                // only the first match is ended.
                it.remove();
                GenjutsuLog.info("client state.end: id=%d type=%s reason=%s elapsed=%d/%d",
                        g.id, g.type, reason, g.elapsedTicks, g.durationTicks);
                safeEnd(g, reason);
                return;
            }
        }
    }

    public void clear(EndReason reason) {
        if (active.isEmpty()) return;
        // Copy so effect cleanup can't mutate the list mid-iteration.
        List<ActiveGenjutsu> copy = new ArrayList<ActiveGenjutsu>(active);
        // Cleared before any onEnd, so an effect that queries state during cleanup sees an empty
        // list.
        active.clear();
        for (ActiveGenjutsu g : copy) {
            safeEnd(g, reason);
        }
    }

    public void tick() {
        if (active.isEmpty()) return;
        // Snapshot: an effect's onClientTick may change the active list -
        // never iterate a list while it is being mutated.
        List<ActiveGenjutsu> copy = new ArrayList<ActiveGenjutsu>(active);
        for (ActiveGenjutsu g : copy) {
            // Incremented before onClientTick, so the first tick an effect sees has elapsedTicks
            // == 1 (assuming it started at 0).
            g.elapsedTicks++;
            try {
                GenjutsuEffectRegistry.get(g.type).onClientTick(g);
            } catch (Throwable t) {
                PelvaRo.logger.error("Genjutsu tick error for " + g.type, t);
            }
        }
    }

    /**
     * Exceptions from onStart are logged and swallowed; the instance stays in the active list
     * either way.
     */
    private void safeStart(ActiveGenjutsu g) {
        try {
            GenjutsuEffectRegistry.get(g.type).onStart(g);
        } catch (Throwable t) {
            PelvaRo.logger.error("Genjutsu start error for " + g.type, t);
        }
    }

    private void safeEnd(ActiveGenjutsu g, EndReason reason) {
        try {
            GenjutsuEffectRegistry.get(g.type).onEnd(g, reason);
        } catch (Throwable t) {
            PelvaRo.logger.error("Genjutsu end error for " + g.type, t);
        }
    }
}
