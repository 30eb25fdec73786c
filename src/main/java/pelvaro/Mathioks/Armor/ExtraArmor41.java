package pelvaro.Mathioks.Armor;

/**
 * The tsuchikage set: its four pieces share the texture sheet "tsuchikage".
 */
public class ExtraArmor41 extends NarutoArmor {

	public ExtraArmor41(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("tsuchikage", material, renderIndex, armorType);
	}
}
