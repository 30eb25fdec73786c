/*
 * The strongest of the four chakra items: it restores four tenths of maximum chakra plus five,
 * with field_77777_bU 4. The stack's field_77994_a drops by one only when field_72995_K is false.
 */
package pelvaro.Mathioks.item;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ChakraRestoreItem4 extends Item
{
    public ChakraRestoreItem4()
    {
            super();
            this.field_77777_bU = 4;
    }

    @Override
    public ItemStack func_77659_a(ItemStack Par1ItemStack, World Par2World, EntityPlayer Par3EntityPlayer)
    {
        if (!Par2World.field_72995_K)
        {
            ExtendedPlayer props = ExtendedPlayer.get(Par3EntityPlayer);
            // With current 3 and max 12, 3 + 4.8 = 7.8 truncates to 7, so the new value is 12. No
            // upper clamp is applied here.
            props.setCurrentChakra((int) (props.getCurrentChakra() + (props.getMaxChakra() * 0.40)) + 5);
            --Par1ItemStack.field_77994_a;
        }
        return Par1ItemStack;
    }
}
