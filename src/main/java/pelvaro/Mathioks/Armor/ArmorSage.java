package pelvaro.Mathioks.Armor;

/**
 * The Sage set: its four pieces share the texture sheet "sage".
 */
public class ArmorSage extends NarutoArmor {

	public ArmorSage(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("sage", material, renderIndex, armorType);
	}
}
