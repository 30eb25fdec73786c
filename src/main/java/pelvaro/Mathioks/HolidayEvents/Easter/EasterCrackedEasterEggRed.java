/*
 * Cracked red egg item whose only behaviour is its tooltip: three red lines naming the egg, its
 * Blades power and how many make a whole one.
 */
package pelvaro.Mathioks.HolidayEvents.Easter;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class EasterCrackedEasterEggRed extends Item
{
    /**
     * Runs on the client only; each string added to list is its own tooltip row, so each row
     * carries the colour code.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
    {
        // Tooltip only; nine of these craft into the whole Red egg.
        list.add(EnumChatFormatting.RED + "A Red cracked Easter Egg...");
        list.add(EnumChatFormatting.RED + "It seems to contain the power of Blades");
        list.add(EnumChatFormatting.RED + "Put 9 together to form a complete one!");
    }
}
