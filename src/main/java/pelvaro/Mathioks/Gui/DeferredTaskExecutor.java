package pelvaro.Mathioks.Gui;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A simple server-side timer service that executes a task after a delay
 * measured in server ticks.
 *
 * <h3>Thread safety</h3>
 * Tasks may be scheduled from any thread, but they only RUN on the
 * server thread via the {@code ServerTickEvent}.
 */
public class DeferredTaskExecutor {

    private static final DeferredTaskExecutor INSTANCE = new DeferredTaskExecutor();

    /**
     * Guarded by its own monitor; every access, including tick processing, synchronizes on it.
     */
    private final List<PendingTask> pending = new ArrayList<>();

    public static DeferredTaskExecutor getInstance() { return INSTANCE; }

    private DeferredTaskExecutor() { }

    /**
     * Schedule {@code task} to run after {@code delayTicks} server ticks.
     * Clamps to a minimum of 1 tick.
     */
    public void scheduleAfter(Runnable task, int delayTicks) {
        if (task == null) return;
        synchronized (pending) {
            // A delay of 0 or less becomes 1, so a task never runs within the call that schedules
            // it; it runs at the end of a later server tick.
            pending.add(new PendingTask(task, Math.max(1, delayTicks)));
        }
    }

    /** Convenience: schedule with the default next-tick delay. */
    public void schedule(Runnable task) {
        // One tick delay means the task runs at the end of the next server tick.
        scheduleAfter(task, 1);
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent ev) {
        // Each task is counted down once per tick, only in the END phase.
        if (ev.phase != TickEvent.Phase.END) return;

        // Collect tasks whose time is up, on the server thread.
        List<Runnable> due = null;
        synchronized (pending) {
            Iterator<PendingTask> it = pending.iterator();
            while (it.hasNext()) {
                PendingTask p = it.next();
                // A task scheduled with delay 3 is decremented to 2, 1, 0 and runs at the end of
                // the third tick.
                if (--p.ticksRemaining <= 0) {
                    if (due == null) due = new ArrayList<>();
                    due.add(p.task);
                    it.remove();
                }
            }
        }
        // Due tasks run outside the lock, so a task may schedule further tasks without deadlock;
        // those wait at least until the next tick.
        if (due == null) return;
        for (Runnable r : due) {
            // Exceptions are swallowed without logging, so one failing task does not stop the rest
            // in this batch.
            try { r.run(); } catch (Throwable t) {
                // Keep server alive even if one task throws.
            }
        }
    }

    // =====================================================================

    private static class PendingTask {
        final Runnable task;
        int ticksRemaining;
        PendingTask(Runnable task, int ticksRemaining) {
            this.task = task;
            this.ticksRemaining = ticksRemaining;
        }
    }
  }
