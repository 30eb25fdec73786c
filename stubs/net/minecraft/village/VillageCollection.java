// Stand-in for Minecraft's VillageCollection: a world's villages (the stand-in world generates none).
package net.minecraft.village;

import java.util.ArrayList;
import java.util.List;

public class VillageCollection {
    private final List<Village> villageList = new ArrayList<Village>();

    /** The village whose center is nearest to the point and within radius plus the village's own radius, or null. */
    public Village func_75550_a(int x, int y, int z, int radius) {
        Village nearest = null;
        double best = Double.MAX_VALUE;
        for (Village v : this.villageList) {
            double dx = v.func_75577_a().field_71574_a - x, dy = v.func_75577_a().field_71572_b - y, dz = v.func_75577_a().field_71573_c - z;
            double d = dx * dx + dy * dy + dz * dz;
            double reach = radius + v.func_75568_b();
            if (d < best && d <= reach * reach) {
                nearest = v;
                best = d;
            }
        }
        return nearest;
    }
}
