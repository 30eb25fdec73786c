/*
 * A plain item with field_77777_bU set to 64 and no use behavior of its own. Its client-only
 * func_77624_a appends two dark-red text lines to the list it receives.
 */
package pelvaro.Mathioks.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class EarthScroll extends Item
{
    /** Default constructor for EarthScroll. */
    public EarthScroll()
    {
            super();
            this.field_77777_bU = 64;
    }

    @Override
    @SideOnly(Side.CLIENT)

    public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4)
    {
            // Each line carries its own DARK_RED prefix, and both are appended after whatever
            // par3List already holds, in this order.
            par3List.add(EnumChatFormatting.DARK_RED + "An Earth Scroll used");
            par3List.add(EnumChatFormatting.DARK_RED + "for the Chunin Exams");
    }
}
