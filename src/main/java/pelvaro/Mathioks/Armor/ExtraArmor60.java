package pelvaro.Mathioks.Armor;

/**
 * The minatogenin set: its four pieces share the texture sheet "minatogenin".
 */
public class ExtraArmor60 extends NarutoArmor {

	public ExtraArmor60(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("minatogenin", material, renderIndex, armorType);
	}
}
