/*
 * Raises a wall of jutsu water through BlockWall.createWall on every right-click that handleClick
 * accepts. An NBT "Counter" cycles 0 to 5 across casts, and the chat line appears only on casts
 * where it was 0, i.e. the first of every six.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Jutsu.BlockWall;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class WaterReleaseStormyBlockade extends JutsuItem
{
	@Override
	protected boolean utilityJutsu()
	{
		return true;
	}
   
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if(handleClick(stack,player,world))
		{
			// Wall of water

			BlockWall.createWall(4,6,2,1,5,world, ModBlocks.jutsuWater, player);
			if(stack.field_77990_d.func_74762_e("Counter")==0)
			{
				player.func_146105_b(new ChatComponentText("Water Release: Water Formation Wall!"));
			}
			// Increment, then wrap at 6. Counter stays in 0..5, so the message shows on casts 1,
			// 7, 13 and so on.
			stack.field_77990_d.func_74768_a("Counter", stack.field_77990_d.func_74762_e("Counter")+1);

			if(stack.field_77990_d.func_74762_e("Counter")==6)
			{
				stack.field_77990_d.func_74768_a("Counter", 0);
			}
		}
        return stack;
    }
   
   
}
