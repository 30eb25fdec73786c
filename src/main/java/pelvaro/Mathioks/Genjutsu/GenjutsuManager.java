/*
 * Keeps the server's record of which Genjutsu effects are active on which player, keyed by player
 * UUID, and tells each target's client when effects start and end. inflict checks the request,
 * adjusts its duration and stores a new ActiveGenjutsu, then sends a start packet. tick must run
 * every server tick: it ages each effect and ends those that expire or lose their caster. release,
 * releaseAll, onTargetDamaged and diffuseKai remove effects early and send an end packet for each
 * one. The static map and id counter are shared by every method and have no locking, and shutdown
 * resets both.
 */
package pelvaro.Mathioks.Genjutsu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import pelvaro.Mathioks.ExtendedPlayer;
import pelvaro.Mathioks.Genjutsu.packets.GenjutsuEndMessage;
import pelvaro.Mathioks.Genjutsu.packets.GenjutsuStartMessage;
import pelvaro.Mathioks.ModeMultiplierHandler;
import pelvaro.Mathioks.PacketDispatcher;
import pelvaro.Mathioks.TransformationsRealPackage.Helper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

/**
 * Authoritative server-side tracker of active Genjutsu on players.
 * Server-only; safe to call on the server thread.
 */
public final class GenjutsuManager {

    private GenjutsuManager() {}

    /** Per-target active list. UUID -> list of active effects. */
    private static final Map<UUID, List<ActiveGenjutsu>> ACTIVE = new HashMap<>();

    /** Monotonic id counter; starts at 1. */
    private static int nextId = 1;

    // ---------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------

