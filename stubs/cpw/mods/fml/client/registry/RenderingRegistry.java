// Stand-in for FML's RenderingRegistry: keeps entity renderers, block handlers and armour prefixes.
package cpw.mods.fml.client.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
    private static final Map<Class<? extends Entity>, Render> entityRenderers = new HashMap<>();
    private static final Map<Integer, ISimpleBlockRenderingHandler> blockRenderers = new HashMap<>();
    private static final List<String> armourPrefixes = new ArrayList<>();
    private static int nextRenderId = 42;

    public static void registerEntityRenderingHandler(Class<? extends Entity> entityClass, Render renderer) {
        entityRenderers.put(entityClass, renderer);
    }

    public static void registerBlockHandler(ISimpleBlockRenderingHandler handler) {
        blockRenderers.put(handler.getRenderId(), handler);
    }

    public static int getNextAvailableRenderId() {
        return nextRenderId++;
    }

    /**
     * Indexes start at 0 here. FML appends to the game's five armour prefixes, so its first mod
     * prefix gets 5.
     */
    public static int addNewArmourRendererPrefix(String armor) {
        armourPrefixes.add(armor);
        return armourPrefixes.size() - 1;
    }
}
