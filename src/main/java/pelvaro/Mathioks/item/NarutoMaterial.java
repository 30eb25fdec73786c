/*
 * Defines one shared tool material through Forge's EnumHelper, with harvest level 0, 1 use, and
 * zero efficiency, damage and enchantability.
 */
package pelvaro.Mathioks.item;

import net.minecraft.item.Item;
import net.minecraftforge.common.util.EnumHelper;

public class NarutoMaterial {
	
	public static final Item.ToolMaterial NARUTO_MATERIAL = EnumHelper.addToolMaterial("NARUTO_MATERIAL", 0, 1, 0.0F, 0.0F, 0);

}
