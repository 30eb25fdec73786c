/*
 * Turns the player's nearest owned EntityInuzuka into an EntityBeastClone. After handleClick
 * succeeds, the cast is refused when an owned clone exists within 50 blocks on each axis.
 * Otherwise it looks for the closest owned companion within 15 blocks and builds the clone from
 * that companion's health, name, kind and skin at its position, then removes the original.
 * handleClick runs before both checks, so a cast that either check refuses still goes through
 * handleClick first.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import pelvaro.Mathioks.Entity.EntityInuzuka;
import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Jutsu.EntityBeastClone;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class InuzukaBeastHumanClone extends JutsuItem
{
	public InuzukaBeastHumanClone()
	{
	}

	@Override
	protected boolean summonJutsu()
	{
		return true;
	}

	@Override
	public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected)
	{
		super.func_77663_a(itemstack, world, entity, slot, selected);
		// An empty tag is created only while a player holds the stack.
		if (entity instanceof EntityPlayer && itemstack.field_77990_d == null)
		{
			itemstack.field_77990_d = new NBTTagCompound();
		}
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player)
	{
		if (this.handleClick(itemstack, player, world))
		{
			final ExtendedPlayer props = ExtendedPlayer.get(player);

			// Limit one active beast clone at a time
			if (this.hasActiveClone(world, player))
			{
				player.func_146105_b(new ChatComponentText("A Beast Clone already exists!"));
				return itemstack;
			}

			// Find the nearest owned ninken to transform
			final EntityInuzuka companion = this.findNearestOwnedCompanion(world, player);
			if (companion == null)
			{
				player.func_146105_b(new ChatComponentText("You need Akamaru, Kuromaru or DarkWolf nearby."));
				return itemstack;
			}

			final EntityBeastClone clone = new EntityBeastClone(world, this.getDamage(props, itemstack));
			// Fresh entity, tick counter starts from 0
			clone.field_70173_aa = 0;
			// Inherit owner (same UUID scheme used across summons)
			clone.func_152115_b(player.func_110124_au().toString());
			clone.func_70903_f(true);
			// Inherit health and custom name
			clone.func_70606_j(companion.func_110143_aJ());
			clone.name = companion.func_94057_bL();
			// Kind selector: 1=Akamaru, 2=Kuromaru, 3=DarkWolf
			clone.kind = this.getCloneKind(companion);
			// Copy skin index
			clone.skin = companion.getTameSkin();
			// Transfer position before removing original
			clone.func_70080_a(companion.field_70165_t, companion.field_70163_u + 2.0, companion.field_70161_v, companion.field_70177_z, 0.0F);
			// field_70177_z is copied into both other rotation fields so all three agree.
			clone.field_70759_as = clone.field_70177_z;
			clone.field_70761_aq = clone.field_70177_z;
			// The clone is added before func_70106_y runs on the companion; its position was
			// already taken from the companion's coordinates above.
			world.func_72838_d(clone);
			// Remove the original companion (swap)
			companion.func_70106_y();

			player.func_146105_b(new ChatComponentText("Inuzuka Style: Beast Human Clone Technique!!"));
		}

		return itemstack;
	}

	private boolean hasActiveClone(World world, EntityPlayer player)
	{
		// The box reaches 50 blocks each way on all three axes, a cube 100 wide rather than a
		// sphere. A match needs func_70902_q to be this same player object.
		final List<EntityBeastClone> existingClones = world.func_72872_a(EntityBeastClone.class,
			AxisAlignedBB.func_72330_a(player.field_70165_t - 50.0, player.field_70163_u - 50.0, player.field_70161_v - 50.0, player.field_70165_t + 50.0, player.field_70163_u + 50.0,
				player.field_70161_v + 50.0));
		for (final EntityBeastClone clone : existingClones)
		{
			if (clone.func_70902_q() == player)
			{
				return true;
			}
		}
		return false;
	}

	private EntityInuzuka findNearestOwnedCompanion(World world, EntityPlayer player)
	{
		final List<EntityInuzuka> companions = world.func_72872_a(EntityInuzuka.class,
			AxisAlignedBB.func_72330_a(player.field_70165_t - 15.0, player.field_70163_u - 15.0, player.field_70161_v - 15.0, player.field_70165_t + 15.0, player.field_70163_u + 15.0,
				player.field_70161_v + 15.0));
		// The loop keeps the smallest func_70068_e value, and a tie keeps the first one found.
		// With no owned companion in the 15-block box it returns null, which the caller reports in
		// chat.
		EntityInuzuka best = null;
		double bestDist = Double.MAX_VALUE;
		for (final EntityInuzuka companion : companions)
		{
			if (companion.func_70902_q() != player)
			{
				continue;
			}
			final double dist = companion.func_70068_e(player);
			if (dist < bestDist)
			{
				bestDist = dist;
				best = companion;
			}
		}
		return best;
	}

	private int getCloneKind(EntityInuzuka companion)
	{
		// DarkWolf is tested before Kuromaru. Any other EntityInuzuka falls through to 1, matching
		// the kind numbers noted in func_77659_a.
		if (companion instanceof InuzukaEntityDarkWolf)
		{
			return 3;
		}
		if (companion instanceof InuzukaEntityKuromaru)
		{
			return 2;
		}
		return 1;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean flag)
	{
		super.func_77624_a(stack, player, list, flag);

		// A blank line separates these summon details from the lines super.func_77624_a adds.
		list.add("");
		list.add(EnumChatFormatting.GREEN + "Summon: " + EnumChatFormatting.GRAY + "Beast Human Clone");
		list.add(EnumChatFormatting.AQUA + "AI: " + EnumChatFormatting.GRAY + "Smart Targeting, Follow Owner");
		list.add(EnumChatFormatting.GOLD + "Special: " + EnumChatFormatting.GRAY + "Transforms Akamaru, Kuromaru or DarkWolf");
		list.add(EnumChatFormatting.DARK_RED + "Requires: " + EnumChatFormatting.GRAY + "An owned ninken nearby");
	}
}
