package pelvaro.Mathioks.Armor;

/**
 * The kimimaro set: its four pieces share the texture sheet "kimimaro".
 */
public class ExtraArmor6 extends NarutoArmor {

	public ExtraArmor6(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("kimimaro", material, renderIndex, armorType);
	}
}
