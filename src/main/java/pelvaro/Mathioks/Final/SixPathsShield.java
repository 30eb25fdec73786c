/*
 * JutsuItem that trades the player's six SixPathsOrbs for a timed shield. Its use, gated by
 * handleClick and run only when world.field_72995_K is false, sets the ExtendedPlayer shield flag,
 * zeroes the orbs and stores 400 as activeCounter in the stack's NBT. func_77663_a lowers that
 * counter by one per call, and when it reaches 0 while the shield flag is still set, it clears the
 * flag and restores the orbs to 6.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class SixPathsShield extends JutsuItem
{
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity,
			int par4, boolean par5) {
		super.func_77663_a(stack, world, entity, par4, par5);

		if(!world.field_72995_K && (EntityPlayer) entity != null) {
			// Creates the tag with a zero counter the first time; func_77659_a reads field_77990_d
			// without creating it, so this step must have run for the stack before the first use.
			if(stack.field_77990_d == null) {
				stack.field_77990_d = new NBTTagCompound();
				stack.field_77990_d.func_74768_a("activeCounter", 0);
			}

			int activeCounter = stack.field_77990_d.func_74762_e("activeCounter");
			// The counter stops at 0 and never goes negative, so once it expires the check below
			// runs on every later call.
			if(activeCounter > 0) {
				activeCounter --;
				stack.field_77990_d.func_74768_a("activeCounter", activeCounter);
			}

			EntityPlayer player = (EntityPlayer) entity;
			ExtendedPlayer props = ExtendedPlayer.get(player);

			// At 0 the shield flag is cleared first, so the orb reset happens once per activation
			// and not on each call.
			if(activeCounter == 0 && props.getSixPathsShield()) {
				props.setSixPathsShield(false);
				props.setSixPathsOrbs(6);
			}
		}
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if(!handleClick(stack, player, world)) return stack;
		if (!world.field_72995_K) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			if(props.getSixPathsOrbs() >= 6 && props.getTruthseekingOrbs() && props.getTruthseekingOrbsMode()) {
				//starts the shield timer; when it runs out while the shield is still up, the six orbs come back
				int activeCounter = stack.field_77990_d.func_74762_e("activeCounter");

				// A nonzero counter means a shield is already running, so using the item again
				// does nothing until it expires.
				if(activeCounter == 0) {
					props.setSixPathsShield(true);
					props.setSixPathsOrbs(0);
					// 20*20 gives 400 decrements before the shield is dropped.
					stack.field_77990_d.func_74768_a("activeCounter", 20*20);
				}
			} else {
				player.func_146105_b(new ChatComponentText("You must have six Truth-Seeking Orbs to use this"));
			}
		}
		return stack;
	}
}
