package pelvaro.Mathioks.item.projectile;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.EntityLivingBase;

/**
 * Tracks, per target, when each hit source (identified by a string key)
 * last recorded a hit, plus the world tick until which the target is
 * inside a protection window.
 *
 * This is a static cache keyed weakly on the target entity. Dead
 * targets are dropped by {@link #pruneDead}.
 */
public final class NinjaIFrameTracker {

    /** target -> (source key -> lastHitWorldTick) */
    private static final Map<EntityLivingBase, Map<String, Long>> COOLDOWNS =
            new WeakHashMap<EntityLivingBase, Map<String, Long>>();

    /** target -> world tick at which the protection window ends. While
     *  {@code worldTime < protectedUntilTick(target)}, {@link #isProtected}
     *  returns true for this target. */
    private static final Map<EntityLivingBase, Long> PROTECTED_UNTIL =
            new WeakHashMap<EntityLivingBase, Long>();

    private NinjaIFrameTracker() {
    }

    /** True if the given key has hit this target less than
     *  {@code cooldownTicks} ticks before {@code worldTime}. */
    public static synchronized boolean isOnCooldown(EntityLivingBase target, String projectileId,
                                                    long worldTime, int cooldownTicks) {
        // A zero or negative cooldown means no cooldown at all.
        if (cooldownTicks <= 0) return false;
        Map<String, Long> inner = COOLDOWNS.get(target);
        if (inner == null) return false;
        Long last = inner.get(projectileId);
        if (last == null) return false;
        long elapsed = worldTime - last;
        // A recorded tick later than worldTime (for example after the world time is set back)
        // would otherwise block this key for a long time.
        if (elapsed < 0) {
            // Time went backward. Treat as expired and prune.
            inner.remove(projectileId);
            return false;
        }
        return elapsed < cooldownTicks;
    }

    /** Record that {@code projectileId} just hit {@code target} at
     *  {@code worldTime}. */
    public static synchronized void recordHit(EntityLivingBase target, String projectileId, long worldTime) {
        // The inner map is created on the first hit only, so a target with no hits costs no entry.
        Map<String, Long> inner = COOLDOWNS.get(target);
        if (inner == null) {
            inner = new HashMap<String, Long>();
            COOLDOWNS.put(target, inner);
        }
        // Overwrites any earlier tick for the same key, so only the latest hit counts.
        inner.put(projectileId, worldTime);
    }

    /** Explicitly clear all cooldowns and the protection window for a target. */
    public static synchronized void forget(EntityLivingBase target) {
        COOLDOWNS.remove(target);
        PROTECTED_UNTIL.remove(target);
    }

    /** Force-reset all entries. */
    public static synchronized void clear() {
        COOLDOWNS.clear();
        PROTECTED_UNTIL.clear();
    }

    /** Drop entries whose target is null or dead from both maps. */
    public static synchronized void pruneDead() {
        // WeakHashMap drops entries only after the entity is collected; this removes dead ones
        // sooner.
        prune(COOLDOWNS);
        Iterator<EntityLivingBase> it = PROTECTED_UNTIL.keySet().iterator();
        while (it.hasNext()) {
            EntityLivingBase target = it.next();
            if (target == null || target.field_70128_L) {
                it.remove();
            }
        }
    }

    // Protection window API

    /** Open the protection window on {@code target}, ending at
     *  {@code worldTime + durationTicks}. Any previous window is replaced;
     *  a non-positive duration closes the window. */
    public static synchronized void openProtectionWindow(EntityLivingBase target,
                                                         long worldTime,
                                                         int durationTicks) {
        // A non-positive duration clears the window instead of storing an end tick at or before
        // now.
        if (durationTicks <= 0) {
            PROTECTED_UNTIL.remove(target);
            return;
        }
        // Example: opened at tick 1000 with 10 ticks gives end 1010; ticks 1000 to 1009 are
        // protected.
        long newEnd = worldTime + durationTicks;
        PROTECTED_UNTIL.put(target, newEnd);
    }

    /** True iff the target's protection window is still open at
     *  {@code worldTime}. Expired windows are removed. */
    public static synchronized boolean isProtected(EntityLivingBase target, long worldTime) {
        Long end = PROTECTED_UNTIL.get(target);
        if (end == null) return false;
        // The end tick itself is no longer protected, and an expired entry is removed when it is
        // read.
        if (worldTime >= end) {
            PROTECTED_UNTIL.remove(target);
            return false;
        }
        return true;
    }

    /** Close the protection window for a target. */
    public static synchronized void clearProtection(EntityLivingBase target) {
        PROTECTED_UNTIL.remove(target);
    }

    /** Remove entries whose target is null or dead. */
    private static <V> void prune(Map<EntityLivingBase, V> m) {
        // Removes through the iterator so the map is not changed while it is being walked.
        Iterator<Map.Entry<EntityLivingBase, V>> it = m.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<EntityLivingBase, V> e = it.next();
            EntityLivingBase target = e.getKey();
            if (target == null || target.field_70128_L) {
                it.remove();
            }
        }
    }
}
