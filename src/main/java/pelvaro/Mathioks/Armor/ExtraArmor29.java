package pelvaro.Mathioks.Armor;

/**
 * The hikari set: its four pieces share the texture sheet "hikari".
 */
public class ExtraArmor29 extends NarutoArmor {

	public ExtraArmor29(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("hikari", material, renderIndex, armorType);
	}
}
