package pelvaro.Mathioks.Armor;

/**
 * The sasori set: its four pieces share the texture sheet "sasori".
 */
public class ExtraArmor36 extends NarutoArmor {

	public ExtraArmor36(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("sasori", material, renderIndex, armorType);
	}
}
