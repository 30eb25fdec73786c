package pelvaro.Mathioks.ExtraFunctions;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Lightweight per-player rate limit for the charge messages, keyed per
 * (player, charge kind).
 */
public final class ChargeRateLimiter {

    public enum ChargeType {
        CHAKRA,
        SENJUTSU,
        STAMINA,
        BYAKUGOU
    }

    /**
     * Each per-player array has one slot per enum constant, so adding a constant widens only
     * arrays created afterwards.
     */
    private static final int TYPE_COUNT = ChargeType.values().length;

    /** playerUUID -> per-type last-accepted millis, indexed by ChargeType ordinal. */
    private static final ConcurrentHashMap<UUID, long[]> LAST_ACCEPTED =
            new ConcurrentHashMap<>();

    private ChargeRateLimiter() {}

    /**
     * @param player      the message's player argument
     * @param type        charge kind (one counter per kind, so a burst of one
     *                    kind never affects another kind)
     * @param minIntervalMillis minimum allowed gap between two ACCEPTED packets of this type
     * @return true if this packet should be processed (and records it as the
     *         new last-accepted time); false if it arrives too fast and
     *         should be dropped silently
     */
    public static boolean tryAccept(EntityPlayer player, ChargeType type, long minIntervalMillis) {
        if (player == null) {
            return false;
        }
        UUID id = player.func_110124_au();
        // putIfAbsent ensures that concurrent first calls for the same player share one array, and
        // the loser adopts the winner's array.
        long[] slots = LAST_ACCEPTED.get(id);
        if (slots == null) {
            slots = new long[ChargeRateLimiter.TYPE_COUNT];
            long[] prev = LAST_ACCEPTED.putIfAbsent(id, slots);
            if (prev != null) {
                slots = prev;
            }
        }
        // Uses wall-clock milliseconds, so a backward clock jump makes the difference negative and
        // drops packets until the clock passes the stored time.
        long now = System.currentTimeMillis();
        int idx = type.ordinal();
        // Locking the per-player array makes check-and-record atomic, so two racing packets cannot
        // both be accepted inside one interval.
        synchronized (slots) {
            // Slots start at 0, so the first packet of each type is always accepted for any
            // realistic interval.
            if (now - slots[idx] < minIntervalMillis) {
                return false;
            }
            slots[idx] = now;
            return true;
        }
    }

    /**
     * Drop a player's tracking state.
     */
    public static void clear(UUID playerId) {
        // A null id is ignored rather than passed to the map, which rejects null keys.
        if (playerId != null) {
            LAST_ACCEPTED.remove(playerId);
        }
    }
}
