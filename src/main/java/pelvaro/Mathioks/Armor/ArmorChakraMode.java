package pelvaro.Mathioks.Armor;

/**
 * The ChakraMode set: its four pieces share the texture sheet "chakramode".
 */
public class ArmorChakraMode extends NarutoArmor {

	public ArmorChakraMode(ArmorMaterial material, int renderIndex, int armorType) {
		// The sheet name is fixed here; callers choose material, render index and armorType.
		super("chakramode", material, renderIndex, armorType);
	}
}
