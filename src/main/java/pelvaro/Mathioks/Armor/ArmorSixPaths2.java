package pelvaro.Mathioks.Armor;

/**
 * The SixPaths2 set: its four pieces share the texture sheet "sixpaths2".
 */
public class ArmorSixPaths2 extends NarutoArmor {

	public ArmorSixPaths2(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("sixpaths2", material, renderIndex, armorType);
	}
}
