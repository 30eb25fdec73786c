/*
 * A timed summoning ritual runs from state kept in an item stack's NBT tag. Once "start" is true,
 * each update call advances a saved counter. At fixed counter values the ritual places a middle
 * block, then the eight blocks around it at stored x, y, z, later removes them, and finally spawns
 * the given entity. Phase boundaries are precomputed as fifths of the total duration. When the
 * counter reaches the total, start, counter and summoned are reset, so the ritual can run again.
 */
package pelvaro.Mathioks.Jutsu;

import pelvaro.Mathioks.Final.Summons.Entity.SummonLogEntity;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class SummonCircleHandler {

    /**
     * This is the full duration in update calls; once the counter reaches it, the stack's state is
     * reset.
     */
    protected int totalTicks = 0;

    // phases: middle -> sides and corners -> (none) -> break -> summon

    protected final int[] phaseTicks = new int[5];

    /**
     * The constructor is private, so instances come only from summoncircle.
     */
    private SummonCircleHandler(int totalTicks) {
        this.totalTicks = totalTicks;

        // Integer division: a duration of 103 gives phase 20 and boundaries 20, 40, 60, 80, 100,
        // and the reset at 103 comes after the last phase. A duration under 5 makes every boundary
        // 0, so no phase fires for a counter that starts at 0.
        int phase = totalTicks / 5;
        for (int i = 0; i < 5; i++) {
            phaseTicks[i] = phase * (i + 1);
        }
    }

    public void update(ItemStack stack, World world, Entity entity) {
        // no-op; overridden by summoncircle
    }

    public static SummonCircleHandler summoncircle(final int durationTicks, final SummonLogEntity entityToSpawn) {
        return new SummonCircleHandler(durationTicks) {

            @Override
            public void update(ItemStack stack, World world, Entity entity) {
                // Nothing happens until the stack's tag has "start" set to true.
                if (!stack.field_77990_d.func_74767_n("start")) {
                    return;
                }

                int x = stack.field_77990_d.func_74762_e("x");
                int y = stack.field_77990_d.func_74762_e("y");
                int z = stack.field_77990_d.func_74762_e("z");

                // The counter is kept in the stack's tag, not in this object, so progress lasts
                // between calls and belongs to that stack.
                int counter = stack.field_77990_d.func_74762_e("counter");
                counter++;
                stack.field_77990_d.func_74768_a("counter", counter);

                // Phases fire only on exact equality, so each runs once per ritual, and any
                // counter value that is skipped skips its phase.
                if (counter == phaseTicks[0]) { // MIDDLE
                    // A block is placed only where the world reports air, so existing blocks are
                    // never overwritten.
                    if(world.func_147437_c(x, y, z)) world.func_147449_b(x, y, z, ModBlocks.summoningMiddle);
                }

                if (counter == phaseTicks[1]) { // SIDES AND CORNERS
                    if (world.func_147437_c(x + 1, y, z)) world.func_147449_b(x + 1, y, z, ModBlocks.summoningSide2);
                    if (world.func_147437_c(x + 1, y, z + 1))
                        world.func_147449_b(x + 1, y, z + 1, ModBlocks.summoningCorner2);
                    if (world.func_147437_c(x + 1, y, z - 1))
                        world.func_147449_b(x + 1, y, z - 1, ModBlocks.summoningCorner1);
                    if (world.func_147437_c(x, y, z - 1)) world.func_147449_b(x, y, z - 1, ModBlocks.summoningSide1);
                    if (world.func_147437_c(x - 1, y, z - 1))
                        world.func_147449_b(x - 1, y, z - 1, ModBlocks.summoningCorner4);
                    if (world.func_147437_c(x - 1, y, z + 1))
                        world.func_147449_b(x - 1, y, z + 1, ModBlocks.summoningCorner3);
                    if (world.func_147437_c(x, y, z + 1)) world.func_147449_b(x, y, z + 1, ModBlocks.summoningSide3);
                    if (world.func_147437_c(x - 1, y, z)) world.func_147449_b(x - 1, y, z, ModBlocks.summoningSide4);
                }

                // A position is cleared only if it still holds the matching summoning block, so
                // anything placed there since is left alone.
                if (counter == phaseTicks[3]) { // BREAK
                    if (world.func_147439_a(x, y, z) == ModBlocks.summoningMiddle) world.func_147449_b(x, y, z, Blocks.field_150350_a);
                    if (world.func_147439_a(x + 1, y, z) == ModBlocks.summoningSide2) world.func_147449_b(x + 1, y, z, Blocks.field_150350_a);
                    if (world.func_147439_a(x + 1, y, z + 1) == ModBlocks.summoningCorner2) world.func_147449_b(x + 1, y, z + 1, Blocks.field_150350_a);
                    if (world.func_147439_a(x + 1, y, z - 1) == ModBlocks.summoningCorner1) world.func_147449_b(x + 1, y, z - 1, Blocks.field_150350_a);
                    if (world.func_147439_a(x, y, z - 1) == ModBlocks.summoningSide1) world.func_147449_b(x, y, z - 1, Blocks.field_150350_a);
                    if (world.func_147439_a(x - 1, y, z - 1) == ModBlocks.summoningCorner4) world.func_147449_b(x - 1, y, z - 1, Blocks.field_150350_a);
                    if (world.func_147439_a(x - 1, y, z + 1) == ModBlocks.summoningCorner3) world.func_147449_b(x - 1, y, z + 1, Blocks.field_150350_a);
                    if (world.func_147439_a(x, y, z + 1) == ModBlocks.summoningSide3) world.func_147449_b(x, y, z + 1, Blocks.field_150350_a);
                    if (world.func_147439_a(x - 1, y, z) == ModBlocks.summoningSide4) world.func_147449_b(x - 1, y, z, Blocks.field_150350_a);
                }

                if (counter == phaseTicks[4]) { // SUMMON
                    // The summoned flag prevents a second spawn if this phase is reached again
                    // before the reset.
                    boolean spawned = stack.field_77990_d.func_74767_n("summoned");

                    if (!spawned) {
                        // On the client this phase only shows 200 explosion particles above the
                        // middle block; the server spawns the entity and sets the flag.
                        if (world.field_72995_K) {
                            for (int i = 0; i < 200; i++) {
                                world.func_72869_a("explode", x + Math.random(), y + 1.0D, z + Math.random(), 0D, 0D, 0D);
                            }
                        } else {
                            // The entity instance passed to summoncircle is moved to the block
                            // corner x, y, z and then spawned.
                            entityToSpawn.func_70107_b(x, y, z);
                            world.func_72838_d(entityToSpawn);
                            stack.field_77990_d.func_74757_a("summoned", true);
                        }
                    }
                }

                // If totalTicks equals phaseTicks[4], the spawn and the reset happen in the same
                // call.
                if (counter >= totalTicks) {
                    stack.field_77990_d.func_74757_a("start", false);
                    stack.field_77990_d.func_74768_a("counter", 0);
                    stack.field_77990_d.func_74757_a("summoned", false);
                }
            }
        };
    }
}
