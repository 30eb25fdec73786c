package pelvaro.Mathioks.Armor;

/**
 * The ObitoMask2 set: its four pieces share the texture sheet "obitomask2".
 */
public class ExtraArmor5 extends NarutoArmor {

	public ExtraArmor5(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("obitomask2", material, renderIndex, armorType);
	}
}
