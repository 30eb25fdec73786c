/*
 * When handleClick succeeds, sends the Insect Bog message and places one AburameInsectBogEntity,
 * carrying the damage from getDamage, two blocks above the player. It then passes the entity to
 * world.func_72838_d. The stack is returned unchanged on either path.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class AburameInsectBog extends JutsuItem
{

	public AburameInsectBog()
	{
	}




	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player)
	{
		final ExtendedPlayer props = ExtendedPlayer.get(player);

		// props is looked up before this check but is only used on the success path.
		if (this.handleClick(itemstack, player, world))
		{
			player.func_146105_b(new ChatComponentText("Hidden Jutsu: Insect Bog!"));

			final AburameInsectBogEntity insectBogEntity = new AburameInsectBogEntity(world, player, this.getDamage(props, itemstack));
			insectBogEntity.func_70107_b(player.field_70165_t, player.field_70163_u + 2D, player.field_70161_v);

			world.func_72838_d(insectBogEntity);
		}

		return itemstack;
	}




}
