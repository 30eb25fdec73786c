package pelvaro.Mathioks.Armor;

/**
 * The zabuza3 set: its four pieces share the texture sheet "zabuza3".
 */
public class ExtraArmor25 extends NarutoArmor {

	public ExtraArmor25(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("zabuza3", material, renderIndex, armorType);
	}
}
