package pelvaro.Mathioks.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class HeavenScroll extends Item
{
    /** Default constructor for HeavenScroll. */
    public HeavenScroll()
    {
            super();
            this.field_77777_bU = 64;
    }

    @Override
    @SideOnly(Side.CLIENT)

    public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4)
    {
            par3List.add(EnumChatFormatting.DARK_RED + "A Heaven Scroll used");
            par3List.add(EnumChatFormatting.DARK_RED + "for the Chunin Exams");
    }
}
