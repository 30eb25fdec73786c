package pelvaro.Mathioks.Armor;

/**
 * The menma set: its four pieces share the texture sheet "menma".
 */
public class ExtraArmor59 extends NarutoArmor {

	public ExtraArmor59(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("menma", material, renderIndex, armorType);
	}
}
