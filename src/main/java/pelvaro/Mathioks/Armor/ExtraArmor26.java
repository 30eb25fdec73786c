package pelvaro.Mathioks.Armor;

/**
 * The boruto set: its four pieces share the texture sheet "boruto".
 */
public class ExtraArmor26 extends NarutoArmor {

	public ExtraArmor26(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("boruto", material, renderIndex, armorType);
	}
}
