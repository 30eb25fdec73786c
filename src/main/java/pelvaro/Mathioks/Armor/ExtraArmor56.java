package pelvaro.Mathioks.Armor;

/**
 * The ino set: its four pieces share the texture sheet "ino".
 */
public class ExtraArmor56 extends NarutoArmor {

	public ExtraArmor56(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("ino", material, renderIndex, armorType);
	}
}
