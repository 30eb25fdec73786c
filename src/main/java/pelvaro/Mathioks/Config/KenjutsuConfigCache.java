package pelvaro.Mathioks.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cache for kenjutsu move settings, keyed by category.
 * Stores a copy of each move it is given and tracks whether any
 * move has been received since the last reset.
 */
public class KenjutsuConfigCache {

    /**
     * A single shared instance. All callers see the same map and flag.
     */
    private static final KenjutsuConfigCache instance = new KenjutsuConfigCache();

    /**
     * LinkedHashMap keeps categories in the order they were first added. Updating a category
     * replaces its entry in the same position.
     */
    private final Map<String, KenjutsuConfig.MoveSettings> moves = new LinkedHashMap<>();
    private boolean synced = false;

    public static KenjutsuConfigCache get() {
        return instance;
    }

    public void updateMove(String category, KenjutsuConfig.MoveSettings move) {
        moves.put(category, KenjutsuConfig.copyMove(move));
        // The flag becomes true after any single update, not only once every category has arrived.
        synced = true;
    }

    public KenjutsuConfig.MoveSettings getMove(String category) {
        // Returns null for a category that was never received or was cleared by reset().
        return moves.get(category);
    }

    public boolean isSynced() {
        return synced;
    }

    /**
     * Clears both the moves and the flag, so isSynced() is false until the next update.
     */
    public void reset() {
        moves.clear();
        synced = false;
    }
}
