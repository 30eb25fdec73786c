package pelvaro.Mathioks.Jutsu;

import java.util.ArrayList;
import java.util.List;

import pelvaro.Mathioks.FinalUtilities.MathHelper3D;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Growing walls are ticked from one shared static list, so a wall keeps growing after its creator
 * stops holding the item and all walls share one tick source.
 */
public class BlockWall {


    // Static collection to manage all active walls
    private static final List<BlockWall> walls = new ArrayList<>();

    /**
     * Ticks all active walls and removes those that are complete.
     */
    public static void tickAll() {
        // A wall is dropped from the list the first tick its tick() returns false; removeIf does
        // this during iteration without a concurrent modification error.
        walls.removeIf(wall -> !wall.tick());
    }

    /**
     * Creates and registers a new wall without an owner.
     *
     * @param height              Wall height.
     * @param width               Wall width.
     * @param widthBlocksPerTick  Blocks to add per growth tick horizontally.
     * @param heightBlocksPerTick Blocks to add per growth tick vertically.
     * @param ticksPerGrowth      Ticks between each growth.
     * @param world               World instance.
     * @param block               Block to place.
     * @param player              Player initiating the wall.
     */
    public static void createWall(int height, int width, int widthBlocksPerTick, int heightBlocksPerTick, int ticksPerGrowth,
                                  World world, Block block, EntityPlayer player) {
        Vec3 lookDir = MathHelper3D.vecFromPitchAndYaw(player.field_70125_A, player.field_70177_z);
        Vec3 wallWidthDir = MathHelper3D.vecFromPitchAndYaw(0, player.field_70177_z + 90);
        // The height axis is the cross product of the look direction and the horizontal width
        // axis, so the wall faces the player; normalising keeps one unit per row.
        Vec3 wallHeightDir = lookDir.func_72431_c(wallWidthDir).func_72432_b();
        // The centre sits three blocks along the look direction from eye height, so a player
        // looking straight down gets a wall centred three blocks below their eyes.
        Vec3 pos = Vec3.func_72443_a(player.field_70165_t + lookDir.field_72450_a * 3,
                player.field_70163_u + lookDir.field_72448_b * 3 + player.func_70047_e(),
                player.field_70161_v + lookDir.field_72449_c * 3);

        BlockWall blockWall = new BlockWall(
                height, width, widthBlocksPerTick, heightBlocksPerTick, ticksPerGrowth, world, block, pos, wallWidthDir, wallHeightDir, null,0);
        walls.add(blockWall);
    }


    /**
     * Creates and registers a new wall owned by the player, dealing damage.
     *
     * @param height              Wall height.
     * @param width               Wall width.
     * @param widthBlocksPerTick  Blocks to add per growth tick horizontally.
     * @param heightBlocksPerTick Blocks to add per growth tick vertically.
     * @param ticksPerGrowth      Ticks between each growth.
     * @param world               World instance.
     * @param block               Block to place.
     * @param player              Player initiating and owning the wall.
     * @param damage              Damage value for the wall.
     */
    public static void createWall(int height, int width, int widthBlocksPerTick, int heightBlocksPerTick, int ticksPerGrowth,
                                  World world, Block block, EntityPlayer player, float damage) {
        Vec3 lookDir = MathHelper3D.vecFromPitchAndYaw(player.field_70125_A, player.field_70177_z);
        Vec3 wallWidthDir = MathHelper3D.vecFromPitchAndYaw(0, player.field_70177_z + 90);
        Vec3 wallHeightDir = lookDir.func_72431_c(wallWidthDir).func_72432_b();
        Vec3 pos = Vec3.func_72443_a(player.field_70165_t + lookDir.field_72450_a * 3,
                player.field_70163_u + lookDir.field_72448_b * 3 + player.func_70047_e(),
                player.field_70161_v + lookDir.field_72449_c * 3);

        // Same placement as the ownerless overload; only the owner and damage differ, and they
        // choose the damaging block-placement call in tick().
        BlockWall blockWall = new BlockWall(
                height, width, widthBlocksPerTick, heightBlocksPerTick, ticksPerGrowth, world, block, pos, wallWidthDir, wallHeightDir, player, damage);
        walls.add(blockWall);
    }

    private final int height;                // Maximum height of the wall
    private final int width;                 // Maximum width of the wall
    private final int widthBlocksPerTick;    // Number of blocks to add per tick horizontally
    private final int heightBlocksPerTick;   // Number of blocks to add per tick vertically
    private final int ticksPerGrowth;        // Number of ticks between each growth step
    private final World world;               // World instance
    private final Block block;               // Block to place
    private final EntityPlayer owner;        // Player who initiated the wall
    private final float damage;               // Damage value for the wall

    // State variables
    int counter;                       // Tick counter
    final Vec3 pos;                      // Starting position in the world
    final Vec3 wallWidthDir;             // Direction of the wall's width
    final Vec3 wallHeightDir;            // Direction of the wall's height

