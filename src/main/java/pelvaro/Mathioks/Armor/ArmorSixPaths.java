package pelvaro.Mathioks.Armor;

/**
 * The SixPaths set: its four pieces share the texture sheet "sixpaths".
 */
public class ArmorSixPaths extends NarutoArmor {

	public ArmorSixPaths(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("sixpaths", material, renderIndex, armorType);
	}
}
