/*
 * Persists at most one InfiniteTsukuyomiEvent per world as NBT. get looks the instance up in the
 * world's per-world storage by class and DATA_KEY, and registers a new empty one when none is
 * found; getIfServer does the same only for WorldServer instances. func_76187_b flattens the
 * event's scalars, enums, long collections, cocoon map and tendril list into one compound, and
 * func_76184_a rebuilds a fresh event from the same keys. Because of that, both methods must be
 * changed together whenever a field or key name changes. A missing event is encoded only as
 * Active=false.
 */
package pelvaro.Mathioks.Final.CT;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraft.world.WorldSavedData;
import net.minecraft.world.WorldServer;

public class InfiniteTsukuyomiSavedData extends WorldSavedData {
    /**
     * Used both by the no-argument constructor and by get for the storage lookup and registration,
     * so data saved under an earlier key value would no longer be found.
     */
    public static final String DATA_KEY = "InfiniteTsukuyomi";

    /**
     * Null means no event is held; setEvent, clearEvent and func_76184_a are the only code here
     * that replaces it.
     */
    private InfiniteTsukuyomiEvent event;

    public InfiniteTsukuyomiSavedData() { super(DATA_KEY); }
    /**
     * Takes any key, but get always creates instances through the no-argument constructor, so they
     * always use DATA_KEY.
     */
    public InfiniteTsukuyomiSavedData(String key) { super(key); }

    public InfiniteTsukuyomiEvent getEvent() { return this.event; }

    /**
     * Keeps the caller's reference, so fields changed on the event later are picked up by the next
     * func_76187_b; func_76185_a is called only here and in clearEvent, not on those field
     * changes.
     */
    public void setEvent(InfiniteTsukuyomiEvent e) {
        this.event = e;
        func_76185_a();
    }

    public void clearEvent() {
        this.event = null;
        func_76185_a();
    }

    public static InfiniteTsukuyomiSavedData get(WorldServer world) {
        InfiniteTsukuyomiSavedData data =
            (InfiniteTsukuyomiSavedData) world.perWorldStorage.func_75742_a(
                InfiniteTsukuyomiSavedData.class, DATA_KEY);
        // A null lookup result means nothing is stored for this world yet, so an empty instance
        // with no event is created and handed to the same storage under DATA_KEY before being
        // returned.
        if (data == null) {
            data = new InfiniteTsukuyomiSavedData();
            world.perWorldStorage.func_75745_a(DATA_KEY, data);
        }
        return data;
    }

