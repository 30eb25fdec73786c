package pelvaro.Mathioks.Armor;

/**
 * The Jinshuriki set: its four pieces share the texture sheet "jinshuriki".
 */
public class ArmorJinshuriki extends NarutoArmor {

	public ArmorJinshuriki(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("jinshuriki", material, renderIndex, armorType);
	}
}
