/*
 * Runs a timed summoning from a held jutsu item. A right-click with a summoning level of at least
 * 50 stores the player's floored block position in the stack's NBT tag and sets the start flag.
 * The per-tick update then advances a counter kept in that same tag. Along that counter it places
 * a centre block and a ring of eight edge and corner blocks, throws smoke, spawns one
 * RashomonEntity at the anchor, removes the placed blocks and resets. The right-click writes to
 * the tag without creating it, so the update must have run at least once before the first cast.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Final.JutsuItem;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class RashomonItem extends JutsuItem {
	@Override
	protected boolean utilityJutsu() {
		return true;
	}

	/**
	 * Runs every tick while the stack is in an inventory. Only the entity spawn is guarded by the
	 * remote-world check; the block steps and particles run on whichever side calls this.
	 */
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int itemSlot, boolean isCurrentItem) {
		super.func_77663_a(itemStack, world, entity, itemSlot, isCurrentItem);
		if (((EntityPlayer) entity) != null) {
			// Defaults are written only when the stack has no tag yet, so an existing tag keeps
			// its values. Any key missing from an existing tag reads back as false or 0.
			if (itemStack.field_77990_d == null) {
				itemStack.field_77990_d = new NBTTagCompound();
				itemStack.field_77990_d.func_74757_a("start", false);
				itemStack.field_77990_d.func_74757_a("startCounter", false);
				itemStack.field_77990_d.func_74757_a("Summoned", false);
				itemStack.field_77990_d.func_74768_a("i", 0);
				itemStack.field_77990_d.func_74768_a("j", 0);
				itemStack.field_77990_d.func_74768_a("k", 0);
				itemStack.field_77990_d.func_74768_a("counter", 0);
			}
		}

		// Each tick reloads the cycle state from the tag into locals. Any change must be written
		// back to the tag, or it is lost when the method returns.
		boolean start = itemStack.field_77990_d.func_74767_n("start");
		boolean startCounter = itemStack.field_77990_d.func_74767_n("startCounter");
		boolean Summoned = itemStack.field_77990_d.func_74767_n("Summoned");
		int i = itemStack.field_77990_d.func_74762_e("i");
		int j = itemStack.field_77990_d.func_74762_e("j");
		int k = itemStack.field_77990_d.func_74762_e("k");
		int counter = itemStack.field_77990_d.func_74762_e("counter");

		// timeline: 10 centre block, 35 surrounding ring, 55-65 smoke and spawn, 75+ cleanup, 80 reset
		if (start) {
			// The counter is saved right after the increment, so the first active tick reads 1.
			// The centre block therefore comes on the 10th tick after start and the ring on the
			// 35th.
			counter++;
			itemStack.field_77990_d.func_74768_a("counter", counter);
			// The centre is placed only if that cell is air on exactly tick 10. If the cell is
			// occupied then, no centre appears this cycle, and the cleanup finds nothing to remove
			// there.
			if (counter == 10 && world.func_147437_c(i, j, k)) {
				JutsuLogic.setBlockWithoutReplacing(world, i, j, k, ModBlocks.summoningMiddle);
			}
			// Each of the eight neighbours on the anchor's layer gets its own edge or corner
			// variant. Each one is placed only if its cell is air, so existing blocks are not
			// overwritten here.
			if (counter == 35) {
				if (world.func_147437_c(i + 1, j, k)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k, ModBlocks.summoningSide2);
				}
				if (world.func_147437_c(i + 1, j, k + 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k + 1, ModBlocks.summoningCorner2);
				}
				if (world.func_147437_c(i + 1, j, k - 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k - 1, ModBlocks.summoningCorner1);
				}
				if (world.func_147437_c(i, j, k - 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k - 1, ModBlocks.summoningSide1);
				}
				if (world.func_147437_c(i - 1, j, k - 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k - 1, ModBlocks.summoningCorner4);
				}
				if (world.func_147437_c(i - 1, j, k + 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k + 1, ModBlocks.summoningCorner3);
				}
				if (world.func_147437_c(i, j, k + 1)) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k + 1, ModBlocks.summoningSide3);
				}
				if (world.func_147437_c(i - 1, j, k)) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k, ModBlocks.summoningSide4);
				}
			}
			// Cleanup repeats on every tick from 75 up to the reset at 80. It turns a cell back to
			// air only if it still holds the exact block placed for that position, so a block a
			// player put there meanwhile is left alone.
			if (counter >= 75) {
				if (world.func_147439_a(i, j, k) == ModBlocks.summoningMiddle) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k, Blocks.field_150350_a);
				}
				if (world.func_147439_a(i + 1, j, k) == ModBlocks.summoningSide2) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k, Blocks.field_150350_a);
				}
				if (world.func_147439_a(i + 1, j, k + 1) == ModBlocks.summoningCorner2) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k + 1, Blocks.field_150350_a);
				}
				if (world.func_147439_a(i + 1, j, k - 1) == ModBlocks.summoningCorner1) {
					JutsuLogic.setBlockWithoutReplacing(world, i + 1, j, k - 1, Blocks.field_150350_a);
				}
				if (world.func_147439_a(i, j, k - 1) == ModBlocks.summoningSide1) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k - 1, Blocks.field_150350_a);
				}
				if (world.func_147439_a(i - 1, j, k - 1) == ModBlocks.summoningCorner4) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k - 1, Blocks.field_150350_a);
				}
				if (world.func_147439_a(i - 1, j, k + 1) == ModBlocks.summoningCorner3) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k + 1, Blocks.field_150350_a);
				}
				if (world.func_147439_a(i, j, k + 1) == ModBlocks.summoningSide3) {
					JutsuLogic.setBlockWithoutReplacing(world, i, j, k + 1, Blocks.field_150350_a);
				}
				if (world.func_147439_a(i - 1, j, k) == ModBlocks.summoningSide4) {
					JutsuLogic.setBlockWithoutReplacing(world, i - 1, j, k, Blocks.field_150350_a);
				}
			}
			// Ticks 55 to 65 inclusive (11 ticks) each throw smoke. The entity is built every tick
			// here so its width and height can size the spread, but it is added to the world at
			// most once per cycle.
			if (counter >= 55 && counter <= 65) {
				RashomonEntity rashomon = new RashomonEntity(world);
				// One random drift vector per tick is shared by all the scattered puffs below, so
				// they all move the same way.
				double motionX = field_77697_d.nextGaussian() * 0.02D;
				double motionY = field_77697_d.nextGaussian() * 0.02D;
				double motionZ = field_77697_d.nextGaussian() * 0.02D;
				// Each puff lands at x in [i - width, i + width), the same for z, and y in [j, j +
				// height). For example, if width were 1 and i were 100, x would fall between 99
				// and 101.
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) j + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) j + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) j + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) j + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) j + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) j + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) j + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) j + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) j + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) j + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) j + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) j + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) j + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);

				// This batch of nine puffs uses the same spread lifted one block, adding a layer
				// above the thirteen at the anchor's level.
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) (j + 1) + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) (j + 1) + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) (j + 1) + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) (j + 1) + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) (j + 1) + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) (j + 1) + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) (j + 1) + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) (j + 1) + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);
				world.func_72869_a("explode", (double) i + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, (double) (j + 1) + field_77697_d.nextFloat() * rashomon.field_70131_O,
						(double) k + field_77697_d.nextFloat() * rashomon.field_70130_N * 2.0F - rashomon.field_70130_N, motionX, motionY, motionZ);

				// Another 200 motionless puffs sit exactly on the anchor's corner point, giving a
				// dense core on each tick of the window.
				for (int o = 0; o < 200; o++) {
					world.func_72869_a("explode", i, j, k, 0, 0, 0);
				}

				// The Summoned flag is set only on the server and saved to the tag right after the
				// spawn. That keeps the later ticks of the window from adding more entities.
				if (Summoned == false) {
					if (!world.field_72995_K) {
						((EntityPlayer) entity).func_70040_Z();
						Entity e = (Entity) (EntityPlayer) entity;
						// The entity first takes the player's position and facing, and its head
						// and body yaw are aligned to that yaw. Its position is then moved to the
						// anchor corner, so only the facing comes from the player.
						rashomon.func_70080_a(((EntityPlayer) entity).field_70165_t + 0.0D, ((EntityPlayer) entity).field_70163_u + 0.0D, ((EntityPlayer) entity).field_70161_v,
								((EntityPlayer) entity).field_70177_z, ((EntityPlayer) entity).field_70125_A);
						rashomon.field_70759_as = rashomon.field_70177_z;
						rashomon.field_70761_aq = rashomon.field_70177_z;

						rashomon.func_70107_b(i, j, k);

						world.func_72838_d(rashomon);
						Summoned = true;
						itemStack.field_77990_d.func_74757_a("Summoned", Summoned);
					}
				}
			}
			// Tick 80 ends the cycle. Clearing start stops all of the steps above until the next
			// cast, and clearing Summoned lets that next cycle spawn again.
			if (counter == 80) {
				itemStack.field_77990_d.func_74757_a("Summoned", false);
				itemStack.field_77990_d.func_74757_a("start", false);
				itemStack.field_77990_d.func_74768_a("counter", 0);
			}
		}

		// This runs every tick, whether or not a cycle is active: while the stack's damage is
		// below its maximum, it drops by one.
		if (itemStack.func_77960_j() < itemStack.func_77958_k()) {
			itemStack.func_77964_b(itemStack.func_77960_j() - 1);
		}

		if (isCurrentItem) {
			if (entity instanceof EntityPlayer) {
				EntityPlayer thePlayer = (EntityPlayer) entity;
				if (itemStack.func_77960_j() > 0) {
				}
			}
		}
		if (itemStack.func_77960_j() < itemStack.func_77958_k()) {
			if (entity instanceof EntityPlayer) {
				EntityPlayer player = (EntityPlayer) entity;

				for (int cp = 0; cp <= 10; cp++) {
					double motionX = field_77697_d.nextGaussian() * 0.02D;
					double motionY = field_77697_d.nextGaussian() * 0.02D;
					double motionZ = field_77697_d.nextGaussian() * 0.02D;
					double dx = player.field_70165_t;
					double dy = player.field_70163_u - 1.8D;
					double z = player.field_70161_v;
				}
			}
		}
	}

	/**
	 * Acts only when handleClick from JutsuItem returns true, then checks the summoning level from
	 * ExtendedPlayer. At 50 or more it stores the anchor and sets start; below that it only sends
	 * a chat message. The same stack is returned either way.
	 */
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (handleClick(stack, player, world)) {
			ExtendedPlayer props = ExtendedPlayer.get(player);
			if (props.getSummoning() >= 50) {
				// Flooring maps the position to the block the player stands in. For example, x =
				// -3.4 gives -4 rather than -3, so the ring centres on the player's own cell even
				// at negative coordinates.
				stack.field_77990_d.func_74768_a("i", MathHelper.func_76128_c(player.field_70165_t));
				stack.field_77990_d.func_74768_a("j", MathHelper.func_76128_c(player.field_70163_u));
				stack.field_77990_d.func_74768_a("k", MathHelper.func_76128_c(player.field_70161_v));
				// The counter is not touched here; it is zeroed only when a cycle reaches 80, so a
				// fresh cycle starts from 0.
				stack.field_77990_d.func_74757_a("start", true);
				player.func_146105_b(new ChatComponentText("Summoning : Rashomon!!!"));
			} else {
				player.func_146105_b(new ChatComponentText("Your Summoning isn't high enough!"));
			}
		}
		return stack;
	}
}
