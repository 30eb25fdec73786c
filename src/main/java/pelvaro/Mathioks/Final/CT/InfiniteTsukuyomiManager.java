package pelvaro.Mathioks.Final.CT;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import pelvaro.Mathioks.Boss.AkatsukiZetsuWhite;
import pelvaro.Mathioks.Final.InfiniteTsukuyomi;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;

/**
 * Server-side coordinator for {@link InfiniteTsukuyomiEvent} instances.
 *
 * <p>The active event for a world is stored in
 * {@link InfiniteTsukuyomiSavedData}, kept in the world's
 * {@code perWorldStorage}, so it survives world unload and server restarts.
 * {@link #ACTIVE_EVENTS} only caches the events of loaded worlds, keyed by
 * dimension id.
 *
 * <p><b>Lifecycle.</b>
 * <ul>
 *   <li><b>Tick</b> (per WorldTickEvent.END) — ticks the event, persists
 *       phase changes and sends the sky state when the event ends.</li>
 *   <li><b>Block break</b> — listens to {@link BlockEvent.BreakEvent} and
 *       removes the broken position from the placed-blocks set; breaking a
 *       cocoon with metadata 0 frees the player held in it.</li>
 *   <li><b>Player logout / login</b> — starts / clears the caster's
 *       {@code offlineSince} marker.</li>
 *   <li><b>Player death</b> — caster death ends the event.</li>
 *   <li><b>World load / unload</b> — restores pending events from
 *       {@link InfiniteTsukuyomiSavedData} and saves them on unload.</li>
 * </ul>
 */
public class InfiniteTsukuyomiManager {

    /** Events of currently loaded worlds per dimension. Entries are removed
     *  on world unload and rebuilt from the saved data on world load. */
    private static final Map<Integer, InfiniteTsukuyomiEvent> ACTIVE_EVENTS =
            new HashMap<Integer, InfiniteTsukuyomiEvent>();

    /** Guards against registering the handler more than once. */
    private static boolean registered = false;

    public static void register() {
        if (registered) return;
        registered = true;
        InfiniteTsukuyomiManager h = new InfiniteTsukuyomiManager();
        MinecraftForge.EVENT_BUS.register(h);
        FMLCommonHandler.instance().bus().register(h);
    }

    /** @return the active event for a specific dimension, or null. */
    public static InfiniteTsukuyomiEvent getEvent(int dimensionId) {
        // Lookups only cover loaded worlds, so an event saved for an unloaded dimension returns
        // null here.
        return ACTIVE_EVENTS.get(dimensionId);
    }

    /** @return the active event for the given world, or null. */
    public static InfiniteTsukuyomiEvent getEvent(World world) {
        if (world == null) return null;
        return ACTIVE_EVENTS.get(world.field_73011_w.field_76574_g);
    }

    public static boolean isActive(World world) {
        InfiniteTsukuyomiEvent ev = getEvent(world);
        // TERMINATING already counts as inactive here, while hasAnyActiveAnywhere below still
        // counts it. A world can therefore report no event while new starts are still blocked.
        return ev != null && ev.phase != InfiniteTsukuyomiEvent.Phase.FINISHED
                && ev.phase != InfiniteTsukuyomiEvent.Phase.TERMINATING;
    }

    public static boolean isCocooned(World world, java.util.UUID uuid) {
        InfiniteTsukuyomiEvent ev = getEvent(world);
        return ev != null && ev.isCocooned(uuid);
    }

    /** @return true if any event in any loaded world is not yet finished.
     *  Used by the server-wide single-event gate. */
    public static boolean hasAnyActiveAnywhere() {
        for (InfiniteTsukuyomiEvent ev : ACTIVE_EVENTS.values()) {
            // Only FINISHED frees the gate. A terminating event still blocks a new start in any
            // dimension.
            if (ev != null && ev.phase != InfiniteTsukuyomiEvent.Phase.FINISHED) return true;
        }
        return false;
    }

    /**
     * Start a new event for the caster's dimension. Returns null on the
     * client, or if another event is still running anywhere.
     *
     * <p>Persists the new event to {@link InfiniteTsukuyomiSavedData} and
     * sends the sky state to every player in the caster's dimension.
     */
    public static InfiniteTsukuyomiEvent start(EntityPlayerMP caster) {
        // field_72995_K marks the client world. Events are only ever started on the server.
        if (caster == null || caster.field_70170_p == null || caster.field_70170_p.field_72995_K) return null;
        if (hasAnyActiveAnywhere()) return null;
        int dim = caster.field_70170_p.field_73011_w.field_76574_g;
        InfiniteTsukuyomiEvent ev = InfiniteTsukuyomiEvent.start(caster);
        // The cache entry must exist before the packet is broadcast, so a player who joins at that
        // moment is sent the active state.
        ACTIVE_EVENTS.put(dim, ev);
        persistAndFlush((WorldServer) caster.field_70170_p, ev);
        broadcastSkyToDim(dim, buildActivePacket(ev));
        return ev;
    }

