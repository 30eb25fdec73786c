package pelvaro.Mathioks.Armor;

/**
 * The maskedman set: its four pieces share the texture sheet "maskedman".
 */
public class ExtraArmor4 extends NarutoArmor {

	public ExtraArmor4(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("maskedman", material, renderIndex, armorType);
	}
}
