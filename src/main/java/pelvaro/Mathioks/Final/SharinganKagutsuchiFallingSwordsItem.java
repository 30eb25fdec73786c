/*
 * Handles use of this item by calling handleClick. Only when that returns true and the player's
 * ExtendedPlayer data reports getSusanoTransformed as true does it pass a new
 * EntityKagutsuchiFallingSwords to world.func_72838_d; the stack is returned unchanged in every
 * case.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityKagutsuchiFallingSwords;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class SharinganKagutsuchiFallingSwordsItem extends JutsuItem
{
    @Override
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
    {

        if(handleClick(itemStack, player, world))
        {
            ExtendedPlayer props = ExtendedPlayer.get(player);
            if(props.getSusanoTransformed())
            {
                // Uses the one-argument getDamage overload, where the other items here also pass
                // the stack.
                world.func_72838_d(new EntityKagutsuchiFallingSwords(world, player, getDamage(props)));
            }
        }
        return itemStack;
    }
}
