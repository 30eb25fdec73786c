/*
 * Either places a burning ash entity or sets off the player's existing ash entities. When
 * func_70093_af is true, every loaded EntitySarutobiAsh whose func_85052_h is the player
 * detonates, and handleClick is not called.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import java.util.List;

import pelvaro.Mathioks.Entity.EntitySarutobiAsh;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class SarutobiAsh extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player) {
		if(player.func_70093_af()){
			List<Entity> loadedEntities = world.field_72996_f;
			boolean found = false;
			// Walking from the end keeps the remaining indices valid if a detonation removes
			// entries from the list.
			for(int i = loadedEntities.size() - 1; i>=0; i--)
			{
			    Entity entity = loadedEntities.get(i);
			    if(entity instanceof EntitySarutobiAsh){
			    	if(((EntitySarutobiAsh) entity).func_85052_h() == player){
			    		((EntitySarutobiAsh) entity).detonate();
			    		found = true;
			    	}
			    }
			}
			// The message appears only when at least one ash entity belonged to the player.
			if(found)
				player.func_146105_b(new ChatComponentText("Sarutobi: Ash Detonation!"));
			return itemstack;
		}else if(handleClick(itemstack, player, world)){
			ExtendedPlayer props = ExtendedPlayer.get(player);
			EntitySarutobiAsh ash = new EntitySarutobiAsh(world, player, getDamage(props, itemstack));
			world.func_72838_d(ash);
			player.func_146105_b(new ChatComponentText("Sarutobi: Ash Pile Burning!"));
		}
		return itemstack;
	}

}
