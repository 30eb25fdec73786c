/*
 * Implements a yellow Easter egg item that is marked while held and can then be opened for one
 * random reward. The tick handler gives a stack with no tag a new NBT compound and, when
 * GeneralConfig.holdEasterEvent is on and the date falls from March 30 to April 9, stores
 * "Obtained" = 1 in it. The use handler runs on the non-remote side only. It checks the config,
 * that mark and the same dates again, rolls one of seven rewards, gives the reward to the player
 * and takes one egg off the stack.
 */
package pelvaro.Mathioks.HolidayEvents.Easter;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.AddedArmors;
import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.GeneralConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class EasterEggYellow extends Item {
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int
			par4, boolean par5) {

		if ((EntityPlayer)entity != null) {
			// The tag is built only on the first tick it is missing. The date check below
			// therefore runs once per stack, and later ticks find the tag present and skip it.
			if(stack.field_77990_d == null) {
				Calendar calendar = entity.field_70170_p.func_83015_S();
				stack.field_77990_d = new NBTTagCompound();


				// This return comes after the tag is created. With the event off, the stack keeps
				// a tag with no "Obtained" key, and because of the null check above it stays
				// unmarked even if the event is switched on later.
				if (!GeneralConfig.holdEasterEvent) return;
				// EASTER has begun!
				if (calendar.get(Calendar.MONTH) + 1 == 3 && calendar.get(Calendar.DATE) >= 30 ) {
					stack.field_77990_d.func_74768_a(
							"Obtained", 1);
				}
				if (calendar.get(Calendar.MONTH) + 1 == 4 && calendar.get(Calendar.DATE) >= 1 && calendar.get(Calendar.DATE) <= 9 ) {

					stack.field_77990_d.func_74768_a(
							"Obtained", 1);
				}
			}
		}
	}


@Override
public ItemStack func_77659_a(ItemStack stack, World world, 
	EntityPlayer player) {
	if (!world.field_72995_K) {
		
			

		if (!GeneralConfig.holdEasterEvent) return stack;

		// A stack with no tag, or whose "Obtained" int is anything other than 1, is handed back
		// untouched, so unmarked eggs never open.
		if (stack.field_77990_d == null ||
				stack.field_77990_d.func_74762_e(
						"Obtained") != 1) return stack;

		Calendar calendar = world.func_83015_S();
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);
		// This is the same window the tick handler uses, so a marked egg used after April 9 does
		// nothing, which matches the tooltip's warning.
		boolean isEasterTime = (month == 3 && day >= 30) || (month == 4 && day >= 1 && day <= 9);
		if (!isEasterTime) return stack;
		Random rand = new Random();
		// The value lies in 0..63 and the branches split it as: 0 gives the kinjutsu (1 in 64),
		// 1-3 the helmet (3), 4-23 an egg (20), 24-41 bronze (18), 42-53 silver (12), 54-59 a
		// token (6), 60-63 gold (4). For example, a roll of 50 fails the <4, <24 and <42 tests and
		// yields silver.
		int rarity = rand.nextInt(64);

		ItemStack item;
		if (rarity == 0) {
			item = new ItemStack(AddedItems.EasterKinjutsu, 1);
			player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "You found a rare Easter Kinjutsu!"));
		}

		else if (rarity < 4) {
			item = new ItemStack(AddedArmors.helmetEaster,1);
		}

		else if (rarity < 24) {
			item = new ItemStack(AddedItems.EasterEgg, 1);
		}

		else if (rarity < 42) {
			item = new ItemStack(AddedItems.RyoBronze, 1);
		}

		else if (rarity < 54) {
			item = new ItemStack(AddedItems.RyoSilver, 1);
		}

		else if (rarity < 60) {
			item = new ItemStack(AddedItems.EasterToken, 1);
		}

		else {
			item = new ItemStack(AddedItems.RyoGold, 1);
		}

		// When adding to the inventory returns false, the reward goes to func_70099_a instead, so
		// the roll is not lost.
		if (!player.field_71071_by.func_70441_a(item)) {
			player.func_70099_a(item, 0.5F);
		}
		// One egg is used per successful opening. The early returns above leave the stack size
		// unchanged.
		stack.field_77994_a--;
		
	}
	return stack;
}


	@Override
	public @SideOnly(Side.CLIENT)
	
	void func_77624_a(ItemStack itemstack, EntityPlayer entityplayer,
			List list, boolean par4) {
		list.add(EnumChatFormatting.YELLOW + "A Yellow Easter Egg...");
		list.add(EnumChatFormatting.YELLOW + "Right click it to find out " +
				"what's inside!");
		list.add(EnumChatFormatting.ITALIC + "BE SURE TO OPEN IT BEFORE 9 " +
				"APRIL!");
	}

	public boolean onDroppedByPlayer(ItemStack item, EntityPlayer player) {
		return false;
	}
}
