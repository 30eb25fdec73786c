package pelvaro.Mathioks.Armor;

/**
 * The finalAnbu set: its four pieces share the texture sheet "finalanbu".
 */
public class ExtraArmor1 extends NarutoArmor {

	public ExtraArmor1(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("finalanbu", material, renderIndex, armorType);
	}
}
