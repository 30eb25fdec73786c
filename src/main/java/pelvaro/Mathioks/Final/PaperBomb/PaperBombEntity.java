package pelvaro.Mathioks.Final.PaperBomb;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import pelvaro.Mathioks.block.JutsuPaper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S2APacketParticles;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Paper bomb stuck to a block face.
 *
 * Behavior:
 *   - fuse counts up once stuck. When fuse reaches the fuse limit, detonate()
 *     first calls findOwnerCluster() which scans the nearby area for
 *     other un-detonated bombs placed by the SAME owner player.
 *     If 6+ (including itself) are present, a CONSOLIDATED DETONATION
 *     fires instead of the standard 1-bomb blast: radius and damage
 *     scale with the cluster size up to a hard cap, the cluster's
 *     visuals/sound play from the centroid, and every bomb in the
 *     cluster goes down in the same frame.
 *   - detonate() doubles as the chain trigger: any un-detonated
 *     PaperBombEntity inside the blast box is detonated afterwards,
 *     whatever its owner.
 *   - hit by an attack -> detonate immediately.
 *
 * Placement on block faces is handled by PaperBombItem.
 */
public class PaperBombEntity extends Entity implements IEntityAdditionalSpawnData
{
    /**
     * The fuse counts one per server tick from zero, so 100 ticks is the "5s fuse" the item
     * tooltip shows at 20 ticks per second.
     */
    public static final int    FUSE_TICKS      = 100;
    public static final float  EXPLOSION_RADIUS = 10f;
    public static final float  EXPLOSION_DAMAGE = 15f;

    /** Minimum cluster size for consolidated detonation. Below this,
     *  bombs chain normally. */
    private static final int   CONSOLIDATION_THRESHOLD = 6;
    /** Scan radius around the leader for finding cluster mates. */
    private static final float CONSOLIDATION_SCAN_RADIUS = 24f;
    /** Hard caps on the consolidated blast. */
    private static final float MAX_CONSOLIDATED_RADIUS = 24f;
    /**
     * With a base damage of 15 the cap is reached at 16 bombs, since 15 * sqrt(16) = 60.
     */
    private static final float MAX_CONSOLIDATED_DAMAGE = 60f;
    /** Players further than this from a blast center won't receive
     *  the particle packet. */
    private static final double PARTICLE_VISIBLE_RANGE = 96.0;

    /**
     * Holds a side index 0..5 as used by PaperBombItem and the renderer; values above 5 orient and
     * place nothing and fall back to the block centre.
     */
    private byte    facing            = 1;
    private int     fuse              = 0;
    private int     fuseLimit         = FUSE_TICKS;
    private float   damageOverride    = EXPLOSION_DAMAGE;
    private boolean detonated         = false;

    /**
     * The pin is the position the bomb is held at every tick; the render, slot lookup and cluster
     * centroid all read it rather than the live position.
     */
    private double  pinX, pinY, pinZ;
    private boolean pinSet            = false;

    private UUID    ownerUUID;

    public PaperBombEntity(World world) {
        super(world);
        this.func_70105_a(0.0625f, 0.0625f);
        this.field_70145_X = true;
        this.field_70155_l = 8.0D;
    }

    /** Default constructor: uses the standard fuse + damage. */
    public PaperBombEntity(World world, EntityPlayer owner,
                            double x, double y, double z, int facing)
    {
        this(world);
        // Masking to the low three bits keeps the value in 0..7 so it fits the byte sent in the
        // spawn data.
        this.facing = (byte)(facing & 7);
        this.pinX = x; this.pinY = y; this.pinZ = z;
        this.pinSet = true;
        if (owner != null) this.ownerUUID = owner.func_110124_au();
        this.func_70107_b(x, y, z);
        // Setting the previous and last-tick coordinates to the spawn point stops the client
        // interpolating the first frame from the origin.
        this.field_70142_S = x; this.field_70169_q = x;
        this.field_70137_T = y; this.field_70167_r = y;
        this.field_70136_U = z; this.field_70166_s = z;
    }

