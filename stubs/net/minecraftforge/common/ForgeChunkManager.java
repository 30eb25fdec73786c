// Stand-in for Forge's ForgeChunkManager: tickets that keep chunks loaded; every chunk of the stand-in world is always loaded, so tickets only record the chunks they force (getPersistentChunksFor lists them) and no reload callback is needed.
package net.minecraftforge.common;

import com.google.common.collect.ImmutableSetMultimap;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;

public class ForgeChunkManager {
    private static final List<Ticket> tickets = new ArrayList<Ticket>();

    public interface LoadingCallback {
        void ticketsLoaded(List<Ticket> tickets, World world);
    }

    public enum Type {
        NORMAL;
    }

    public static class Ticket {
        public final World world;
        private final Set<ChunkCoordIntPair> chunks = new LinkedHashSet<ChunkCoordIntPair>();

        Ticket(World world) {
            this.world = world;
        }
    }

    public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback) {}

    public static Ticket requestTicket(Object mod, World world, Type type) {
        Ticket ticket = new Ticket(world);
        tickets.add(ticket);
        return ticket;
    }

    public static void forceChunk(Ticket ticket, ChunkCoordIntPair chunk) {
        if (tickets.contains(ticket)) ticket.chunks.add(chunk);
    }

    public static void unforceChunk(Ticket ticket, ChunkCoordIntPair chunk) {
        ticket.chunks.remove(chunk);
    }

    public static void releaseTicket(Ticket ticket) {
        tickets.remove(ticket);
        ticket.chunks.clear();
    }

    /** The chunks the world's live tickets force, each with the tickets that force it. */
    public static ImmutableSetMultimap<ChunkCoordIntPair, Ticket> getPersistentChunksFor(World world) {
        ImmutableSetMultimap.Builder<ChunkCoordIntPair, Ticket> forced = ImmutableSetMultimap.builder();
        for (Ticket ticket : tickets) {
            if (ticket.world != world) continue;
            for (ChunkCoordIntPair chunk : ticket.chunks) forced.put(chunk, ticket);
        }
        return forced.build();
    }
}
