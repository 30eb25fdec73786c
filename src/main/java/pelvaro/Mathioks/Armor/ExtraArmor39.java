package pelvaro.Mathioks.Armor;

/**
 * The sasukethelast3 set: its four pieces share the texture sheet "sasukethelast3".
 */
public class ExtraArmor39 extends NarutoArmor {

	public ExtraArmor39(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("sasukethelast3", material, renderIndex, armorType);
	}
}
