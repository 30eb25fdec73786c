package pelvaro.Mathioks.Armor;

/**
 * The asura set: its four pieces share the texture sheet "asura".
 */
public class ExtraArmor19 extends NarutoArmor {

	public ExtraArmor19(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("asura", material, renderIndex, armorType);
	}
}
