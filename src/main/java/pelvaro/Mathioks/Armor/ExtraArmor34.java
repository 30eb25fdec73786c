package pelvaro.Mathioks.Armor;

/**
 * The neji2 set: its four pieces share the texture sheet "neji2".
 */
public class ExtraArmor34 extends NarutoArmor {

	public ExtraArmor34(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("neji2", material, renderIndex, armorType);
	}
}
