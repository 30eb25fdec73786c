package pelvaro.Mathioks.Armor;

/**
 * The Sound set: its four pieces share the texture sheet "sound".
 */
public class ExtraArmor11 extends NarutoArmor {

	public ExtraArmor11(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("sound", material, renderIndex, armorType);
	}
}
