/*
 * On a right-click that passes handleClick, spawns an EntityJouganStop built from the caster and
 * their jutsu damage if the Jougan is active, and otherwise tells the player that the Jougan is
 * required.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityJouganStop;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class JouganStop extends JutsuItem{
public ItemStack func_77659_a(ItemStack stack,World world, EntityPlayer player)
{
	
	if(handleClick(stack, player, world)){
		ExtendedPlayer props = ExtendedPlayer.get(player);
		
		if(props.getJouganActive()){
			world.func_72838_d(new EntityJouganStop(world, player, getDamage(props, stack)));
		}
	else{
		player.func_146105_b(new ChatComponentText("You must have the Jougan active to use this"));	 
		}
		
		
		
		
	}
    return stack;
}





}
