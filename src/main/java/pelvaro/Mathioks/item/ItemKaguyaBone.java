/*
 * A sword item that passes its tool material straight to ItemSword and adds nothing of its own.
 */
package pelvaro.Mathioks.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;

public class ItemKaguyaBone extends ItemSword{

	public ItemKaguyaBone(Item.ToolMaterial toolMaterial) {
		super(toolMaterial);
	}


}
