package pelvaro.Mathioks.Armor;

/**
 * The deidara set: its four pieces share the texture sheet "deidara".
 */
public class ExtraArmor55 extends NarutoArmor {

	public ExtraArmor55(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("deidara", material, renderIndex, armorType);
	}
}
