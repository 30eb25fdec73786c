package pelvaro.Mathioks.Armor;

/**
 * The Jinshuriki2 set: its four pieces share the texture sheet "jinshuriki2".
 */
public class ArmorJinshuriki2 extends NarutoArmor {

	public ArmorJinshuriki2(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("jinshuriki2", material, renderIndex, armorType);
	}
}