    @Override
    public void func_76184_a(NBTTagCompound nbt) {
        // Absent or false Active clears any existing event and skips every other key, which
        // matches the single key func_76187_b writes for a null event.
        if (!nbt.func_74767_n("Active")) {
            this.event = null;
            return;
        }
        int dim = nbt.func_74762_e("DimensionId");
        InfiniteTsukuyomiEvent ev = new InfiniteTsukuyomiEvent(dim);
        // The caster UUID is restored only when both halves are present, mirroring the write side,
        // which omits both when casterUUID is null; otherwise casterUUID keeps whatever the
        // constructor gave it.
        if (nbt.func_74764_b("CasterUUIDMost") && nbt.func_74764_b("CasterUUIDLeast")) {
            ev.casterUUID = new UUID(nbt.func_74763_f("CasterUUIDMost"), nbt.func_74763_f("CasterUUIDLeast"));
        }
        ev.seed               = nbt.func_74763_f("Seed");
        ev.baseX              = nbt.func_74762_e("BaseX");
        ev.baseY              = nbt.func_74762_e("BaseY");
        ev.baseZ              = nbt.func_74762_e("BaseZ");
        ev.startTick          = nbt.func_74762_e("StartTick");
        ev.startWorldTime     = nbt.func_74763_f("StartWorldTime");
        ev.tickCounter        = nbt.func_74762_e("TickCounter");
        ev.phaseTickCounter   = nbt.func_74762_e("PhaseTickCounter");
        ev.initialBlockCount  = nbt.func_74762_e("InitialBlockCount");
        ev.brokenBlockCount   = nbt.func_74762_e("BrokenBlockCount");
        ev.totalChakraSiphoned= nbt.func_74763_f("TotalChakraSiphoned");
        ev.fruitDropped       = nbt.func_74767_n("FruitDropped");
        ev.offlineSince       = nbt.func_74762_e("OfflineSince");
        ev.buildIndex         = nbt.func_74762_e("BuildIndex");
        ev.trunkTopY          = nbt.func_74762_e("TrunkTopY");
        ev.rootsIndex         = nbt.func_74762_e("RootsIndex");
        ev.rootsWoodCount     = nbt.func_74762_e("RootsWoodCount");

        // The mask turns the signed byte back into 0..255, so an ordinal of 200 written as the
        // byte -56 reads back as 200 rather than a negative index.
        int phaseOrd = nbt.func_74771_c("Phase") & 0xFF;
        InfiniteTsukuyomiEvent.Phase[] phases = InfiniteTsukuyomiEvent.Phase.values();
        // An ordinal beyond the enum's size, for example 9 when only 5 phases exist, falls back to
        // BUILDUP instead of throwing.
        ev.phase = phaseOrd < phases.length ? phases[phaseOrd] : InfiniteTsukuyomiEvent.Phase.BUILDUP;

        if (nbt.func_74764_b("EndCause")) {
            int ec = nbt.func_74771_c("EndCause") & 0xFF;
            InfiniteTsukuyomiEvent.EndCause[] ecs = InfiniteTsukuyomiEvent.EndCause.values();
            // An out-of-range EndCause ordinal is silently ignored, leaving endCause as the
            // constructor set it.
            if (ec < ecs.length) ev.endCause = ecs[ec];
        }

        // Each long is stored as a pair of ints (high word, low word)
        if (nbt.func_74764_b("PlacedBlocks")) {
            int[] arr = nbt.func_74759_k("PlacedBlocks");
            // Stepping by two with i + 1 < length drops a trailing unpaired int, so a 5-element
            // array yields only two longs.
            for (int i = 0; i + 1 < arr.length; i += 2) {
                // The low word is masked so that its sign bit does not spread into the high word:
                // high 1 and low -1 give 0x1FFFFFFFF, whereas without the mask the OR would
                // produce -1.
                long packed = ((long) arr[i] << 32) | (arr[i + 1] & 0xFFFFFFFFL);
                ev.placedBlocks.add(packed);
            }
        }
        if (nbt.func_74764_b("TendrilAnchors")) {
            int[] arr = nbt.func_74759_k("TendrilAnchors");
            for (int i = 0; i + 1 < arr.length; i += 2) {
                long packed = ((long) arr[i] << 32) | (arr[i + 1] & 0xFFFFFFFFL);
                ev.tendrilAnchors.add(packed);
            }
        }
        if (nbt.func_74764_b("RootCenters")) {
            int[] arr = nbt.func_74759_k("RootCenters");
            for (int i = 0; i + 1 < arr.length; i += 2) {
                long packed = ((long) arr[i] << 32) | (arr[i + 1] & 0xFFFFFFFFL);
                ev.rootCenters.add(packed);
            }
        }

        if (nbt.func_74764_b("Cocoons")) {
            NBTTagList list = nbt.func_150295_c("Cocoons", 10);
            for (int i = 0; i < list.func_74745_c(); i++) {
                NBTTagCompound tag = list.func_150305_b(i);
                // Entries are put into the map one by one, so if two entries share a victim UUID,
                // the later Pos replaces the earlier one.
                UUID uuid = new UUID(tag.func_74763_f("VictimMost"), tag.func_74763_f("VictimLeast"));
                long pos = tag.func_74763_f("Pos");
                ev.cocoons.put(uuid, pos);
            }
        }

        if (nbt.func_74764_b("ClaimedTargets")) {
            NBTTagList list = nbt.func_150295_c("ClaimedTargets", 10);
            for (int i = 0; i < list.func_74745_c(); i++) {
                NBTTagCompound tag = list.func_150305_b(i);
                UUID uuid = new UUID(tag.func_74763_f("Most"), tag.func_74763_f("Least"));
                ev.claimedTargets.add(uuid);
            }
        }

        if (nbt.func_74764_b("ActiveTendrils")) {
            NBTTagList list = nbt.func_150295_c("ActiveTendrils", 10);
            for (int i = 0; i < list.func_74745_c(); i++) {
                NBTTagCompound tag = list.func_150305_b(i);
                long head = tag.func_74763_f("Head");
                UUID target = new UUID(tag.func_74763_f("TargetMost"), tag.func_74763_f("TargetLeast"));
                InfiniteTsukuyomiEvent.TendrilGrower tg = new InfiniteTsukuyomiEvent.TendrilGrower(head, target);
                // Steps is set after construction because the TendrilGrower constructor only takes
                // the head position and target.
                tg.stepsTaken = tag.func_74762_e("Steps");
                ev.activeTendrils.add(tg);
            }
        }

        // The event field is assigned only after every key is parsed, so an exception partway
        // through leaves the previous event in place.
        this.event = ev;
    }

