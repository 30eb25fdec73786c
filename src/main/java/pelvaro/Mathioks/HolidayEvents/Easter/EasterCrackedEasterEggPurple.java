/*
 * Purple cracked egg item whose only behaviour is a three-line light purple tooltip; it holds no
 * state and has no use logic.
 */
package pelvaro.Mathioks.HolidayEvents.Easter;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class EasterCrackedEasterEggPurple extends Item
{
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
    {
        // Each line is appended to the list the game supplies, after any entries already in it.
        list.add(EnumChatFormatting.LIGHT_PURPLE + "A Purple cracked Easter Egg...");
        list.add(EnumChatFormatting.LIGHT_PURPLE + "It seems to contain the power of Illusions");
        list.add(EnumChatFormatting.LIGHT_PURPLE + "Put 9 together to form a complete one!");
    }
}