    /**
     * Inflict a Genjutsu on {@code target}. Returns id > 0 on success, -1 on rejection.
     * Caller passes the caster entity (can be any Entity; used for caster-presence checks).
     */
    public static int inflict(Entity caster, EntityPlayer target, GenjutsuType type,
                              int durationTicks, int strength, int flags, NBTTagCompound payload) {
        // Computed before the null check so every rejection log line can name the target, even
        // when it is null.
        String targetName = target != null ? target.func_70005_c_() : "null";
        // Per the log message, this rejects a null target and a client-side world; effects are
        // only recorded on the server.
        if (target == null || target.field_70170_p == null || target.field_70170_p.field_72995_K) {
            GenjutsuLog.info("inflict rejected: target null or client-side (target=%s, type=%s)", targetName, type);
            return -1;
        }
        if (!(target instanceof EntityPlayerMP)) {
            GenjutsuLog.info("inflict rejected: target not EntityPlayerMP (target=%s, type=%s)", targetName, type);
            return -1;
        }
        if (type == null) {
            GenjutsuLog.info("inflict rejected: null type (target=%s)", targetName);
            return -1;
        }
        if (!GenjutsuConfig.isEnabled(type)) {
            GenjutsuLog.info("inflict rejected: type disabled in config (target=%s, type=%s)", targetName, type);
            return -1;
        }

        // A zero or negative duration falls back to 120 ticks; the config cap is applied to this
        // default as well.
        if (durationTicks <= 0) durationTicks = 120; // default ~6s

        // Clamp to absolute max
        final int hardCap = Math.max(1, GenjutsuConfig.maxDurationTicks);
        // The cap is at least 1 even if the config value is zero or negative, so a config of 0
        // lets effects last only 1 tick.
        if (durationTicks > hardCap) {
            GenjutsuLog.info("inflict duration capped: %d -> %d (target=%s, type=%s)", durationTicks, hardCap, targetName, type);
            durationTicks = hardCap;
        }

        GenjutsuLog.info("inflict requested: type=%s target=%s duration=%d strength=%d flags=0x%x",
                type, targetName, durationTicks, strength, flags);

        // PvP check when caster is a player and != target
        if (caster instanceof EntityPlayer && caster != target) {
            EntityPlayer casterPlayer = (EntityPlayer) caster;
            if (!Helper.checkForPvPCached(casterPlayer, target)) {
                GenjutsuLog.info("inflict rejected: PvP not allowed (caster=%s, target=%s, type=%s)",
                        casterPlayer.func_70005_c_(), targetName, type);
                return -1;
            }
        }

        final EntityPlayerMP targetMP = (EntityPlayerMP) target;

        // Immunity / resistance adjustments unless the bypass flag (0x80) is set
        if ((flags & 0x80) == 0) {
            // A result of 0 or less means the target is immune; any other result replaces the
            // requested duration, which is how resistance shortens effects.
            int result = applyImmunity(targetMP, caster, durationTicks);
            if (result <= 0) {
                GenjutsuLog.info("inflict rejected: target is immune (target=%s, type=%s)", targetName, type);
                return -1;
            }
            if (result != durationTicks) {
                GenjutsuLog.info("inflict duration scaled by immunity: %d -> %d (target=%s)", durationTicks, result, targetName);
            }
            durationTicks = result;
        }

        // The list is created on first use and left in the map; tick and diffuseKai remove it
        // again once it is empty.
        List<ActiveGenjutsu> list = ACTIVE.get(targetMP.func_110124_au());
        if (list == null) {
            list = new ArrayList<ActiveGenjutsu>();
            ACTIVE.put(targetMP.func_110124_au(), list);
        }

        // Refresh existing same-type effect from the same caster if flag 0x40 is set
        if ((flags & 0x40) != 0 && caster != null) {
            for (ActiveGenjutsu existing : list) {
                // Refresh matches by type and caster entity id only, so a recast resets elapsed
                // time and returns the existing id; the new duration, strength and payload are
                // discarded.
                if (existing.type == type && existing.casterEntityId == caster.func_145782_y()) {
                    existing.elapsedTicks = 0;
                    return existing.id;
                }
            }
        }

        // Enforce per-target cap (FIFO drop)
        final int cap = Math.max(1, GenjutsuConfig.maxActivePerTarget);
        // Oldest entries sit at index 0 because new ones are appended. With a cap of 3 and three
        // active effects, the oldest is dispelled and the new one brings the count back to 3.
        while (list.size() >= cap) {
            ActiveGenjutsu off = list.remove(0);
            sendEnd(targetMP, off.id, EndReason.DISPELLED);
        }

        // After Integer.MAX_VALUE the increment overflows to a negative value, and the next line
        // restarts at 1, so ids stay positive.
        int id = nextId++;
        if (nextId <= 0) nextId = 1; // wrap
        // -1 marks "no caster"; findEntity returns null for negative ids, so caster checks in tick
        // treat the caster as missing.
        int casterId = caster != null ? caster.func_145782_y() : -1;
        ActiveGenjutsu g = new ActiveGenjutsu(id, type, casterId, durationTicks, strength, flags, payload);
        list.add(g);

        // Send start packet with full snapshot
        PacketDispatcher.sendTo(new GenjutsuStartMessage(g), targetMP);
        GenjutsuLog.info("inflict success: id=%d type=%s target=%s duration=%d -> start packet sent",
                id, type, targetName, durationTicks);
        return id;
    }

    /** Convenience overload with zero strength, default flags (75) and no payload. */
    public static int inflict(Entity caster, EntityPlayer target, GenjutsuType type, int durationTicks) {
        // 75 sets bits 64 (0x40), 8, 2 and 1. These effects therefore refresh on recast by the
        // same caster, end when the caster is lost and break on heavy damage.
        return inflict(caster, target, type, durationTicks, 0, 75, null);
    }

    /** Release a specific active effect on target. */
    public static void release(EntityPlayer target, int id, EndReason reason) {
        // Removes at most one entry, since ids are unique, and sends its end packet; an unknown id
        // does nothing.
        if (target == null || !(target instanceof EntityPlayerMP)) return;
        List<ActiveGenjutsu> list = ACTIVE.get(target.func_110124_au());
        if (list == null) return;
        for (Iterator<ActiveGenjutsu> it = list.iterator(); it.hasNext(); ) {
            ActiveGenjutsu g = it.next();
            if (g.id == id) {
                it.remove();
                sendEnd((EntityPlayerMP) target, id, reason);
                return;
            }
        }
    }

    /** Release every active effect on target. */
    public static void releaseAll(EntityPlayer target, EndReason reason) {
        if (target == null || !(target instanceof EntityPlayerMP)) return;
        // Removing the whole list in one step drops the map entry before the end packets go out.
        List<ActiveGenjutsu> list = ACTIVE.remove(target.func_110124_au());
        if (list == null) return;
        for (ActiveGenjutsu g : list) sendEnd((EntityPlayerMP) target, g.id, reason);
    }

