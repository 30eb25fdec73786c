/*
 * On a successful handleClick, builds one SpirallingRingEntity with the damage from getDamage,
 * places it ahead of and above the player along the look vector, passes it to world.func_72838_d,
 * and sends the cast message. When handleClick returns false, nothing is built and the stack comes
 * back unchanged.
 */
package pelvaro.Mathioks.Final.CT.Menma;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class SpirallingRingItem extends JutsuItem
{
	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player)
	{
		if (this.handleClick(itemstack, player, world))
		{
			final ExtendedPlayer props = ExtendedPlayer.get(player);

			final Vec3 look = player.func_70040_Z();
			final SpirallingRingEntity spiralRing = new SpirallingRingEntity(world, player, this.getDamage(props, itemstack));
			// The look vector is scaled by 5 on x and z and by 6 on y, with 2 added to the height.
			// Looking along (1,0,0) from (0,64,0) puts the ring at (5,66,0).
			spiralRing.func_70107_b(player.field_70165_t + look.field_72450_a * 5, player.field_70163_u + 2 + look.field_72448_b * 6, player.field_70161_v + look.field_72449_c * 5);
			spiralRing.field_70142_S = look.field_72450_a * 0.2;
			spiralRing.field_70137_T = look.field_72448_b * 0.2;
			spiralRing.field_70136_U = look.field_72449_c * 0.2;
			world.func_72838_d(spiralRing);
			player.func_146105_b(new ChatComponentText("Menma-Style: Spiralling Ring!!!"));
		}

		return itemstack;
	}
}
