// Stand-in for Forge's ChestGenHooks: the loot each kind of generated chest may hold, by category name.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.util.WeightedRandomChestContent;

public class ChestGenHooks {
    private static final Map<String, ChestGenHooks> chestInfo = new HashMap<>();

    private final List<WeightedRandomChestContent> contents = new ArrayList<>();

    public static ChestGenHooks getInfo(String category) {
        return chestInfo.computeIfAbsent(category, k -> new ChestGenHooks());
    }

    public void addItem(WeightedRandomChestContent item) {
        contents.add(item);
    }

    /** The loot a chest of that category may be filled from. */
    public static WeightedRandomChestContent[] getItems(String category, Random rnd) {
        // rnd is ignored; Forge lets each item adjust entries.
        return getInfo(category).contents.toArray(new WeightedRandomChestContent[0]);
    }
}
