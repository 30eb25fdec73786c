/*
 * Bronze Ryo, the base coin of the currency. It has no use action: it only sets common rarity and
 * adds a two-line tooltip naming it as the base currency.
 */
package pelvaro.Mathioks.NinjaItems;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class RyoBronze extends Item {

	/**
	 * Rarity only changes how the client colours the item name.
	 */
	@SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack stack) {
		return EnumRarity.common;
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		list.add(EnumChatFormatting.DARK_PURPLE + ""+EnumChatFormatting.ITALIC + "Currency of the shinobi world.");
		list.add(EnumChatFormatting.GRAY + "Base currency");

	}

}