    /** Convenience constructor: override only the fuse length. Damage stays 15. */
    public PaperBombEntity(World world, EntityPlayer owner,
                            double x, double y, double z, int facing, int fuseLimit)
    {
        this(world, owner, x, y, z, facing);
        // A zero or negative fuse falls back to the default, so the fuse can never be shorter than
        // one tick.
        this.fuseLimit = fuseLimit > 0 ? fuseLimit : FUSE_TICKS;
    }

    /** Full constructor: caller controls BOTH the fuse length and the
     *  damage. */
    public PaperBombEntity(World world, EntityPlayer owner,
                            double x, double y, double z, int facing,
                            int fuseLimit, float damage)
    {
        this(world, owner, x, y, z, facing, fuseLimit);
        // Zero or negative damage falls back to the default 15, so a bomb never heals or does
        // nothing.
        this.damageOverride = damage > 0 ? damage : EXPLOSION_DAMAGE;
    }

    public int   getFacing()         { return facing & 7; }
    public int   getFuse()           { return fuse; }
    public int   getFuseLimit()      { return fuseLimit; }
    public float getDamageOverride() { return damageOverride; }
    public UUID  getOwnerUUID()      { return ownerUUID; }
    public double getPinX() { return pinX; }
    public double getPinY() { return pinY; }
    public double getPinZ() { return pinZ; }

    @Override
    public void func_70071_h_() {
        // Entities built with only the world constructor, and not loaded with a saved pin, adopt
        // wherever they first tick as their pin.
        if (!pinSet) {
            pinX = field_70165_t;
            pinY = field_70163_u;
            pinZ = field_70161_v;
            pinSet = true;
        }
        // Velocity is cleared before the base tick so the base update has no motion to apply.
        this.field_70159_w = 0;
        this.field_70181_x = 0;
        this.field_70179_y = 0;
        super.func_70071_h_();

        // Anything that moved the bomb during the base tick is undone, keeping it glued to its
        // face.
        if (this.field_70165_t != pinX || this.field_70163_u != pinY || this.field_70161_v != pinZ) {
            this.func_70107_b(pinX, pinY, pinZ);
        }

        // Only the server counts the fuse; the client copy is removed through the server's despawn
        // rather than its own timer.
        if (!this.field_70170_p.field_72995_K && !detonated) {
            fuse++;
            if (fuse >= fuseLimit) detonate();
        }
    }

    /** Package-visible so other bombs caught in the blast can chain. Routes
     *  to either a single-bomb blast or a consolidated blast based
     *  on cluster size; both then cascade detonation to any un-detonated
     *  PaperBombEntity inside their blast box. */
    void detonate() {
        // Guards against re-entry, since chained blasts can reach a bomb more than once in the
        // same frame.
        if (detonated) return;

        // A client-side call only removes the local copy; blasts, damage and block breaking happen
        // solely on the server.
        if (this.field_70170_p.field_72995_K) {
            detonated = true;
            this.func_70106_y();
            return;
        }

        // Cluster scan. Includes ourselves, excludes already-detonated
        // bombs and bombs of other owners. Below CONSOLIDATION_THRESHOLD
        // fall through to the normal single-bomb blast.
        List<PaperBombEntity> cluster = findOwnerCluster();
        // Cluster members are marked detonated inside the consolidated path, so this bomb is not
        // marked before choosing the path.
        if (cluster.size() >= CONSOLIDATION_THRESHOLD) {
            runConsolidatedDetonation(cluster);
            return;
        }

        // Marked before the blast so a bomb that reaches this one again through the chain returns
        // at the guard above.
        detonated = true;
        runSingleDetonation();
    }

