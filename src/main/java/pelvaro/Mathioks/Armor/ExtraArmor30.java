package pelvaro.Mathioks.Armor;

/**
 * The kabuto set: its four pieces share the texture sheet "kabuto".
 */
public class ExtraArmor30 extends NarutoArmor {

	public ExtraArmor30(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("kabuto", material, renderIndex, armorType);
	}
}
