/*
 * Server-side, each hit adds one Jashin stack to the attacking player's ExtendedPlayer and resets
 * its last-hit timer to 200. Hits on players also record the victim in a "MarkedPlayers" list
 * stored in the scythe's own NBT, keyed by UUID. A repeat victim only has its time and world
 * refreshed, while a new one is appended with its display name. The client tooltip reads the same
 * list back and shows up to five names.
 */
package pelvaro.Mathioks.Weapons;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ScytheHidanItem extends NarutoSword {
	
	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
		// The non-remote world check keeps stack counting and marking on the server, so the NBT
		// changes are made once there rather than by each client.
		if (!attacker.field_70170_p.field_72995_K && attacker instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) attacker;
			ExtendedPlayer props = ExtendedPlayer.get(player);
			
			props.setJashinStacks(props.getJashinStacks() + 1, Side.SERVER);
			props.jashinLastHitTimer = 200;
			
			if (target instanceof EntityPlayer) {
				EntityPlayer targetPlayer = (EntityPlayer) target;
				markPlayerForDeathsMarch(stack, targetPlayer, player);
			}
		}
		
		return super.func_77644_a(stack, target, attacker);
	}
	
	private void markPlayerForDeathsMarch(ItemStack scytheStack, EntityPlayer target, EntityPlayer attacker) {
		if (scytheStack.field_77990_d == null) {
			scytheStack.field_77990_d = new NBTTagCompound();
		}
		
		// Type 10 asks for a list of compound tags; a missing key yields an empty list, so the
		// loop below simply finds nothing.
		NBTTagList markedList = scytheStack.field_77990_d.func_150295_c("MarkedPlayers", 10);
		
		String targetUUID = target.func_110124_au().toString();
		String targetName = target.getDisplayName();
		int worldID = target.field_70170_p.field_73011_w.field_76574_g;
		long currentTime = target.field_70170_p.func_82737_E();
		
		boolean alreadyMarked = false;
		// Linear search by UUID string; on a match the stored Name is left as first recorded, only
		// MarkedTime and World change.
		for (int i = 0; i < markedList.func_74745_c(); i++) {
			NBTTagCompound markedPlayer = markedList.func_150305_b(i);
			if (markedPlayer.func_74779_i("UUID").equals(targetUUID)) {
				markedPlayer.func_74772_a("MarkedTime", currentTime);
				markedPlayer.func_74768_a("World", worldID);
				alreadyMarked = true;
				break;
			}
		}
		
		if (!alreadyMarked) {
			NBTTagCompound newMark = new NBTTagCompound();
			newMark.func_74778_a("UUID", targetUUID);
			newMark.func_74778_a("Name", targetName);
			newMark.func_74772_a("MarkedTime", currentTime);
			newMark.func_74768_a("World", worldID);
			markedList.func_74742_a(newMark);
		}
		
		// Writing the list back is what attaches a freshly created empty list to the tag; without
		// it the first mark would be lost.
		scytheStack.field_77990_d.func_74782_a("MarkedPlayers", markedList);
		
		attacker.func_146105_b(new ChatComponentText(
			EnumChatFormatting.DARK_RED + "Marked " + targetName + " with Jashin's curse!"));
	}
	
	/**
	 * Pure delegation; right-click behaviour is unchanged from NarutoSword.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player) {
		return super.func_77659_a(itemStack, world, player);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		super.func_77624_a(stack, player, list, advanced);
		
		if (stack.field_77990_d != null && stack.field_77990_d.func_74764_b("MarkedPlayers")) {
			NBTTagList markedList = stack.field_77990_d.func_150295_c("MarkedPlayers", 10);
			
			if (markedList.func_74745_c() > 0) {
				list.add(EnumChatFormatting.DARK_RED + "Cursed Victims:");
				
				// Shows at most five entries in list order; with 8 marks, five names print and the
				// next line reads "...and 3 more".
				for (int i = 0; i < Math.min(markedList.func_74745_c(), 5); i++) {
					NBTTagCompound markedPlayer = markedList.func_150305_b(i);
					String name = markedPlayer.func_74779_i("Name");
					list.add(EnumChatFormatting.RED + "  " + name);
				}
				
				if (markedList.func_74745_c() > 5) {
					list.add(EnumChatFormatting.GRAY + "  ...and " + (markedList.func_74745_c() - 5) + " more");
				}
			}
		}
	}
}
