/*
 * A jutsu that grows 15 trees at random spots within 10 blocks of the player, using the mod's
 * jutsu wood and leaves blocks. After handleClick passes, and on the server only, each spot is
 * chosen and the code walks down through air to find the ground. It then builds a trunk and a
 * canopy there. Tree height scales with the player's ninjutsu stat from 4 to 10 blocks. The height
 * chooses a thin or 2x2 trunk and one of three canopy shapes. Every block goes through
 * JutsuLogic.setBlockWithoutReplacing with metadata 0 and flag 2.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class WoodReleaseNativity extends JutsuItem {

	private static final int SPAWN_RADIUS = 10;
	private static final int NUM_TREES = 15;
	private static final int MAX_NINJUTSU = 50000;
	private static final int MIN_HEIGHT = 4;
	private static final int MAX_HEIGHT = 10;

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
		super.func_77663_a(stack, world, entity, itemSlot, isSelected);
		// Only an empty tag is created, because this item keeps no state in it.
		if (entity instanceof EntityPlayer && stack.field_77990_d == null) {
			stack.field_77990_d = new NBTTagCompound();
		}
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (handleClick(stack, player, world)) {
			spawnTreesAroundPlayer(world, player);
		}
		return stack;
	}

	private void spawnTreesAroundPlayer(World world, EntityPlayer player) {
		if (world.field_72995_K) return;

		int playerX = MathHelper.func_76128_c(player.field_70165_t);
		int playerY = MathHelper.func_76128_c(player.field_70163_u);
		int playerZ = MathHelper.func_76128_c(player.field_70161_v);

		for (int i = 0; i < NUM_TREES; i++) {
			// nextInt(21) minus 10 gives offsets from -10 to 10 inclusive on each axis. The spots
			// fall in a square, not a circle, and two trees can pick the same spot.
			int offsetX = world.field_73012_v.nextInt(SPAWN_RADIUS * 2 + 1) - SPAWN_RADIUS;
			int offsetZ = world.field_73012_v.nextInt(SPAWN_RADIUS * 2 + 1) - SPAWN_RADIUS;

			int treeX = playerX + offsetX;
			int treeZ = playerZ + offsetZ;

			// The walk starts at the player's feet block and moves down while the block is air.
			// The increment then steps back up to the air block just above solid ground. If the
			// start block is not air, the tree starts one block above it. The walk stops at 0, so
			// the lowest start is 1.
			int groundY = playerY;
			while (groundY > 0 && world.func_147437_c(treeX, groundY, treeZ)) {
				groundY--;
			}
			groundY++;

			spawnTree(world, treeX, groundY, treeZ, player);
		}
	}

	private void spawnTree(World world, int x, int y, int z, EntityPlayer player) {
		ExtendedPlayer props = ExtendedPlayer.get(player);
		int ninjutsu = props.getNinjutsu();
		// Ninjutsu is capped at 50000 and scaled to 0 to 6 extra blocks, truncated toward zero.
		// For example, 25000 gives 4 + (int)(6 * 0.5) = 7, and only 50000 or more reaches 10.
		int treeHeight = MIN_HEIGHT + (int)((MAX_HEIGHT - MIN_HEIGHT) * (Math.min(ninjutsu, MAX_NINJUTSU) / (double) MAX_NINJUTSU));
		// Height 9 needs 6 * n / 50000 >= 5, that is n >= 41667. The 2x2 trunk grows from (x, z)
		// toward +x and +z.
		boolean thickTrunk = treeHeight >= 9;

		for (int h = 0; h < treeHeight; h++) {
			if (thickTrunk) {
				// 2x2 trunk for tall trees
				JutsuLogic.setBlockWithoutReplacing(world, x, y + h, z, ModBlocks.jutsuWood, 0, 2);
				JutsuLogic.setBlockWithoutReplacing(world, x + 1, y + h, z, ModBlocks.jutsuWood, 0, 2);
				JutsuLogic.setBlockWithoutReplacing(world, x, y + h, z + 1, ModBlocks.jutsuWood, 0, 2);
				JutsuLogic.setBlockWithoutReplacing(world, x + 1, y + h, z + 1, ModBlocks.jutsuWood, 0, 2);
			} else {
				// 1x1 trunk for short trees
				JutsuLogic.setBlockWithoutReplacing(world, x, y + h, z, ModBlocks.jutsuWood, 0, 2);
			}
		}

		// topY is the last trunk block. Each canopy grid runs one block further toward +x and +z
		// than toward -x and -z, so a 2x2 trunk sits in its middle.
		int topY = y + treeHeight - 1;
		int centerX = thickTrunk ? x : x;
		int centerZ = thickTrunk ? z : z;

		// Heights 4 and 5 get the small canopy, 6 to 8 the medium, and 9 and 10 the large. The
		// large canopy therefore always pairs with the thick trunk.
		if (treeHeight <= 5) {
			buildSmallCanopy(world, centerX, topY, centerZ, thickTrunk);
		} else if (treeHeight <= 8) {
			buildMediumCanopy(world, centerX, topY, centerZ, thickTrunk);
		} else {
			buildLargeCanopy(world, centerX, topY, centerZ, thickTrunk);
		}
	}

	/**
	 * Three layers: a 2x2 cap above the top, a 4x4 layer level with the top trunk block, and a 4x4
	 * layer one block lower that skips the trunk columns. The middle layer still targets the
	 * trunk's own cells.
	 */
	private void buildSmallCanopy(World world, int x, int y, int z, boolean thickTrunk) {
		for (int dx = 0; dx <= 1; dx++) {
			for (int dz = 0; dz <= 1; dz++) {
				JutsuLogic.setBlockWithoutReplacing(world, x + dx, y + 1, z + dz, ModBlocks.jutsuLeaves, 0, 2);
			}
		}
		for (int dx = -1; dx <= 2; dx++) {
			for (int dz = -1; dz <= 2; dz++) {
				JutsuLogic.setBlockWithoutReplacing(world, x + dx, y, z + dz, ModBlocks.jutsuLeaves, 0, 2);
			}
		}
		for (int dx = -1; dx <= 2; dx++) {
			for (int dz = -1; dz <= 2; dz++) {
				if (thickTrunk && dx >= 0 && dx <= 1 && dz >= 0 && dz <= 1) continue;
				if (!thickTrunk && dx == 0 && dz == 0) continue;
				JutsuLogic.setBlockWithoutReplacing(world, x + dx, y - 1, z + dz, ModBlocks.jutsuLeaves, 0, 2);
			}
		}
	}

	private void buildMediumCanopy(World world, int x, int y, int z, boolean thickTrunk) {
		for (int dx = -1; dx <= 2; dx++) {
			for (int dz = -1; dz <= 2; dz++) {
				JutsuLogic.setBlockWithoutReplacing(world, x + dx, y + 1, z + dz, ModBlocks.jutsuLeaves, 0, 2);
			}
		}
		for (int dx = -2; dx <= 3; dx++) {
			for (int dz = -2; dz <= 3; dz++) {
				// Offsets are measured from the 0.5 centre of the 2x2 core. A cell is dropped only
				// when it is more than 2 out on both axes, which removes just the four corners of
				// the 6x6 square and leaves 32 cells.
				if (Math.abs(dx - 0.5) > 2 && Math.abs(dz - 0.5) > 2) continue;
				JutsuLogic.setBlockWithoutReplacing(world, x + dx, y, z + dz, ModBlocks.jutsuLeaves, 0, 2);
			}
		}
		for (int dx = -2; dx <= 3; dx++) {
			for (int dz = -2; dz <= 3; dz++) {
				if (Math.abs(dx - 0.5) > 2 && Math.abs(dz - 0.5) > 2) continue;
				JutsuLogic.setBlockWithoutReplacing(world, x + dx, y - 1, z + dz, ModBlocks.jutsuLeaves, 0, 2);
			}
		}
		for (int dx = -1; dx <= 2; dx++) {
			for (int dz = -1; dz <= 2; dz++) {
				// The lowest medium layer covers the full 4x4 around the trunk, including the
				// trunk columns.
				JutsuLogic.setBlockWithoutReplacing(world, x + dx, y - 2, z + dz, ModBlocks.jutsuLeaves, 0, 2);
			}
		}
	}

	/**
	 * Five layers from y+2 down to y-2 widen from 4x4 to 6x6 to a cornered 8x8, then narrow back
	 * to 6x6.
	 */
	private void buildLargeCanopy(World world, int x, int y, int z, boolean thickTrunk) {
		for (int dx = -1; dx <= 2; dx++) {
			for (int dz = -1; dz <= 2; dz++) {
				JutsuLogic.setBlockWithoutReplacing(world, x + dx, y + 2, z + dz, ModBlocks.jutsuLeaves, 0, 2);
			}
		}
		for (int dx = -2; dx <= 3; dx++) {
			for (int dz = -2; dz <= 3; dz++) {
				JutsuLogic.setBlockWithoutReplacing(world, x + dx, y + 1, z + dz, ModBlocks.jutsuLeaves, 0, 2);
			}
		}
		for (int dx = -3; dx <= 4; dx++) {
			for (int dz = -3; dz <= 4; dz++) {
				// The same corner cut on the 8x8 square drops only the cells where both offsets
				// are -3 or 4, which leaves 60 cells.
				if (Math.abs(dx - 0.5) > 3 && Math.abs(dz - 0.5) > 3) continue;
				JutsuLogic.setBlockWithoutReplacing(world, x + dx, y, z + dz, ModBlocks.jutsuLeaves, 0, 2);
			}
		}
		for (int dx = -3; dx <= 4; dx++) {
			for (int dz = -3; dz <= 4; dz++) {
				if (Math.abs(dx - 0.5) > 3 && Math.abs(dz - 0.5) > 3) continue;
				JutsuLogic.setBlockWithoutReplacing(world, x + dx, y - 1, z + dz, ModBlocks.jutsuLeaves, 0, 2);
			}
		}
		for (int dx = -2; dx <= 3; dx++) {
			for (int dz = -2; dz <= 3; dz++) {
				JutsuLogic.setBlockWithoutReplacing(world, x + dx, y - 2, z + dz, ModBlocks.jutsuLeaves, 0, 2);
			}
		}
	}
}
