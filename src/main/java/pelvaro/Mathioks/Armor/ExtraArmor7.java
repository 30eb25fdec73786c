package pelvaro.Mathioks.Armor;

/**
 * The Samurai set: its four pieces share the texture sheet "samurai".
 */
public class ExtraArmor7 extends NarutoArmor {

	public ExtraArmor7(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("samurai", material, renderIndex, armorType);
	}
}
