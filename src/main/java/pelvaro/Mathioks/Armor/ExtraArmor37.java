package pelvaro.Mathioks.Armor;

/**
 * The sasuke2 set: its four pieces share the texture sheet "sasuke2".
 */
public class ExtraArmor37 extends NarutoArmor {

	public ExtraArmor37(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("sasuke2", material, renderIndex, armorType);
	}
}
