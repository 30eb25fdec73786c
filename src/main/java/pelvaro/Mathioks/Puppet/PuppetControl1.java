/*
 * Stands in for a retired puppet control item and replaces itself with a new
 * AddedItems.PuppetControl stack on the server. The swap happens when the item is used and on
 * every inventory tick while a player carries it. Each swap also sends the player a chat notice.
 * Its tooltip tells players to convert it.
 */
package pelvaro.Mathioks.Puppet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.AddedItems;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Legacy puppet control item.
 * Converts itself to the new AddedItems.PuppetControl form
 * when used or held in any inventory slot.
 */
public class PuppetControl1 extends Item
{
	/**
	 * Overwrites the given inventory slot with a fresh stack built only from the new item, so no
	 * count, damage or tag data carries over from the old stack.
	 */
	private void convertToNewItem(EntityPlayer player, int slot)
	{
		ItemStack newStack = new ItemStack(AddedItems.PuppetControl);
		player.field_71071_by.func_70299_a(slot, newStack);
		player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Legacy puppet item converted to Puppet Control!"));
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
	{
		if (!world.field_72995_K)
		{
			// The use path takes the currently selected hotbar index as the slot to replace.
			int slot = player.field_71071_by.field_70461_c;
			convertToNewItem(player, slot);
		}
		return itemStack;
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean inHand)
	{
		// Restricted to the server and to players, so other entities carrying the item never
		// trigger the swap.
		if (!world.field_72995_K && entity instanceof EntityPlayer)
		{
			convertToNewItem((EntityPlayer) entity, slot);
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{
		list.add(EnumChatFormatting.RED + "" + EnumChatFormatting.BOLD + "Legacy Item");
		list.add(EnumChatFormatting.GRAY + "Will be removed in a future update.");
		list.add(EnumChatFormatting.YELLOW + "Use or hold to convert to the new Puppet Control.");
	}
}
