/*
 * An item that, when handleClick lets the use go ahead and the player has at least 30 Kinjutsu,
 * spawns an EntityCurseMandala thrown by that player, carrying getDamage for the player's stats,
 * and announces the jutsu. Below 30 Kinjutsu it only sends a chat message.
 */
package pelvaro.Mathioks.Kinjutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class CurseMandala extends JutsuItem{




    
    @Override
    public ItemStack func_77659_a(ItemStack item, World world, EntityPlayer entityplayer)
    {
    	 if(handleClick(item, entityplayer, world))	{
    		 ExtendedPlayer props = ExtendedPlayer.get(entityplayer);
    		 if (props == null) return item;
    		 if (props.getKinjutsu() >= 30)	{
    			 world.func_72838_d(new EntityCurseMandala(world,entityplayer, getDamage(props)));
    			 entityplayer.func_146105_b(new ChatComponentText("Forbidden Jutsu: Curse Mandala!"));
    	       }
    		 else entityplayer.func_146105_b(new ChatComponentText("You need at least 30 Kinjutsu to use this jutsu."));
    	 }

 
        return item;
    }
}
