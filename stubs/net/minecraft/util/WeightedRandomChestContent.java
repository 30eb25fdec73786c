// Stand-in for Minecraft's WeightedRandomChestContent: an item that may go into a generated chest, with its largest count.
package net.minecraft.util;

import net.minecraft.item.ItemStack;

public class WeightedRandomChestContent {
    public ItemStack field_76297_b;
    public int field_76296_e;

    /**
     * Drops minCount and weight, which Minecraft keeps.
     */
    public WeightedRandomChestContent(ItemStack stack, int minCount, int maxCount, int weight) {
        this.field_76297_b = stack;
        this.field_76296_e = maxCount;
    }
}
