/*
 * Spawns an EntityYamanakaMovementInversion for the caster and announces the jutsu in the caster's
 * chat whenever handleClick returns true for a right-click on this utility jutsu item.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityYamanakaMovementInversion;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class YamanakaMovementInversion extends JutsuItem {

	@Override
	protected boolean utilityJutsu() {
		return true;
	}

	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		if (handleClick(itemStack, player, world)) {
			world.func_72838_d(new EntityYamanakaMovementInversion(world, player));
			player.func_146105_b(new ChatComponentText("Yamanaka: Movement Inversion Jutsu!!"));
		}
		return itemStack;
	}
}
