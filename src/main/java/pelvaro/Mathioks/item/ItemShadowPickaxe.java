/*
 * Pickaxe item that adds no behavior; the given tool material sets its stats.
 */
package pelvaro.Mathioks.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;

public class ItemShadowPickaxe extends ItemPickaxe {
    public ItemShadowPickaxe(Item.ToolMaterial material) {
        super(material);
    }

}
