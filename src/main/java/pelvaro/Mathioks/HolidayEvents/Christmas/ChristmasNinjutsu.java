/*
 * Jutsu item that, when the inherited click check on use passes, launches a gift projectile from
 * the player and sends them a chat line; the stack is returned unchanged either way.
 */
package pelvaro.Mathioks.HolidayEvents.Christmas;

import pelvaro.Mathioks.Final.JutsuItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class ChristmasNinjutsu extends JutsuItem
{
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        if (handleClick(stack, player, world))
        {
            world.func_72838_d(new GiftProjectileEntity(world, player));
            player.func_146105_b(new ChatComponentText("Christmas Ninjutsu: Holiday Spirit!"));
        }
        return stack;
    }
}