    /** Has any active effect? */
    public static boolean hasAny(EntityPlayer target) {
        if (target == null) return false;
        List<ActiveGenjutsu> list = ACTIVE.get(target.func_110124_au());
        return list != null && !list.isEmpty();
    }

    /** Read-only view of the target's active effects. */
    public static List<ActiveGenjutsu> getActive(EntityPlayer target) {
        if (target == null) return Collections.emptyList();
        List<ActiveGenjutsu> list = ACTIVE.get(target.func_110124_au());
        if (list == null || list.isEmpty()) return Collections.emptyList();
        // This is a read-only view that is backed by the live list, so it changes as effects are
        // added or ended.
        return Collections.unmodifiableList(list);
    }

    // ---------------------------------------------------------------------
    // Tick / lifecycle
    // ---------------------------------------------------------------------

    /** Called each server tick. O(active players). */
    public static void tick() {
        // The early return means a disabled system is only drained once effects exist.
        if (ACTIVE.isEmpty()) return;
        // Turning the system off in config ends every effect on the next tick, and online targets
        // get DISPELLED packets.
        if (!GenjutsuConfig.enableSystem) {
            drainAll();
            return;
        }
        MinecraftServer srv = MinecraftServer.func_71276_C();
        if (srv == null) return;

        Iterator<Map.Entry<UUID, List<ActiveGenjutsu>>> outer = ACTIVE.entrySet().iterator();
        while (outer.hasNext()) {
            Map.Entry<UUID, List<ActiveGenjutsu>> entry = outer.next();
            List<ActiveGenjutsu> list = entry.getValue();
            // Defensive clean-up of empty or null lists that other paths may leave behind.
            if (list == null || list.isEmpty()) {
                outer.remove();
                continue;
            }
            EntityPlayerMP target = findPlayer(srv, entry.getKey());
            // An offline target's effects are dropped without packets because no client can
            // receive them; they do not return when the player logs back in.
            if (target == null) {
                // Offline — drop silently, no packets possible.
                outer.remove();
                continue;
            }

            for (Iterator<ActiveGenjutsu> it = list.iterator(); it.hasNext(); ) {
                ActiveGenjutsu g = it.next();
                // Elapsed time advances before the expiry test, so an effect ends on the tick its
                // elapsed count reaches the limit that isExpired uses.
                g.elapsedTicks++;
                EndReason end = null;

                if (g.isExpired()) {
                    end = EndReason.EXPIRED;
                }

                // Caster presence (flag 8) and range (flag 16) checks
                if (end == null && (g.hasFlag(8) || g.hasFlag(16))) {
                    Entity caster = findEntity(target, g.casterEntityId);
                    // With flag 8, the caster counts as lost when it can't be found, or when the
                    // flag read from the caster (or from the target if the caster isn't living) is
                    // set and the caster isn't the target itself.
                    if ((caster == null || ((caster instanceof EntityLivingBase ? (EntityLivingBase) caster : target).field_70128_L
                            && caster != target)) && g.hasFlag(8)) {
                        end = EndReason.CASTER_LOST;
                    }
                    // The range check needs the caster to be found; with only flag 16 set, an
                    // absent caster does not end the effect.
                    if (end == null && caster != null && g.hasFlag(16)) {
                        double max = GenjutsuConfig.maxRangeFromCaster;
                        if (max > 0) {
                            double dx = caster.field_70165_t - target.field_70165_t,
                                   dy = caster.field_70163_u - target.field_70163_u,
                                   dz = caster.field_70161_v - target.field_70161_v;
                            // Squared distances are compared to avoid a square root. For a max of
                            // 16, the effect ends once the squared offset exceeds 256, that is
                            // beyond 16 blocks.
                            if ((dx * dx + dy * dy + dz * dz) > max * max) {
                                end = EndReason.CASTER_LOST;
                            }
                        }
                    }
                }

                if (end != null) {
                    it.remove();
                    sendEnd(target, g.id, end);
                }
            }
            // An emptied list is dropped so the map only holds targets that have effects.
            if (list.isEmpty()) outer.remove();
        }
    }

    // ---------------------------------------------------------------------
    // Damage / death hooks
    // ---------------------------------------------------------------------

