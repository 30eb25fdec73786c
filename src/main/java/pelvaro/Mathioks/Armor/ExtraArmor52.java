package pelvaro.Mathioks.Armor;

/**
 * The Roshi set: its four pieces share the texture sheet "roshi".
 */
public class ExtraArmor52 extends NarutoArmor {

	public ExtraArmor52(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("roshi", material, renderIndex, armorType);
	}
}
