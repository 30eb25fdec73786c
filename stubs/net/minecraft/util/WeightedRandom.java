// Stand-in for Minecraft's WeightedRandom: entries carrying a weight for random picks.
package net.minecraft.util;

public class WeightedRandom {
    public static class Item {
        public int field_76292_a;

        public Item(int weight) {
            this.field_76292_a = weight;
        }
    }
}
