package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.block.JutsuBlock;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class JutsuLogic {

    public static void makeBlockWall(World world, EntityLivingBase player,Block block,int buildingHeight)
    {
        // Only acts when field_72995_K is false, so the blocks are placed by one side only.
        if (!world.field_72995_K)
        {
            //4 Directions South, West, North, East
            int directionOfWall = MathHelper.func_76128_c((player.field_70177_z  * 4F / 360F) + 0.5D) & 3;
            int x = MathHelper.func_76128_c(player.field_70165_t);
            int y = MathHelper.func_76128_c(player.field_70163_u);
            int z = MathHelper.func_76128_c(player.field_70161_v);
            //j is the length of the wall
            for (int j = 0; j <= 10; j++)
            {
                switch (directionOfWall)
                {
                    // Each case puts the wall 2 blocks from the player on one side. Cases 0 and 2
                    // run along x, and cases 1 and 3 run along z.
                    case 0:
                    // Only air is filled, so existing terrain is never overwritten.
                    // setBlockWithoutReplacing repeats this check.
                    if(world.func_147439_a(x - 5 + j, y + buildingHeight, z + 2) == Blocks.field_150350_a) {
                        setBlockWithoutReplacing(world, x - 5 + j, y + buildingHeight, z + 2, block, 0,  2);
                    }
                    break;

                    case 1:
                    if(world.func_147439_a(x - 2, y + buildingHeight, z - 5 + j) == Blocks.field_150350_a) {
                        setBlockWithoutReplacing(world, x - 2, y + buildingHeight, z - 5 + j, block, 0, 2);
                    }
                    break;

                    case 2:
                    if(world.func_147439_a(x - 5 + j, y + buildingHeight, z - 2) == Blocks.field_150350_a) {
                        setBlockWithoutReplacing(world, x - 5 + j, y + buildingHeight, z - 2, block, 0, 2);
                    }
                    break;

                    case 3:
                    if(world.func_147439_a(x + 2, y + buildingHeight, z - 5 + j) == Blocks.field_150350_a) {
                        setBlockWithoutReplacing(world, x + 2, y + buildingHeight, z - 5 + j, block, 0, 2);
                    }
                }
            }
        }
    }
    
    /**
     * Picks random positions around the entity and moves them around randomly.
     * No blocks are placed.
     */
    public static void makeWindingWood(World world, EntityLiving player,int flag)
    {
    	// woodPos is a fresh local array on every call. Any flag other than 0 therefore starts
    	// from all-zero positions.
    	int randomTracker = 0;
    	int[][] woodPos = new int[10][3];
        for (int k = 0; k < 10; k++)
        {
        	//Picks completely new positions the first time
        	if(flag == 0) {
        		int x = MathHelper.func_76128_c(player.field_70165_t);
        		int y = MathHelper.func_76128_c(player.field_70163_u);
        		int z = MathHelper.func_76128_c(player.field_70161_v);
        		
        		// nextInt(15) gives 0 to 14, so each offset falls between -15 and -1 from the
        		// entity's block.
        		woodPos[k][0] = x - 15 + world.field_73012_v.nextInt(15);
        		woodPos[k][1] = y;
        		woodPos[k][2] = z - 15 + world.field_73012_v.nextInt(15);
        	}else {
        		int x = woodPos[k][0];
        		int y = woodPos[k][1];
        		int z = woodPos[k][2];
        		// With no break between cases 0 to 8, the roll selects an entry point and every
        		// case below it also runs.
        		randomTracker = world.field_73012_v.nextInt(10);
        		switch(randomTracker) {
	        		case 0:
	        			--y;
	        		case 1:
	        			++x;
	        		case 2:
	        			--x;
	        		case 3:
	        			++z;
	        		case 4:
	        			--z;
	        		case 5:
	        			++y;
	        		case 6:
	        			++y;
	        		case 7:
	        			++y;
	        		case 8:
	        			++y;
	        			break;
	        		case 9:
	        			break;
        		}
        		// This adds one more to y after the switch, whatever was rolled.
        		++y;
        	}
        	
        }
    }

    /**
     * Creates a jutsu oak tree using JutsuBlock wood and leaves
     */
    public static void createJutsuOakTree(World world, int j, int k, int l, JutsuBlock jutsuWood, JutsuBlock jutsuLeaves)
    {
        if (!world.field_72995_K)
        {
            // Fills the trunk for 5 blocks, from k to k + 4, before the leaves. Leaf layers at
            // those heights then find wood in the centre and skip it.
            for (int i = 0; i < 5; i++)
            {
                if(world.func_147439_a(j, k + i, l) == Blocks.field_150350_a) {
                    setBlockWithoutReplacing(world, j, k + i, l, jutsuWood, 0, 2);
                }
            }

            // Leaf layers from top to bottom use radii 2, 3, 2 and 1. Radius 3 covers 25 positions
            // and radius 2 covers 13.
            placeLeavesCircle(world, j, k + 4, l, jutsuLeaves, 2);
            placeLeavesCircle(world, j, k + 3, l, jutsuLeaves, 3);
            placeLeavesCircle(world, j, k + 2, l, jutsuLeaves, 2);
            placeLeavesCircle(world, j, k + 1, l, jutsuLeaves, 1);
        }
    }

    /** Helper method to place a circle of leaves (only air blocks) */
    private static void placeLeavesCircle(World world, int x, int y, int z, net.minecraft.block.Block leaves, int radius)
    {
        // Scans the square around the centre, from -radius to +radius on both axes. The diamond
        // test below then trims the corners.
        for (int dx = -radius; dx <= radius; dx++)
        {
            for (int dz = -radius; dz <= radius; dz++)
            {
                // Manhattan distance gives a diamond shape
                if (Math.abs(dx) + Math.abs(dz) <= radius)
                {
                    // Only air is replaced, so trunk blocks and terrain inside the circle stay.
                    if(world.func_147439_a(x + dx, y, z + dz) == Blocks.field_150350_a)
                    {
                        setBlockWithoutReplacing(world, x + dx, y, z + dz, leaves, 0, 2);
                    }
                }
            }
        }
    }
    /**
     * Sets the block at x, y, z only if the block is air
     * Placing air also clears an existing JutsuBlock
     */
    public static boolean setBlockWithoutReplacing(World world, int x, int y, int z, Block block)
    {
        // Placement is allowed in two cases: the target is air, or air is being placed over an
        // existing JutsuBlock to clear it. This overload always uses meta 0 and flag 3.
        if ((world.func_147437_c(x, y, z)) || (block == Blocks.field_150350_a && world.func_147439_a(x, y, z) instanceof JutsuBlock))
            return world.func_147465_d(x, y, z, block, 0, 3);
        return false;
    }

    public static boolean setBlockWithoutReplacing(World world, int x, int y, int z, Block block, int meta, int flags)
    {
        if ((world.func_147437_c(x, y, z)) || (block == Blocks.field_150350_a && world.func_147439_a(x, y, z) instanceof JutsuBlock))
            return world.func_147465_d(x, y, z, block, meta, flags);
        return false;
    }

    /**
     * Sets a block only if the position is currently air (placing air also clears an existing JutsuBlock).
     * If the placed block is a JutsuBlock, sets its collision damage which will be applied when entities
     * walk into it.
     *
     * @param world       the world
     * @param x           x position
     * @param y           y position
     * @param z           z position
     * @param block       the block to place
     * @param meta        metadata
     * @param flags       block update flags
     * @param damage      collision damage (only applied if block is a JutsuBlock)
     * @return true if the block was placed
     */
    public static boolean setBlockWithoutReplacing(World world, int x, int y, int z, Block block, int meta, int flags, float damage)
    {
        // Same placement rule as the other overloads. Damage is only recorded after a successful
        // placement.
        if ((world.func_147437_c(x, y, z)) || (block == Blocks.field_150350_a && world.func_147439_a(x, y, z) instanceof JutsuBlock))
        {
            boolean placed = world.func_147465_d(x, y, z, block, meta, flags);
            // Damage is not recorded for zero or negative values, or when the block is not a
            // JutsuBlock.
            if (placed && damage > 0 && block instanceof JutsuBlock)
            {
                JutsuBlock.setCollisionDamage(x, y, z, damage);
            }
            return placed;
        }
        return false;
    }

    /**
     * Sets a block with collision damage and owner tracking.
     * If the placed block is a JutsuBlock, sets its collision damage and owner.
     *
     * @param world       the world
     * @param x           x position
     * @param y           y position
     * @param z           z position
     * @param block       the block to place
     * @param meta        metadata
     * @param flags       block update flags
     * @param damage      collision damage (only applied if block is a JutsuBlock)
     * @param owner       the entity that owns this jutsu block (or null)
     * @return true if the block was placed
     */
    public static boolean setBlockWithoutReplacing(World world, int x, int y, int z, Block block, int meta, int flags, float damage, EntityPlayer owner)
    {
        if ((world.func_147437_c(x, y, z)) || (block == Blocks.field_150350_a && world.func_147439_a(x, y, z) instanceof JutsuBlock))
        {
            boolean placed = world.func_147465_d(x, y, z, block, meta, flags);
            // Extra data is skipped only when there is neither an owner nor positive damage. An
            // owner alone, with damage 0, is still recorded.
            if (placed && block instanceof JutsuBlock && (owner != null || damage > 0))
            {
                JutsuBlock.setOwnerAndDamage(x, y, z, owner, damage);
            }
            return placed;
        }
        return false;
    }

    /**
     * Sets a JutsuBlock with owner tracking but no collision damage.
     *
     * @param world   the world
     * @param x       x position
     * @param y       y position
     * @param z       z position
     * @param block   the block to place
     * @param meta    metadata
     * @param flags   block update flags
     * @param owner   the entity that owns this jutsu block (or null)
     * @return true if the block was placed
     */
    public static boolean setBlockWithoutReplacing(World world, int x, int y, int z, Block block, int meta, int flags, EntityPlayer owner)
    {
        // Delegates with damage 0, so only the owner can cause extra data to be stored.
        return setBlockWithoutReplacing(world, x, y, z, block, meta, flags, 0, owner);
    }

}
