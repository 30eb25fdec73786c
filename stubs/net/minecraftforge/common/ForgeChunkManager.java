// Stand-in for Forge's ForgeChunkManager: tickets that keep chunks loaded; every chunk of the stand-in world is always loaded, so tickets hold nothing and no reload callback is needed.
package net.minecraftforge.common;

import java.util.List;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;

public class ForgeChunkManager {
    public interface LoadingCallback {
        void ticketsLoaded(List<Ticket> tickets, World world);
    }

    public enum Type {
        NORMAL;
    }

    public static class Ticket {
    }

    public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback) {}

    public static Ticket requestTicket(Object mod, World world, Type type) {
        // Never null; Forge gives null past the ticket limit.
        return new Ticket();
    }

    public static void forceChunk(Ticket ticket, ChunkCoordIntPair chunk) {}

    public static void unforceChunk(Ticket ticket, ChunkCoordIntPair chunk) {}

    public static void releaseTicket(Ticket ticket) {}
}
