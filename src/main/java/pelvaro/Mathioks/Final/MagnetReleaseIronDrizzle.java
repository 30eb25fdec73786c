/*
 * On right-click, once handleClick allows the cast, spawns one iron-drizzle entity whose damage
 * getDamage works out from the caster's extended properties and the stack, then names the jutsu in
 * the caster's chat.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.MagnetReleaseIronDrizzleEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Rains iron sand on the area in front of the caster.
 */
public class MagnetReleaseIronDrizzle extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// A refused click hands the stack back before anything is spawned or said.
		if (!handleClick(stack, player, world)) return stack;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		world.func_72838_d(new MagnetReleaseIronDrizzleEntity(world, player, getDamage(props, stack)));
		player.func_146105_b(new ChatComponentText("Magnet Release: Iron Drizzle!"));
		return stack;
	}
}
