package pelvaro.Mathioks.Armor;

/**
 * The tobirama set: its four pieces share the texture sheet "tobirama".
 */
public class ExtraArmor38 extends NarutoArmor {

	public ExtraArmor38(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("tobirama", material, renderIndex, armorType);
	}
}
