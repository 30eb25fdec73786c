package pelvaro.Mathioks.Armor;

/**
 * The Chuunin set: its four pieces share the texture sheet "chuunin".
 */
public class ArmorChuunin extends NarutoArmor {

	public ArmorChuunin(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("chuunin", material, renderIndex, armorType);
	}
}
