package pelvaro.Mathioks.Armor;

/**
 * The KillerB set: its four pieces share the texture sheet "killerb".
 */
public class ExtraArmor58 extends NarutoArmor {

	public ExtraArmor58(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("killerb", material, renderIndex, armorType);
	}
}
