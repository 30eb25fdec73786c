package pelvaro.Mathioks.HolidayEvents.Easter;

import pelvaro.Mathioks.Armor.NarutoArmor;

/**
 * The Easter holiday helmet, the only piece of its set; it draws the "easter" texture sheet.
 */
public class EasterArmor extends NarutoArmor {

	public EasterArmor(ArmorMaterial material, int renderIndex, int armorType) {
		// renderIndex and armorType go to NarutoArmor unchanged.
		super("easter", material, renderIndex, armorType);
	}
}
