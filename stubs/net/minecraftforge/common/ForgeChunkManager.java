// Stand-in for Forge's ForgeChunkManager: tickets that keep chunks loaded, and each mod's reload callback.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;

public class ForgeChunkManager {
    private static final Map<Object, LoadingCallback> callbacks = new HashMap<>();

    public interface LoadingCallback {
        void ticketsLoaded(List<Ticket> tickets, World world);
    }

    public enum Type {
        NORMAL;
    }

    public static class Ticket {
        final Object mod;
        final World world;
        final Type type;
        final Set<ChunkCoordIntPair> chunks = new LinkedHashSet<>();

        Ticket(Object mod, World world, Type type) {
            this.mod = mod;
            this.world = world;
            this.type = type;
        }
    }

    public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback) {
        callbacks.put(mod, callback);
    }

    public static Ticket requestTicket(Object mod, World world, Type type) {
        return new Ticket(mod, world, type);
    }

    public static void forceChunk(Ticket ticket, ChunkCoordIntPair chunk) {
        if (ticket != null) ticket.chunks.add(chunk);
    }

    public static void unforceChunk(Ticket ticket, ChunkCoordIntPair chunk) {
        if (ticket != null) ticket.chunks.remove(chunk);
    }

    public static void releaseTicket(Ticket ticket) {
        if (ticket != null) ticket.chunks.clear();
    }
}
