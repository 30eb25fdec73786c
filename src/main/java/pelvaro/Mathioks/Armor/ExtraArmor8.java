package pelvaro.Mathioks.Armor;

/**
 * The Sasuke set: its four pieces share the texture sheet "sasuke".
 */
public class ExtraArmor8 extends NarutoArmor {

	public ExtraArmor8(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("sasuke", material, renderIndex, armorType);
	}
}
