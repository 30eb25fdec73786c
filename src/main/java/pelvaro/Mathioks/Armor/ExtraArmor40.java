package pelvaro.Mathioks.Armor;

/**
 * The choji set: its four pieces share the texture sheet "choji".
 */
public class ExtraArmor40 extends NarutoArmor {

	public ExtraArmor40(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("choji", material, renderIndex, armorType);
	}
}