    /** The single-bomb detonation path. Used when the cluster
     *  threshold was not met. */
    private void runSingleDetonation() {
        this.field_70170_p.func_72908_a(
            this.field_70165_t, this.field_70163_u, this.field_70161_v,
            "random.explode", 4.0F,
            (1.0F + (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F) * 0.7F);

        // Broadcast explosion particles to every player in range.
        // These particles don't break blocks or deal damage; the
        // breakInRadius call and damage application below do that.
        sendParticlesFar("hugeexplosion",
            this.field_70165_t, this.field_70163_u, this.field_70161_v,
            12, 1.0, 1.0, 1.0, 0.0);
        sendParticlesFar("largeexplode",
            this.field_70165_t, this.field_70163_u, this.field_70161_v,
            18, 1.5, 1.5, 1.5, 0.1);

        EntityPlayer owner = resolveOwner();
        DamageSource ds = owner != null
            ? DamageSource.func_76365_a(owner)
            : DamageSource.field_76377_j;

        AxisAlignedBB box = AxisAlignedBB.func_72330_a(
            field_70165_t - EXPLOSION_RADIUS, field_70163_u - EXPLOSION_RADIUS, field_70161_v - EXPLOSION_RADIUS,
            field_70165_t + EXPLOSION_RADIUS, field_70163_u + EXPLOSION_RADIUS, field_70161_v + EXPLOSION_RADIUS);

        List<Entity> nearby = this.field_70170_p.func_72839_b(this, box);
        List<PaperBombEntity> chain = new ArrayList<PaperBombEntity>();
        for (Entity e : nearby) {
            if (e instanceof PaperBombEntity) {
                if (!((PaperBombEntity) e).detonated) chain.add((PaperBombEntity) e);
                continue;
            }
            // The owner is never hurt by their own bomb, but only while they are online in this
            // world for resolveOwner to find.
            if (e == owner) continue;
            if (!(e instanceof EntityLivingBase)) continue;
            EntityLivingBase living = (EntityLivingBase) e;
            // The box is cubic, so corner entities lie beyond the radius and are skipped by the
            // distance check; damage falls linearly to zero at the edge, e.g. 5 blocks out gives
            // 15 * 0.5 = 7.5.
            double dist = living.func_70011_f(field_70165_t, field_70163_u, field_70161_v);
            if (dist > EXPLOSION_RADIUS) continue;
            float dmg = this.damageOverride * (float)(1.0 - dist / EXPLOSION_RADIUS);
            // Clearing the hurt cooldown lets overlapping blasts in one frame each land their
            // damage.
            living.field_70172_ad = 0;
            living.func_70097_a(ds, dmg);
        }

        JutsuPaper.breakInRadius(this.field_70170_p,
            field_70165_t, field_70163_u, field_70161_v, EXPLOSION_RADIUS);

        // Chained bombs fire only after this one is removed and its blocks broken, so each runs
        // its own cluster scan and blast from its own position.
        this.func_70106_y();
        for (PaperBombEntity b : chain) b.detonate();
    }

    /** Scan for other un-detonated bombs owned by the same
     *  player within CONSOLIDATION_SCAN_RADIUS of us. Includes self. */
    private List<PaperBombEntity> findOwnerCluster() {
        AxisAlignedBB scan = AxisAlignedBB.func_72330_a(
            field_70165_t - CONSOLIDATION_SCAN_RADIUS,
            field_70163_u - CONSOLIDATION_SCAN_RADIUS,
            field_70161_v - CONSOLIDATION_SCAN_RADIUS,
            field_70165_t + CONSOLIDATION_SCAN_RADIUS,
            field_70163_u + CONSOLIDATION_SCAN_RADIUS,
            field_70161_v + CONSOLIDATION_SCAN_RADIUS);
        List<PaperBombEntity> nearby =
            this.field_70170_p.func_72872_a(PaperBombEntity.class, scan);
        List<PaperBombEntity> cluster = new ArrayList<PaperBombEntity>();
        // Self is added first whatever its owner, so the cluster is never empty and n is always at
        // least 1.
        cluster.add(this); // self always counts as a member
        for (PaperBombEntity b : nearby) {
            if (b == this || b.detonated) continue;
            if (!ownerMatches(b)) continue;
            cluster.add(b);
        }
        return cluster;
    }

    /** Blast for clusters of CONSOLIDATION_THRESHOLD or more.
     *  Formula:
     *    centroid -> average pin position
     *    radius   -> base 10 * cbrt(N), capped at MAX_CONSOLIDATED_RADIUS
     *    damage   -> average base damage * sqrt(N), capped at MAX_CONSOLIDATED_DAMAGE */
    private void runConsolidatedDetonation(List<PaperBombEntity> cluster) {
        int n = cluster.size();
        double cx = 0, cy = 0, cz = 0;
        for (PaperBombEntity b : cluster) {
            cx += b.pinX; cy += b.pinY; cz += b.pinZ;
        }
        cx /= n; cy /= n; cz /= n;

        // Average base damage across the cluster, then scale by sqrt(N).
        float avgBaseDamage = 0;
        for (PaperBombEntity b : cluster) avgBaseDamage += b.damageOverride;
        avgBaseDamage /= n;

        // The cube root grows slowly: 6 bombs give about 18.2, and 14 or more reach the 24 cap.
        float radius = (float) Math.min(
            MAX_CONSOLIDATED_RADIUS,
            EXPLOSION_RADIUS * Math.cbrt((double) n));
        float damage = (float) Math.min(
            MAX_CONSOLIDATED_DAMAGE,
            avgBaseDamage * Math.sqrt((double) n));

        // Mark and remove every cluster member before doing anything else
        // so a later chained detonation can't pick up a bomb that is
        // already part of this blast.
        for (PaperBombEntity b : cluster) {
            b.detonated = true;
            b.func_70106_y();
        }

        // Louder than the single-bomb cue (5.0 vs 4.0).
        this.field_70170_p.func_72908_a(cx, cy, cz, "random.explode",
            5.0F,
            (1.0F + (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F) * 0.7F);

        sendParticlesFar("hugeexplosion", cx, cy, cz, 30, 2.0, 2.0, 2.0, 0.0);
        sendParticlesFar("largeexplode", cx, cy, cz, 50, 3.0, 3.0, 3.0, 0.1);

        EntityPlayer owner = resolveOwner();
        DamageSource ds = owner != null
            ? DamageSource.func_76365_a(owner)
            : DamageSource.field_76377_j;

        AxisAlignedBB box = AxisAlignedBB.func_72330_a(
            cx - radius, cy - radius, cz - radius,
            cx + radius, cy + radius, cz + radius);
        List<Entity> entities = this.field_70170_p.func_72839_b(this, box);
        List<PaperBombEntity> crossOwnerChain = new ArrayList<PaperBombEntity>();
        for (Entity e : entities) {
            if (e instanceof PaperBombEntity) {
                PaperBombEntity b = (PaperBombEntity) e;
                // Already-detonated bombs (cluster members) were set
                // above. Live strays detonate after this loop, so for
                // now just queue them.
                if (!b.detonated) crossOwnerChain.add(b);
                continue;
            }
            if (e == owner) continue;
            if (!(e instanceof EntityLivingBase)) continue;
            EntityLivingBase living = (EntityLivingBase) e;
            double dx = living.field_70165_t - cx;
            double dy = living.field_70163_u - cy;
            double dz = living.field_70161_v - cz;
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (dist > radius) continue;
            // Distance is measured from the centroid, not from this bomb, so the falloff centres
            // on the whole group.
            float dmg = damage * (float)(1.0 - dist / radius);
            living.field_70172_ad = 0;
            living.func_70097_a(ds, dmg);
        }

        JutsuPaper.breakInRadius(this.field_70170_p, cx, cy, cz, radius);

        // Now fire any queued strays through their own detonate().
        for (PaperBombEntity b : crossOwnerChain) b.detonate();
    }

    /** Send a particle packet to every player within PARTICLE_VISIBLE_RANGE
     *  of the blast. Wrapped in a Throwable catch so a per-connection
     *  send failure doesn't abort the rest of the blast. */
    private void sendParticlesFar(String particle, double cx, double cy, double cz,
                                   int count,
                                   double xOff, double yOff, double zOff, double speed)
    {
        // Particles go out as explicit packets because only the server world has the player
        // connections to send them on.
        if (!(this.field_70170_p instanceof WorldServer)) return;
        S2APacketParticles packet = new S2APacketParticles(particle,
            (float) cx, (float) cy, (float) cz,
            (float) xOff, (float) yOff, (float) zOff,
            (float) speed, count);
        // Comparing squared distances avoids a square root per player; 96 squared is 9216.
        double rangeSq = PARTICLE_VISIBLE_RANGE * PARTICLE_VISIBLE_RANGE;
        for (Object obj : this.field_70170_p.field_73010_i) {
            if (!(obj instanceof EntityPlayerMP)) continue;
            EntityPlayerMP p = (EntityPlayerMP) obj;
            double dx = p.field_70165_t - cx;
            double dy = p.field_70163_u - cy;
            double dz = p.field_70161_v - cz;
            if (dx * dx + dy * dy + dz * dz > rangeSq) continue;
            try {
                p.field_71135_a.func_147359_a(packet);
            } catch (Throwable ignored) {
                // Per-connection send failure. Skip silently; the
                // remaining players still receive the packet.
            }
        }
    }

    /** True iff `other`'s owner matches our owner (both null also counts). */
    private boolean ownerMatches(PaperBombEntity other) {
        // Two ownerless bombs count as matching, so bombs placed without a player can cluster
        // together.
        if (ownerUUID == null) return other.ownerUUID == null;
        return ownerUUID.equals(other.ownerUUID);
    }

    /** Resolve ownerUUID back to a player in this world, or null. */
    private EntityPlayer resolveOwner() {
        if (ownerUUID == null) return null;
        // Returns null when the owner is offline or in another dimension, in which case damage is
        // generic and the owner exclusion no longer applies.
        Entity e = this.field_70170_p.func_152378_a(ownerUUID);
        return e instanceof EntityPlayer ? (EntityPlayer) e : null;
    }

    /**
     * Only while alive can the bomb be collided with and hit, which lets an attack reach the
     * damage handler.
     */
    @Override public boolean func_70067_L() { return !this.field_70128_L; }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Any damage on the server sets the bomb off, whatever its source or amount.
        if (!this.field_70170_p.field_72995_K && !detonated) {
            detonate();
            return true;
        }
        return false;
    }

    @Override protected void func_70088_a() {}

    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
        facing       = nbt.func_74771_c("Facing");
        fuse         = nbt.func_74762_e("Fuse");
        // Saves without these keys fall back to the defaults, so bombs saved before fuse and
        // damage were stored still load.
        fuseLimit    = nbt.func_74764_b("FuseLimit") ? nbt.func_74762_e("FuseLimit") : FUSE_TICKS;
        damageOverride = nbt.func_74764_b("Damage") ? nbt.func_74760_g("Damage") : EXPLOSION_DAMAGE;
        if (nbt.func_74764_b("PinX")) {
            pinX = nbt.func_74769_h("PinX");
            pinY = nbt.func_74769_h("PinY");
            pinZ = nbt.func_74769_h("PinZ");
            pinSet = true;
            // The loaded pin replaces the saved position straight away so the first tick does not
            // re-pin elsewhere.
            this.func_70107_b(pinX, pinY, pinZ);
        }
        if (nbt.func_74764_b("OwnerMost") && nbt.func_74764_b("OwnerLeast")) {
            ownerUUID = new UUID(nbt.func_74763_f("OwnerMost"),
                                 nbt.func_74763_f("OwnerLeast"));
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74774_a("Facing", facing);
        nbt.func_74768_a("Fuse", fuse);
        nbt.func_74768_a("FuseLimit", fuseLimit);
        nbt.func_74776_a("Damage", damageOverride);
        nbt.func_74780_a("PinX", pinX);
        nbt.func_74780_a("PinY", pinY);
        nbt.func_74780_a("PinZ", pinZ);
        if (ownerUUID != null) {
            nbt.func_74772_a("OwnerMost", ownerUUID.getMostSignificantBits());
            nbt.func_74772_a("OwnerLeast", ownerUUID.getLeastSignificantBits());
        }
    }

    @Override
    public void writeSpawnData(ByteBuf buffer) {
        // Only the facing is synced at spawn; the client's fuse stays at zero, so the red tint
        // follows the client copy's own count, not the server's.
        buffer.writeByte(facing);
    }

    @Override
    public void readSpawnData(ByteBuf buffer) {
        facing = buffer.readByte();
    }
}
