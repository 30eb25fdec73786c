package pelvaro.Mathioks.Armor;

/**
 * The madara set: its four pieces share the texture sheet "madara".
 */
public class ExtraArmor18 extends NarutoArmor {

	public ExtraArmor18(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("madara", material, renderIndex, armorType);
	}
}
