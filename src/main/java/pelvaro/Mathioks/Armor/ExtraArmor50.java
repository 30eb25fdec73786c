package pelvaro.Mathioks.Armor;

/**
 * The cloud set: its four pieces share the texture sheet "cloud".
 */
public class ExtraArmor50 extends NarutoArmor {

	public ExtraArmor50(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("cloud", material, renderIndex, armorType);
	}
}
