/*
 * Rolls one combat jutsu item for the user from three tiers and spends one token once an item is
 * picked. Only metadata 0 with world.field_72995_K false does anything.
 */
package pelvaro.Mathioks.RandomizerToken;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.CreativeTabLoader;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class JutsuRandomizerCombat extends Item {
	@SideOnly(Side.CLIENT)
	public EnumRarity func_77613_e(ItemStack stack) {
		return EnumRarity.epic;
	}

	public JutsuRandomizerCombat() {
		func_77656_e(-1);
		field_77777_bU = 64;
		func_77637_a(CreativeTabLoader.tabRelease);
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world,
			EntityPlayer player) {
		
		if ((stack.func_77960_j() == 0) && (!world.field_72995_K)) {
			ExtendedPlayer.get(player);
		
			// Values 0 to 89 of 100 are common (90%), split evenly between two items. The other
			// 10% rolls again: under 5 of 100 is legendary (10% × 5% = 0.5%), and the remaining
			// 9.5% is epic, split between Chidori and Rasengan at 4.75% each.
			int resultType = world.field_73012_v.nextInt(100);
			ItemStack jutsuItem = null;
			

			// This header is sent before the roll so that the chosen name follows it in chat.
			player.func_146105_b(new ChatComponentText(
					EnumChatFormatting.GREEN  + "Your combat jutsu will be: "));

			if (resultType < 90) {
				int commonJutsu = world.field_73012_v.nextInt(2);
				switch (commonJutsu) {
				case 0:
					player.func_146105_b(new ChatComponentText(
							EnumChatFormatting.BLUE + "Iburi: Smoke Fist"));
					jutsuItem = new ItemStack(AddedItems.ItemSmokeFist);
					break;
				case 1:
					player.func_146105_b(new ChatComponentText(
							EnumChatFormatting.BLUE + "Iburi: Smoke Gun"));
					jutsuItem = new ItemStack(AddedItems.IburiClanSmokeGun);
					break;

				}
			} else {
				int legendaryJutsu = world.field_73012_v.nextInt(100);
				if (legendaryJutsu < 5) {
				
					player.func_146105_b(new ChatComponentText(
							EnumChatFormatting.RED + "" + EnumChatFormatting.BOLD + "Spiralling Ring"));
					jutsuItem = new ItemStack(AddedItems.SpirallingRingItem);
					
				} else {
					int epicJutsu = world.field_73012_v.nextInt(2);
					switch (epicJutsu) {
					case 0:
						player.func_146105_b(new ChatComponentText(
								EnumChatFormatting.GOLD + "Chidori"));
						jutsuItem = new ItemStack(AddedItems.ItemChidori);
						break;
					case 1:
						jutsuItem = new ItemStack(AddedItems.ItemRasengan);
						player.func_146105_b(new ChatComponentText(
								EnumChatFormatting.GOLD + "Rasengan"));
						break;

					}
				}
			}

			// Both switches cover each value nextInt(2) can return, so an item is always chosen
			// here; the null check keeps a token from being spent without a reward.
			if (jutsuItem != null) {

				Helper.giveOrDropItem(player, jutsuItem);
				stack.field_77994_a -= 1;
			}

		
		}
		return stack;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list,
			boolean extra) {
		// These percentages are fixed text that matches the odds in the use handler, so changing
		// one means changing the other.
		list.add(EnumChatFormatting.GRAY
				+ "Gain a random jutsu of the type: Combat");
		list.add(EnumChatFormatting.GREEN + "Common Jutsu Chance: 90%");
		list.add(EnumChatFormatting.LIGHT_PURPLE + "Epic Jutsu Chance: 9.5%");
		list.add(EnumChatFormatting.GOLD + "Legendary Jutsu Chance: 0.5%");

	}
}
