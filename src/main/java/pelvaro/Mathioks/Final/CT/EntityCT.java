package pelvaro.Mathioks.Final.CT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.JutsuBlock;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

// Rises above the thrower, then grows a stone sphere that pulls in and traps nearby living entities and draws up ground blocks
public class EntityCT extends EntityThrowable {
    // Constants for behaviour
    private static final int LIFETIME           = 400;   // ticks before despawn
    /**
     * The rise is measured against the thrower's current height, not the spawn height, so the stop
     * point moves if the thrower climbs or falls.
     */
    private static final int ASCENT_HEIGHT      = 20;    // blocks to rise before stopping
    private static final double PULL_RANGE      = 30.0;
    private static final double PULL_STRENGTH   = 0.675;
    private static final double MIN_SPHERE_RADIUS = 1.5;
    private static final double MAX_SPHERE_RADIUS = 8.0;
    /**
     * Radius grows linearly over these sphere ticks, e.g. pullTicks 100 gives 1.5 + 0.5 * 6.5 =
     * 4.75 blocks, lock distance 5.5; from tick 200 it stays at 8.0.
     */
    private static final int SPHERE_GROWTH_TICKS = 200; // ticks to reach max radius
    private static final int BLOCKS_PER_TICK = 30;      // blocks placed per tick during growth
    private static final int RISING_STONES_PER_TICK = 2;
    private static final double RISING_STONE_SPAWN_RADIUS = 22.0;
    private static final int RISING_STONE_MAX_AGE = 40;
    private static final double RISING_STONE_ABSORB_DISTANCE = 2.5;
    private static final double LOCK_BUFFER = 0.75; // lock at (currentRadius + BUFFER)

    private int lifetime;
    private EntityLivingBase thrower;
    private boolean canFly;
    /**
     * Counts only sphere-phase ticks, so growth always starts from MIN_SPHERE_RADIUS however long
     * the ascent took.
     */
    private int pullTicks = 0;

    public String ownerOfThis;

    /**
     * Stones are tracked so they can be absorbed near the centre and removed together with this
     * entity.
     */
    private final List<EntityFallingBlock> risingStones = new ArrayList<>();
    // Entities locked by this CT: UUID -> [lockX, lockY, lockZ]. Expires when they leave the range
    private final Map<UUID, double[]> lockedEntities = new HashMap<>();

    public EntityCT(World world) {
        super(world);
    }

    // The thrower is kept to steer the ascent and to measure the rise height
    public EntityCT(World world, EntityLivingBase thrower, double spawnX, double spawnY, double spawnZ) {
        super(world, thrower);
        this.thrower = thrower;
        this.lifetime = 0;
        this.canFly = true; // start in ascent phase
        func_70105_a(0.5F, 0.5F);
        func_70107_b(spawnX, spawnY, spawnZ);
        this.field_70129_M = this.field_70131_O / 2.0F;
        // Zeroing the motion discards the superclass throw velocity, so the ascent starts from
        // rest.
        this.field_70159_w = 0.0;
        this.field_70181_x = 0.0;
        this.field_70179_y = 0.0;
        // Previous position is set to the spawn point so the first tick does not interpolate from
        // where the superclass placed it.
        this.field_70169_q = spawnX;
        this.field_70167_r = spawnY;
        this.field_70166_s = spawnZ;
    }

