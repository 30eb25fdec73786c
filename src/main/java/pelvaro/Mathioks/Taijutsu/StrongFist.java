/*
 * Toggles a sustained strength buff. Right-clicking switches the stack's damage value between 0
 * (off) and 100 (on). While the mode is on, the per-tick update refreshes a short strength effect
 * and charges chakra once every 150 ticks through the "counter" tag.
 */
package pelvaro.Mathioks.Taijutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class StrongFist extends JutsuItem
{
	protected boolean modeJutsu()
	{
		return true;
	}
	
	public void func_77663_a(ItemStack stack, World world, Entity holder, int slot, boolean selected)
    {
		super.func_77663_a(stack, world, holder, slot, selected);
		
		if((EntityPlayer)holder != null)
		{
			if(stack.field_77990_d == null)
			{
				stack.field_77990_d = new NBTTagCompound();
				stack.field_77990_d.func_74768_a("counter", 0);
			}
			
			if(stack.field_77990_d != null)
			{
				if(stack.func_77960_j() == 100)
				{
					EntityPlayer player = (EntityPlayer)holder;
					
					ExtendedPlayer props = ExtendedPlayer.get(player);
					
					int counter = stack.field_77990_d.func_74762_e("counter");
					
					// Turning the mode on presets the counter to 150, so the first tick charges
					// chakra at once; after that, the reset to 0 and the increment bring another
					// charge every 150 ticks.
					if(counter == 150)
					{
						props.consumeChakra(getChakraRequirement(props, stack));
						counter = 0;
					}
					
					counter++;
					
					stack.field_77990_d.func_74768_a("counter", counter);
					
					((EntityPlayer)holder).func_70690_d(new PotionEffect(Potion.field_76420_g.field_76415_H, 20, 0));
					
					// The mode switches off once the remaining chakra can no longer pay for the
					// next charge.
					if(props.getCurrentChakra() < getChakraRequirement(props, stack))
						stack.func_77964_b(0);
				}
			}
		}
    }
	
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
		if(handleClick(stack, player, world))
		{
			// Only damage values 0 and 100 toggle the mode, and only after handleClick returns
			// true; any other value leaves it unchanged.
			if(stack.func_77960_j() == 0)
	    	{
				stack.func_77964_b(100);
				stack.field_77990_d.func_74768_a("counter", 150);
	    	}
			else if(stack.func_77960_j() == 100)
				stack.func_77964_b(0);
		}
		return stack;
    }
	
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack)
	{
		return false;
	}
}
