/*
 * Utility jutsu item whose right-click spawns an EntityCrystalFruit built from the player and
 * sends the player a chat line when handleClick returns true.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityCrystalFruit;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class CrystalReleaseCrimsonFruit extends JutsuItem{
	
	 @Override
	protected boolean utilityJutsu() {
		 return true;
	 }

	public CrystalReleaseCrimsonFruit () {
		super();

	}

	 public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
	    {
	        // There is no client or server check here, so the spawn and the message happen on
	        // whichever side handleClick returns true.
	        if (handleClick(itemStack, player, world))
	        {
	        	EntityCrystalFruit entity=new EntityCrystalFruit(world,player);
	    	    world.func_72838_d(entity);   
			player.func_146105_b(new ChatComponentText("Crystal Release: Crimson Fruit"));
			}
	     return itemStack;
	    }
	
}