    /**
     * Call after the target takes damage. Breaks effects carrying the break-on-damage flag (1)
     * when the damage reaches the configured share of max health.
     * @param target player taking damage
     * @param amount   amount of damage in half-hearts
     */
    public static void onTargetDamaged(EntityPlayer target, float amount) {
        if (target == null || target.field_70170_p == null || target.field_70170_p.field_72995_K) return;
        if (!(target instanceof EntityPlayerMP)) return;
        final EntityPlayerMP targetMP = (EntityPlayerMP) target;
        // A share of 0 or less disables the threshold, so any damage breaks flag-1 effects.
        double pct = GenjutsuConfig.breakOnDamageHealthPercent;
        if (pct > 0) {
            float maxHp = targetMP.func_110138_aP();
            // With 20 max health and a share of 0.25, the threshold is 5: a hit of 4 leaves
            // effects in place and a hit of 5 breaks them.
            float threshold = (float) (maxHp * pct);
            if (amount < threshold) return;
        }
        List<ActiveGenjutsu> list = ACTIVE.get(target.func_110124_au());
        if (list == null || list.isEmpty()) return;
        // Only effects with flag 1 end; others survive, and the list may be left empty in the map.
        for (Iterator<ActiveGenjutsu> it = list.iterator(); it.hasNext(); ) {
            ActiveGenjutsu g = it.next();
            if (g.hasFlag(1)) {
                it.remove();
                sendEnd(targetMP, g.id, EndReason.BROKEN_BY_DAMAGE);
            }
        }
    }

    /** Cleans up when a player dies / is removed; no end packets are sent. */
    public static void onPlayerGone(EntityPlayer target, EndReason reason) {
        if (target == null) return;
        // The map entry is removed without sending packets; the reason argument is not used.
        List<ActiveGenjutsu> list = ACTIVE.remove(target.func_110124_au());
    }

    // ---------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------

    private static int applyImmunity(EntityPlayer target, Entity caster, int durationTicks) {
        ExtendedPlayer props = ExtendedPlayer.get(target);
        // A player without extended properties gets neither immunity nor resistance, so the
        // duration is unchanged.
        if (props == null) return durationTicks;

        // Rinnegan (sharingan size >= 6) => full immunity
        try {
            // Each check sits in its own try so a failure reading one source still lets the later
            // checks run.
            if (GenjutsuConfig.rinneganFullImmunity
                    && props.getSharinganSize() >= 6) {
                return 0;
            }
        } catch (Throwable ignored) {}

        // Ketsuryugan => full immunity
        try {
            if (GenjutsuConfig.ketsuryuganFullImmunity && props.ketsuryuganActive) {
                return 0;
            }
        } catch (Throwable ignored) {}

        // Generic / mode-scaled effect resistance
        try {
            // If the resistance call throws, the unscaled duration is kept.
            durationTicks = ModeMultiplierHandler.applyEffectResistanceToDuration(props, durationTicks);
        } catch (Throwable ignored) {}

        return durationTicks;
    }

