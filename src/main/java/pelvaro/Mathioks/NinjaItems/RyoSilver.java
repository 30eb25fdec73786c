/*
 * Silver Ryo, a currency item with no use action. It sets uncommon rarity and adds a tooltip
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

public class RyoSilver extends Item {

	@SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack stack) {
		return EnumRarity.uncommon	;
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		list.add(EnumChatFormatting.DARK_PURPLE + ""+EnumChatFormatting.ITALIC + "Currency of the shinobi world.");
		// The first step above bronze: nine Bronze Ryo make one Silver Ryo.
		list.add(EnumChatFormatting.GRAY + "Worth 9 Bronze Ryo");

	}

}
