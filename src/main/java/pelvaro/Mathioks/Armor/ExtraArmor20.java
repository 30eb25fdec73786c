package pelvaro.Mathioks.Armor;

/**
 * The obito3 set: its four pieces share the texture sheet "obito3".
 */
public class ExtraArmor20 extends NarutoArmor {

	public ExtraArmor20(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("obito3", material, renderIndex, armorType);
	}
}
