/*
 * A plain item whose only behaviour is a blue client-side tooltip line calling it an ingredient
 * for crafting the easter summon.
 */
package pelvaro.Mathioks.HolidayEvents.Easter;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class EasterToken extends Item {
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4) {
		par3List.add(EnumChatFormatting.BLUE + "Used to craft the easter summon if you are unlucky.");
	}
}
