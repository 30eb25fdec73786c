package pelvaro.Mathioks.Armor;

/**
 * The shisui set: its four pieces share the texture sheet "shisui".
 */
public class ExtraArmor23 extends NarutoArmor {

	public ExtraArmor23(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("shisui", material, renderIndex, armorType);
	}
}
