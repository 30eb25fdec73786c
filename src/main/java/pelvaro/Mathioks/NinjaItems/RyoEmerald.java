/*
 * Emerald Ryo, a currency item with no use action. It sets common rarity and adds a tooltip
 * valuing it in Bronze Ryo.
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

public class RyoEmerald extends Item {

	@SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack stack) {
		return EnumRarity.common;
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		list.add(EnumChatFormatting.DARK_PURPLE + ""+EnumChatFormatting.ITALIC + "Currency of the shinobi world.");
		// 6561 = 9 × 729, which is nine Diamond Ryo and the largest value among these coins.
		list.add(EnumChatFormatting.GRAY + "Worth 6561 Bronze Ryo");

	}

}
