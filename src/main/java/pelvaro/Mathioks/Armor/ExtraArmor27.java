package pelvaro.Mathioks.Armor;

/**
 * The gaara set: its four pieces share the texture sheet "gaara".
 */
public class ExtraArmor27 extends NarutoArmor {

	public ExtraArmor27(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("gaara", material, renderIndex, armorType);
	}
}
