/*
 * Item whose right-click spawns the flame projectile once the inherited click check passes and the
 * player's bijuu kind is 2, then announces it in chat.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class MatatabiFlameDragonItem extends JutsuItem
{
	/**
	 * Returns the same stack whether or not anything was fired.
	 */
	public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer player)
	{
		if(handleClick(item, player, world)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			
			if(props.getBijuuKind() == 2) {
				// Damage comes from the inherited getDamage for this player and stack and is fixed
				// at launch.
				MatatabiFlameDragonEntity fireball2 = new MatatabiFlameDragonEntity(world, player, getDamage(props, item));

				world.func_72838_d(fireball2);
				player.func_146105_b(new ChatComponentText("Fire Release: Dragon Flame Jutsu!!"));
			}
		}
		
		return item;
	}	
}
