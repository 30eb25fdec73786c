package pelvaro.Mathioks.Armor;

/**
 * The TsuJounin set: its four pieces share the texture sheet "tsujounin".
 */
public class ExtraArmor16 extends NarutoArmor {

	public ExtraArmor16(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("tsujounin", material, renderIndex, armorType);
	}
}
