package pelvaro.Mathioks.Armor;

/**
 * The kisame set: its four pieces share the texture sheet "kisame".
 */
public class ExtraArmor32 extends NarutoArmor {

	public ExtraArmor32(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("kisame", material, renderIndex, armorType);
	}
}
