/*
 * Hoe item that adds no behavior; the given tool material sets its stats.
 */
package pelvaro.Mathioks.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemHoe;

public class ItemShadowHoe extends ItemHoe {
    public ItemShadowHoe(Item.ToolMaterial material) {
        super(material);
    }
}
