/*
 * On a right-click that handleClick accepts, spawns seven air bullet entities that all share one
 * getDamage value. Between spawns it shifts the player's position fields by one block along each
 * axis in turn. Each bullet is built while the player sits at a different offset.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityWindAirBullets;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class WindReleaseAirBullets extends JutsuItem
{
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
    	
    	if(handleClick(stack,player,world))
		{
			ExtendedPlayer props = ExtendedPlayer.get(player);
			double damage = getDamage(props,stack);
                // Air Bullets
                world.func_72838_d(new EntityWindAirBullets(world, player, damage));
                // Offsets in order: centre, y+1, y-1, x-1, x+1, z+1, z-1. Each axis moves +1, -2,
                // +1 or -1, +2, -1, so it ends back at its start value.
                player.field_70163_u =player.field_70163_u+1;
                world.func_72838_d(new EntityWindAirBullets(world, player, damage));
                player.field_70163_u =player.field_70163_u-2;
                world.func_72838_d(new EntityWindAirBullets(world, player, damage));
                player.field_70163_u =player.field_70163_u+1;
                // Moving y back before shifting x keeps every off-centre bullet offset on a single
                // axis.
                player.field_70165_t =player.field_70165_t - 1;
                world.func_72838_d(new EntityWindAirBullets(world, player, damage));
                player.field_70165_t =player.field_70165_t+2;
                world.func_72838_d(new EntityWindAirBullets(world, player, damage));
                player.field_70165_t =player.field_70165_t - 1;
                player.field_70161_v =player.field_70161_v+1;
                world.func_72838_d(new EntityWindAirBullets(world, player, damage));
                player.field_70161_v =player.field_70161_v-2;
                world.func_72838_d(new EntityWindAirBullets(world, player, damage));
                player.field_70161_v =player.field_70161_v+1;
		}
        return stack;
    }
}
