package pelvaro.Mathioks.Armor;

/**
 * The RaiJounin set: its four pieces share the texture sheet "raijounin".
 */
public class ExtraArmor15 extends NarutoArmor {

	public ExtraArmor15(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("raijounin", material, renderIndex, armorType);
	}
}
