/*
 * A player with 34 Genjutsu gets only the warning message, while one with 35 or more reaches
 * handleClick. On success, an EntityShacklingStakesTechnique with damage from getDamage(props,
 * itemStack) is passed to world.func_72838_d and the technique name is sent to chat.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityShacklingStakesTechnique;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class SharinganShacklingStakesTechnique extends JutsuItem
{
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
	{
		ExtendedPlayer props = ExtendedPlayer.get(player);
		if(props.getGenjutsu() >= 35)
		{
			if(handleClick(itemStack, player, world))
			{
				world.func_72838_d(new EntityShacklingStakesTechnique(world, player, getDamage(props, itemStack)));
				player.func_146105_b(new ChatComponentText("Demonic Illusion: Shackling Stakes Technique"));
			}
		} else {
			player.func_146105_b(new ChatComponentText("You do need 35 Genjutsu to use this"));
		}
		return itemStack;
	}
}
