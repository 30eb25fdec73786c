/*
 * Turns a melee hit into a Jougan jutsu: when a player's hit passes handleClick and the Jougan is
 * active, the target takes jutsu damage, and a player target also loses chakra to the attacker.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;

public class JouganChakraPull extends JutsuItem{

	
	
	public boolean func_77644_a(ItemStack stack,EntityLivingBase target,EntityLivingBase attacker){
		if ((attacker instanceof EntityPlayer))
		{
			EntityPlayer player = (EntityPlayer)attacker;
		 ExtendedPlayer props = ExtendedPlayer.get(player);
		 if(handleClick(stack, player, player.field_70170_p)){
			 if(props.getJouganActive()){
				 
				if (target instanceof EntityPlayer){
					ExtendedPlayer propsSource = ExtendedPlayer.get((EntityPlayer) target);
					// The transfer is 1% of the attacker's max chakra by integer division: a max
					// of 250 moves 2, and a max below 100 moves nothing.
					int minusChakra = props.getMaxChakra() / 100;
					propsSource.setCurrentChakra(propsSource.getCurrentChakra() - minusChakra);
					props.setCurrentChakra(props.getCurrentChakra() + minusChakra);
					}
				target.func_70097_a(DamageSource.func_76365_a(player), (float) getDamage(props, stack));
			 }
			 else{
			player.func_146105_b(new ChatComponentText("You must have the Jougan active to use this"));	 
			 }
		     
			 
		 }
		}
		
		return false;
	}
	
	
	
}
