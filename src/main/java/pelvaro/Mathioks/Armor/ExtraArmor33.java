package pelvaro.Mathioks.Armor;

/**
 * The lee set: its four pieces share the texture sheet "lee".
 */
public class ExtraArmor33 extends NarutoArmor {

	public ExtraArmor33(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("lee", material, renderIndex, armorType);
	}
}
