package pelvaro.Mathioks.Armor;

/**
 * The LeafJounin set: its four pieces share the texture sheet "leafjounin".
 */
public class ExtraArmor12 extends NarutoArmor {

	public ExtraArmor12(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("leafjounin", material, renderIndex, armorType);
	}
}
