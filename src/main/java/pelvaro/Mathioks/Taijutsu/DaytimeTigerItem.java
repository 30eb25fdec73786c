/*
 * Right-clicking spawns a DaytimeTigerEntity thrown by the player, its damage taken from getDamage
 * on the player's ExtendedPlayer data and the stack, then shows a chat line.
 */
package pelvaro.Mathioks.Taijutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Punches out the tiger-shaped air blast of the seventh gate.
 */
public class DaytimeTigerItem extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// When handleClick refuses the use, nothing spawns and the stack returns unchanged.
		if (!handleClick(stack, player, world)) return stack;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		world.func_72838_d(new DaytimeTigerEntity(world, player, getDamage(props, stack)));
		player.func_146105_b(new ChatComponentText("Eight Gates: Daytime Tiger!"));
		return stack;
	}
}
