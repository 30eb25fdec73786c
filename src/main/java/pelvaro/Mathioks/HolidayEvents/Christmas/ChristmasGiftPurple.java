/*
 * Purple variant of the December gift item. Using it in December with
 * GeneralConfig.holdChristmasEvent on yields one random reward via Helper.giveOrDropItem and
 * decrements the held stack's field_77994_a; other months produce only a notice. Rewards come from
 * a static ten-item list plus a class-wide Random, and func_77663_a tags each untagged stack,
 * adding "Obtained" in December.
 */
package pelvaro.Mathioks.HolidayEvents.Christmas;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.GeneralConfig;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ChristmasGiftPurple extends Item
{
	private static final List<Item> REWARD_ITEMS = new ArrayList<Item>();
	private static final Random RANDOM = new Random();

	/**
	 * Populated once, when the class is initialized. The list then keeps those exact Item
	 * references.
	 */
	static
	{
		REWARD_ITEMS.add(AddedItems.RyoBronze);
		REWARD_ITEMS.add(AddedItems.RyoSilver);
		REWARD_ITEMS.add(AddedItems.RyoGold);
		REWARD_ITEMS.add(AddedItems.WorldMystery);
		REWARD_ITEMS.add(AddedItems.NatureRandomizer);
		REWARD_ITEMS.add(AddedItems.ChristmasCookie);
		REWARD_ITEMS.add(Items.field_151034_e);
		REWARD_ITEMS.add(Items.field_151042_j);
		REWARD_ITEMS.add(Items.field_151153_ao);
		REWARD_ITEMS.add(Items.field_151152_bP);
	}

	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int itemSlot, boolean isSelected)
	{
		if (entity instanceof EntityPlayer)
		{
			// A non-null tag ends the check, so each stack's tag is decided by the month on the
			// first call that reaches this point with a player.
			if (itemStack.field_77990_d == null)
			{
				Calendar calendar = Calendar.getInstance();
				int month = calendar.get(Calendar.MONTH) + 1;
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				itemStack.field_77990_d = new NBTTagCompound();

				if (month == 12 && GeneralConfig.holdChristmasEvent == true)
				{
					itemStack.field_77990_d.func_74768_a("Obtained", 1);
				}

			}
		}
	}

	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
	{

		Calendar calendar = Calendar.getInstance();
		// Zero-based Calendar.MONTH plus 1 gives 12 for December. Day and year play no part.
		int month = calendar.get(Calendar.MONTH) + 1;
		if (month == 12 && GeneralConfig.holdChristmasEvent == true)
		{
			if (!world.field_72995_K)
			{
				Item item;

				// The 1-in-100 branch: nextInt(100) returns 0 to 99 and only 0 is below 1.
				if (RANDOM.nextInt(100) < 1)
				{
					item = AddedItems.ChristmasNinjutsu;
				}
				else
				{
					// Otherwise a uniform pick among the ten entries, so each arrives with
					// probability 0.99 / 10 = 9.9%.
					item = REWARD_ITEMS.get(RANDOM.nextInt(REWARD_ITEMS.size()));
				}
				ItemStack reward = new ItemStack(item, 1);

				Helper.giveOrDropItem(player, reward);
				player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "You received a Christmas surprise!"));
				itemStack.field_77994_a--;
			}

		}
		else
		{
			// The notice goes only to the side where world.field_72995_K is true, and the stack is
			// left unchanged.
			if (world.field_72995_K)
			{
				player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "This gift can only be opened in December!"));
			}
		}
		return itemStack;
	}

	@SuppressWarnings(
	{ "unchecked", "rawtypes" })
 @SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List infoList, boolean par4ItemStack)
	{
		infoList.add(EnumChatFormatting.LIGHT_PURPLE + "A Festive Purple Christmas Gift...");
		infoList.add(EnumChatFormatting.LIGHT_PURPLE + "Right-click during December to discover a holiday surprise!");
		return;
	}
}
