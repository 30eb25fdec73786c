/*
 * On a right-click that handleClick accepts, spawns two separate water prison entities, both built
 * from the same world and player. It then announces the cast in chat.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityWaterPrisonJutsu;
import pelvaro.Mathioks.Entity.EntityWaterPrisonJutsu2;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class WaterReleaseWaterPrisonJutsu extends JutsuItem
{

	@Override
	protected boolean utilityJutsu()
	{
		return true;
	}

	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if(handleClick(stack,player,world))
		{
			// Both entities are spawned on the same click. What each one does is defined in their
			// own classes.
			EntityWaterPrisonJutsu x = new EntityWaterPrisonJutsu(world, player);
			world.func_72838_d(x);
			EntityWaterPrisonJutsu2 y = new EntityWaterPrisonJutsu2(world, player);
			world.func_72838_d(y);
			player.func_146105_b(new ChatComponentText("Water Release: Water Prison Jutsu"));
		}
		return stack;
	}
}
