/*
 * Fires a single YangReleaseSwordsEntity on each click for which handleClick returns true, passing
 * the caster and the damage from getDamage and leaving placement to the entity's constructor. It
 * then names the jutsu in the caster's chat.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.YangReleaseSwordsEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class YangReleaseSwordsOfLight extends JutsuItem {

	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		if (handleClick(itemStack, player, world)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			world.func_72838_d(new YangReleaseSwordsEntity(world, player, getDamage(props, itemStack)));
			player.func_146105_b(new ChatComponentText("Yang Release: Sword of Light"));
		}
		return itemStack;
	}
}