    @Override
    public void func_76187_b(NBTTagCompound nbt) {
        // With no event, only Active=false is written; func_76184_a then sets the event to null on
        // load.
        if (this.event == null) {
            nbt.func_74757_a("Active", false);
            return;
        }
        InfiniteTsukuyomiEvent ev = this.event;
        nbt.func_74757_a("Active", true);
        nbt.func_74768_a("DimensionId", ev.dimensionId);
        if (ev.casterUUID != null) {
            nbt.func_74772_a("CasterUUIDMost", ev.casterUUID.getMostSignificantBits());
            nbt.func_74772_a("CasterUUIDLeast", ev.casterUUID.getLeastSignificantBits());
        }
        nbt.func_74772_a("Seed",              ev.seed);
        nbt.func_74768_a("BaseX",              ev.baseX);
        nbt.func_74768_a("BaseY",              ev.baseY);
        nbt.func_74768_a("BaseZ",              ev.baseZ);
        nbt.func_74768_a("StartTick",          ev.startTick);
        nbt.func_74772_a("StartWorldTime",     ev.startWorldTime);
        nbt.func_74768_a("TickCounter",        ev.tickCounter);
        nbt.func_74768_a("PhaseTickCounter",   ev.phaseTickCounter);
        nbt.func_74768_a("InitialBlockCount",  ev.initialBlockCount);
        nbt.func_74768_a("BrokenBlockCount",   ev.brokenBlockCount);
        nbt.func_74772_a("TotalChakraSiphoned",ev.totalChakraSiphoned);
        nbt.func_74757_a("FruitDropped",       ev.fruitDropped);
        nbt.func_74768_a("OfflineSince",       ev.offlineSince);
        nbt.func_74768_a("BuildIndex",         ev.buildIndex);
        nbt.func_74768_a("TrunkTopY",          ev.trunkTopY);
        nbt.func_74768_a("RootsIndex",         ev.rootsIndex);
        nbt.func_74768_a("RootsWoodCount",     ev.rootsWoodCount);
        // Phase is stored as a one-byte ordinal, so reordering or inserting Phase constants
        // changes the meaning of saved data; ordinals above 127 wrap negative here and are
        // restored by the mask on read.
        nbt.func_74774_a("Phase",              (byte) ev.phase.ordinal());
        if (ev.endCause != null) {
            nbt.func_74774_a("EndCause", (byte) ev.endCause.ordinal());
        }

        // Long collections are stored as int arrays, two ints (high, low) per value.
        if (!ev.placedBlocks.isEmpty()) {
            // Each long needs two ints, so three placed blocks produce a 6-element array laid out
            // high, low, high, low, high, low.
            int[] arr = new int[ev.placedBlocks.size() * 2];
            int i = 0;
            Iterator<Long> it = ev.placedBlocks.iterator();
            while (it.hasNext()) {
                long p = it.next().longValue();
                // The unsigned shift takes the upper 32 bits and the int cast takes the lower 32:
                // 0x1FFFFFFFF becomes 1 then -1, which the read loop reassembles.
                arr[i++] = (int) (p >>> 32);
                arr[i++] = (int) p;
            }
            nbt.func_74783_a("PlacedBlocks", arr);
        }
        if (!ev.tendrilAnchors.isEmpty()) {
            int[] arr = new int[ev.tendrilAnchors.size() * 2];
            int i = 0;
            Iterator<Long> it = ev.tendrilAnchors.iterator();
            while (it.hasNext()) {
                long p = it.next().longValue();
                arr[i++] = (int) (p >>> 32);
                arr[i++] = (int) p;
            }
            nbt.func_74783_a("TendrilAnchors", arr);
        }
        if (!ev.rootCenters.isEmpty()) {
            int[] arr = new int[ev.rootCenters.size() * 2];
            int i = 0;
            Iterator<Long> it = ev.rootCenters.iterator();
            while (it.hasNext()) {
                long p = it.next().longValue();
                arr[i++] = (int) (p >>> 32);
                arr[i++] = (int) p;
            }
            nbt.func_74783_a("RootCenters", arr);
        }

        // Maps and UUID collections are stored as NBT tag lists.
        if (!ev.cocoons.isEmpty()) {
            // Each cocoon becomes its own compound with the victim UUID halves and the packed
            // position; the read side asks for a list of type 10, which is a compound list.
            NBTTagList list = new NBTTagList();
            for (Map.Entry<UUID, Long> e : ev.cocoons.entrySet()) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74772_a("VictimMost",  e.getKey().getMostSignificantBits());
                tag.func_74772_a("VictimLeast",  e.getKey().getLeastSignificantBits());
                tag.func_74772_a("Pos",          e.getValue().longValue());
                list.func_74742_a(tag);
            }
            nbt.func_74782_a("Cocoons", list);
        }

