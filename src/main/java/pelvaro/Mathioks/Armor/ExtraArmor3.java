package pelvaro.Mathioks.Armor;

/**
 * The kidkakashi set: its four pieces share the texture sheet "kidkakashi".
 */
public class ExtraArmor3 extends NarutoArmor {

	public ExtraArmor3(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("kidkakashi", material, renderIndex, armorType);
	}
}
