/*
 * On a right-click that handleClick accepts, spawns a water shark entity owned by the player. Its
 * damage comes from getDamage for the player's properties and this stack, and the cast is
 * announced in chat.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.CT.WaterSharkEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class WaterReleaseWaterSharkJutsu extends JutsuItem 
{
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
		if(handleClick(stack,player,world))
		{
			ExtendedPlayer props = ExtendedPlayer.get(player);
			WaterSharkEntity watersharEntity = new WaterSharkEntity(world, player,getDamage(props,stack));
			world.func_72838_d(watersharEntity);
			player.func_146105_b(new ChatComponentText("Water Release: Water Shark Jutsu"));
		}
        return stack;
    }
}