    /**
     * Early-termination entry point: asks the world's event to end with the
     * given cause and persists the result.
     */
    public static void end(World world, InfiniteTsukuyomiEvent.EndCause cause) {
        InfiniteTsukuyomiEvent ev = getEvent(world);
        if (ev == null) return;
        InfiniteTsukuyomiEvent.Phase before = ev.phase;
        ev.requestEnd(cause);
        if (world instanceof WorldServer) {
            WorldServer ws = (WorldServer) world;
            // A phase change is flushed to disk right away; otherwise the
            // event is only stored in the saved data.
            if (ev.phase != before) {
                persistAndFlush(ws, ev);
                // The inactive packet is sent only on the step from an active phase to a
                // non-active one, so clients are not sent it twice while the event stays
                // non-active.
                if (isActivePhase(before) && !isActivePhase(ev.phase)) {
                    broadcastSkyToDim(world.field_73011_w.field_76574_g, buildInactivePacket());
                }
            } else {
                persist(ws, ev);
            }
        }
    }

    // ================================================================
    // Server events
    // ================================================================

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Server worlds only. The cast below relies on the instanceof check that follows.
        if (event.world == null || event.world.field_72995_K) return;
        if (!(event.world instanceof WorldServer)) return;
        WorldServer world = (WorldServer) event.world;
        int dim = world.field_73011_w.field_76574_g;
        InfiniteTsukuyomiEvent ev = ACTIVE_EVENTS.get(dim);
        if (ev == null) return;

