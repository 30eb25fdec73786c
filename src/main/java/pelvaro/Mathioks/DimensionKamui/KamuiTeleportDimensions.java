package pelvaro.Mathioks.DimensionKamui;

import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Kamui that carries the caster into the Kamui dimension: it opens the Kamui rift at the caster,
 * which moves him across.
 */
public class KamuiTeleportDimensions extends JutsuItem {

	@Override
	protected boolean utilityJutsu() {
		return true;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// When handleClick returns false, the use ends here with the stack unchanged.
		if (!handleClick(stack, player, world)) return stack;
		if (!world.field_72995_K) {
			// The rift is spawned on the server only; the chat line below runs on both sides.
			world.func_72838_d(new EntityKamui(world, player));
		}
		player.func_146105_b(new ChatComponentText("Kamui!"));
		return stack;
	}
}
