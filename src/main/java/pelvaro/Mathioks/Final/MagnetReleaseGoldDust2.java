/*
 * On a right-click that handleClick allows, spawns one MagnetReleaseGoldDust2Entity owned by the
 * caster, carrying the damage getDamage works out from his player data, then announces the jutsu.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.MagnetReleaseGoldDust2Entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Sends a wave of gold dust.
 */
public class MagnetReleaseGoldDust2 extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// A refused click returns the stack untouched and spawns nothing.
		if (!handleClick(stack, player, world)) return stack;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		world.func_72838_d(new MagnetReleaseGoldDust2Entity(world, player, getDamage(props, stack)));
		player.func_146105_b(new ChatComponentText("Magnet Release: Gold Dust Wave!"));
		return stack;
	}
}
