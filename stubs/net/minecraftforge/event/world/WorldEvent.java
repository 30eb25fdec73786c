// Stand-in for Forge's WorldEvent: posted when a world loads or unloads (the stand-in's one world never does).
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.world.World;

public class WorldEvent extends Event {
    /**
     * world stays null.
     */
    public World world;

    public static class Load extends WorldEvent {
    }

    public static class Unload extends WorldEvent {
    }
}
