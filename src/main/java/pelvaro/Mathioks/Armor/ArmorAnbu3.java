package pelvaro.Mathioks.Armor;

/**
 * The Anbu3 set: its four pieces share the texture sheet "anbu3".
 */
public class ArmorAnbu3 extends NarutoArmor {

	public ArmorAnbu3(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("anbu3", material, renderIndex, armorType);
	}
}
