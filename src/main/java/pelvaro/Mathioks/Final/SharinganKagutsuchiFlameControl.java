/*
 * When handleClick returns true, builds an EntitySharinganKagutsuchiFlameControl from the world,
 * the player and getDamage of the player's ExtendedPlayer data and the held stack, then passes it
 * to world.func_72838_d; the same stack is always returned.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntitySharinganKagutsuchiFlameControl;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class SharinganKagutsuchiFlameControl extends JutsuItem {

	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
	{
		if(handleClick(itemStack, player, world))
		{
			ExtendedPlayer props = ExtendedPlayer.get(player);
			world.func_72838_d(new EntitySharinganKagutsuchiFlameControl(world, player, getDamage(props, itemStack)));
		}
		return itemStack;
	}
}
