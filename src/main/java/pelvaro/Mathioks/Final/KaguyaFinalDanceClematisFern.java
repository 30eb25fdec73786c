/*
 * A utility jutsu that, once handleClick approves a use, sends a chat line and places bone blocks
 * in a fixed pattern around the player's block position. placeBoneBlocks walks a table of offsets,
 * skips cells the world rejects, and picks the block type from each offset's height.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class KaguyaFinalDanceClematisFern extends JutsuItem {
	@Override
	protected boolean utilityJutsu() {
		return true;
	}

	public ItemStack func_77659_a(ItemStack stack, World par2World, EntityPlayer player) {
		if (this.handleClick(stack, player, par2World)) {
			player.func_146105_b(new ChatComponentText("Final Dance: Clematis Fern Destruction!!"));
			// The int casts truncate toward zero, so a coordinate of -3.7 becomes -3 rather than
			// -4, and the pattern is placed one block apart from the floor for negative positions.
			placeBoneBlocks(par2World, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
		}
		return stack;
	}

	private void placeBoneBlocks(World world, int x, int y, int z) {

		// The table holds 28 offsets: four columns at x offsets 2, 5, 8 and 13, each running from
		// y offset -1 to 5, all at z offset -2.
		int[][] bonePositions = { { 2, 5, -2 }, { 2, 4, -2 }, { 2, 3, -2 }, { 2, 2, -2 }, { 2, 1, -2 }, { 2, 0, -2 },
				{ 2, -1, -2 }, { 5, 5, -2 }, { 5, 4, -2 }, { 5, 3, -2 }, { 5, 2, -2 }, { 5, 1, -2 }, { 5, 0, -2 },
				{ 5, -1, -2 }, { 8, 5, -2 }, { 8, 4, -2 }, { 8, 3, -2 }, { 8, 2, -2 }, { 8, 1, -2 }, { 8, 0, -2 },
				{ 8, -1, -2 }, { 13, 5, -2 }, { 13, 4, -2 }, { 13, 3, -2 }, { 13, 2, -2 }, { 13, 1, -2 },
				{ 13, 0, -2 }, { 13, -1, -2 } };

		for (int[] pos : bonePositions) {
			int blockX = x + pos[0];
			int blockY = y + pos[1];
			int blockZ = z + pos[2];

			// A cell is filled only when world.func_147437_c returns true for it; other cells are
			// left as they are.
			if (world.func_147437_c(blockX, blockY, blockZ)) {
				// The block type depends on the y offset, not on world height. Offsets 4 and 5 get
				// blockBoneTop, 1 to 3 get blockBoneDown, and -1 and 0 get blockBoneLowest.
				if (pos[1] >= 4) {
					JutsuLogic.setBlockWithoutReplacing(world, blockX, blockY, blockZ, ModBlocks.blockBoneTop, 0, 3);

				} else if (pos[1] >= 1) {
					JutsuLogic.setBlockWithoutReplacing(world, blockX, blockY, blockZ, ModBlocks.blockBoneDown);

				} else {
					JutsuLogic.setBlockWithoutReplacing(world, blockX, blockY, blockZ, ModBlocks.blockBoneLowest, 0, 3);

				}
			}
		}

	}

}
