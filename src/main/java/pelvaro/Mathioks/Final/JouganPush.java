/*
 * Handles a right-click that, with handleClick passing and the Jougan active, damages and shoves
 * everything near the caster. It gathers entities in a box reaching 10 blocks along each axis, so
 * its corners are about 17 blocks away. It damages every mob and every other player in that box,
 * and pushes those within 4 blocks straight away from the caster. Non-living entities in range are
 * pushed but not damaged.
 */
package pelvaro.Mathioks.Final;

import java.util.Iterator;
import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class JouganPush extends JutsuItem{

	public ItemStack func_77659_a(ItemStack stack,World world, EntityPlayer player)
	  {	
		
		if(handleClick(stack, player, world)){
			ExtendedPlayer props = ExtendedPlayer.get(player);
			if(props.getJouganActive()){
			     List list = world.func_72872_a(Entity.class, 
			       AxisAlignedBB.func_72330_a(player.field_70165_t - 10D, player.field_70163_u - 10D, player.field_70161_v - 10D, player.field_70165_t + 10D, player.field_70163_u + 10D, player.field_70161_v + 10D));
			     Iterator iterator = list.iterator();
			     // Ends only through the break once the iterator is exhausted.
			     do
			     {
			      if (!iterator.hasNext())
			      {
			       
			       break;
			      }
			      Object obj = iterator.next();
			      
			      Entity entity = (Entity)obj;
			      if((entity instanceof EntityLiving)){				      
			      // Damage below reaches every mob in the box; only those within 4 blocks get
			      // pushed.
			      double d = entity.func_70011_f(player.field_70165_t,player.field_70163_u,player.field_70161_v);
			      entity.func_70097_a(DamageSource.func_76365_a(player),(float) getDamage(props, stack));
			      if (d <= 4D)
			      {
			      double d1 = entity.field_70165_t - player.field_70165_t;
			      double d2 = entity.field_70163_u - player.field_70163_u;
			      double d3 = entity.field_70161_v - player.field_70161_v;
			      // Dividing by the distance gives a push of 1.75 along the line from caster to
			      // entity: a mob 2 blocks east gains 2*1.75/2 = 1.75 of x motion.
			      entity.field_70159_w += (d1 * 1.75D) / d;
			      entity.field_70181_x += ((d2 * 1.75D) / d) + 0.3D;//extra upward lift
			      entity.field_70179_y += (d3 * 1.75D) / d;
			      }
			      }
			      if((entity instanceof EntityPlayer)){
			    	  // Compares entity ids so that the caster, who is inside the box too, is
			    	  // neither hurt nor pushed.
			    	  if(entity.func_145782_y() != player.func_145782_y()){
			    	  double d = entity.func_70011_f(player.field_70165_t,player.field_70163_u,player.field_70161_v);
				      entity.func_70097_a(DamageSource.func_76365_a(player),(float) getDamage(props, stack));
				      if (d <= 4D)
				      {
				      double d1 = entity.field_70165_t - player.field_70165_t;
				      double d2 = entity.field_70163_u - player.field_70163_u;
				      double d3 = entity.field_70161_v - player.field_70161_v;
				      entity.field_70159_w += (d1 * 1.75D) / d;
				      entity.field_70181_x += ((d2 * 1.75D) / d) + 0.3D;//extra upward lift
				      entity.field_70179_y += (d3 * 1.75D) / d;
				      }
			    		  }  
			      
			    	  
			      }
			      else if(!(entity instanceof EntityLiving)){
			      // Reached for entities that are neither players nor mobs, such as dropped items;
			      // they are pushed but take no damage.
			      double d = entity.func_70011_f(player.field_70165_t,player.field_70163_u,player.field_70161_v);
			      
			      if (d <= 4D)
			      {
			      double d1 = entity.field_70165_t - player.field_70165_t;
			      double d2 = entity.field_70163_u - player.field_70163_u;
			      double d3 = entity.field_70161_v - player.field_70161_v;
			      entity.field_70159_w += (d1 * 1.75D) / d;
			      entity.field_70181_x += ((d2 * 1.75D) / d) + 0.3D;//extra upward lift
			      entity.field_70179_y += (d3 * 1.75D) / d;
			    		  }
			      }
			      
			     }
			     while (true);
				// Sent once, after every entity in the box has been handled.
				player.func_146105_b(new ChatComponentText("Chakra Push!"));	
			}
			else{
			player.func_146105_b(new ChatComponentText("You must have the Jougan active to use this jutsu"));	 
			}
			
		}

			
	
	    return stack;
	  }
	
}
