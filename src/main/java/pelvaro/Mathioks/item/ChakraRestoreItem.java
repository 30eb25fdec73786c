/*
 * Using this item raises the user's ExtendedPlayer chakra by a tenth of its maximum plus five, and
 * lowers the stack's field_77994_a by one, but only when the world's field_72995_K flag is false.
 * The same ItemStack is always returned.
 */
package pelvaro.Mathioks.item;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ChakraRestoreItem extends Item
{
    public ChakraRestoreItem()
    {
        super();
        this.field_77777_bU = 16;
    }

    @Override
    public ItemStack func_77659_a(ItemStack Par1ItemStack, World Par2World, EntityPlayer Par3EntityPlayer)
    {
        if (!Par2World.field_72995_K)
        {
            ExtendedPlayer props = ExtendedPlayer.get(Par3EntityPlayer);
            // The cast truncates before the +5 is added. With current 40 and max 55, (int)(40 +
            // 5.5) = 45, so the new value is 50.
            props.setCurrentChakra((int) (props.getCurrentChakra() + (props.getMaxChakra() * 0.10)) + 5);
            --Par1ItemStack.field_77994_a;
        }
        return Par1ItemStack;
    }
}
