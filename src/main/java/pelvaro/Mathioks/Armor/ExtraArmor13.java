package pelvaro.Mathioks.Armor;

/**
 * The KazeJounin set: its four pieces share the texture sheet "kazejounin".
 */
public class ExtraArmor13 extends NarutoArmor {

	public ExtraArmor13(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("kazejounin", material, renderIndex, armorType);
	}
}
