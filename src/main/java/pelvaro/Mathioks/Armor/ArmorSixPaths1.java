package pelvaro.Mathioks.Armor;

/**
 * The SixPaths1 set: its four pieces share the texture sheet "sixpaths1".
 */
public class ArmorSixPaths1 extends NarutoArmor {

	public ArmorSixPaths1(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("sixpaths1", material, renderIndex, armorType);
	}
}
