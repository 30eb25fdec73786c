package pelvaro.Mathioks.Armor;

/**
 * The Senju set: its four pieces share the texture sheet "senju".
 */
public class ExtraArmor2 extends NarutoArmor {

	public ExtraArmor2(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("senju", material, renderIndex, armorType);
	}
}
