package pelvaro.Mathioks.Armor;

/**
 * The Naruto set: its four pieces share the texture sheet "naruto".
 */
public class ExtraArmor61 extends NarutoArmor {

	public ExtraArmor61(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("naruto", material, renderIndex, armorType);
	}
}
