package pelvaro.Mathioks.Armor;

/**
 * The yamato set: its four pieces share the texture sheet "yamato".
 */
public class ExtraArmor51 extends NarutoArmor {

	public ExtraArmor51(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("yamato", material, renderIndex, armorType);
	}
}
