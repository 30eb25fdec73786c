/*
 * Once handleClick approves a use, the item gives the player one ItemKaguyaBone through
 * Helper.giveOrDropItem, sends two chat lines, and then calls func_75142_b on field_71069_bz. It
 * follows the same steps as KaguyaClanCamellia but hands over a different bone item.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class KaguyaClanFlower extends JutsuItem {
	@Override
	public ItemStack func_77659_a(ItemStack stack, World par2World, EntityPlayer player) {

		if (this.handleClick(stack, player, par2World))
			
		{
			
			Helper.giveOrDropItem(player, new ItemStack(AddedItems.ItemKaguyaBone,1));//adds Bone into your inventory
			
			player.func_146105_b(new ChatComponentText("Dance of the Clemantis: Flower!"));
			player.func_146105_b(new ChatComponentText("You Pull A Bone Out Of Your Ribcage"));	
			// This is called last on the approved path, after the bone is handed over and both
			// messages are sent.
			player.field_71069_bz.func_75142_b();
			
			return stack;
		}
		
		// The refused path returns the stack unchanged, just as the approved path does.
		return stack;
		
	}
}
