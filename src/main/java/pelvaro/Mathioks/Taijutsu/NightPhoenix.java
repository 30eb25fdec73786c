/*
 * Turns a right-click into a dash followed by a burning aura. The right-click handler launches the
 * user along their head yaw and stores 80 in the stack's "active" tag. The per-tick update counts
 * that value down and hits every mob and every other player near the user on each remaining tick.
 * The two methods share state only through that NBT integer, so the tick update must have created
 * the tag before a right-click reads it.
 */
package pelvaro.Mathioks.Taijutsu;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class NightPhoenix extends JutsuItem
{
	public void func_77663_a(ItemStack stack, World world, Entity holder, int slot, boolean selected)
	{
		super.func_77663_a(stack, world, holder, slot, selected);
		
		// The first time the stack is updated, this creates the tag with "active" at 0, which
		// leaves the aura idle until a right-click.
		if((EntityPlayer)holder != null && stack.field_77990_d == null)
		{
			stack.field_77990_d = new NBTTagCompound();
			stack.field_77990_d.func_74768_a("active", 0);
		}
		
		if(stack.field_77990_d != null)
		{
			int active = stack.field_77990_d.func_74762_e("active");
			
			if(active > 0)
			{
				// Decrementing before the hits means a charge of 80 gives exactly 80 ticks of
				// effect, the last one running as the value goes from 1 to 0.
				active--;
				
				stack.field_77990_d.func_74768_a("active", active);
				
				EntityPlayer player = (EntityPlayer)holder;
				
				ExtendedPlayer props = ExtendedPlayer.get(player);
				
				// The box spans 3 blocks either side of the user horizontally and 1 block above
				// and below.
				List list = world.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(player.field_70165_t - 3.0D, player.field_70163_u - 1.0D, player.field_70161_v - 3.0D, player.field_70165_t + 3.0D, player.field_70163_u + 1.0D, player.field_70161_v + 3.0D));
				
				if(player != null)
				{
					for(int i = 0; i < list.size(); i++)
					{
						// Only the server side applies fire, damage and knockback.
						if(!world.field_72995_K)
						{
							Entity entity = (Entity)list.get(i);
							
							String user = player.func_110124_au().toString();
							
							double distance = entity.func_70011_f(player.field_70165_t, player.field_70163_u, player.field_70161_v);
							
							// Players extend EntityLivingBase rather than EntityLiving, so this
							// branch covers mobs and the next one covers players.
							if(entity instanceof EntityLiving)
							{
								// Sets the target on fire for 10 seconds and deals getDamage on
								// every tick the target stays inside the box.
								entity.func_70015_d(10);
								entity.func_70097_a(DamageSource.func_76365_a(player), (float)getDamage(props, stack));
								
								if(distance <= 10.0D)
								{
									double x1 = entity.field_70165_t - player.field_70165_t;
									double y1 = entity.field_70163_u - player.field_70163_u;
						        	double z1 = entity.field_70161_v - player.field_70161_v;
						        	
						        	// Pushes the target outward along its offset, scaled by 0.75
						        	// over the distance: a mob 2 blocks east at equal height gains
						        	// 0.75 in x and 0.2 upward each tick.
						        	entity.field_70159_w += x1 * 0.75D / distance;
						        	entity.field_70181_x += y1 * 0.75D / distance + 0.2D;
						        	entity.field_70179_y += z1 * 0.75D / distance;
								}
							}
							
							// The user is excluded by comparing UUID strings.
							if((entity instanceof EntityPlayer) && !entity.func_110124_au().toString().equals(user))
							{
								entity.func_70015_d(10);
								entity.func_70097_a(DamageSource.func_76365_a(player), (float)getDamage(props, stack));
								
								if(distance <= 10.0D)
								{
									double x1 = entity.field_70165_t - player.field_70165_t;
									double y1 = entity.field_70163_u - player.field_70163_u;
						        	double z1 = entity.field_70161_v - player.field_70161_v;
						        	
						        	entity.field_70159_w += x1 * 0.75D / distance;
						        	entity.field_70181_x += y1 * 0.75D / distance + 0.2D;
						        	entity.field_70179_y += z1 * 0.75D / distance;
								}
							}
						}
					}
				}
			}
		}
	}
	
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
		int active = stack.field_77990_d.func_74762_e("active");
		
		// Clicks are ignored while the aura is still counting down.
		if(active == 0)
		{
			if(handleClick(stack, player, world))
			{
				// Yaw 0 gives a push of 6 along +z, and yaw 90 gives a push of 6 along −x.
				player.func_70024_g(-Math.sin(Math.toRadians(player.field_70759_as)) * 6.0D, 0.0D, Math.cos(Math.toRadians(player.field_70759_as)) * 6.0D);
				stack.field_77990_d.func_74768_a("active", 80);
				player.func_146105_b(new ChatComponentText("Night Phoenix!"));
			}
		}
		return stack;
    }
	
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack)
	{
		return false;
	}
}
