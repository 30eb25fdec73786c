package pelvaro.Mathioks.Armor;

/**
 * The Yugito set: its four pieces share the texture sheet "yugito".
 */
public class ExtraArmor43 extends NarutoArmor {

	public ExtraArmor43(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("yugito", material, renderIndex, armorType);
	}
}
