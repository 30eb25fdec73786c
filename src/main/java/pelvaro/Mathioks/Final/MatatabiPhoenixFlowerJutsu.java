/*
 * Runs a four-shot timer kept in the stack's NBT tag, the only state the two methods share. A
 * right-click sets FireMode and zeroes counter, and every update tick after that adds one to
 * counter. At counts 5, 15, 25 and 35 the server spawns one flame using getDamage, and at 45 the
 * timer turns itself off and resets.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.EntityMatatabiPhoenixFlowerJutsu;
import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * The Matatabi version of the Phoenix Flower: right-click arms a four-shot sequence of blue
 * flames, ten ticks apart, driven by the update tick.
 */
public class MatatabiPhoenixFlowerJutsu extends JutsuItem {

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity player, int slot, boolean selected) {
		super.func_77663_a(stack, world, player, slot, selected);

		// Only players cast; the casts to EntityPlayer and EntityLivingBase further down depend on
		// this check.
		if (!(player instanceof EntityPlayer)) return;
		// A stack that has never had a tag starts idle, with a count of zero.
		if (stack.field_77990_d == null) {
			stack.field_77990_d = new NBTTagCompound();
			stack.field_77990_d.func_74757_a("FireMode", false);
			stack.field_77990_d.func_74768_a("counter", 0);
		}

		if (stack.field_77990_d.func_74767_n("FireMode")) {
			// The count goes up on the client and the server alike, but only the server spawns
			// flames.
			int counter = stack.field_77990_d.func_74762_e("counter") + 1;
			stack.field_77990_d.func_74768_a("counter", counter);

			// Shots at 5, 15, 25 and 35; the sequence ends at 45.
			if (!world.field_72995_K && (counter == 5 || counter == 15 || counter == 25 || counter == 35)) {
				double damage = getDamage(ExtendedPlayer.get((EntityPlayer) player), stack);
				world.func_72838_d(new EntityMatatabiPhoenixFlowerJutsu(world, (EntityLivingBase) player, damage));
			}

			// Example: a click zeroes counter, the fifth tick after it fires the first flame, and
			// the forty-fifth clears FireMode so the next click can arm the timer again.
			if (counter >= 45) {
				stack.field_77990_d.func_74757_a("FireMode", false);
				stack.field_77990_d.func_74768_a("counter", 0);
			}
		}
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (handleClick(stack, player, world)) {
			// A fresh empty tag reads FireMode as false, so this click arms the timer.
			if (stack.field_77990_d == null) stack.field_77990_d = new NBTTagCompound();
			// A click while the sequence runs does not restart it.
			if (!stack.field_77990_d.func_74767_n("FireMode")) {
				stack.field_77990_d.func_74757_a("FireMode", true);
				stack.field_77990_d.func_74768_a("counter", 0);
				// The chat line is sent only when the timer is armed, not on an ignored click.
				player.func_146105_b(new ChatComponentText("Matatabi Release: Phoenix-Flower Jutsu!"));
			}
		}
		return stack;
	}
}
