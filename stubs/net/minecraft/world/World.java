// Stand-in for Minecraft's World: blocks in a map over flat ground, tile entities, the entity list with AABB queries and ray traces, time, weather and game rules.
package net.minecraft.world;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.village.VillageCollection;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World implements IBlockAccess {
    /** Unchanged ground: bedrock at y 0, stone up to 62, grass at 63, air above. */
    private static final int GROUND_LEVEL = 63;

    public boolean field_72995_K;
    public Random field_73012_v = new Random();
    public List field_72996_f = new ArrayList();
    public List field_73010_i = new ArrayList();
    public WorldProvider field_73011_w = new WorldProvider();
    public EnumDifficulty field_73013_u = EnumDifficulty.NORMAL;
    public VillageCollection field_72982_D = new VillageCollection();
    public MapStorage perWorldStorage = new MapStorage();
    protected WorldInfo field_72986_A;
    protected ISaveHandler field_73019_z;
    protected IChunkProvider field_73020_y;
    private final GameRules gameRules = new GameRules();
    /** Changed blocks: position key to (block id << 4 | metadata). */
    private final Map<Long, Integer> blocks = new HashMap<Long, Integer>();
    private final Map<Long, TileEntity> tileEntities = new LinkedHashMap<Long, TileEntity>();
    /** Block updates waiting for their tick, by position. */
    private final Map<Long, ScheduledUpdate> scheduledUpdates = new LinkedHashMap<Long, ScheduledUpdate>();

    /** A world named "world" with seed 0, saved under ./world. */
    protected World() {
        this.field_72986_A = new WorldInfo("world", 0L);
        this.field_73019_z = () -> new File("world");
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFFL);
    }

    // ---- blocks ----

    public Block func_147439_a(int x, int y, int z) {
        // Heights outside 0 to 255 read as air, as in vanilla, but unchanged positions give this
        // flat ground instead of generated terrain.
        if (y < 0 || y >= 256) return Blocks.field_150350_a;
        Integer state = this.blocks.get(key(x, y, z));
        if (state != null) return Block.func_149729_e(state >> 4);
        return y == 0 ? Blocks.field_150357_h : y < GROUND_LEVEL ? Blocks.field_150348_b : y == GROUND_LEVEL ? Blocks.field_150349_c : Blocks.field_150350_a;
    }

    public int func_72805_g(int x, int y, int z) {
        Integer state = y < 0 || y >= 256 ? null : this.blocks.get(key(x, y, z));
        return state == null ? 0 : state & 15;
    }

    /** Puts a block; a new block is told it was added, and gets a tile entity if it provides one (the old one goes). */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        if (y < 0 || y >= 256) return false;
        Block old = this.func_147439_a(x, y, z);
        // Unlike vanilla, the flags are ignored, neighbours are never notified and the old block's
        // breakBlock is not called. True comes back even when block and meta are unchanged, where
        // vanilla returns false.
        this.blocks.put(key(x, y, z), Block.func_149682_b(block) << 4 | (meta & 15));
        if (old != block) {
            this.tileEntities.remove(key(x, y, z));
            if (block instanceof BlockContainer) {
                TileEntity te = ((BlockContainer) block).func_149915_a(this, meta);
                if (te != null) this.func_147455_a(x, y, z, te);
            }
            if (!this.field_72995_K) block.func_149726_b(this, x, y, z);
        }
        return true;
    }

    public boolean func_147449_b(int x, int y, int z, Block block) {
        return this.func_147465_d(x, y, z, block, 0, 3);
    }

    public boolean func_147468_f(int x, int y, int z) {
        return this.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    public boolean func_147437_c(int x, int y, int z) {
        return this.func_147439_a(x, y, z).isAir(this, x, y, z);
    }

    public boolean func_72899_e(int x, int y, int z) {
        // Any column counts as loaded here; vanilla also needs the chunk to be loaded.
        return y >= 0 && y < 256;
    }

    public int func_72800_K() {
        return 256;
    }

    /** One above the highest block that stops movement or is liquid (leaves don't count), or -1. */
    public int func_72825_h(int x, int z) {
        for (int y = 255; y >= 0; --y) {
            Material m = this.func_147439_a(x, y, z).func_149688_o();
            if ((m.func_76230_c() && m != Material.field_151584_j) || m.func_76224_d()) return y + 1;
        }
        return -1;
    }

    public static boolean func_147466_a(IBlockAccess world, int x, int y, int z) {
        return world.func_147439_a(x, y, z).func_149721_r();
    }

    public boolean func_72937_j(int x, int y, int z) {
        for (int yy = Math.max(y + 1, 0); yy < 256; ++yy) {
            if (this.func_147439_a(x, yy, z).func_149688_o() != Material.field_151579_a) return false;
        }
        return true;
    }

    /** Sky light only: full by day and 4 by night under open sky, dark under cover. */
    public int func_72957_l(int x, int y, int z) {
        return this.func_72937_j(x, y, z) ? (this.func_72935_r() ? 15 : 4) : 0;
    }

    /** Asks for block.func_149674_a at that spot in delay ticks (if the block is still there then). */
    public void func_147464_a(int x, int y, int z, Block block, int delay) {
        long k = key(x, y, z);
        // Only one pending update is kept per position here, whatever its block; vanilla tells
        // entries apart by position and block.
        if (!this.scheduledUpdates.containsKey(k)) this.scheduledUpdates.put(k, new ScheduledUpdate(x, y, z, block, this.func_82737_E() + delay));
    }

    /** Runs the scheduled block updates that are due. */
    protected void tickUpdates() {
        // Every due update runs in this tick; vanilla runs at most 1000 per tick and carries the
        // rest over.
        List<ScheduledUpdate> due = new ArrayList<ScheduledUpdate>();
        for (Iterator<ScheduledUpdate> it = this.scheduledUpdates.values().iterator(); it.hasNext(); ) {
            ScheduledUpdate u = it.next();
            if (u.due <= this.func_82737_E()) {
                due.add(u);
                it.remove();
            }
        }
        for (ScheduledUpdate u : due) {
            if (this.func_147439_a(u.x, u.y, u.z) == u.block) u.block.func_149674_a(this, u.x, u.y, u.z, this.field_73012_v);
        }
    }

    private static final class ScheduledUpdate {
        final int x, y, z;
        final Block block;
        final long due;

        ScheduledUpdate(int x, int y, int z, Block block, long due) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.block = block;
            this.due = due;
        }
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return this.tileEntities.get(key(x, y, z));
    }

    public void func_147455_a(int x, int y, int z, TileEntity te) {
        te.field_145850_b = this;
        te.field_145851_c = x;
        te.field_145848_d = y;
        te.field_145849_e = z;
        this.tileEntities.put(key(x, y, z), te);
    }

    public boolean func_72962_a(EntityPlayer player, int x, int y, int z) {
        return true;
    }

    // ---- entities ----

    /** Adds the entity unless an EntityJoinWorldEvent listener cancels it (players are always added). */
    public boolean func_72838_d(Entity entity) {
        boolean isPlayer = entity instanceof EntityPlayer;
        if (isPlayer && !this.field_73010_i.contains(entity)) this.field_73010_i.add(entity);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity)) && !isPlayer) return false;
        entity.field_70170_p = this;
        this.field_72996_f.add(entity);
        return true;
    }

    /** Marks the entity dead (the next update drops it from the list); a player leaves the player list at once. */
    public void func_72900_e(Entity entity) {
        // Unlike vanilla, riders and mounts are not unmounted first.
        entity.func_70106_y();
        if (entity instanceof EntityPlayer) this.field_73010_i.remove(entity);
    }

    /** One update of every living entity (ticksExisted, then onUpdate), then dead ones are dropped; then the tile entities. */
    public void func_72939_s() {
        for (int i = 0; i < this.field_72996_f.size(); ++i) {
            Entity entity = (Entity) this.field_72996_f.get(i);
            if (entity.field_70128_L) continue;
            ++entity.field_70173_aa;
            // Vanilla calls updateRidden instead of onUpdate for an entity that is riding; here
            // every live entity gets onUpdate.
            entity.func_70071_h_();
        }
        for (Iterator it = this.field_72996_f.iterator(); it.hasNext(); ) {
            if (((Entity) it.next()).field_70128_L) it.remove();
        }
        for (TileEntity te : new ArrayList<TileEntity>(this.tileEntities.values())) te.func_145845_h();
    }

    public Entity func_73045_a(int id) {
        for (Object o : this.field_72996_f) {
            if (((Entity) o).func_145782_y() == id) return (Entity) o;
        }
        return null;
    }

    public EntityPlayer func_152378_a(UUID id) {
        for (Object o : this.field_73010_i) {
            if (id.equals(((EntityPlayer) o).func_110124_au())) return (EntityPlayer) o;
        }
        return null;
    }

    public List func_72872_a(Class type, AxisAlignedBB box) {
        return this.func_94576_a(null, box, type::isInstance);
    }

    public List func_72839_b(Entity except, AxisAlignedBB box) {
        return this.func_94576_a(except, box, null);
    }

    public List func_94576_a(Entity except, AxisAlignedBB box, IEntitySelector selector) {
        List found = new ArrayList();
        for (Object o : this.field_72996_f) {
            Entity e = (Entity) o;
            if (e != except && e.field_70121_D != null && e.field_70121_D.func_72326_a(box) && (selector == null || selector.func_82704_a(e))) found.add(e);
        }
        return found;
    }

    /** The block boxes inside the box (entities have none here). */
    public List func_72945_a(Entity entity, AxisAlignedBB box) {
        List boxes = new ArrayList();
        int x0 = MathHelper.func_76128_c(box.field_72340_a), x1 = MathHelper.func_76128_c(box.field_72336_d + 1.0D);
        int y0 = MathHelper.func_76128_c(box.field_72338_b), y1 = MathHelper.func_76128_c(box.field_72337_e + 1.0D);
        int z0 = MathHelper.func_76128_c(box.field_72339_c), z1 = MathHelper.func_76128_c(box.field_72334_f + 1.0D);
        for (int x = x0; x < x1; ++x)
            for (int z = z0; z < z1; ++z)
                for (int y = y0 - 1; y < y1; ++y) this.func_147439_a(x, y, z).func_149743_a(this, x, y, z, box, boxes, entity);
        return boxes;
    }

    // ---- ray traces ----

    public MovingObjectPosition func_72933_a(Vec3 from, Vec3 to) {
        return this.func_147447_a(from, to, false, false, false);
    }

    public MovingObjectPosition func_72901_a(Vec3 from, Vec3 to, boolean liquids) {
        return this.func_147447_a(from, to, liquids, false, false);
    }

    /**
     * The first block the segment enters: walks the blocks along it and tests each one's box
     * (liquids only if asked; blocks without a collision box use their outline unless ignoreNoBox).
     */
    public MovingObjectPosition func_147447_a(Vec3 from, Vec3 to, boolean liquids, boolean ignoreNoBox, boolean returnLastUncollidable) {
        double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
        // Samples every tenth of a block along the segment, up to 20000 samples, where vanilla
        // steps exactly from block face to block face. A block grazed only at a corner can be
        // missed, and returnLastUncollidable is ignored.
        int steps = Math.min(20000, Math.max(1, (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 10.0D)));
        long last = Long.MIN_VALUE;
        for (int i = 0; i <= steps; ++i) {
            double t = (double) i / steps;
            int x = MathHelper.func_76128_c(from.field_72450_a + dx * t);
            int y = MathHelper.func_76128_c(from.field_72448_b + dy * t);
            int z = MathHelper.func_76128_c(from.field_72449_c + dz * t);
            if (key(x, y, z) == last) continue;
            last = key(x, y, z);
            Block block = this.func_147439_a(x, y, z);
            Material m = block.func_149688_o();
            AxisAlignedBB box;
            if (m.func_76224_d()) {
                if (!liquids) continue;
                box = AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
            } else {
                box = block.func_149668_a(this, x, y, z);
                if (box == null) {
                    if (ignoreNoBox || m == Material.field_151579_a) continue;
                    box = block.func_149633_g(this, x, y, z);
                }
            }
            MovingObjectPosition hit = box.func_72327_a(from, to);
            if (hit != null) {
                hit.field_72311_b = x;
                hit.field_72312_c = y;
                hit.field_72309_d = z;
                return hit;
            }
        }
        return null;
    }

    // ---- time, weather, rules, storage ----

    public long func_72820_D() {
        return this.field_72986_A.func_76073_f();
    }

    public long func_82737_E() {
        return this.field_72986_A.func_82573_f();
    }

    /** Day from time 0 to 12000 of each 24000. */
    public boolean func_72935_r() {
        return this.func_72820_D() % 24000L < 12000L;
    }

    public boolean func_72896_J() {
        return this.field_72986_A.func_76059_o();
    }

    public boolean func_72911_I() {
        return this.field_72986_A.func_76061_m();
    }

    public Calendar func_83015_S() {
        return Calendar.getInstance();
    }

    public long func_72905_C() {
        return this.field_72986_A.func_76063_b();
    }

    public WorldInfo func_72912_H() {
        return this.field_72986_A;
    }

    public GameRules func_82736_K() {
        return this.gameRules;
    }

    public ISaveHandler func_72860_G() {
        return this.field_73019_z;
    }

    public IChunkProvider func_72863_F() {
        return this.field_73020_y;
    }

    // ---- explosions, sounds and particles (nothing is broken, played or drawn) ----

    public Explosion func_72876_a(Entity entity, double x, double y, double z, float size, boolean smoking) {
        return new Explosion();
    }

    public Explosion func_72885_a(Entity entity, double x, double y, double z, float size, boolean flaming, boolean smoking) {
        return new Explosion();
    }

    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {}

    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {}

    public void func_72926_e(int type, int x, int y, int z, int data) {}

    public void func_72889_a(EntityPlayer player, int type, int x, int y, int z, int data) {}

    public void func_72869_a(String particle, double x, double y, double z, double vx, double vy, double vz) {}

    public void func_72960_a(Entity entity, byte state) {}

    public void func_72882_A() {}
}
