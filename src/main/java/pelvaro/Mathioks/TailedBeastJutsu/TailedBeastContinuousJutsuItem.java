/*
 * Using the item spawns a TailedBeastContinuousJutsuEntity owned by the player, with damage from
 * getDamage over their ExtendedPlayer data and the stack, and announces it in chat.
 */
package pelvaro.Mathioks.TailedBeastJutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Fires a tailed beast bomb.
 */
public class TailedBeastContinuousJutsuItem extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// A use that handleClick rejects ends here without spawning or messaging.
		if (!handleClick(stack, player, world)) return stack;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		world.func_72838_d(new TailedBeastContinuousJutsuEntity(world, player, getDamage(props, stack)));
		player.func_146105_b(new ChatComponentText("Tailed Beast Bomb!"));
		return stack;
	}
}
