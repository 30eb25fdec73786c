package pelvaro.Mathioks.Armor;

/**
 * The MizuJounin set: its four pieces share the texture sheet "mizujounin".
 */
public class ExtraArmor14 extends NarutoArmor {

	public ExtraArmor14(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("mizujounin", material, renderIndex, armorType);
	}
}
