/*
 * On an allowed use, passes one BoilReleaseMeltdownEntity, built with the player and getDamage's
 * value for this stack, to world.func_72838_d, then posts a chat line; the stack comes back as is.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.BoilReleaseMeltdownEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class BoilReleaseMeltdown extends JutsuItem {
	
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		ExtendedPlayer props = ExtendedPlayer.get(player);
	    if (this.handleClick(stack, player, world))
	    {
	    	world.func_72838_d(new BoilReleaseMeltdownEntity(world, player, getDamage(props, stack)));
	    	player.func_146105_b(new ChatComponentText("Boil Release: Meltdown!"));
	    }

	    return stack;
	}

}
