package pelvaro.Mathioks.Armor;

/**
 * The obito4 set: its four pieces share the texture sheet "obito4".
 */
public class ExtraArmor21 extends NarutoArmor {

	public ExtraArmor21(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("obito4", material, renderIndex, armorType);
	}
}
