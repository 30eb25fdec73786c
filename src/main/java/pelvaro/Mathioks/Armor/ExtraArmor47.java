package pelvaro.Mathioks.Armor;

/**
 * The SasukeTheLast set: its four pieces share the texture sheet "sasukethelast".
 */
public class ExtraArmor47 extends NarutoArmor {

	public ExtraArmor47(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("sasukethelast", material, renderIndex, armorType);
	}
}
