package pelvaro.Mathioks.Armor;

/**
 * The Genin set: its four pieces share the texture sheet "genin".
 */
public class ExtraArmor10 extends NarutoArmor {

	public ExtraArmor10(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("genin", material, renderIndex, armorType);
	}
}
