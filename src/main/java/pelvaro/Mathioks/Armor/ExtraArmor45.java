package pelvaro.Mathioks.Armor;

/**
 * The sarada set: its four pieces share the texture sheet "sarada".
 */
public class ExtraArmor45 extends NarutoArmor {

	public ExtraArmor45(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("sarada", material, renderIndex, armorType);
	}
}
