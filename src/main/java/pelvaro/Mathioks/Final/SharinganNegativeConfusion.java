/*
 * Gates use on a Genjutsu value of at least 35 from the player's ExtendedPlayer data; below that,
 * a chat message is sent and handleClick is never called. At 35 or more, a successful handleClick
 * adds an EntityNegativeConfusion, which is built without a damage value, and sends the technique
 * name to the player.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityNegativeConfusion;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class SharinganNegativeConfusion extends JutsuItem
{
	@Override
	protected boolean pureDebuffJutsu()
	{
		return true;
	}

	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
	{
		ExtendedPlayer props = ExtendedPlayer.get(player);
		if(props.getGenjutsu() >= 35)
		{
			if(handleClick(itemStack, player, world))
			{
				world.func_72838_d(new EntityNegativeConfusion(world, player));
				player.func_146105_b(new ChatComponentText("Sharingan Genjutsu: Negative Confusion"));
			}
		}
		else
		{
			player.func_146105_b(new ChatComponentText("You need 35 Genjutsu to use this"));
		}
		return itemStack;
	}
}
