package pelvaro.Mathioks.Armor;

/**
 * The shikamaruyoung set: its four pieces share the texture sheet "shikamaruyoung".
 */
public class ExtraArmor48 extends NarutoArmor {

	public ExtraArmor48(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("shikamaruyoung", material, renderIndex, armorType);
	}
}
