/*
 * Runs a timed grab-and-lift combo. A left-click on an entity, when the "counter" tag is 0 and
 * handleClick succeeds, debuffs the target and sets the counter to 200. The per-tick update then
 * counts the counter down while damaging every mob and every other player in a small box around
 * the user. During the first 50 ticks the victims are also pushed upward, and halfway through the
 * user is slowed. The counter in the stack's NBT is the only state the two methods share, so the
 * tag made by the tick update must exist before a click reads it.
 */
package pelvaro.Mathioks.Taijutsu;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class ReverseLotus extends JutsuItem
{	
	public void func_77663_a(ItemStack stack, World world, Entity holder, int slot, boolean selected)
	{
		super.func_77663_a(stack, world, holder, slot, selected);
		
		if((EntityPlayer)holder != null && stack.field_77990_d == null)
		{
			stack.field_77990_d = new NBTTagCompound();
			stack.field_77990_d.func_74768_a("counter", 0);
		}
		
		if(stack.field_77990_d != null)
		{
			int counter = stack.field_77990_d.func_74762_e("counter");
			
			// A zero counter means idle, so nothing happens until the next successful click.
			if(counter > 0)
			{
				counter--;
				
				stack.field_77990_d.func_74768_a("counter", counter);
				
				// After 100 of the 200 ticks, the user gets slowness for 80 ticks at the lowest
				// amplifier.
				if(counter == 100)
					((EntityPlayer)holder).func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 80, 0));
				
				EntityPlayer player = (EntityPlayer)holder;
				
				ExtendedPlayer props = ExtendedPlayer.get(player);
				
				// The box spans 2 blocks either side of the user horizontally and 1 block above
				// and below.
				List list = world.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(player.field_70165_t - 2.0D, player.field_70163_u - 1.0D, player.field_70161_v - 2.0D, player.field_70165_t + 2.0D, player.field_70163_u + 1.0D, player.field_70161_v + 2.0D));
				
				if(player != null)
				{
					for(int i = 0; i < list.size(); i++)
					{
						// Only the server side deals damage and moves targets.
						if(!world.field_72995_K)
						{
							Entity entity = (Entity)list.get(i);
							
							String user = player.func_110124_au().toString();
							
							double distance = entity.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);
							
							if(entity instanceof EntityLiving)
								if(entity instanceof EntityLiving)
								{
									entity.func_70097_a(DamageSource.func_76365_a(player), (float)getDamage(props, stack));
									
									// Counter values 199 down to 150 are the first 50 ticks after
									// the click, which form the lift phase.
									if(counter >= 150)
									{
										double x1 = entity.field_70165_t - player.field_70165_t;
										double y1 = entity.field_70163_u - player.field_70163_u;
							        	double z1 = entity.field_70161_v - player.field_70161_v;
							        	
							        	entity.field_70159_w += x1 * 0.0D / distance;
							        	// The horizontal terms are multiplied by zero, so only
							        	// vertical speed changes; a target level with the user
							        	// gains 0.2 upward each tick.
							        	entity.field_70181_x += y1 * 2.0D / distance + 0.2D;
							        	entity.field_70179_y += z1 * 0.0D / distance;
									}
								}
							
							// Other players are handled here, and the user is excluded by
							// comparing UUID strings.
							if((entity instanceof EntityPlayer) && !entity.func_110124_au().toString().equals(user))
							{
								entity.func_70097_a(DamageSource.func_76365_a(player), (float)getDamage(props, stack));
								
								if(counter >= 150)
								{
									double x1 = entity.field_70165_t - player.field_70165_t;
									double y1 = entity.field_70163_u - player.field_70163_u;
						        	double z1 = entity.field_70161_v - player.field_70161_v;
						        	
						        	entity.field_70159_w += x1 * 0.0D / distance;
						        	entity.field_70181_x += y1 * 2.0D / distance + 0.2D;
						        	entity.field_70179_y += z1 * 0.0D / distance;
								}
							}
						}
					}
				}
			}
		}
	}
	
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
    {
        int counter = stack.field_77990_d.func_74762_e("counter");
        if (counter == 0)
            if (this.handleClick(stack, player, entity.field_70170_p))
            {
                // Starting at 200 gives the combo 200 ticks and blocks further clicks until the
                // counter reaches 0 again.
                stack.field_77990_d.func_74768_a("counter", 200);
                if (entity instanceof EntityLivingBase)
                {
                    // The target gets slowness, mining fatigue and weakness for 100 ticks, at
                    // amplifiers 4, 3 and 3.
                    PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 4));
                    PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76419_f.field_76415_H, 100, 3));
                    PotionEffectUtils.applyEffectWithPlayerCause(player, (EntityLivingBase)entity, new PotionEffect(Potion.field_76437_t.field_76415_H, 100, 3));
                }
                player.func_146105_b(new ChatComponentText("Reverse Lotus!!"));
            }
        // Returning false lets the normal hit go through as well.
        return false;
    }
}
