package pelvaro.Mathioks.Armor;

/**
 * The Han2 set: its four pieces share the texture sheet "han2".
 */
public class ExtraArmor53 extends NarutoArmor {

	public ExtraArmor53(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("han2", material, renderIndex, armorType);
	}
}