    /**
     * Private constructor to enforce creation via factory methods.
     */
    private BlockWall(int height, int width, int widthBlocksPerTick, int heightBlocksPerTick, int ticksPerGrowth,
                      World world, Block block, Vec3 pos, Vec3 wallWidthDir, Vec3 wallHeightDir, EntityPlayer owner, float damage) {
        this.height = height;
        this.width = width;
        this.widthBlocksPerTick = widthBlocksPerTick;
        this.heightBlocksPerTick = heightBlocksPerTick;
        this.ticksPerGrowth = ticksPerGrowth;
        this.world = world;
        this.block = block;
        // Starting at -1 makes the first tick raise the counter to 0, and 0 modulo ticksPerGrowth
        // is 0, so the first row is placed at once.
        this.counter = -1; // Start at -1 to ensure initial growth
        this.pos = pos;
        this.wallWidthDir = wallWidthDir;
        this.wallHeightDir = wallHeightDir;
        this.owner = owner;
        this.damage = damage;
    }

    /**
     * Progressively builds the wall over time.
     * Should be called once per tick.
     *
     * @return True if the wall is still being built, false when complete.
     */
    public boolean tick() {
        // Wall building is complete
        if (counter > (width / widthBlocksPerTick + 1) * ticksPerGrowth && counter > (height / heightBlocksPerTick + 1) * ticksPerGrowth)
            return false;

        // The counter is raised before the growth check, so growth runs on counter values 0,
        // ticksPerGrowth, 2*ticksPerGrowth and so on.
        counter++;
        // A ticksPerGrowth of zero throws ArithmeticException here, and the end check above
        // divides by widthBlocksPerTick and heightBlocksPerTick, so all three must be positive.
        if (counter % ticksPerGrowth != 0)
            return true; // Not the time to build yet

        // currentStep, capped at height, also sets how many rows lie above and below the centre, so
        // height growth is one row per step in each direction, not heightBlocksPerTick.
        int currentStep = counter / ticksPerGrowth;
        int rows = Math.min(height, currentStep);
        // The half-width is capped at width; with widthBlocksPerTick 2 and width 5, steps 0..3
        // give half-widths 0, 2, 4, 5.
        int factor = Math.min(width, currentStep * widthBlocksPerTick);
        Vec3 adjustedWallWidthDir = Vec3.func_72443_a(wallWidthDir.field_72450_a * factor,
                wallWidthDir.field_72448_b * factor,
                wallWidthDir.field_72449_c * factor);
        // The ray starts one half-width to the negative side and spans twice that length, so each
        // row is centred on the height axis.
        Vec3 adjustedWallWidthDirTimes2 = Vec3.func_72443_a(adjustedWallWidthDir.field_72450_a * 2,
                adjustedWallWidthDir.field_72448_b * 2,
                adjustedWallWidthDir.field_72449_c * 2);

        // Every step redraws all rows from the centre out to rows, so earlier rows are
        // marched again and widened to the new half-width.
        for (int i = -rows; i <= rows; i++) {
            Vec3 upperPos = pos.func_72441_c(
                    wallHeightDir.field_72450_a * i,
                    wallHeightDir.field_72448_b * i,
                    wallHeightDir.field_72449_c * i
            );
            Vec3 lowerPos = pos.func_72441_c(
                    -wallHeightDir.field_72450_a * i,
                    -wallHeightDir.field_72448_b * i,
                    -wallHeightDir.field_72449_c * i
            );
            List<Vec3> blocksToReplace = RayMarcher.rayMarchBlocks(
                    upperPos.func_72441_c(
                            -adjustedWallWidthDir.field_72450_a,
                            -adjustedWallWidthDir.field_72448_b,
                            -adjustedWallWidthDir.field_72449_c
                    ), adjustedWallWidthDirTimes2

            );
            blocksToReplace.addAll(RayMarcher.rayMarchBlocks(
                    lowerPos.func_72441_c(
                            -adjustedWallWidthDir.field_72450_a,
                            -adjustedWallWidthDir.field_72448_b,
                            -adjustedWallWidthDir.field_72449_c
                    ),
                    adjustedWallWidthDirTimes2
            ));
            // This loop variable hides the pos field; the coordinates used inside are ray-march
            // hits, not the wall centre.
            for (Vec3 pos : blocksToReplace) {
                Block currentBlock = world.func_147439_a((int) pos.field_72450_a, (int) pos.field_72448_b, (int) pos.field_72449_c);
                // Only air is replaced, so the wall never overwrites existing terrain or blocks.
                if (currentBlock != Blocks.field_150350_a) continue;
                if (owner != null)
                    JutsuLogic.setBlockWithoutReplacing(world, (int) pos.field_72450_a, (int) pos.field_72448_b, (int) pos.field_72449_c, block, 0, 2, damage, owner);
                else
                    JutsuLogic.setBlockWithoutReplacing(world, (int) pos.field_72450_a, (int) pos.field_72448_b, (int) pos.field_72449_c, block, 0, 2);
            }
        }
        return true;
    }


}