        InfiniteTsukuyomiEvent.Phase before = ev.phase;
        ev.tick(world);
        boolean changed = ev.phase != before;
        // FINISHED removes the cached entry and clears the saved data. Without this the event
        // would be restored on the next world load.
        if (ev.phase == InfiniteTsukuyomiEvent.Phase.FINISHED) {
            // Drop the event from the cache and clear the persisted saved data.
            ACTIVE_EVENTS.remove(Integer.valueOf(dim));
            InfiniteTsukuyomiSavedData data = InfiniteTsukuyomiSavedData.get(world);
            data.clearEvent();
            // Flush the cleared data to disk immediately.
            world.perWorldStorage.func_75744_a();
            broadcastSkyToDim(dim, buildInactivePacket());
            return;
        }
        if (changed) {
            persistAndFlush(world, ev);
            if (isActivePhase(before) && !isActivePhase(ev.phase)) {
                broadcastSkyToDim(dim, buildInactivePacket());
            }
            // After a phase change the periodic save is skipped, because the data was just
            // flushed.
            return;
        }
        // Periodic save every 200 ticks.
        if (ev.tickCounter % 200 == 0) {
            persist(world, ev);
        }
    }

    @SubscribeEvent
    public void onWorldLoad(WorldEvent.Load event) {
        if (event.world == null || event.world.field_72995_K) return;
        if (!(event.world instanceof WorldServer)) return;
        WorldServer world = (WorldServer) event.world;
        int dim = world.field_73011_w.field_76574_g;
        InfiniteTsukuyomiSavedData data = InfiniteTsukuyomiSavedData.get(world);
        InfiniteTsukuyomiEvent stored = data.getEvent();
        // Finished events left in the saved data are not cached. The data itself is left as it is.
        if (stored == null || stored.phase == InfiniteTsukuyomiEvent.Phase.FINISHED) return;
        // If the caster is not online, start the offline marker unless it
        // is already set.
        if (stored.casterUUID != null) {
            EntityPlayerMP caster = findPlayer(stored.casterUUID);
            // An offline marker that is already set is kept, so the time offline keeps counting
            // across reloads instead of restarting.
            if (caster == null && stored.offlineSince < 0) {
                stored.offlineSince = stored.tickCounter;
            }
        }
        ACTIVE_EVENTS.put(dim, stored);
    }

    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload event) {
        if (event.world == null || event.world.field_72995_K) return;
        if (!(event.world instanceof WorldServer)) return;
        WorldServer world = (WorldServer) event.world;
        int dim = world.field_73011_w.field_76574_g;
        // Removing the entry first means a stale world instance is never ticked or queried after
        // unload.
        InfiniteTsukuyomiEvent ev = ACTIVE_EVENTS.remove(Integer.valueOf(dim));
        // Persist the latest snapshot so the event resumes on the next
        // world load.
        if (ev != null) persistAndFlush(world, ev);
    }

    /**
     * LOW priority lets handlers at higher priorities cancel the break first. Cancelled breaks are
     * skipped so the tree state stays in step with the world.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.world == null || event.world.field_72995_K) return;
        if (event.isCanceled()) return;
        // Fast-out: most block breaks are not one of the god tree blocks.
        Block b = event.block;
        if (b != ModBlocks.jutsuGodTreeWood
                && b != ModBlocks.jutsuGodTreeFlower
                && b != ModBlocks.jutsuGodTreeTendril
                && b != ModBlocks.jutsuGodTreeCocoon) return;

        int dim = event.world.field_73011_w.field_76574_g;
        InfiniteTsukuyomiEvent ev = ACTIVE_EVENTS.get(dim);
        if (ev == null) return;

        long key = InfiniteTsukuyomiEvent.packPos(event.x, event.y, event.z);
        // brokenBlockCount rises only for blocks the event placed itself, never for god tree
        // blocks placed another way.
        if (ev.placedBlocks.remove(key)) ev.brokenBlockCount++;

        if (b == ModBlocks.jutsuGodTreeCocoon) {
            // Metadata is read before the block is removed, because BreakEvent fires while the
            // block is still in place. Only cocoons with metadata 0 hold a victim.
            int meta = event.world.func_72805_g(event.x, event.y, event.z);
            if (meta == 0) {
                // Find which victim is in the cocoon and free them.
                UUID freed = null;
                // This is a linear search by packed position. At most one victim is freed per
                // broken cocoon.
                for (Map.Entry<UUID, Long> en : ev.cocoons.entrySet()) {
                    if (en.getValue() != null && en.getValue().longValue() == key) {
                        freed = en.getKey(); break;
                    }
                }
                if (freed != null) {
                    ev.cocoons.remove(freed);
                    ev.claimedTargets.remove(freed);
                }
            }
        }
        if (event.world instanceof WorldServer) {
            try {
                // Breaking one block may bring down connected tree blocks. Any failure is ignored
                // so a block break always completes.
                ev.cascadeBreakFromNeighbors((WorldServer) event.world, event.x, event.y, event.z);
            } catch (Throwable ignored) { /* must never crash a break */ }
        }
    }

    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.player == null || event.player.field_70170_p == null) return;
        if (event.player.field_70170_p.field_72995_K) return;
        for (InfiniteTsukuyomiEvent ev : ACTIVE_EVENTS.values()) {
            if (ev.casterUUID != null && ev.casterUUID.equals(event.player.func_110124_au())) {
                // Only the first logout sets the marker, so logging out again does not push the
                // offline start later.
                if (ev.offlineSince < 0) ev.offlineSince = ev.tickCounter;
            }
        }
    }

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.player == null || event.player.field_70170_p == null) return;
        if (event.player.field_70170_p.field_72995_K) return;
        for (InfiniteTsukuyomiEvent ev : ACTIVE_EVENTS.values()) {
            if (ev.casterUUID != null && ev.casterUUID.equals(event.player.func_110124_au())) {
                ev.offlineSince = -1;
            }
        }
        // On join: push the right sky-state for the player's dimension.
        if (event.player instanceof EntityPlayerMP) {
            // A joining player is always sent a state, active or inactive, so a stale sky from an
            // earlier session is overwritten.
            sendSkyStateForDim((EntityPlayerMP) event.player, event.player.field_70170_p.field_73011_w.field_76574_g);
        }
    }

    @SubscribeEvent
    public void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.player == null) return;
        if (!(event.player instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP) event.player;
        // event.toDim is used instead of the player's world, which may not be updated yet when the
        // event fires.
        sendSkyStateForDim(player, event.toDim);
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        if (event.entity == null || event.entity.field_70170_p == null) return;
        if (event.entity.field_70170_p.field_72995_K) return;
        // Non-player deaths are filtered out, and only the caster's death in the event's own
        // dimension ends it.
        if (!(event.entity instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.entity;
        int dim = player.field_70170_p.field_73011_w.field_76574_g;
        InfiniteTsukuyomiEvent ev = ACTIVE_EVENTS.get(dim);
        if (ev == null) return;
        if (ev.casterUUID != null && ev.casterUUID.equals(player.func_110124_au())) {
            // Caster death -> end the event.
            end(player.field_70170_p, InfiniteTsukuyomiEvent.EndCause.CASTER_DEAD);
        }
    }

    /**
     * Lifetime guard for white zetsu summoned by the event: an entity
     * carrying the {@code ITSummonedTime} tag is removed once
     * {@link InfiniteTsukuyomi#whiteZetsuLifetimeTicks} ticks have passed
     * since that world time.
     */
    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        if (event.entity == null || event.entity.field_70170_p == null) return;
        if (event.entity.field_70170_p.field_72995_K) return;
        if (!(event.entity instanceof AkatsukiZetsuWhite)) return;
        AkatsukiZetsuWhite zetsu = (AkatsukiZetsuWhite) event.entity;
        NBTTagCompound tag = zetsu.getEntityData();
        if (tag == null) return;
        if (!tag.func_74764_b("ITSummonedTime")) return;
        long summonTime = tag.func_74763_f("ITSummonedTime");
        long age = zetsu.field_70170_p.func_82737_E() - summonTime;
        // A negative age means world time went backwards. The entity is kept instead of being
        // removed at once.
        if (age < 0) return; // World time was reset.
        if (age >= InfiniteTsukuyomi.whiteZetsuLifetimeTicks) {
            // func_70106_y marks the entity dead, so it is removed on the world's next entity
            // update.
            zetsu.func_70106_y();
        }
    }

    /** @return true if the entity is a white zetsu summoned by the event
     *  (it carries the {@code ITSummonedTime} tag). */
    public static boolean isCocoonSummonedZetsu(Entity ent) {
        if (!(ent instanceof AkatsukiZetsuWhite)) return false;
        NBTTagCompound tag = ent.getEntityData();
        return tag != null && tag.func_74764_b("ITSummonedTime");
    }

    /**
     * @return true unless the entity is an event-summoned white zetsu and
     *         {@link InfiniteTsukuyomi#whiteZetsuRefreshableBySummonerGui}
     *         is off.
     */
    public static boolean summonerGuiMayRefresh(Entity ent) {
        if (!isCocoonSummonedZetsu(ent)) return true;
        return InfiniteTsukuyomi.whiteZetsuRefreshableBySummonerGui;
    }

    // ================================================================
    // Internals
    // ================================================================

    private static void persist(WorldServer ws, InfiniteTsukuyomiEvent ev) {
        InfiniteTsukuyomiSavedData data = InfiniteTsukuyomiSavedData.get(ws);
        data.setEvent(ev);
    }

    /** Save the event AND force-flush the underlying perWorldStorage to
     *  disk. */
    private static void persistAndFlush(WorldServer ws, InfiniteTsukuyomiEvent ev) {
        InfiniteTsukuyomiSavedData data = InfiniteTsukuyomiSavedData.get(ws);
        data.setEvent(ev);
        // Flush errors are swallowed. The data is already set in memory and will still be written
        // at the next normal save.
        try { ws.perWorldStorage.func_75744_a(); } catch (Throwable ignored) { /* swallow */ }
    }

    private static boolean isActivePhase(InfiniteTsukuyomiEvent.Phase p) {
        return p != InfiniteTsukuyomiEvent.Phase.TERMINATING
                && p != InfiniteTsukuyomiEvent.Phase.FINISHED;
    }

    private static InfiniteTsukuyomiSkyPacket buildActivePacket(InfiniteTsukuyomiEvent ev) {
        return new InfiniteTsukuyomiSkyPacket(
                true, ev.baseX, ev.baseZ,
                InfiniteTsukuyomi.skyRadius, 10,
                ev.startWorldTime, InfiniteTsukuyomi.maxDuration);
    }

    private static InfiniteTsukuyomiSkyPacket buildInactivePacket() {
        // Every field is zero, and the client treats radius 0 as "never in sky".
        return new InfiniteTsukuyomiSkyPacket(false, 0, 0, 0, 0, 0L, 0);
    }

    private static void broadcastSkyToDim(int dim, InfiniteTsukuyomiSkyPacket pkt) {
        // Send failures are ignored so that packet problems can never interrupt the world tick or
        // event logic.
        try { PacketDispatcher.sendToDimension(pkt, dim); }
        catch (Throwable ignored) { }
    }

    /** Push the right sky-state packet to a single player based on the
     *  active event for the given dimension. Used on login and dimension
     *  change. */
    private static void sendSkyStateForDim(EntityPlayerMP player, int dim) {
        InfiniteTsukuyomiEvent ev = ACTIVE_EVENTS.get(dim);
        InfiniteTsukuyomiSkyPacket pkt =
                (ev == null || ev.phase == InfiniteTsukuyomiEvent.Phase.FINISHED)
                    ? buildInactivePacket()
                    : buildActivePacket(ev);
        try { PacketDispatcher.sendTo(pkt, player); }
        catch (Throwable ignored) { }
    }

    private static EntityPlayerMP findPlayer(UUID uuid) {
        if (uuid == null) return null;
        // This scans the server's online player list. It returns null when the caster is offline,
        // which drives the offline marker.
        List<?> list = FMLCommonHandler.instance().getMinecraftServerInstance()
                .func_71203_ab().field_72404_b;
        for (Object o : list) {
            if (o instanceof EntityPlayerMP) {
                EntityPlayerMP p = (EntityPlayerMP) o;
                if (uuid.equals(p.func_110124_au())) return p;
            }
        }
        return null;
    }
}
