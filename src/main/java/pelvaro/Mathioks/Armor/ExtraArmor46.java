package pelvaro.Mathioks.Armor;

/**
 * The sasukertr set: its four pieces share the texture sheet "sasukertr".
 */
public class ExtraArmor46 extends NarutoArmor {

	public ExtraArmor46(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("sasukertr", material, renderIndex, armorType);
	}
}
