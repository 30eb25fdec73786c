/*
 * Adds a left-click punch. When handleClick succeeds and the attacker has at least 50 Taijutsu,
 * the target is launched 8 units along the attacker's head yaw and damaged; otherwise the player
 * is told the requirement.
 */
package pelvaro.Mathioks.Taijutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;

public class OneThousandMetrePunch extends JutsuItem
{
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
   {
        // handleClick runs before the Taijutsu check, so whatever it does still happens when that
        // check then fails.
        if (this.handleClick(stack, player, entity.field_70170_p))
        {
        	ExtendedPlayer props = ExtendedPlayer.get(player);
        	if(props.getTaijutsu() >= 50)
        	{
            entity.func_70024_g(-Math.sin(Math.toRadians(player.field_70759_as)) * 8.0D, 0.0D, Math.cos(Math.toRadians(player.field_70759_as)) * 8.0D);    
            entity.func_70097_a(DamageSource.func_76365_a(player), (float)getDamage(props, stack));
            player.func_146105_b(new ChatComponentText("1000 Metre Punch!"));
        	}
        	else
        		player.func_146105_b(new ChatComponentText("You need at least 50 Taijutsu"));
        }
        // Returning false lets the normal attack go ahead as well.
        return false;
    }
}
