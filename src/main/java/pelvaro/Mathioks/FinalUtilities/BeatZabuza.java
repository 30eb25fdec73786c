package pelvaro.Mathioks.FinalUtilities;

import net.minecraft.item.Item;

/**
 * Proof of having beaten Zabuza, dropped by him on death; a quest item like the others.
 */
public class BeatZabuza extends Item {

	/**
	 * Only the stack size is set here; everything else keeps Item's defaults.
	 */
	public BeatZabuza() {
		// Stacks of up to 64, the same as the other quest items.
		this.field_77777_bU = 64;
	}
}
