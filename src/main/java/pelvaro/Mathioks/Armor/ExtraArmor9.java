package pelvaro.Mathioks.Armor;

/**
 * The ObitoYoung set: its four pieces share the texture sheet "obitoyoung".
 */
public class ExtraArmor9 extends NarutoArmor {

	public ExtraArmor9(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("obitoyoung", material, renderIndex, armorType);
	}
}
