package pelvaro.Mathioks.Armor;

/**
 * The edo set: its four pieces share the texture sheet "edo".
 */
public class ExtraArmor28 extends NarutoArmor {

	public ExtraArmor28(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("edo", material, renderIndex, armorType);
	}
}
