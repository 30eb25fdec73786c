/*
 * Creates two extra tool materials through Forge's EnumHelper and holds them as shared constants
 * for items to use.
 */
package pelvaro.Mathioks;

import net.minecraft.item.Item;
import net.minecraftforge.common.util.EnumHelper;

public class ToolMaterialLoader {

    public static final Item.ToolMaterial KaguyaBone = EnumHelper.addToolMaterial("kaguyaBone", 5, 1, 20.0F, 5.0F, 10);
    public static final Item.ToolMaterial Kunai = EnumHelper.addToolMaterial("Kunai", 0, 0, 0.0F, -1.0F, 0);

}
