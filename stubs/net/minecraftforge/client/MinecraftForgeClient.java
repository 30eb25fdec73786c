// Stand-in for Forge's MinecraftForgeClient: keeps the custom renderer registered for each item.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;

public class MinecraftForgeClient {
    private static final Map<Item, IItemRenderer> customItemRenderers = new HashMap<>();

    public static void registerItemRenderer(Item item, IItemRenderer renderer) {
        customItemRenderers.put(item, renderer);
    }
}
