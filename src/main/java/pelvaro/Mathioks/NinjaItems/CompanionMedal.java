package pelvaro.Mathioks.NinjaItems;

import net.minecraft.item.Item;

/**
 * A medal given as a token of companionship; it stacks like the ryo coins.
 */
public class CompanionMedal extends Item {

	public CompanionMedal() {
		// Up to 64 medals share one slot.
		this.field_77777_bU = 64;
	}
}
