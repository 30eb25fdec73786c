package pelvaro.Mathioks.Armor;

/**
 * The Haku set: its four pieces share the texture sheet "haku".
 */
public class ExtraArmor57 extends NarutoArmor {

	public ExtraArmor57(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("haku", material, renderIndex, armorType);
	}
}