    /**
     * Attempt Kai (dispel) by the target player. Each active effect rolls against:
     *   chance = 0.5 + 0.02*(userGenjutsu - casterGenjutsu) + modeResistanceBonus
     *   clamped to [0.05, 0.95] (a chance of 1.0 or more always succeeds).
     *   If userGenjutsu / casterGenjutsu >= breakAtStatRatio, auto-break.
     *
     * @param breakAtStatRatio threshold; pass 0 to disable auto-break.
     * @return number of effects successfully broken.
     */
    public static int diffuseKai(EntityPlayerMP user, int userGenjutsuStat, double breakAtStatRatio) {
        if (user == null) return 0;
        List<ActiveGenjutsu> list = ACTIVE.get(user.func_110124_au());
        if (list == null || list.isEmpty()) return 0;

        double modeBonus = 0.0;
        try {
            ExtendedPlayer userProps = ExtendedPlayer.get(user);
            if (userProps != null) {
                modeBonus = ModeMultiplierHandler.getEffectResistance(userProps);
            }
        } catch (Throwable ignored) {}

        int broken = 0;
        for (Iterator<ActiveGenjutsu> it = list.iterator(); it.hasNext(); ) {
            ActiveGenjutsu g = it.next();
            // A caster that is absent or not a player counts as stat 1, which makes the effect
            // easier to break.
            int casterStat = 1;
            Entity casterEntity = findEntity(user, g.casterEntityId);
            if (casterEntity instanceof EntityPlayer) {
                ExtendedPlayer casterProps = ExtendedPlayer.get((EntityPlayer) casterEntity);
                if (casterProps != null) {
                    casterStat = Math.max(1, casterProps.getGenjutsu());
                }
            }
            // With userGenjutsuStat 30 and a caster at 20, the ratio is 1.5, so a breakAtStatRatio
            // of 1.5 breaks the effect at once.
            double ratio = (double) Math.max(0, userGenjutsuStat) / (double) Math.max(1, casterStat);
            boolean autoBreak = breakAtStatRatio > 0 && ratio >= breakAtStatRatio;
            int diff = userGenjutsuStat - casterStat;
            // For the same 30 against 20 with no mode bonus, diff is 10 and the chance is 0.7; at
            // 0 against 40 it is -0.3 and is raised to the 0.05 floor.
            double chance = 0.5 + 0.02 * diff + modeBonus;
            // A raw chance of 1.0 or more succeeds without a roll; otherwise the roll uses the
            // world random with the chance clamped to [0.05, 0.95].
            boolean success = autoBreak || chance >= 1.0
                    || user.field_70170_p.field_73012_v.nextDouble() < Math.max(0.05, Math.min(0.95, chance));
            if (success) {
                it.remove();
                sendEnd(user, g.id, EndReason.BROKEN_BY_KAI);
                broken++;
            }
        }
        // Effects that survive keep their elapsed time; only a fully cleared list leaves the map.
        if (list.isEmpty()) ACTIVE.remove(user.func_110124_au());
        return broken;
    }

    private static void sendEnd(EntityPlayerMP target, int id, EndReason reason) {
        // A failed send is swallowed so a packet error cannot stop the removal loops that call
        // this.
        try {
            PacketDispatcher.sendTo(new GenjutsuEndMessage(id, reason), target);
        } catch (Throwable ignored) {}
    }

    private static EntityPlayerMP findPlayer(MinecraftServer srv, UUID uuid) {
        if (srv == null || uuid == null) return null;
        // This is a linear scan over the server's player list, run once per tracked target each
        // tick.
        List<?> players = srv.func_71203_ab().field_72404_b;
        for (Object o : players) {
            if (o instanceof EntityPlayerMP) {
                EntityPlayerMP p = (EntityPlayerMP) o;
                if (uuid.equals(p.func_110124_au())) return p;
            }
        }
        return null;
    }

    private static Entity findEntity(EntityPlayer ctx, int entityId) {
        if (ctx == null || entityId < 0 || ctx.field_70170_p == null) return null;
        // The target's own world is searched first, and all loaded worlds are searched only when
        // the id isn't found there.
        if (ctx.field_70170_p instanceof WorldServer) {
            Entity e = ((WorldServer) ctx.field_70170_p).func_73045_a(entityId);
            if (e != null) return e;
        }
        // Fall back: search all worlds
        MinecraftServer srv = MinecraftServer.func_71276_C();
        // The first world with a matching id wins, and null worlds in the array are skipped.
        if (srv != null && srv.field_71305_c != null) {
            for (WorldServer ws : srv.field_71305_c) {
                if (ws == null) continue;
                Entity e = ws.func_73045_a(entityId);
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Ends every active effect when the system is disabled. */
    private static void drainAll() {
        // Loops over a snapshot of the entries, so the map is read independently of the clear that
        // follows.
        for (Map.Entry<UUID, List<ActiveGenjutsu>> e : new ArrayList<Map.Entry<UUID, List<ActiveGenjutsu>>>(ACTIVE.entrySet())) {
            MinecraftServer srv = MinecraftServer.func_71276_C();
            EntityPlayerMP p = findPlayer(srv, e.getKey());
            if (p != null) {
                for (ActiveGenjutsu g : e.getValue()) {
                    sendEnd(p, g.id, EndReason.DISPELLED);
                }
            }
        }
        // Entries for offline targets are cleared here without packets.
        ACTIVE.clear();
    }

    /** Full cleanup: clears all state and resets the id counter. */
    public static void shutdown() {
        ACTIVE.clear();
        // Resetting the counter means ids issued after shutdown start again from 1.
        nextId = 1;
    }
}
