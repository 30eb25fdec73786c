package pelvaro.Mathioks.Armor;

/**
 * The sasuketaka2 set: its four pieces share the texture sheet "sasuketaka2".
 */
public class ExtraArmor22 extends NarutoArmor {

	public ExtraArmor22(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("sasuketaka2", material, renderIndex, armorType);
	}
}
