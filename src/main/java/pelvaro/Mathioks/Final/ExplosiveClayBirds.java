/*
 * Jutsu item that, on use when handleClick allows it, announces itself in the player's chat and
 * spawns an ExplosiveClayBirdsEntity built from the player and getDamage, without setting its
 * position here.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class ExplosiveClayBirds extends JutsuItem
{
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
    {
		if (this.handleClick(itemStack, player, world)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
	        player.func_146105_b(new ChatComponentText("Explosion Release : C1 Birds!"));
	        ExplosiveClayBirdsEntity fireball2 = new ExplosiveClayBirdsEntity(world, player, getDamage(props, itemStack));
	        world.func_72838_d(fireball2);
		}

        // The stack is returned unchanged whether or not the jutsu fired.
        return itemStack;
    }

	public ExplosiveClayBirds()
	{
	}
}
