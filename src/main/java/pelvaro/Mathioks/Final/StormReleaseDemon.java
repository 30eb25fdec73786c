/*
 * After handleClick allows the cast, spawns a single storm-demon entity owned by the caster, with
 * damage from getDamage, and announces the jutsu in chat. A refused click returns the stack
 * untouched.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityStormDemon;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Releases one storm demon bolt, as the NPC version of the jutsu does.
 */
public class StormReleaseDemon extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (!handleClick(stack, player, world)) return stack;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		world.func_72838_d(new EntityStormDemon(world, player, getDamage(props, stack)));
		player.func_146105_b(new ChatComponentText("Storm Release: Demon Storm!"));
		return stack;
	}
}
