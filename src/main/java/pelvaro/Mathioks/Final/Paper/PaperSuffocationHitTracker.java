package pelvaro.Mathioks.Final.Paper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;

/**
 * Tiny per-volley hit counter that tells how many paper sheets from the
 * SAME cast have struck the same target. The cast is identified by an id
 * stamped into the ItemStack NBT, so simultaneous casts stay isolated.
 *
 * Entries expire after 5 seconds without a new hit to keep this map tiny.
 */
public final class PaperSuffocationHitTracker
{
    private static final long EXPIRE_NANOS = 5_000_000_000L; // 5 seconds

    private static final class Key
    {
        final UUID victim;
        final long castId;
        Key(UUID victim, long castId) { this.victim = victim; this.castId = castId; }
        /**
         * Both fields take part in hashCode and equals, so a key matches only on the same victim
         * and the same cast id.
         */
        @Override public int hashCode() { return victim.hashCode() ^ Long.hashCode(castId); }
        @Override public boolean equals(Object o)
        {
            if (!(o instanceof Key)) return false;
            Key k = (Key) o;
            return k.castId == castId && k.victim.equals(victim);
        }
    }

    private static final class Counter
    {
        int hits;
        long lastNanos;
    }

    /**
     * This map is shared by all worlds. Every access must go through a synchronized method, as
     * recordHit does.
     */
    private static final Map<Key, Counter> COUNTS = new HashMap<Key, Counter>();

    private PaperSuffocationHitTracker() {}

    /**
     * Record one more hit on (victim, castId) and return the new total.
     * Expired entries are purged opportunistically on each call.
     */
    public static synchronized int recordHit(EntityLivingBase victim, long castId)
    {
        // Entries leave the map only here, so stale ones linger until some later hit.
        pruneOldEntries();
        Key key = new Key(victim.func_110124_au(), castId);
        Counter c = COUNTS.get(key);
        if (c == null)
        {
            c = new Counter();
            COUNTS.put(key, c);
        }
        c.hits++;
        // Refreshed on every hit, so the 5 s window runs from the latest hit, not the first. A 1 s
        // volley never expires midway.
        c.lastNanos = System.nanoTime();
        return c.hits;
    }

    private static void pruneOldEntries()
    {
        // Compares differences of nanoTime values, which stays correct across counter wraparound.
        long now = System.nanoTime();
        Iterator<Map.Entry<Key, Counter>> it = COUNTS.entrySet().iterator();
        while (it.hasNext())
        {
            if (now - it.next().getValue().lastNanos > EXPIRE_NANOS) it.remove();
        }
    }
}
