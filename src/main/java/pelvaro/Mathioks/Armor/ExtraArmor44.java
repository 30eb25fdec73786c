package pelvaro.Mathioks.Armor;

/**
 * The sakura2 set: its four pieces share the texture sheet "sakura2".
 */
public class ExtraArmor44 extends NarutoArmor {

	public ExtraArmor44(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("sakura2", material, renderIndex, armorType);
	}
}
