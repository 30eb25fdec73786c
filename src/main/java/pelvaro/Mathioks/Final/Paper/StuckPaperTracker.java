/*
 * Holds client-side paper sheets per victim UUID in one static map, and each public method is
 * synchronized on the class. add derives a sheet's face, position, size and tilt from the seed
 * alone, so equal seeds give equal sheets. tick ages sheets and drops expired ones, and get
 * returns the stored list itself, not a copy.
 */
package pelvaro.Mathioks.Final.Paper;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

@SideOnly(Side.CLIENT)
public final class StuckPaperTracker {

    public static final int FACE_DOWN  = 0;
    public static final int FACE_UP    = 1;
    public static final int FACE_NORTH = 2;
    public static final int FACE_SOUTH = 3;
    public static final int FACE_WEST  = 4;
    public static final int FACE_EAST  = 5;

    /**
     * u and v are fractions across the face, size is the square's edge, and rotationDeg is a tilt
     * within the face; only remaining changes after construction.
     */
    public static final class Sheet {
        public final int side;
        public final float u, v;
        public final float size;
        public final float rotationDeg;
        public int remaining;

        Sheet(int side, float u, float v, float size, float rotationDeg, int remaining) {
            this.side = side;
            this.u = u;
            this.v = v;
            this.size = size;
            this.rotationDeg = rotationDeg;
            this.remaining = remaining;
        }
    }

    private static final Map<UUID, List<Sheet>> SHEETS = new HashMap<>();

    private StuckPaperTracker() {}

    /* Add a new sheet glued to the given victim for `lifetimeTicks`. */
    public static synchronized void add(UUID victim, long seed, int lifetimeTicks) {
        Random rng = new Random(seed);
        int side = rng.nextInt(6);

        // Centres fall between 0.15 and 0.85 of each face, size is 0.18 up to 0.32, and tilt is
        // -45 up to 45 degrees.
        float u = 0.15f + rng.nextFloat() * 0.70f;
        float v = 0.15f + rng.nextFloat() * 0.70f;
        float size = 0.18f + rng.nextFloat() * 0.14f;
        float rotation = rng.nextFloat() * 90f - 45f;

        // Lifetimes below 1 become 1 tick; repeated adds for one victim append.
        Sheet sheet = new Sheet(side, u, v, size, rotation, Math.max(1, lifetimeTicks));
        List<Sheet> list = SHEETS.get(victim);
        if (list == null) {
            list = new ArrayList<>();
            SHEETS.put(victim, list);
        }
        list.add(sheet);
    }

    public static synchronized List<Sheet> get(UUID victim) {
        return SHEETS.get(victim);
    }

    public static synchronized void tick() {
        Iterator<Map.Entry<UUID, List<Sheet>>> it = SHEETS.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, List<Sheet>> entry = it.next();
            List<Sheet> list = entry.getValue();
            // Walking backward lets remove(i) drop a sheet without skipping the next one.
            for (int i = list.size() - 1; i >= 0; i--) {
                Sheet sheet = list.get(i);
                sheet.remaining--;
                if (sheet.remaining <= 0) {
                    list.remove(i);
                }
            }
            // Removing the emptied list makes get return null for a victim with no sheets left.
            if (list.isEmpty()) {
                it.remove();
            }
        }
    }
}
