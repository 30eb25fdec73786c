/*
 * Each inventory tick first makes sure the stack has a tag. While the LightningMode flag is set,
 * it counts ticks on the server, renews three short potion effects, and ends the mode once chakra
 * falls below what getChakraRequirement gives. The right-click flips the flag and the item damage
 * together, which keeps the two in step.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Toggled mode jutsu like the Wind Release mode: the "LightningMode" tag and item damage 50 mark
 * the mode as on. While on, the lightning armor gives speed, strength and haste and drains the
 * cast cost every 20 ticks; running out of chakra turns it off.
 */
public class LightningReleaseLightningMode extends JutsuItem {

	@Override
	protected boolean modeJutsu() {
		// Tells JutsuItem that this is a mode jutsu; the base class decides what follows from
		// that.
		return true;
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
		super.func_77663_a(stack, world, entity, itemSlot, isSelected);
		if (!(entity instanceof EntityPlayer)) return;
		// A fresh tag starts with the mode off and the counter at zero.
		if (stack.field_77990_d == null) {
			stack.field_77990_d = new NBTTagCompound();
			stack.field_77990_d.func_74757_a("LightningMode", false);
			stack.field_77990_d.func_74768_a("counter", 0);
		}
		if (!stack.field_77990_d.func_74767_n("LightningMode")) return;

		EntityPlayer player = (EntityPlayer) entity;
		ExtendedPlayer props = ExtendedPlayer.get(player);
		if (!world.field_72995_K) {
			// The counter works like this: calls 1 to 19 store 1 to 19, then the 20th call reaches
			// 20, drains once and stores 0. A requirement of zero or less drains nothing.
			int counter = stack.field_77990_d.func_74762_e("counter") + 1;
			if (counter >= 20) {
				int chakraDrain = this.getChakraRequirement(props, stack);
				if (chakraDrain > 0) {
					props.consumeChakra(chakraDrain);
				}
				counter = 0;
			}
			stack.field_77990_d.func_74768_a("counter", counter);
		}
		// The effects last 5 ticks and are renewed on every call, so they lapse shortly after the
		// mode ends. Amplifiers 3, 1 and 2 mean speed IV, strength II and haste III.
		player.func_70690_d(new PotionEffect(Potion.field_76424_c.field_76415_H, 5, 3));
		player.func_70690_d(new PotionEffect(Potion.field_76420_g.field_76415_H, 5, 1));
		player.func_70690_d(new PotionEffect(Potion.field_76422_e.field_76415_H, 5, 2));

		// This runs on both sides, so client and server clear the flag and damage alike. Only the
		// server sends the chat line.
		if (props.getCurrentChakra() < this.getChakraRequirement(props, stack)) {
			stack.field_77990_d.func_74757_a("LightningMode", false);
			stack.func_77964_b(0);
			if (!world.field_72995_K) {
				player.func_146105_b(new ChatComponentText("Lightning-Mode de-Activated!"));
			}
		}
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// Only damage 0 or 50 toggles the mode; any other damage value lets the click pass with no
		// change.
		if (handleClick(stack, player, world)) {
			// Damage 0 means off and 50 means on.
			if (stack.func_77960_j() == 0) {
				stack.field_77990_d.func_74757_a("LightningMode", true);
				stack.func_77964_b(50);
				player.func_146105_b(new ChatComponentText("Lightning-Mode Activated!"));
			} else if (stack.func_77960_j() == 50) {
				stack.field_77990_d.func_74757_a("LightningMode", false);
				stack.func_77964_b(0);
				player.func_146105_b(new ChatComponentText("Lightning-Mode de-Activated!"));
			}
		}
		return stack;
	}
}
