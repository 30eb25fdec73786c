// Stand-in for Forge's BlockEvent: an event at one block, and the one posted when a player breaks it (players break no blocks here).
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;
import net.minecraft.world.World;

/**
 * Fields stay zero or null here.
 */
public class BlockEvent extends Event {
    public int x;
    public int y;
    public int z;
    public World world;
    public Block block;

    @Cancelable
    public static class BreakEvent extends BlockEvent {
    }
}
