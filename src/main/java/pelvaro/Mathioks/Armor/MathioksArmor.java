package pelvaro.Mathioks.Armor;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

/**
 * The Empty set: its pieces keep the icon named by their own texture string ("tm:Empty") and
 * draw the empty armor sheet.
 */
public class MathioksArmor extends ItemArmor {

	public MathioksArmor(ArmorMaterial material, int renderIndex, int armorType) {
		super(material, renderIndex, armorType);
	}

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, int slot, String layer) {
		// Slot, layer, stack and entity are all ignored, so every piece draws this same sheet.
		return "tm:textures/armor/empty.png";
	}
}
