/*
 * Shovel item that adds no behavior; the given tool material sets its stats.
 */
package pelvaro.Mathioks.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSpade;

public class ItemShadowShovel extends ItemSpade {
    public ItemShadowShovel(Item.ToolMaterial material) {
        super(material);
    }

}
