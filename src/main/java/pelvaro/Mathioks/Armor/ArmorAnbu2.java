package pelvaro.Mathioks.Armor;

/**
 * The Anbu2 set: its four pieces share the texture sheet "anbu2".
 */
public class ArmorAnbu2 extends NarutoArmor {

	public ArmorAnbu2(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("anbu2", material, renderIndex, armorType);
	}
}
