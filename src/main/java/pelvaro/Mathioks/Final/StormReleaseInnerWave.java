/*
 * Once handleClick allows the cast, spawns one inner-wave entity for the caster with damage from
 * getDamage, then names the jutsu in chat. A refused click returns without spawning anything.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityStormInnerWave;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Sends the thunder-cloud wave.
 */
public class StormReleaseInnerWave extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (!handleClick(stack, player, world)) return stack;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		world.func_72838_d(new EntityStormInnerWave(world, player, getDamage(props, stack)));
		player.func_146105_b(new ChatComponentText("Storm Release: Thunder Cloud Inner Wave!"));
		return stack;
	}
}
