package pelvaro.Mathioks.Armor;

/**
 * The sakura set: its four pieces share the texture sheet "sakura".
 */
public class ExtraArmor35 extends NarutoArmor {

	public ExtraArmor35(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("sakura", material, renderIndex, armorType);
	}
}
