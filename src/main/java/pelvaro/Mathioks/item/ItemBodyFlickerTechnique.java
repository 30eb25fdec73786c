/*
 * A JutsuItem whose modeJutsu always returns true. func_77659_a does its work only when
 * handleClick accepts the click. It then spawns an EntitySmokeBomb half a block below the player,
 * moving down at -0.5, gives the player three potion effects and sends a chat line. The same stack
 * reference is returned whether or not handleClick accepted the click.
 */
package pelvaro.Mathioks.item;

import pelvaro.Mathioks.Entity.EntitySmokeBomb;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class ItemBodyFlickerTechnique extends JutsuItem {
	
        @Override
    protected boolean modeJutsu() {
        return true;
    }
 
        @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
        {
        	// When handleClick returns false, nothing is spawned or applied, and the stack is
        	// returned untouched by this method.
        	if (handleClick(stack, player, world)) 
        	{
        	
            @SuppressWarnings("unused")
			ExtendedPlayer props = ExtendedPlayer.get(player);
        	
        	EntitySmokeBomb smokeBomb = new EntitySmokeBomb(world, player.field_70165_t, player.field_70163_u - 0.5, player.field_70161_v);
            smokeBomb.field_70181_x = -0.5;
        	world.func_72838_d(smokeBomb);
            
            // All three effects go to the user, not to any other entity: durations 40, 100 and 100
            // with amplifiers 2, 60 and 5, passed to func_70690_d.
            player.func_70690_d(new PotionEffect(Potion.field_76441_p.field_76415_H, 40, 2));
            player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 100, 60));
            player.func_70690_d(new PotionEffect(Potion.field_76430_j.field_76415_H, 100, 5));
            player.func_146105_b(new ChatComponentText("Body Flicker Technique!"));
        	}
            return stack;
        }
        
}
