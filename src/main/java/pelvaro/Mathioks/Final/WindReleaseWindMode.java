/*
 * A toggled mode jutsu: use switches the mode on or off, and while it is on the per-tick update
 * keeps the holder buffed and drains chakra. The on state is held twice, as the EarthMode NBT flag
 * and as an item damage of 50 versus 0. Use toggles on the damage value and sets the flag to
 * match. Each tick in mode spawns a particle under the player and reapplies three short potion
 * effects. On the server it also counts ticks and consumes the chakra requirement every 20 ticks,
 * and once current chakra falls below that requirement the mode is switched off and the player is
 * told.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class WindReleaseWindMode extends JutsuItem {

	@Override
	protected boolean modeJutsu() {
		return true;
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected)
	{
		super.func_77663_a(stack, world, entity, itemSlot, isSelected);
		if ((EntityPlayer) entity != null)
		{
		if (stack.field_77990_d == null)
		{
			stack.field_77990_d = new NBTTagCompound();
			stack.field_77990_d.func_74757_a("EarthMode", false);
			stack.field_77990_d.func_74768_a("counter", 0);
		}
		if (stack.field_77990_d != null)
		{
		EntityPlayer player = (EntityPlayer) entity;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		boolean EarthMode = stack.field_77990_d.func_74767_n("EarthMode");
		int counter = stack.field_77990_d.func_74762_e("counter");
		int y = 0;
				if (EarthMode)
				{
					// This loop body runs exactly once per tick.
					for (y = 0; y < 1; ++y)
					{
					world.func_72869_a("explode", entity.field_70165_t, entity.field_70163_u-1, entity.field_70161_v, 0.0 , 0.0, 0.0);
					if (!world.field_72995_K)
					{
					// Counting only on the server means chakra is taken once per 20 ticks. At 20
					// ticks a second, a requirement of 5 costs 5 chakra per second.
					counter++;
					stack.field_77990_d.func_74768_a("counter", counter);
	
						if (counter >= 20)
						{
							int chakraDrain = this.getChakraRequirement(props, stack);
							// A requirement of zero or less skips the drain but still resets the
							// counter.
							if (chakraDrain > 0) {
								props.consumeChakra(chakraDrain);
							}
							counter = 0;
							stack.field_77990_d.func_74768_a("counter", counter);
						}
					}
						((EntityPlayer) entity).func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 5, 3));
						// The first effect is reapplied every tick with a 5-tick duration, so it
						// ends shortly after the mode does. The other two are added only when the
						// player lacks that effect, so an existing effect of that type is left
						// alone.
						if (!((EntityPlayer) entity).func_82165_m(Potion.field_76430_j.field_76415_H))
						{
							((EntityPlayer) entity).func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 5, 7));
						}
						if (!((EntityPlayer) entity).func_82165_m(Potion.field_76422_e.field_76415_H))
						{
							((EntityPlayer) entity).func_70690_d(new PotionEffect(Potion.field_76422_e.field_76415_H, 5, 2));
						}
					}
					 // This runs after the drain, so a tick that drops chakra below the
					 // requirement ends the mode at once. Resetting the damage to 0 keeps the use
					 // toggle in step with the flag.
					 if (props.getCurrentChakra() < this.getChakraRequirement(props, stack) && EarthMode)
				        {
				        	EarthMode = false;
			                stack.func_77964_b(0);
			                stack.field_77990_d.func_74757_a("EarthMode", EarthMode);
				                if (!world.field_72995_K) {
									((EntityPlayer) entity).func_146105_b(new ChatComponentText("Wind-Mode de-Activated!"));
								}
				        }
				}
				if (props.getCurrentChakra() < this.getChakraRequirement(props, stack) && EarthMode)
		        {
		        	EarthMode = false;
	                stack.func_77964_b(0);
	                stack.field_77990_d.func_74757_a("EarthMode", EarthMode);
		                if (!world.field_72995_K) {
							((EntityPlayer) entity).func_146105_b(new ChatComponentText("Wind-Mode de-Activated!"));
						}
		        }
		}
		}
	}

	
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
    	if (handleClick(stack, player, world)) {
	boolean EarthMode = stack.field_77990_d.func_74767_n("EarthMode");
	// The damage value, not the flag, decides the toggle: 0 turns the mode on, 50 turns it off,
	// and any other value does nothing.
	if (stack.func_77960_j() == 0)
	{
		EarthMode = true;
		stack.field_77990_d.func_74757_a("EarthMode", EarthMode);	
		stack.func_77964_b(50);
        player.func_146105_b(new ChatComponentText("Wind-Mode Activated!"));
		// Returning here stops the damage of 50 just set from matching the off branch in the same
		// call.
		return stack;
	}
	if (stack.func_77960_j() == 50)
	{
		EarthMode = false;
		stack.field_77990_d.func_74757_a("EarthMode", EarthMode);	
		stack.func_77964_b(0);
        player.func_146105_b(new ChatComponentText("Wind-Mode de-Activated!"));
	}
    	}
	return stack; 
	}
    
    
}
