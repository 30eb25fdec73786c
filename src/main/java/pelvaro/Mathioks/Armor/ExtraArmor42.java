package pelvaro.Mathioks.Armor;

/**
 * The Yaguro set: its four pieces share the texture sheet "yaguro".
 */
public class ExtraArmor42 extends NarutoArmor {

	public ExtraArmor42(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("yaguro", material, renderIndex, armorType);
	}
}
