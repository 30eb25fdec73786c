package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntitySkilledMistTechnique;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class BoilReleaseSkilledMistTechnique extends JutsuItem {
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		ExtendedPlayer props = ExtendedPlayer.get(player);
	    if (this.handleClick(stack, player, world))
	    {
	    	world.func_72838_d(new EntitySkilledMistTechnique(world, player, getDamage(props, stack)));
	        player.func_146105_b(new ChatComponentText("Boil Release: Skilled Mist Technique!"));
	    }
	
	    return stack;
	}
}
