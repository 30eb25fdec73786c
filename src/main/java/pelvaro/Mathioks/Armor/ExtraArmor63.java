package pelvaro.Mathioks.Armor;

/**
 * The madarayoung set: its four pieces share the texture sheet "madarayoung".
 */
public class ExtraArmor63 extends NarutoArmor {

	public ExtraArmor63(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("madarayoung", material, renderIndex, armorType);
	}
}
