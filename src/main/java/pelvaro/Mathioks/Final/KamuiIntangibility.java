/*
 * A timed intangibility jutsu whose state is an NBT "counter" on the stack. An approved use on the
 * server sets it to 80 and turns on flight for non-creative players. Each later func_77663_a call
 * lowers it by one on the server, keeps flight on, and sets field_70145_X and field_75102_a while
 * the player is flying. When it reaches zero, those flags are cleared.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class KamuiIntangibility extends JutsuItem {
	@Override
	protected boolean modewithCDJutsu() {
		return true;
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int par4, boolean par5) {
		super.func_77663_a(stack, world, entity, par4, par5);
		// A stack that has never been used has no tag, so nothing is set or cleared for it.
		if (stack.field_77990_d == null) {
			return;
		}
		if (!(entity instanceof EntityPlayer)) {
			return;
		}
		EntityPlayer player = (EntityPlayer) entity;
		NBTTagCompound nbt = stack.field_77990_d;
		int counter = nbt.func_74762_e("counter");
		// At zero the flags are cleared on every call (damage immunity only outside creative), so
		// intangibility always ends once the count runs out.
		if (counter <= 0) {
			entity.field_70145_X = false;
			if (!player.field_71075_bZ.field_75098_d) {
				player.field_71075_bZ.field_75102_a = false;
			}
			if (!world.field_72995_K && !player.field_71075_bZ.field_75098_d) {
				ExtendedPlayer.get(player).updateFlightStatus(true);
			}
			return;
		}
		// The warning comes when 20 remain before this call's decrement, which is after 60 server
		// calls when starting from 80.
		if (counter == 20 && !world.field_72995_K) {
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.BLUE + "Returning to tangibility!"));
		}
		// Only the server counts down and writes the tag. The client-side copy is never
		// decremented here.
		if (!world.field_72995_K) {
			counter--;
			nbt.func_74768_a("counter", counter);

			if (!player.field_71075_bZ.field_75098_d) {

				boolean needsSync = false;

				if (!player.field_71075_bZ.field_75101_c) {
					player.field_71075_bZ.field_75101_c = true;
					needsSync = true;
				}
				// Flight is re-enabled when it is off or the player is on the ground. A grounded
				// player is also given an upward motion of 0.1 and marked as off the ground.
				if (!player.field_71075_bZ.field_75100_b || player.field_70122_E) {
					player.field_71075_bZ.field_75100_b = true;
					if (player.field_70122_E) {
						player.field_70181_x = 0.1;
						player.field_70122_E = false;
					}
					needsSync = true;
				}

				// func_71016_p is called only when a flag actually changed, not on every call.
				if (needsSync) {
					player.field_70143_R = 0.0F;

					player.func_71016_p();
				}
			}
		}
		// This check runs on both sides, so the client also sets the flags from its own view of
		// the flight state.
		boolean isActuallyFlying = player.field_71075_bZ.field_75100_b || player.field_71075_bZ.field_75098_d;

		if (isActuallyFlying) {

			entity.field_70145_X = true;
			player.field_71075_bZ.field_75102_a = true;

			player.field_70143_R = 0.0F;
			player.func_70674_bp();
		} else {

			entity.field_70145_X = false;
			player.field_71075_bZ.field_75102_a = false;
		}

	}

	public ItemStack func_77659_a(ItemStack stack, final World world, EntityPlayer player) {
		// Client calls, a null stack and a null player all return before any state changes.
		if (world.field_72995_K || stack == null || player == null) {
			return stack;
		}
		if (stack.field_77990_d == null) {
			stack.field_77990_d = new NBTTagCompound();
		}
		int currentCounter = stack.field_77990_d.func_74762_e("counter");
		// A use while the counter is still running is refused before handleClick is reached.
		if (currentCounter > 0) {
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Kamui is already active!"));
			return stack;
		}
		if (this.handleClick(stack, player, world)) {

			// 80 is the number of server func_77663_a calls that the effect lasts.
			stack.field_77990_d.func_74768_a("counter", 80);
			if (!player.field_71075_bZ.field_75098_d) {
				player.field_70181_x = 0.5;
				player.field_70122_E = false;
				player.field_71075_bZ.field_75101_c = true;
				player.field_71075_bZ.field_75100_b = true;
				player.field_70143_R = 0.0F;
				player.func_71016_p();
			}
			player.func_146105_b(new ChatComponentText(EnumChatFormatting.BLUE + "You are intangible!"));
		}
		return stack;
	}
}
