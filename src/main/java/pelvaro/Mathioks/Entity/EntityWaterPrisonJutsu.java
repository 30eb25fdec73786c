/*
 * A projectile that flies without falling and builds a 5x5x5 block cube around any living entity
 * it strikes. It removes itself once field_70173_aa exceeds 20. The hit handler floors the
 * target's coordinates and passes them to createIceWaterPrison. That method visits every cell of
 * the cube and, for each cell canPlacePrisonBlock accepts, places ModBlocks.jutsuIce on the shell
 * and ModBlocks.jutsuWater inside, through JutsuLogic.setBlockWithoutReplacing. Block hits and
 * non-living entities place nothing.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityWaterPrisonJutsu extends EntityThrowable
{
    public EntityWaterPrisonJutsu(World Par1World)
    {
        super(Par1World);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
    }

    public EntityWaterPrisonJutsu(World Par4World, EntityLivingBase Par5EntityLivingBase)
    {
        super(Par4World, Par5EntityLivingBase);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
    }

    public EntityWaterPrisonJutsu(World Par6World, double Par7double, double Par8double, double Par9double)
    {
        super(Par6World, Par7double, Par8double, Par9double);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
    }

    public void func_70071_h_()
    {
        super.func_70071_h_();
        // This check runs after the superclass step, so that step always happens first. Removal
        // only happens where field_72995_K is false, the same condition the hit handler uses.
        if (!this.field_70170_p.field_72995_K && this.field_70173_aa > 20)
        {
            this.func_70106_y();
        }
    }

    /**
     * Gets how fast it should be falling
     */
    protected float func_70185_h()
    {
        // Zero keeps the projectile on a straight line.
        return 0.0F;
    }

    /**
     * Called when this EntityThrowable hits a block or entity.
     */
    protected void func_70184_a(MovingObjectPosition Par1MovingObjectPosition)
    {
        // Only a living entity, and only where field_72995_K is false, starts a prison. A block
        // hit falls through and does nothing.
        if (!this.field_70170_p.field_72995_K && Par1MovingObjectPosition.field_72308_g != null && Par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)
        {
            EntityLivingBase target = (EntityLivingBase)Par1MovingObjectPosition.field_72308_g;

            int centerX = MathHelper.func_76128_c(target.field_70165_t);
            int centerY = MathHelper.func_76128_c(target.field_70163_u);
            int centerZ = MathHelper.func_76128_c(target.field_70161_v);

            createIceWaterPrison(centerX, centerY, centerZ);
        }
    }

    private void createIceWaterPrison(int centerX, int centerY, int centerZ)
    {
        // Create a 5x5x5 prison with water inside and ice on the walls
        for (int x = -2; x <= 2; x++)
        {
            // y runs from -1 to 3, so the cube starts one layer below the target's block and
            // reaches three layers above it. x and z each span -2 to 2, which gives 5 x 5 x 5 =
            // 125 cells.
            for (int y = -1; y <= 3; y++)
                {
                for (int z = -2; z <= 2; z++)
                {
                    int blockX = centerX + x;
                    int blockY = centerY + y;
                    int blockZ = centerZ + z;

                    // Cells that fail the check are left as they are, so terrain can leave gaps in
                    // the shell while the rest of the cube is still built.
                    if (canPlacePrisonBlock(blockX, blockY, blockZ))
                    {
                        // A cell is shell if it lies on any outer face. For example, (0,1,0) is
                        // interior and gets water, while (2,1,0) and (0,-1,0) are shell. The
                        // interior is 3 x 3 x 3 = 27 cells, which leaves 98 shell cells.
                        boolean isWall = (Math.abs(x) == 2 || Math.abs(z) == 2 || y == -1 || y == 3);

                        if (isWall)
                            {
                            // Walls are ice
                            JutsuLogic.setBlockWithoutReplacing(field_70170_p, blockX, blockY, blockZ,
                                    ModBlocks.jutsuIce, 0, 3);
                            }
                        else
                            {
                            // Inside is water
                            JutsuLogic.setBlockWithoutReplacing(field_70170_p, blockX, blockY, blockZ,
                                    ModBlocks.jutsuWater, 0, 3);
                                }
                            }
                        }
            }
        }
    }

    /**
     * A cell is accepted when the first world query on it returns true, or when the block already
     * there is Blocks.field_150355_j. Any other block stops placement in that cell.
     */
    private boolean canPlacePrisonBlock(int x, int y, int z)
    {
        return field_70170_p.func_147437_c(x, y, z) || field_70170_p.func_147439_a(x, y, z) == Blocks.field_150355_j;
    }
}
