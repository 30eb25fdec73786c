/*
 * Sets off an explosion of size 8 at the player's position, dealing jutsu damage, for players with
 * at least 30 Kinjutsu.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Jutsu.CustomExplosion;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class TsuchigumoCharacterBind extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player) {
		ExtendedPlayer props = ExtendedPlayer.get(player);
		// The Kinjutsu gate is checked after handleClick passes, so handleClick's effects happen
		// even when the gate fails.
		if(handleClick(itemstack, player, world)){
	 		// A Kinjutsu of 29 gets the refusal message, while 30 explodes.
	 		if(props.getKinjutsu()>=30){
	             CustomExplosion explosion = new CustomExplosion(world, player, player.field_70165_t, player.field_70163_u, player.field_70161_v, 8, (float)getDamage(props, itemstack), false);
	             explosion.explode();
	             player.func_146105_b(new ChatComponentText("Tsuchigumo Style: Character Bind Technique!"));
	 		}else{
	 			player.func_146105_b(new ChatComponentText("You need atleast 30 Kinjutsu to use this"));
	 		}
		}
		return itemstack;
	}

}
