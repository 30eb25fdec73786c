/*
 * Sword item that adds no behavior; the given tool material sets its stats.
 */
package pelvaro.Mathioks.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;

public class ItemShadowSword extends ItemSword {
    public ItemShadowSword(Item.ToolMaterial material) {
        super(material);
    }

}
