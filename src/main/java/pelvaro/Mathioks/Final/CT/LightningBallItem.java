/*
 * Item whose use handler spawns a LightningBallEntity. When JutsuItem's handleClick accepts the
 * use, the damage comes from getDamage with the player's ExtendedPlayer data and the stack, the
 * ball is added to the world, and the player gets a chat line. The stack is returned unchanged
 * either way.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class LightningBallItem extends JutsuItem
{	
	
    
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
    	
    	if (this.handleClick(stack, player, world)) {
    		
            ExtendedPlayer props = ExtendedPlayer.get(player);
            world.func_72838_d(new LightningBallEntity(world, player, this.getDamage(props, stack)));
            player.func_146105_b(new ChatComponentText("Lightning Ball!!"));
    	}
        return stack;
    }

}
