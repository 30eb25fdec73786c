/*
 * When handleClick allows it, spawns one black-hunting entity for the caster with damage from
 * getDamage for the player and stack, then names the jutsu in chat. A refused click returns with
 * nothing spawned.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.StormReleaseBlackHuntingEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Sends the black lightning panther.
 */
public class StormReleaseBlackHunting extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (!handleClick(stack, player, world)) return stack;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		world.func_72838_d(new StormReleaseBlackHuntingEntity(world, player, getDamage(props, stack)));
		player.func_146105_b(new ChatComponentText("Storm Release: Black Hunting!"));
		return stack;
	}
}
