/*
 * Implements a timed shadow technique held as an inventory item, whose state lives entirely in the
 * stack's NBT tag and its damage value: damage 600 means active and 0 means idle. Right-clicking
 * at damage 0 records the caster's block position, sets damage to 600 and starts a server-side
 * spread that fills air cells in square rings of radius 0 to 3 around that position with the
 * shadow block. The per-tick handler drains chakra while the technique is active. It ends the
 * technique after 400 ticks, when chakra runs low, or on a second right-click, by setting the
 * remove flag. While remove is set, a second tick-driven sequence turns shadow blocks in the same
 * rings back into air and clears the flag after 35 ticks. A 20-tick useCounter cooldown separates
 * casting from cancelling, and the right-click handler reads tag keys that the tick handler
 * creates, so a tick must run before the first click.
 */
package pelvaro.Mathioks.Final.ClanJutsu;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Declares no fields; every value it tracks lives in the stack's tag, so separate stacks of this
 * item keep independent state even though they share one item object.
 */
public class NaraClanShadowImitationTechnique extends JutsuItem

{
	
	/**
	 * Returns a fixed true for every stack, independent of stack, player or tag state.
	 */
	@Override
    protected boolean utilityJutsu()
    {
        return true;
    }
	

	/**
	 * Runs every tick while the stack is in the holder's inventory and drives all timed behaviour:
	 * cost and timeout while damage is 600, the cooldown, the low-chakra cutoff, then the spread
	 * and removal sequences, which run only on the server. Order matters here. The remove flag is
	 * sampled into SummonOwner before the deactivation checks, so a timeout starts removal on the
	 * same tick, while a low-chakra cutoff starts it on the next tick.
	 */
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isCurrentItem) {

		// Local trigger for the removal sequence this tick; it becomes true from the stored remove
		// flag or from the 400-tick timeout below.
		boolean SummonOwner = false;
		super.func_77663_a(stack, world, entity, itemSlot, isCurrentItem);

		// On the first tick for a stack without a tag, every boolean and counter key used below
		// and by the right-click handler is created as false or 0, so later reads find defined
		// values.
		if ((EntityPlayer) entity != null && stack.field_77990_d == null) {

			stack.field_77990_d = new NBTTagCompound();
			stack.field_77990_d.func_74757_a("startCounter", false);
			stack.field_77990_d.func_74757_a("start", false);
			stack.field_77990_d.func_74757_a("remove", false);
			stack.field_77990_d.func_74757_a("Summoned", false);
			
			// i, j and k hold the block position captured at cast time; every other integer key
			// here is a tick count.
			stack.field_77990_d.func_74768_a("counter", 0);
			stack.field_77990_d.func_74768_a("counter2", 0);
			stack.field_77990_d.func_74768_a("useCounter", 0);
			stack.field_77990_d.func_74768_a("i", 0);
			stack.field_77990_d.func_74768_a("j", 0);
			stack.field_77990_d.func_74768_a("k", 0);
			stack.field_77990_d.func_74768_a("ChakraCounter", 0);
			stack.field_77990_d.func_74768_a("DeactivateCounter", 0);
		}

		// Removal flagged on an earlier tick keeps running on every tick until the removal
		// sequence clears the flag at counter2 35.
		if (stack.field_77990_d.func_74767_n("remove")) {
			SummonOwner = true;
		}

		// From here on the holder is treated as a player, and its ExtendedPlayer properties supply
		// the current chakra and take the chakra cost.
		final EntityPlayer player = (EntityPlayer) entity;
		
		final ExtendedPlayer props = ExtendedPlayer.get(player);


		// Damage 600 marks the active state set by the right-click cast. This block has no remote
		// check, so it runs on both logical sides.
		if (stack.func_77960_j() == 600) {

			// Both counters persist in the tag between ticks; each is incremented, written back,
			// then tested against its limit.
			int ChakraCounter = stack.field_77990_d.func_74762_e("ChakraCounter");
			int DeactivateCounter = stack.field_77990_d.func_74762_e("DeactivateCounter");

			// While active, the caster is slowed and cannot jump
			if (!((EntityPlayer) entity).func_82165_m(
							Potion.field_76421_d.field_76415_H)) {
				((EntityPlayer) entity).func_70690_d(new PotionEffect(
						Potion.field_76421_d.field_76415_H, 15, 50));
			}

			// Like the slowness above, this effect lasts 15 ticks and is only reapplied after the
			// previous one has lapsed, so the pair is refreshed without stacking.
			if (!((EntityPlayer) entity).func_82165_m(
							Potion.field_76430_j.field_76415_H)) {
				((EntityPlayer) entity).func_70690_d(new PotionEffect(
						Potion.field_76430_j.field_76415_H, 15, -10));
			}

			ChakraCounter++;
			stack.field_77990_d.func_74768_a("ChakraCounter", ChakraCounter);

			// Every 20th active tick charges one chakra requirement and restarts the count.
			// Example: starting from 0, charges fall on active ticks 20, 40 and so on up to 400,
			// so a run that reaches the timeout pays 20 times.
			if (ChakraCounter >= 20) {
				stack.field_77990_d.func_74768_a("ChakraCounter", 0);
				props.consumeChakra(getChakraRequirement(props, stack));
			}

			DeactivateCounter++;
			stack.field_77990_d.func_74768_a("DeactivateCounter", DeactivateCounter);

			// After 400 active ticks the technique ends. The chakra check above runs first, so
			// tick 400 is still charged before this shutdown. SummonOwner starts block removal on
			// this same tick, and the remove flag keeps it running on later ticks.
			if (DeactivateCounter >= 400) {
				// Damage 0 returns the stack to the idle state, which the right-click handler
				// requires before it will cast.
				stack.func_77964_b(0);
				SummonOwner = true;
				stack.field_77990_d.func_74768_a("ChakraCounter", 0);
				stack.field_77990_d.func_74768_a("DeactivateCounter", 0);
				stack.field_77990_d.func_74757_a("start", false);
				stack.field_77990_d.func_74757_a("remove", true);
				// The 20-tick cooldown keeps the right-click handler from casting again until the
				// tick handler has counted it down to 0.
				stack.field_77990_d.func_74768_a("useCounter", 20);
				// Only this timeout path sends a message; cancelling by right-click or by low
				// chakra ends the technique silently.
				player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED
								+ "Shadow Imitation Technique has been deactivated."));
			}

		}

		stack.field_77990_d.func_74767_n("startCounter");
		boolean start = stack.field_77990_d.func_74767_n("start");
		stack.field_77990_d.func_74767_n("Summoned");

		// Local copies of the counters and the cast position; the spread and removal blocks write
		// their counters back after each increment so progress survives between ticks.
		int counter = stack.field_77990_d.func_74762_e("counter");
		int counter2 = stack.field_77990_d.func_74762_e("counter2");
		int useCounter = stack.field_77990_d.func_74762_e("useCounter");
		int i = stack.field_77990_d.func_74762_e("i");
		int j = stack.field_77990_d.func_74762_e("j");
		int k = stack.field_77990_d.func_74762_e("k");

		// The cooldown drops by one per tick and stops at 0, the value the right-click handler
		// needs before it will cast or cancel. Example: set to 20, it reaches 0 twenty ticks
		// later.
		if (useCounter >= 1) {
			useCounter--;
			stack.field_77990_d.func_74768_a("useCounter", useCounter);
		}

		// Whenever current chakra is below the requirement, active or not, damage is forced back
		// to 0, removal is flagged and the cooldown resets to 20. SummonOwner was sampled earlier,
		// so the removal sequence only starts acting on this flag from the next tick.
		if (props.getCurrentChakra() < getChakraRequirement(props,
				stack)) {
			stack.field_77990_d.func_74757_a("remove", true);
			stack.func_77964_b(0);
			stack.field_77990_d.func_74768_a("useCounter", 20);
		}

		// Spread the shadow outward from the cast position, one ring at a time
		if (start && !world.field_72995_K) {
			// counter advances once per server tick from the cast, so each ring appears at a fixed
			// delay: the centre at 10, radius 1 at 15, radius 2 at 20 and radius 3 at 25.
			counter++;
			stack.field_77990_d.func_74768_a("counter", counter);

			// The centre cell sits at the cast position on the caster's foot layer j, and it is
			// filled only if it is air. No cell of any ring overwrites a non-air block.
			if (counter == 10 && world.func_147437_c(i, j, k)) {
				JutsuLogic.setBlockWithoutReplacing(world, i, j, k,
						ModBlocks.naraShadowBlock, 0, 3);

			}

			// Radius 1 covers the eight cells around the centre, each filled only if it is air.
			if (counter == 15) {
				if (world.func_147437_c(i + 1, j, k)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 1, j, k + 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k + 1,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 1, j, k - 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k - 1,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i, j, k - 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k - 1,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 1, j, k - 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k - 1,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 1, j, k + 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k + 1,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i, j, k + 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k + 1,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 1, j, k)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k,
							ModBlocks.naraShadowBlock, 0, 3);

				}

			}

			// Radius 2 covers the sixteen cells on the square border at distance 2, giving a 5 by
			// 5 area together with the inner rings.
			if (counter == 20) {
				if (world.func_147437_c(i - 2, j, k + 2)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k + 2,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 1, j, k + 2)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k + 2,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i, j, k + 2)) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k + 2,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 1, j, k + 2)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k + 2,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 2, j, k + 2)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k + 2,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 2, j, k + 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k + 1,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 2, j, k + 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k + 1,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 2, j, k)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 2, j, k)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 2, j, k - 2)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k - 2,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 1, j, k - 2)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k - 2,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i, j, k - 2)) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k - 2,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 1, j, k - 2)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k - 2,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 2, j, k - 2)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k - 2,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 2, j, k - 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k - 1,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 2, j, k - 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k - 1,
							ModBlocks.naraShadowBlock, 0, 3);

				}

			}

			// Radius 3 covers the square border at distance 3, completing a 7 by 7 area on layer j
			// with the same air check per cell.
			if (counter == 25) {
				if (world.func_147437_c(i - 3, j, k - 3)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 3, j, k - 3,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 2, j, k - 3)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k - 3,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 1, j, k - 3)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k - 3,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i, j, k - 3)) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k - 3,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 1, j, k - 3)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k - 3,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 2, j, k - 3)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k - 3,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 3, j, k - 3)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 3, j, k - 3,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 3, j, k + 3)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 3, j, k + 3,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 2, j, k + 3)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k + 3,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 1, j, k + 3)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k + 3,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i, j, k + 3)) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k + 3,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 1, j, k + 3)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k + 3,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 2, j, k + 3)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k + 3,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 3, j, k + 3)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 3, j, k + 3,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 3, j, k + 2)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 3, j, k + 2,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 3, j, k + 2)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 3, j, k + 2,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 3, j, k + 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 3, j, k + 1,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 3, j, k + 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 3, j, k + 1,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 3, j, k)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 3, j, k,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 3, j, k)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 3, j, k,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 3, j, k - 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 3, j, k - 1,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 3, j, k - 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 3, j, k - 1,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 3, j, k - 2)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 3, j, k - 2,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 3, j, k - 2)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 3, j, k - 2,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i + 3, j, k - 3)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 3, j, k - 3,
							ModBlocks.naraShadowBlock, 0, 3);

				}

				if (world.func_147437_c(i - 3, j, k - 3)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 3, j, k - 3,
							ModBlocks.naraShadowBlock, 0, 3);

				}

			}

			// At 35 the spread ends: start is cleared and counter returns to 0, so the ring ticks
			// never fire again until a new cast sets start.
			if (counter == 35) {
				stack.field_77990_d.func_74757_a("start", false);
				stack.field_77990_d.func_74768_a("counter", 0);

			}

		}

		// Clear the shadow blocks again, ring by ring
		if (SummonOwner && !world.field_72995_K) {
			// counter2 counts server ticks of the removal sequence. DeactivateCounter is held at 0
			// throughout, so the next cast begins its 400-tick timer from zero.
			counter2++;
			stack.field_77990_d.func_74768_a("DeactivateCounter", 0);
			stack.field_77990_d.func_74768_a("counter2", counter2);

			// Removal follows the spread's timing, but a cell goes back to air only while it still
			// holds the shadow block, so other blocks placed on those cells are left untouched.
			if (counter2 == 10
					&& world.func_147439_a(i, j, k) == ModBlocks.naraShadowBlock) {
				JutsuLogic.setBlockWithoutReplacing(world, i, j, k,
						Blocks.field_150350_a);

			}

			// From 15 on, the test is at-least rather than equality, so the centre and radius 1
			// are checked again on every tick through 35. Any shadow block still on those cells is
			// cleared.
			if (counter2 >= 15) {
				if (world.func_147439_a(i, j, k) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k,
							Blocks.field_150350_a);

				}

				if (world.func_147439_a(i + 1, j, k) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k,
							Blocks.field_150350_a);

				}

				if (world.func_147439_a(i + 1, j, k + 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k + 1,
							Blocks.field_150350_a);

				}

				if (world.func_147439_a(i + 1, j, k - 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k - 1,
							Blocks.field_150350_a);

				}

				if (world.func_147439_a(i, j, k - 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k - 1,
							Blocks.field_150350_a);

				}

				if (world.func_147439_a(i - 1, j, k - 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k - 1,
							Blocks.field_150350_a);

				}

				if (world.func_147439_a(i - 1, j, k + 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k + 1,
							Blocks.field_150350_a);

				}

				if (world.func_147439_a(i, j, k + 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k + 1,
							Blocks.field_150350_a);

				}

				if (world.func_147439_a(i - 1, j, k) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k,
							Blocks.field_150350_a);

				}

				if (world.func_147439_a(i, j, k) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k,
							Blocks.field_150350_a);

				}

				if (world.func_147439_a(i + 1, j, k) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k,
							Blocks.field_150350_a);

				}

				if (world.func_147439_a(i + 1, j, k + 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k + 1,
							Blocks.field_150350_a);

				}

				if (world.func_147439_a(i + 1, j, k - 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k - 1,
							Blocks.field_150350_a);

				}

				if (world.func_147439_a(i, j, k - 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k - 1,
							Blocks.field_150350_a);

				}

				if (world.func_147439_a(i - 1, j, k - 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k - 1,
							Blocks.field_150350_a);

				}

				if (world.func_147439_a(i - 1, j, k + 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k + 1,
							Blocks.field_150350_a);

				}

			}

			// From 20 on, the radius-2 border is cleared on every tick until the sequence ends.
			if (counter2 >= 20) {
				if (world
						.func_147439_a(i - 2, j, k + 2) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k + 2,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i - 1, j, k + 2) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k + 2,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i, j, k + 2) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k + 2,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 1, j, k + 2) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k + 2,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 2, j, k + 2) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k + 2,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i - 2, j, k + 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k + 1,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 2, j, k + 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k + 1,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i - 2, j, k) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 2, j, k) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i - 2, j, k - 2) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k - 2,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i - 1, j, k - 2) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k - 2,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i, j, k - 2) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k - 2,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 1, j, k - 2) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k - 2,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 2, j, k - 2) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k - 2,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i - 2, j, k - 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k - 1,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 2, j, k - 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k - 1,
							Blocks.field_150350_a);

				}

			}

			// From 25 on, the radius-3 border is cleared in the same way. Because the final check
			// happens before the reset at 35, the outer border is swept on eleven ticks, 25
			// through 35.
			if (counter2 >= 25) {
				if (world
						.func_147439_a(i - 3, j, k - 3) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 3, j, k - 3,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i - 2, j, k - 3) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k - 3,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i - 1, j, k - 3) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k - 3,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i, j, k - 3) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k - 3,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 1, j, k - 3) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k - 3,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 2, j, k - 3) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k - 3,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 3, j, k - 3) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 3, j, k - 3,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i - 3, j, k + 3) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 3, j, k + 3,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i - 2, j, k + 3) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 2, j, k + 3,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i - 1, j, k + 3) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k + 3,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i, j, k + 3) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k + 3,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 1, j, k + 3) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k + 3,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 2, j, k + 3) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 2, j, k + 3,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 3, j, k + 3) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 3, j, k + 3,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i - 3, j, k + 2) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 3, j, k + 2,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 3, j, k + 2) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 3, j, k + 2,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i - 3, j, k + 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 3, j, k + 1,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 3, j, k + 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 3, j, k + 1,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 3, j, k) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 3, j, k,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i - 3, j, k) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 3, j, k,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i - 3, j, k - 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 3, j, k - 1,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 3, j, k - 1) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 3, j, k - 1,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i - 3, j, k - 2) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 3, j, k - 2,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 3, j, k - 2) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 3, j, k - 2,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i + 3, j, k - 3) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 3, j, k - 3,
							Blocks.field_150350_a);

				}

				if (world
						.func_147439_a(i - 3, j, k - 3) == ModBlocks.naraShadowBlock) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 3, j, k - 3,
							Blocks.field_150350_a);

				}

			}

			// At 35 the sequence stops: remove is cleared and counter2 is reset, so the
			// right-click handler can cast again once the cooldown has also reached 0.
			if (counter2 == 35) {
				stack.field_77990_d.func_74757_a("remove", false);
				stack.field_77990_d.func_74768_a("counter2", 0);

			}

		}
	}

	/**
	 * Handles a right-click with the item: it casts when idle, otherwise cancels an active
	 * technique, and returns the same stack with changes applied in place. It reads the tag
	 * without creating it, so it relies on the tick handler having run at least once for this
	 * stack.
	 */
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {

		// start and the position are reloaded here only so that a successful cast can overwrite
		// and store them.
		boolean start = stack.field_77990_d.func_74767_n("start");
		int useCounter = stack.field_77990_d.func_74762_e("useCounter");
		int i = stack.field_77990_d.func_74762_e("i");
		int j = stack.field_77990_d.func_74762_e("j");
		int k = stack.field_77990_d.func_74762_e("k");

		// Casting needs damage 0, an expired useCounter, no pending shadow removal and
		// handleClick's approval. The 20-tick useCounter set below stops a single click from
		// casting and cancelling at once.
		if (stack.func_77960_j() == 0 && useCounter == 0
				&& !stack.field_77990_d.func_74767_n("remove")
				&& handleClick(stack, player, world)) {
			
			ExtendedPlayer.get(player);

			// The cast position is the floor of the player's coordinates, so the centre is the
			// block the player stands in and every ring lies on that same layer. Example: a player
			// at x -3.4 is recorded at i -4, because flooring rounds toward negative infinity.
			i = MathHelper.func_76128_c(player.field_70165_t);
			j = MathHelper.func_76128_c(player.field_70163_u);
			k = MathHelper.func_76128_c(player.field_70161_v);
			
			// Storing the position in the tag lets the tick handler place and later remove blocks
			// around the same cells after the player moves.
			stack.field_77990_d.func_74768_a("i", i);
			stack.field_77990_d.func_74768_a("j", j);
			stack.field_77990_d.func_74768_a("k", k);
			
			// Setting start begins the spread on the next server tick. counter is not reset here,
			// so the spread relies on counter being 0 from initialisation or from the reset at the
			// end of the previous spread.
			start = true;
			
			stack.field_77990_d.func_74757_a("start", start);

			player.func_146105_b(new ChatComponentText(
					"Hidden Jutsu: Shadow Imitation Technique!"));

			// Damaging a damage-0 stack by 600 gives damage 600, the value the tick handler treats
			// as active.
			stack.func_77972_a(600, player);
			useCounter = 20;
			stack.field_77990_d.func_74768_a("useCounter", useCounter);

		}

		// Cancelling needs damage 600 and an expired cooldown, and runs only on the server. It
		// resets the timeout counter and flags removal so the tick handler clears the blocks. It
		// then returns damage to 0 and restarts the 20-tick cooldown.
		if (stack.func_77960_j() == 600
				&& useCounter == 0 && !world.field_72995_K) {
			stack.field_77990_d.func_74768_a("DeactivateCounter", 0);
			stack.field_77990_d.func_74757_a("remove", true);
			stack.func_77964_b(0);
			stack.field_77990_d.func_74768_a("useCounter", 20);
		}

		return stack;
	}

}