        // Empty collections are skipped entirely; the read side tests for key presence, so a
        // missing key simply adds nothing.
        if (!ev.claimedTargets.isEmpty()) {
            NBTTagList list = new NBTTagList();
            for (UUID u : ev.claimedTargets) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74772_a("Most",  u.getMostSignificantBits());
                tag.func_74772_a("Least", u.getLeastSignificantBits());
                list.func_74742_a(tag);
            }
            nbt.func_74782_a("ClaimedTargets", list);
        }

        if (!ev.activeTendrils.isEmpty()) {
            NBTTagList list = new NBTTagList();
            for (InfiniteTsukuyomiEvent.TendrilGrower tg : ev.activeTendrils) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74772_a("Head", tg.headPos);
                // The target halves are written only for a non-null target, while Head and Steps
                // are always written.
                if (tg.targetUUID != null) {
                    tag.func_74772_a("TargetMost",  tg.targetUUID.getMostSignificantBits());
                    tag.func_74772_a("TargetLeast", tg.targetUUID.getLeastSignificantBits());
                }
                tag.func_74768_a("Steps", tg.stepsTaken);
                list.func_74742_a(tag);
            }
            nbt.func_74782_a("ActiveTendrils", list);
        }
    }

    /**
     * Returns null for any world that is not a WorldServer, so callers must handle null on the
     * client side.
     */
    public static InfiniteTsukuyomiSavedData getIfServer(World world) {
        if (world instanceof WorldServer) return get((WorldServer) world);
        return null;
    }
}
