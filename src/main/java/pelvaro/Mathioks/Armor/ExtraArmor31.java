package pelvaro.Mathioks.Armor;

/**
 * The hinata set: its four pieces share the texture sheet "hinata".
 */
public class ExtraArmor31 extends NarutoArmor {

	public ExtraArmor31(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("hinata", material, renderIndex, armorType);
	}
}
