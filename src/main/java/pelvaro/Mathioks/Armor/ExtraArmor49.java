package pelvaro.Mathioks.Armor;

/**
 * The narutothelast set: its four pieces share the texture sheet "narutothelast".
 */
public class ExtraArmor49 extends NarutoArmor {

	public ExtraArmor49(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("narutothelast", material, renderIndex, armorType);
	}
}
