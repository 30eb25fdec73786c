package pelvaro.Mathioks.FinalUtilities;

import net.minecraft.item.Item;

/**
 * The Icha Icha book, a collectable that does not stack.
 */
public class IchaIcha extends Item {

	public IchaIcha() {
		// A limit of 1, so each book takes a slot of its own.
		this.field_77777_bU = 1;
	}
}