    @Override
    protected void func_70088_a() {}

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        // Only lifetime is stored; thrower, canFly, ownerOfThis and locks are not, so a reloaded
        // entity has a null thrower and is removed on its first server tick.
        lifetime = nbt.func_74762_e("LifeTime");
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74768_a("LifeTime", lifetime);
    }

    @Override
    protected boolean func_70041_e_() {
        return false;
    }

    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    @Override
    public boolean func_70104_M() {
        return true;
    }

    @Override
    protected float func_70185_h() {
        // No gravity; vertical movement comes only from the ascent step.
        return 0.0F;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition mop) {}

    @Override
    public void func_70106_y() {
        // Stones still alive are removed with it and locks are dropped, so pinned entities are
        // simply released.
        super.func_70106_y();
        for (EntityFallingBlock stone : risingStones) {
            if (!stone.field_70128_L) {
                stone.func_70106_y();
            }
        }
        risingStones.clear();
        lockedEntities.clear();
    }

    @Override
    public void func_70071_h_() {
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        super.func_70071_h_();

        // Entity age counts ascent ticks too, so the whole effect lasts 400 ticks. A null thrower
        // also ends it, which covers entities built with the world-only constructor.
        if (!this.field_70170_p.field_72995_K && (this.thrower == null || this.field_70173_aa >= LIFETIME)) {
            func_70106_y(); // despawn when lifetime expires
            return;
        }

        if (this.canFly) {
            // Ascend phase: rise up ASCENT_HEIGHT blocks, then pause
            double yAngle = (-this.thrower.field_70177_z / 180.0) * 3.141592653589793;
            this.field_70159_w += 0.003 * Math.sin(yAngle);
            this.field_70181_x += 0.013;
            this.field_70179_y += 0.003 * Math.cos(yAngle);
            func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
            if (this.field_70163_u - this.thrower.field_70163_u >= ASCENT_HEIGHT) {
                this.canFly = false; // stop here, start growing on next tick
            }
            return;
        }

        // Sphere phase: freeze in place, pull entities, grow
        this.field_70159_w = 0.0;
        this.field_70181_x = 0.0;
        this.field_70179_y = 0.0;

        this.pullTicks++;

        // Pulling, block placement and stone spawning run on the server only.
        if (!this.field_70170_p.field_72995_K) {
            applyGravitationalPull();
            growSphere();
            spawnRisingStones();
            cleanupRisingStones();
        }
    }

    // Pull nearby living entities toward the CT sphere center. Lock them once they're within (currentRadius + buffer)
    private void applyGravitationalPull() {
        double progress = Math.min(1.0, (double) this.pullTicks / SPHERE_GROWTH_TICKS);
        double currentRadius = MIN_SPHERE_RADIUS + progress * (MAX_SPHERE_RADIUS - MIN_SPHERE_RADIUS);
        double lockDistance = currentRadius + LOCK_BUFFER;
        // The query is a 60-block cube; the distance check below trims it to a sphere of radius
        // 30.
        List list = this.field_70170_p.func_72839_b(this,
                AxisAlignedBB.func_72330_a(this.field_70165_t - PULL_RANGE, this.field_70163_u - PULL_RANGE,
                        this.field_70161_v - PULL_RANGE, this.field_70165_t + PULL_RANGE,
                        this.field_70163_u + PULL_RANGE, this.field_70161_v + PULL_RANGE));
        Set<UUID> seen = new HashSet<>();
        for (int i = 0; i < list.size(); i++) {
            Entity entity = (Entity) list.get(i);
            // Other jutsu entities and falling blocks, including this entity's own stones, are
            // never pulled.
            if (entity instanceof EntityCT ||
                entity instanceof RinneganUnivPullEntity ||
                entity instanceof SixPathsCTEntity ||
                entity instanceof EntityFallingBlock) {
                continue;
            }
            if (!(entity instanceof EntityLivingBase) || entity == this.thrower) {
                continue;
            }
            // ownerOfThis is compared as a UUID string; when null, only the thrower is excluded.
            if (this.ownerOfThis != null && entity.func_110124_au().toString().equals(this.ownerOfThis)) {
                continue;
            }
            double dist = entity.func_70011_f(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            // Distances under 0.01 are skipped so the pull never divides by a near-zero distance.
            if (!(dist > PULL_RANGE) && !(dist < 0.01)) {
                UUID uuid = entity.func_110124_au();
                double[] locked = lockedEntities.get(uuid);
                // A locked entity stays pinned at its recorded spot for as long as it stays within
                // PULL_RANGE, even as the radius grows.
                if (locked != null) {
                    // Already locked: keep them suspended, freeze their velocity
                    pinEntity(entity, locked);
                    seen.add(uuid);
                } else if (dist <= lockDistance) {
                    // Entity entered lock range: record position, suspend, freeze
                    double[] pos = new double[]{entity.field_70165_t, entity.field_70163_u, entity.field_70161_v};
                    lockedEntities.put(uuid, pos);
                    pinEntity(entity, pos);
                    seen.add(uuid);
                } else {
                    // Not yet locked: keep pulling toward CT center
                    double dx = this.field_70165_t - entity.field_70165_t;
                    double dy = this.field_70163_u - entity.field_70163_u;
                    double dz = this.field_70161_v - entity.field_70161_v;
                    // Adds 0.675 per tick along the unit vector to the centre, on top of the
                    // entity's own motion. Clearing fall distance avoids fall damage after the
                    // pull.
                    entity.field_70159_w += (PULL_STRENGTH * dx) / dist;
                    entity.field_70181_x += (PULL_STRENGTH * dy) / dist;
                    entity.field_70179_y += (PULL_STRENGTH * dz) / dist;
                    entity.field_70143_R = 0.0F;
                }
            }
        }
        // Drop locks for entities that left range or no longer exist
        lockedEntities.keySet().retainAll(seen);
    }

    // Zero out velocity and snap entity back to their locked position so they stay suspended inside the CT sphere
    private void pinEntity(Entity entity, double[] pos) {
        entity.field_70159_w = 0.0;
        entity.field_70181_x = 0.0;
        entity.field_70179_y = 0.0;
        entity.field_70143_R = 0.0F;
        // Players are moved with the call that also sends the position to their client; other
        // entities just get their position set.
        if (entity instanceof EntityPlayerMP) {
            ((EntityPlayerMP) entity).func_70634_a(pos[0], pos[1], pos[2]);
        } else {
            entity.func_70107_b(pos[0], pos[1], pos[2]);
        }
    }

    // Each tick, place BLOCKS_PER_TICK jutsu blocks at random points inside the current sphere
    private void growSphere() {
        double progress = Math.min(1.0, (double) this.pullTicks / SPHERE_GROWTH_TICKS);
        double radius = MIN_SPHERE_RADIUS + progress * (MAX_SPHERE_RADIUS - MIN_SPHERE_RADIUS);
        for (int i = 0; i < BLOCKS_PER_TICK; i++) {
            double theta = field_70170_p.field_73012_v.nextDouble() * 2.0 * Math.PI;
            double cosPhi = field_70170_p.field_73012_v.nextDouble() * 2.0 - 1.0;
            double sinPhi = Math.sqrt(1.0 - cosPhi * cosPhi);
            // Cube-root distribution for uniform volume fill
            double r = radius * Math.cbrt(field_70170_p.field_73012_v.nextDouble());
            int x = MathHelper.func_76128_c(field_70165_t + r * sinPhi * Math.cos(theta));
            int y = MathHelper.func_76128_c(field_70163_u + r * cosPhi);
            int z = MathHelper.func_76128_c(field_70161_v + r * sinPhi * Math.sin(theta));
            JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y, z, ModBlocks.jutsuStone, 0, 2);
        }
    }

    private void spawnRisingStones() {
        // Stones spawn only during the first 200 sphere ticks, the same span as sphere growth.
        if (this.pullTicks > SPHERE_GROWTH_TICKS) return;
        for (int i = 0; i < RISING_STONES_PER_TICK; i++) {
            double angle = this.field_70170_p.field_73012_v.nextDouble() * 2.0 * 3.141592653589793;
            // Spawn points lie on a ring 6 to 22 blocks from the centre horizontally.
            double radius = 6.0 + this.field_70170_p.field_73012_v.nextDouble() * (RISING_STONE_SPAWN_RADIUS - 6.0);
            int x = MathHelper.func_76128_c(this.field_70165_t + radius * Math.sin(angle));
            int z = MathHelper.func_76128_c(this.field_70161_v + radius * Math.cos(angle));

            // Walk downward to find the top surface block
            int y = MathHelper.func_76128_c(this.field_70163_u);
            while (y > 1 && (this.field_70170_p.func_147437_c(x, y, z) || this.field_70170_p.func_147439_a(x, y, z) instanceof JutsuBlock)) {
                y--;
            }
            // Reaching y 1 means no usable surface was found in this column.
            if (y <= 1) continue;

            Block block = this.field_70170_p.func_147439_a(x, y, z);
            if (block == Blocks.field_150357_h || block == Blocks.field_150350_a) continue; // skip bedrock and air
            if (block instanceof JutsuBlock) continue; // skip our own blocks

            int meta = this.field_70170_p.func_72805_g(x, y, z);
            // The source block is left in place; the stone is spawned one block above it as a
            // copy.
            EntityFallingBlock fallingBlock = new EntityFallingBlock(this.field_70170_p,
                    x + 0.5, y + 1.0, z + 0.5, block, meta);
            // Start past the first-tick source block check, since the stone is a copy
            fallingBlock.field_145812_b = 1;
            // Launch toward sphere center
            double dx = this.field_70165_t - (x + 0.5);
            double dy = this.field_70163_u - (y + 0.5);
            double dz = this.field_70161_v - (z + 0.5);
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // Stones fly at speed 1.2 toward the centre, with an upward speed of at least 0.6.
            if (dist > 0.01) {
                fallingBlock.field_70159_w = (dx / dist) * 1.2;
                // Ensure a minimum upward arc so stones visibly fly up before reaching the sphere
                fallingBlock.field_70181_x = Math.max(0.6, (dy / dist) * 1.2);
                fallingBlock.field_70179_y = (dz / dist) * 1.2;
            }
            this.field_70170_p.func_72838_d(fallingBlock);
            this.risingStones.add(fallingBlock);
        }
    }

    /**
     * Dead stones are dropped from the list; live ones are removed within 2.5 blocks of the centre
     * or at age 40.
     */
    private void cleanupRisingStones() {
        Iterator<EntityFallingBlock> it = this.risingStones.iterator();
        while (it.hasNext()) {
            EntityFallingBlock stone = it.next();
            if (stone.field_70128_L) {
                it.remove();
                continue;
            }
            double dist = stone.func_70011_f(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            if (dist < RISING_STONE_ABSORB_DISTANCE || stone.field_70173_aa >= RISING_STONE_MAX_AGE) {
                stone.func_70106_y();
                it.remove();
            }
        }
    }
}
