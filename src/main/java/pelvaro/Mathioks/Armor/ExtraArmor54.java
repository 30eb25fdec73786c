package pelvaro.Mathioks.Armor;

/**
 * The hinatathelast set: its four pieces share the texture sheet "hinatathelast".
 */
public class ExtraArmor54 extends NarutoArmor {

	public ExtraArmor54(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("hinatathelast", material, renderIndex, armorType);
	}
}
