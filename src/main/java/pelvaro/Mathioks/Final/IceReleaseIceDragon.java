/*
 * On a right-click that handleClick allows, spawns one IceReleaseIceDragonEntity owned by the
 * caster, carrying the damage getDamage works out from his player data, then announces the jutsu.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.IceReleaseIceDragonEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Sends an ice dragon at whatever the caster faces.
 */
public class IceReleaseIceDragon extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// A refused click returns the stack untouched and spawns nothing.
		if (!handleClick(stack, player, world)) return stack;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		world.func_72838_d(new IceReleaseIceDragonEntity(world, player, getDamage(props, stack)));
		player.func_146105_b(new ChatComponentText("Ice Release: Ice Dragon!"));
		return stack;
	}
}
