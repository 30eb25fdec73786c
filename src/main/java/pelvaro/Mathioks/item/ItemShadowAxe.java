/*
 * Axe item that adds no behavior; the given tool material sets its stats.
 */
package pelvaro.Mathioks.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;

public class ItemShadowAxe extends ItemAxe {
    public ItemShadowAxe(Item.ToolMaterial material) {
        super(material);
    }

}
