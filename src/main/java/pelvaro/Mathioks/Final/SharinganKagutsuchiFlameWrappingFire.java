/*
 * When handleClick returns true, creates an InfernoCageEntity with damage from getDamage(props,
 * itemStack), places it at the player's coordinates and passes it to world.func_72838_d; the stack
 * comes back unchanged.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.SusanoCage.InfernoCageEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class SharinganKagutsuchiFlameWrappingFire extends JutsuItem
{
	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
	{
		if(handleClick(itemStack, player, world))
		{
			ExtendedPlayer props = ExtendedPlayer.get(player);
			InfernoCageEntity infernoCage = new InfernoCageEntity(world, player, getDamage(props, itemStack));
			// The position is set before the entity is handed to the world, so it is added at the
			// player's field_70165_t, field_70163_u and field_70161_v.
			infernoCage.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
			world.func_72838_d(infernoCage);
		}
		return itemStack;
	}
}
