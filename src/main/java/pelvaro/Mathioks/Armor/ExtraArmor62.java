package pelvaro.Mathioks.Armor;

/**
 * The rin set: its four pieces share the texture sheet "rin".
 */
public class ExtraArmor62 extends NarutoArmor {

	public ExtraArmor62(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("rin", material, renderIndex, armorType);
	}
}
