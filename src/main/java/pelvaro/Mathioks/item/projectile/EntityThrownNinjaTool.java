package pelvaro.Mathioks.item.projectile;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.common.registry.IThrowableEntity;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

import pelvaro.Mathioks.item.tool.ChakraInfusion;
import pelvaro.Mathioks.item.tool.ChakraInfusionAura;
import pelvaro.Mathioks.item.tool.NinjaToolItem;
import pelvaro.Mathioks.item.tool.ToolType;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EntityTracker;
import net.minecraft.entity.EntityTrackerEntry;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S18PacketEntityTeleport;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.IntHashMap;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Arrow-style thrown ninja tool.
 *
 * Airborne: block ray-trace plus entity search along the motion vector; entity hits go through
 * {@link #onEntityHit} / {@link #shouldDieOnEntityHit}, block hits stick the tool and call {@link #onBlockStick}.
 *
 * Damage primitive: {@code func_70097_a(getDamageSource(), MathHelper.func_76143_f(damage))}
 * directly.
 *
 * {@link #func_70100_b_} lets a player pick up a stuck tool.
 *
 * Sticking is sent to tracking players as a teleport packet, and the tracker's last sent position is updated via
 * reflection on its internal {@link IntHashMap}.
 */
public class EntityThrownNinjaTool extends Entity implements IProjectile, IThrowableEntity, IEntityAdditionalSpawnData {

    /* ------------------------------------------------------------------ */
    /* Tunables (override in subclasses)                                  */
    /* ------------------------------------------------------------------ */

    /** Whether players may pick up the stuck tool. */
    protected boolean pickupAllowed = true;

    /** Whether creative players may pick up the tool even when {@link #pickupAllowed} is {@code false}. */
    protected boolean creativePickupBypass = true;

    /** Downward gravity applied per tick while airborne. */
    protected float gravity = 0.05F;

    /** Per-tick air drag multiplier on velocity. */
    protected float drag = 0.99F;

    /** Per-tick water drag multiplier on velocity. */
    protected float waterDrag = 0.6F;

    /** How long a stuck tool lingers in the ground before despawning. */
    protected int stuckLifeTicks = 1200;

    /** When {@code true}, this projectile shortens the target's invulnerability window before applying damage. */
    protected boolean reduceIFramesOnHit = false;

    /** Cooldown duration (in ticks) for the per-(entity, ability-id) reduce-IFrames gate. Default 0 (no gate). */
    protected int sameSourceCooldownTicks = 0;

    /**
     * Ticks to set the target's {@code field_70172_ad} to after a successful reduce-IFrames hit. Default {@code -1}
     * (use the target's value from before the hit).
     */
    protected int postHitIFrameTicks = -1;

    /** Knockback strength in vanilla "levels". */
    protected int knockbackStrength = 0;

    /**
     * Multiplier on the spread term inside {@link #func_70186_c} (Gaussian jitter). Default 1.0 = vanilla
     * accuracy. Changed via {@link #setInaccuracyMultiplier}.
     */
    protected float inaccuracyMultiplier = 1.0F;

    /**
     * Chakra infusion for this projectile. Drives on-hit / aura behaviour via {@link ChakraInfusion}.
     * Default {@link ChakraInfusion#NONE}. Synced to clients in {@link #writeSpawnData} so the trail/flare renderer can
     * colour the aura without a separate packet.
     */
    protected ChakraInfusion infusion = ChakraInfusion.NONE;

    /* ------------------------------------------------------------------ */
    /* Fields                                                             */
    /* ------------------------------------------------------------------ */

    public Entity shootingEntity;
    private UUID shootingEntityUUID;

    /** Base damage; subclasses tweak this in their constructor. */
    protected double damage = 1.0D;
    
    /**
     * Optional item: when non-{@code null}, {@link #getPickupItem()} returns
     * a single fresh stack of this item. When {@code null} there is nothing to pick up.
     */
    private Item pickupItemOverride;

    /** Block coordinates the tool is stuck in (mirrors vanilla arrow). */
    protected int xTile = -1;
    protected int yTile = -1;
    protected int zTile = -1;

    /** Block type + metadata at the stuck position (validated each tick). */
    protected Block inBlock;
    protected int inData;

    /** Stuck-in-ground state; the server mirrors it into the DataWatcher (1 byte at index 17). */
    protected boolean inGround;
    protected int ticksInGround;
    protected int ticksInAir;

    /** Arrow-style recoil ticks after hitting a block. */
    public int arrowShake;

    /** NBT / DataWatcher keys. */
    private static final String NBT_PICKUP = "pickup";
    private static final int DW_IN_GROUND = 17;

    /* ------------------------------------------------------------------ */
    /* Constructors                                                       */
    /* ------------------------------------------------------------------ */

    /** Required by Forge entity-registration reflection. */
    public EntityThrownNinjaTool(World worldIn) {
        super(worldIn);
        this.field_70155_l = 10.0D; // render distance weight
        this.func_70105_a(0.5F, 0.5F);
    }

    /** Spawns the tool at a fixed position. */
    public EntityThrownNinjaTool(World worldIn, double x, double y, double z) {
        this (worldIn);
        this.func_70107_b(x, y, z);
        this.field_70129_M = 0.0F;
    }

    /** AI launch (mob throws). Mirrors vanilla skeleton-arrow angle compensation. */
    public EntityThrownNinjaTool(World worldIn, EntityLivingBase shooter, EntityLivingBase target, float velocity, float inaccuracy) {
        this (worldIn);
        this.shootingEntity = shooter;
        this.shootingEntityUUID = shooter != null ? shooter.func_110124_au() : null;
        // The shooter is read without a null check here and below, so both launch constructors
        // need a non-null shooter, and this one also needs a target.
        this.field_70163_u = shooter.field_70163_u + (double) shooter.func_70047_e() - 0.1D;
        double dx = target.field_70165_t - shooter.field_70165_t;
        double dy = target.field_70121_D.field_72338_b + (double) (target.field_70131_O / 3.0F) - this.field_70163_u;
        double dz = target.field_70161_v - shooter.field_70161_v;
        double horiz = (double) MathHelper.func_76133_a(dx * dx + dz * dz);

        // When the target stands directly above or below the shooter, no heading is set and the
        // tool keeps zero motion at the constructor's default position.
        if (horiz >= 1.0E-7D) {
            float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            float pitch = (float) (-(Math.atan2(dy, horiz) * 180.0D / Math.PI));
            double nx = dx / horiz;
            double nz = dz / horiz;
            this.func_70012_b(shooter.field_70165_t + nx, this.field_70163_u, shooter.field_70161_v + nz, yaw, pitch);
            this.field_70129_M = 0.0F;
            // The aim is raised by 0.2 per block of horizontal distance to allow for drop; at 10
            // blocks the aim point is 2 blocks higher.
            float dropCompensation = (float) horiz * 0.2F;
            this.func_70186_c(dx, dy + (double) dropCompensation, dz, velocity, inaccuracy);
        }
    }

    /** Player launch along the shooter's look direction; heading velocity is scaled by 1.5. */
    public EntityThrownNinjaTool(World worldIn, EntityLivingBase shooter, float velocity) {
        this (worldIn);
        this.shootingEntity = shooter;
        this.shootingEntityUUID = shooter != null ? shooter.func_110124_au() : null;

        this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u + (double) shooter.func_70047_e(), shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);

        // The spawn point is offset 0.16 sideways from the eye and 0.1 down, matching the vanilla
        // arrow.
        this.field_70165_t -= (double) (MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float) Math.PI) * 0.16F);
        this.field_70163_u -= 0.1D;
        this.field_70161_v -= (double) (MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float) Math.PI) * 0.16F);
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.field_70129_M = 0.0F;

        this.field_70159_w = (double) (-MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float) Math.PI));
        this.field_70179_y = (double) (MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float) Math.PI));
        this.field_70181_x = (double) (-MathHelper.func_76126_a(this.field_70125_A / 180.0F * (float) Math.PI));
        // The speed is velocity * 1.5 at base inaccuracy 1, which inaccuracyMultiplier then
        // scales.
        this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, velocity * 1.5F, 1.0F);
    }

    /* ------------------------------------------------------------------ */
    /* DataWatcher / lifecycle                                            */
    /* ------------------------------------------------------------------ */

    @Override
    protected void func_70088_a() {
        // Index 16 holds the critical flag in bit 0, which setIsCritical and getIsCritical read
        // and write.
        this.field_70180_af.func_75682_a(16, Byte.valueOf((byte) 0)); // critical flag
        this.field_70180_af.func_75682_a(DW_IN_GROUND, Byte.valueOf((byte) 0)); // stuck in ground
    }

    /* ------------------------------------------------------------------ */
    /* Heading (Gaussian-jittered)                                        */
    /* ------------------------------------------------------------------ */

    /** Vanilla arrow heading math + Gaussian spread, scaled by {@link #inaccuracyMultiplier}. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        float effectiveInaccuracy = inaccuracy * this.inaccuracyMultiplier;
        // A zero input vector makes mag zero and the direction NaN; callers must pass a non-zero
        // direction.
        float mag = MathHelper.func_76133_a(x * x + y * y + z * z);
        x /= (double) mag;
        y /= (double) mag;
        z /= (double) mag;
        // The jitter is added to the unit vector before scaling, so at inaccuracy 1 each component
        // moves by about 0.0075 standard deviations of the heading.
        x += this.field_70146_Z.nextGaussian() * (double) (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.0075D * (double) effectiveInaccuracy;
        y += this.field_70146_Z.nextGaussian() * (double) (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.0075D * (double) effectiveInaccuracy;
        z += this.field_70146_Z.nextGaussian() * (double) (this.field_70146_Z.nextBoolean() ? -1 : 1) * 0.0075D * (double) effectiveInaccuracy;
        x *= (double) velocity;
        y *= (double) velocity;
        z *= (double) velocity;
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        float horiz = MathHelper.func_76133_a(x * x + z * z);
        this.field_70126_B = this.field_70177_z = (float) (Math.atan2(x, z) * 180.0D / Math.PI);
        this.field_70127_C = this.field_70125_A = (float) (Math.atan2(y, horiz) * 180.0D / Math.PI);
        // A new throw resets the stuck-time counter.
        this.ticksInGround = 0;
    }

    /* ------------------------------------------------------------------ */
    /* Network sync                                                       */
    /* ------------------------------------------------------------------ */

    /**
     * Position updates from the server are applied directly, without interpolation.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements) {
        func_70107_b(x, y, z);
        func_70101_b(yaw, pitch);
    }

    /**
     * Client-side velocity update. When no rotation has been set yet, the heading is initialised from the new
     * velocity.
     */
    @SideOnly(Side.CLIENT)
    public void func_70016_h(double x, double y, double z) {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F) {
            float hypot = MathHelper.func_76133_a(x * x + z * z);
            this.field_70126_B = this.field_70177_z = (float) (Math.atan2(x, z) * 180.0D / Math.PI);
            this.field_70127_C = this.field_70125_A = (float) (Math.atan2(y, hypot) * 180.0D / Math.PI);
            this.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
            this.ticksInGround = 0;
        }
    }

    /* ------------------------------------------------------------------ */
    /* Per-tick motion                                                    */
    /* ------------------------------------------------------------------ */

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Re-link the shooter from the saved UUID (e.g. after loading from NBT).
        if (shootingEntity == null && shootingEntityUUID != null && !field_70170_p.field_72995_K) {
            shootingEntity = field_70170_p.func_152378_a(shootingEntityUUID);
        }

        // Client-side chakra aura - spawned for every airborne projectile with
        // a non-NONE infusion. Stuck tools stop emitting.
        if (field_70170_p.field_72995_K && infusion != null && infusion != ChakraInfusion.NONE && !inGround) {
            spawnInfusionAura();
        }

        // Pick up the server's inGround transition from the DataWatcher.
        syncInGroundFromServer();

        // Initialize heading from velocity when no rotation is set yet.
        if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F) {
            float hypot = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            this.field_70126_B = this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
            this.field_70127_C = this.field_70125_A = (float) (Math.atan2(this.field_70181_x, hypot) * 180.0D / Math.PI);
        }

        Block currentBlock = this.field_70170_p.func_147439_a(this.xTile, this.yTile, this.zTile);

        // Any non-air block at the stored tile whose box contains the position marks the tool as
        // stuck. The stored tile starts at (-1,-1,-1) and is not touched before the first stick.
        if (currentBlock.func_149688_o() != Material.field_151579_a) {
            currentBlock.func_149719_a(this.field_70170_p, this.xTile, this.yTile, this.zTile);
            AxisAlignedBB blockAABB = currentBlock.func_149668_a(this.field_70170_p, this.xTile, this.yTile, this.zTile);
            if (blockAABB != null && blockAABB.func_72318_a(Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v))) {
                this.inGround = true;
            }
        }

        // No pickup is possible while the shake counter is still running.
        if (this.arrowShake > 0) --this.arrowShake;

        if (this.inGround) this.tickStuckInBlock(currentBlock);
        else this.tickInAir();
    }

    /* ------------------------------------------------------------------ */
    /* Stuck-in-block tick                                                */
    /* ------------------------------------------------------------------ */

    private void tickStuckInBlock(Block currentBlock) {
        // Clients return early so they never decide on their own that the tool is loose; the
        // server decides and syncs the flag.
        if (this.field_70170_p.field_72995_K) { // the client only counts ticks; the server owns the stuck state
            this.ticksInGround += 1;
            return;
        }
        int currentMeta = this.field_70170_p.func_72805_g(this.xTile, this.yTile, this.zTile);

        // The tool stays stuck only while the same block and metadata remain at the tile; breaking
        // or changing it releases the tool.
        if (currentBlock == this.inBlock && currentMeta == this.inData) {
            this.ticksInGround += 1;
            // With the default 1200, a stuck tool despawns after 1200 ticks in the same block.
            if (this.ticksInGround >= this.stuckLifeTicks){
                this.func_70106_y();
            }
        }else{
            this.inGround = false;
            // Clearing the flag lets clients see the release through syncInGroundFromServer.
            this.field_70180_af.func_75692_b(DW_IN_GROUND, Byte.valueOf((byte) 0));
            // On release, each motion component is scaled by a random 0 to 0.2, so the tool drops
            // almost straight down.
            this.field_70159_w *= (double) (this.field_70146_Z.nextFloat() * 0.2F);
            this.field_70181_x *= (double) (this.field_70146_Z.nextFloat() * 0.2F);
            this.field_70179_y *= (double) (this.field_70146_Z.nextFloat() * 0.2F);
            this.ticksInGround = 0;
            this.ticksInAir = 0;
        }
    }

    /**
     * Tracks the previous server {@code inGround} state so {@link #syncInGroundFromServer} can detect transitions
     * across the DataWatcher boundary and apply each one once.
     */
    private boolean prevServerStuck = false;

    /**
     * Client only: applies a change of the server's DataWatcher {@code inGround} flag. Becoming stuck zeroes the
     * velocity and starts the shake; becoming loose resets the air-tick counter.
     */
    private void syncInGroundFromServer() {
        if (!this.field_70170_p.field_72995_K) {
            return;
        }
        boolean serverStuck = this.field_70180_af.func_75683_a(DW_IN_GROUND) == 1;
        // Each change is applied only once; a client that has made the tool stuck on its own is
        // left alone until the server flag actually changes.
        if (serverStuck == this.prevServerStuck) {
            return;
        }
        if (serverStuck) {
            this.inGround = true;
            this.field_70159_w = 0.0D;
            this.field_70181_x = 0.0D;
            this.field_70179_y = 0.0D;
            this.arrowShake = 7;
        } else {
            this.inGround = false;
            this.ticksInAir = 0;
        }
        this.prevServerStuck = serverStuck;
    }

    /* ------------------------------------------------------------------ */
    /* Air tick (motion + collision)                                      */
    /* ------------------------------------------------------------------ */

    private void tickInAir() {
        this.ticksInAir += 1;
        Vec3 from = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        Vec3 to = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
        MovingObjectPosition impact = this.field_70170_p.func_147447_a(from, to, false, true, false);

        from = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        to = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
        // The entity sweep is clipped at the block hit, so an entity behind a wall cannot be hit
        // through it.
        if (impact != null) to = Vec3.func_72443_a(impact.field_72307_f.field_72450_a, impact.field_72307_f.field_72448_b, impact.field_72307_f.field_72449_c);

        if (!this.field_70170_p.field_72995_K) {
            Entity hitEntity = null;
            double closestDistSq = 0.0D;
            @SuppressWarnings("unchecked")
            List<Entity> candidates = this.field_70170_p.func_72839_b(
                    this,
                    this.field_70121_D.func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));

            for (Entity candidate : candidates) {
                // The shooter is never hit by its own tool, and non-collidable entities are
                // ignored.
                if (!candidate.func_70067_L() || candidate == this.shootingEntity) continue;
                // The hitbox is grown by 0.3 on each side so that thin or fast targets are not
                // missed between ticks.
                AxisAlignedBB hitbox = candidate.field_70121_D.func_72314_b(0.3D, 0.3D, 0.3D);
                MovingObjectPosition entityImpact = hitbox.func_72327_a(from, to);
                if (entityImpact != null) {
                    // Despite the name, this value is the plain distance; it is only compared
                    // against other distances, so the nearest entity still wins.
                    double distSq = from.func_72438_d(entityImpact.field_72307_f);
                    // A value of 0.0 marks that nothing has been found yet, so the first hit
                    // always becomes the current best.
                    if (distSq < closestDistSq || closestDistSq == 0.0D) {
                        hitEntity = candidate;
                        closestDistSq = distSq;
                    }
                }
            }
            if (hitEntity != null) impact = new MovingObjectPosition(hitEntity);

            if (impact != null && impact.field_72308_g instanceof EntityPlayer) {
                EntityPlayer victim = (EntityPlayer) impact.field_72308_g;
                // Hits on players who cannot be damaged, or on players the shooting player may not
                // attack, are cancelled so the tool flies on.
                if (victim.field_71075_bZ.field_75102_a || (this.shootingEntity instanceof EntityPlayer && !((EntityPlayer) this.shootingEntity).func_96122_a(victim))) impact = null;
            }
        }

        if (impact != null) {
            if (impact.field_72308_g != null) {
                this.handleEntityImpact(impact);
            }else{
                this.handleBlockImpact(impact);
            }
        }

        this.field_70165_t += this.field_70159_w;
        this.field_70163_u += this.field_70181_x;
        this.field_70161_v += this.field_70179_y;
        float horiz = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
        this.field_70125_A = (float) (Math.atan2(this.field_70181_x, horiz) * 180.0D / Math.PI);
        while (this.field_70125_A - this.field_70127_C < -180.0F) this.field_70127_C -= 360.0F;
        while (this.field_70125_A - this.field_70127_C >= 180.0F) this.field_70127_C += 360.0F;
        while (this.field_70177_z - this.field_70126_B < -180.0F) this.field_70126_B -= 360.0F;
        while (this.field_70177_z - this.field_70126_B >= 180.0F) this.field_70126_B += 360.0F;
        // The rotation moves 20% of the way toward the motion heading each tick, which gives a
        // smooth turn.
        this.field_70125_A = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * 0.2F;
        this.field_70177_z = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * 0.2F;

        float appliedDrag = this.drag;
        if (this.func_70090_H()) {
            for (int i = 0; i < 4; ++i) {
                this.field_70170_p.func_72869_a("bubble", this.field_70165_t - this.field_70159_w * 0.25D, this.field_70163_u - this.field_70181_x * 0.25D, this.field_70161_v - this.field_70179_y * 0.25D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            }
            appliedDrag = this.waterDrag;
        }
        if (this.func_70026_G()) this.func_70066_B();

        // Drag is applied before gravity each tick; in air, a vertical speed of 1.0 becomes 0.99 -
        // 0.05 = 0.94.
        this.field_70159_w *= (double) appliedDrag;
        this.field_70181_x *= (double) appliedDrag;
        this.field_70179_y *= (double) appliedDrag;
        this.field_70181_x -= (double) this.gravity;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.func_145775_I();
    }

    /* ------------------------------------------------------------------ */
    /* Impact handlers + bespoke hooks                                    */
    /* ------------------------------------------------------------------ */

    private void handleEntityImpact(MovingObjectPosition impact) {
        EntityLivingBase living = (impact.field_72308_g instanceof EntityLivingBase) ? (EntityLivingBase) impact.field_72308_g : null;

        // Per-projectile reduce-IFrames + same-source cooldown gate (server-side, living targets only).
        long iframeNow = 0L;
        String iframeKey = null;
        int iframeSaved = 0;
        boolean iframeReduced = false;
        if (living != null && reduceIFramesOnHit && !field_70170_p.field_72995_K) {
            iframeNow = living.field_70170_p.func_82737_E();
            iframeKey = "ninjatool:" + getToolType().name(); // one cooldown bucket per tool type
            // While the cooldown is active the hit is dropped entirely: no damage, no bounce and
            // no hook, and the projectile keeps flying through this tick.
            if (NinjaIFrameTracker.isOnCooldown(living, iframeKey, iframeNow, sameSourceCooldownTicks)) {
                return; // bail before damage / setPostHitIFrames / onEntityHit
            }
            iframeSaved = living.field_70172_ad;
            // Hurt-resistance is zeroed before damage so this hit is not absorbed by an earlier
            // hit's window; the old value is kept for the protection window.
            living.field_70172_ad = 0;
            iframeReduced = true;
        }

        int dealt = MathHelper.func_76143_f(this.damage);
        // Critical hits add a random 0 to dealt/2+1 extra; for example damage 3.2 rounds up to 4
        // and can become 4 through 7.
        if (this.getIsCritical()) dealt += this.field_70146_Z.nextInt(dealt / 2 + 2);
        DamageSource source = this.getDamageSource();

        boolean hit = impact.field_72308_g.func_70097_a(source, dealt);
        if (iframeReduced && hit) {
            // When postHitIFrameTicks is unset (-1), the target's hurt-resistance
            // value from before the hit is used for the protection window.
            int windowTicks = (postHitIFrameTicks >= 0) ? postHitIFrameTicks : iframeSaved;
            NinjaIFrameTracker.openProtectionWindow(living, iframeNow, windowTicks);
            NinjaIFrameTracker.recordHit(living, iframeKey, iframeNow);
            // Only cap the target's hurt-resistance time when postHitIFrameTicks is explicitly set.
            if (postHitIFrameTicks >= 0 && living.field_70172_ad > postHitIFrameTicks) {
                living.field_70172_ad = postHitIFrameTicks;
            }
        }

        if (hit) {
            if (living != null) {
                // Arrow count and infusion effects are applied server-side only.
                if (!field_70170_p.field_72995_K) {
                    living.func_85034_r(living.func_85035_bI() + 1);
                    if (this.infusion != null && this.infusion != ChakraInfusion.NONE) {
                        this.infusion.applyOnHit(living, this.field_70159_w, this.field_70179_y);
                    }
                }
                if (this.knockbackStrength > 0) {
                    float h = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
                    // Knockback uses only the horizontal direction, normalised by h, so the push
                    // does not depend on speed; vertical lift is a fixed 0.1. When h is 0 no
                    // knockback is applied, which avoids dividing by zero.
                    if (h > 0.0F) living.func_70024_g(this.field_70159_w * this.knockbackStrength * 0.6D / h, 0.1D, this.field_70179_y * this.knockbackStrength * 0.6D / h);
                }
            }
            this.func_85030_a("random.bowhit", 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
            this.onEntityHit(impact, living, true);
            // The tool is removed only after the onEntityHit hook has run, so subclasses still see
            // a live entity.
            if (this.shouldDieOnEntityHit(impact)) this.func_70106_y();
        }else{
            this.onEntityHit(impact, living, false);
            // When the damage is refused, the tool bounces back at a tenth of its speed and turns
            // around. ticksInAir is reset for the new leg.
            this.field_70159_w *= -0.1D;
            this.field_70181_x *= -0.1D;
            this.field_70179_y *= -0.1D;
            this.field_70177_z += 180.0F;
            this.field_70126_B += 180.0F;
            this.ticksInAir = 0;
        }
    }

    private void handleBlockImpact(MovingObjectPosition impact) {
        this.xTile = impact.field_72311_b;
        this.yTile = impact.field_72312_c;
        this.zTile = impact.field_72309_d;
        this.inBlock = this.field_70170_p.func_147439_a(this.xTile, this.yTile, this.zTile);
        this.inData = this.field_70170_p.func_72805_g(this.xTile, this.yTile, this.zTile);
        this.field_70142_S = impact.field_72307_f.field_72450_a;
        this.field_70137_T = impact.field_72307_f.field_72448_b;
        this.field_70136_U = impact.field_72307_f.field_72449_c;
        this.field_70169_q = impact.field_72307_f.field_72450_a;
        this.field_70167_r = impact.field_72307_f.field_72448_b;
        this.field_70166_s = impact.field_72307_f.field_72449_c;
        // Motion is set to the exact step from the current position to the hit point, so the
        // position update at the end of tickInAir moves the tool onto the block face.
        this.field_70159_w = impact.field_72307_f.field_72450_a - this.field_70165_t;
        this.field_70181_x = impact.field_72307_f.field_72448_b - this.field_70163_u;
        this.field_70179_y = impact.field_72307_f.field_72449_c - this.field_70161_v;
        float mag = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);

        // The back-off is skipped when the hit point equals the current position, which avoids
        // dividing by a zero length.
        if (mag > 1.0E-7F) { // back the tool off the hit point by 0.05 along its motion
            this.field_70165_t -= (this.field_70159_w / (double) mag) * 0.05D;
            this.field_70163_u -= (this.field_70181_x / (double) mag) * 0.05D;
            this.field_70161_v -= (this.field_70179_y / (double) mag) * 0.05D;
        }
        this.func_85030_a("random.bowhit", 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
        this.inGround = true;
        // Only the server writes the DataWatcher flag; clients learn about the stick through
        // syncInGroundFromServer.
        if (!this.field_70170_p.field_72995_K) this.field_70180_af.func_75692_b(DW_IN_GROUND, Byte.valueOf((byte) 1));
        this.arrowShake = 7;
        // Clearing the critical flag here means a tool that is picked up and thrown again starts
        // without the bonus.
        this.setIsCritical(false);
        // The block is notified of the collision only when it is not air.
        if (this.inBlock.func_149688_o() != Material.field_151579_a) this.inBlock.func_149670_a(this.field_70170_p, this.xTile, this.yTile, this.zTile, this);

        // The teleport target is the position plus the remaining motion, which after
        // handleBlockImpact equals the impact point minus the 0.05 back-off already applied to the
        // position.
        this.forceTeleportToTrackingPlayers(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
        this.onBlockStick(impact);
    }

    /**
     * Server-side: sends a direct {@code S18PacketEntityTeleport} to all players tracking this entity, then updates
     * the tracker's {@code lastScaledX/Y/Z} so its next position check sees no delta for this position.
     */
    private void forceTeleportToTrackingPlayers(double x, double y, double z) {
        // Only the server sends packets; clients and non-server worlds return without doing
        // anything.
        if (this.field_70170_p.field_72995_K) return;
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server == null) return;
        if (!(this.field_70170_p instanceof WorldServer)) return;
        WorldServer worldServer = (WorldServer) this.field_70170_p;

        // Coordinates are sent in 1/32-block fixed point, as the teleport packet expects; for
        // example x = 10.5 becomes 336.
        int scaledX = MathHelper.func_76128_c(x * 32.0D);
        int scaledY = MathHelper.func_76128_c(y * 32.0D);
        int scaledZ = MathHelper.func_76128_c(z * 32.0D);
        // Angles are packed into a byte, 256 steps per full turn; 90 degrees becomes 64, and 270
        // degrees becomes 192, which wraps to -64 as a signed byte.
        byte yaw = (byte) ((int) (this.field_70177_z * 256.0F / 360.0F));
        byte pitch = (byte) ((int) (this.field_70125_A * 256.0F / 360.0F));

        S18PacketEntityTeleport packet = new S18PacketEntityTeleport(this.func_145782_y(), scaledX, scaledY, scaledZ, yaw, pitch);

        EntityTracker tracker = worldServer.func_73039_n();
        tracker.func_151247_a(this, packet);
        // Updating the tracker's last sent position after the packet keeps its next regular check
        // from seeing a delta and sending a second move for the same spot.
        this.syncTrackerLastSentPos(tracker, scaledX, scaledY, scaledZ);
    }

    /** Reflectively update the tracker's internal {@code lastScaledX/Y/Z} so the snapshot equals the current pos. */
    private void syncTrackerLastSentPos(EntityTracker tracker, int scaledX, int scaledY, int scaledZ) {
        try {
            // Field lookups are cached in statics after the first success, so the reflection cost
            // is paid once per run rather than per stick.
            if (TRACKER_TRACKED_IDS_FIELD == null) {
                TRACKER_TRACKED_IDS_FIELD = EntityTracker.class.getDeclaredField("trackedEntityIDs");
                TRACKER_TRACKED_IDS_FIELD.setAccessible(true);
            }
            IntHashMap ids = (IntHashMap) TRACKER_TRACKED_IDS_FIELD.get(tracker);
            if (ids == null) return;
            Object entry = ids.func_76041_a(this.func_145782_y());
            if (!(entry instanceof EntityTrackerEntry)) return;
            if (ENTRY_LAST_X_FIELD == null) {
                ENTRY_LAST_X_FIELD = EntityTrackerEntry.class.getDeclaredField("lastScaledXPosition");
                ENTRY_LAST_Y_FIELD = EntityTrackerEntry.class.getDeclaredField("lastScaledYPosition");
                ENTRY_LAST_Z_FIELD = EntityTrackerEntry.class.getDeclaredField("lastScaledZPosition");
            }
            ENTRY_LAST_X_FIELD.setInt(entry, scaledX);
            ENTRY_LAST_Y_FIELD.setInt(entry, scaledY);
            ENTRY_LAST_Z_FIELD.setInt(entry, scaledZ);
        } catch (Throwable ignored) {}
    }

    private static Field TRACKER_TRACKED_IDS_FIELD;
    private static Field ENTRY_LAST_X_FIELD;
    private static Field ENTRY_LAST_Y_FIELD;
    private static Field ENTRY_LAST_Z_FIELD;

    /* ------------------------------------------------------------------ */
    /* Pickup + drops                                                     */
    /* ------------------------------------------------------------------ */

    @Override
    public void func_70100_b_(EntityPlayer player) {
        if (this.field_70170_p.field_72995_K) return;
        // Pickup needs a tool that is stuck and no longer shaking, and only the server handles it.
        if (!this.inGround || this.arrowShake > 0) return;
        // Creative players bypass {@link #pickupAllowed} unless disabled per projectile
        // via {@link #setCreativePickupBypass(boolean)}.
        boolean creativeBypass = player.field_71075_bZ.field_75098_d && this.creativePickupBypass;
        if (!this.pickupAllowed && !creativeBypass) return;
        
        // NinjaToolItem stacks get the item's NBT plus a lastConfigReload stamp. If the
        // player already holds a stack of the same item with free room, that stack's NBT
        // is copied onto the pickup so the two can merge.
        ItemStack pickup = this.getPickupItem();
		
		if (pickup == null) { // no pickup item
            // Creative players clear a tool that has no pickup item; survival players leave it in
            // place.
            if (player.field_71075_bZ.field_75098_d) {
                this.func_70106_y();
            }
            return;
        }
        
        if (pickup.func_77973_b() instanceof NinjaToolItem) {
			NinjaToolItem it = (NinjaToolItem)pickup.func_77973_b();
			if (pickup.field_77990_d == null) {
				pickup.field_77990_d = new NBTTagCompound();
			}

			// NinjaToolItem stacks carry the item's NBT plus a lastConfigReload stamp.
			it.writeToNBT(pickup.field_77990_d);
			pickup.field_77990_d.func_74772_a("lastConfigReload", it.getLastConfigReload());
			ItemStack target = findStackableTarget(player, pickup);
			if (target != null) {
				// The NBT of an existing stack with room replaces the pickup's NBT so the two
				// stacks merge when added.
				pickup.field_77990_d = target.field_77990_d == null ? null: (NBTTagCompound)target.field_77990_d.func_74737_b();
			}
			
		}

        // With a full inventory the tool stays in the ground for a later try.
        if (!player.field_71071_by.func_70441_a(pickup)) {
            return;
        }

        this.func_85030_a("random.pop", 0.2F, ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.0F) * 2.0F);
        player.func_71001_a(this, 1);
        this.func_70106_y();
    }

    /**
     * Item given back when the stuck tool is picked up: a fresh stack of {@link #pickupItemOverride}, or
     * {@code null} when none is set.
     */
    public ItemStack getPickupItem() {
        if (this.pickupItemOverride != null) {
            return new ItemStack(this.pickupItemOverride);
        }
        return null;
    }
    
    /** Set the per-instance pickup item. */
    public void setPickupItemOverride(Item item) {
        this.pickupItemOverride = item;
    }
    
    /**
     * Find the stack in the player's inventory with the same item as {@code proto} that has the most remaining
     * stack space, or {@code null} if none has room.
     */
    private static ItemStack findStackableTarget(EntityPlayer player, ItemStack proto) {
        Item item = proto.func_77973_b();
        int maxSize = proto.func_77976_d();
        ItemStack best = null;
        int bestRoom = 0;
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
            ItemStack inv = player.field_71071_by.func_70301_a(i);
            if (inv == null || inv.func_77973_b() != item) continue;
            int room = maxSize - inv.field_77994_a;
            // Stacks that are already full are skipped; ties keep the earliest slot.
            if (room > 0 && room > bestRoom) {
                best = inv;
                bestRoom = room;
            }
        }
        return best;
    }

    /* ------------------------------------------------------------------ */
    /* Bespoke per-subclass hooks                                         */
    /* ------------------------------------------------------------------ */

    protected void onEntityHit(MovingObjectPosition impact, EntityLivingBase target, boolean dealtDamage) {}

    /** Stick hook - default no-op. */
    protected void  onBlockStick(MovingObjectPosition impact) {
    }

    /**
     * Called by {@link #handleEntityImpact} after the projectile damaged an entity. Default returns {@code true}
     * (projectile dies on hit); override to return {@code false} for pass-through projectiles.
     */
    protected boolean shouldDieOnEntityHit(MovingObjectPosition impact) {
        return true;
    }

    /**
     * The DamageSource applied to entity hits: an indirect "thrown" source attributed to the shooter (or this
     * projectile when there is none), marked as projectile damage.
     */
    protected DamageSource getDamageSource() {
        Entity attribute = this.shootingEntity != null ? this.shootingEntity : this;
        // The source is marked as projectile damage.
        return new EntityDamageSourceIndirect("thrown", this, attribute).func_76349_b();
    }

    /**
     * Set base damage. The same protected field is read by every
     * impact path ({@link #handleEntityImpact} for kunai hits).
     */
    public void setDamage(double damage) {
        this.damage = damage;
    }

    /** Read-side accessor for the base damage. */
    public double getDamage() {
        return this.damage;
    }

    /** Set knockback in vanilla "level" units. */
    public void setKnockbackStrength(int strength) {
        this.knockbackStrength = strength;
    }

    /** Set whether players may pick up the stuck tool. */
    public void setPickupAllowed(boolean allow) {
       this.pickupAllowed = allow; 
    }
    
    /** Per-projectile creative-player pickup bypass. Default {@code true}: creative players can retrieve
     *  the projectile regardless of {@link #pickupAllowed}. With {@code false}, creative players honor
     *  {@link #pickupAllowed} like survival players. */
    public void setCreativePickupBypass(boolean bypass) {
        this.creativePickupBypass = bypass;
    }

    /** Read the current creative-pickup bypass flag. */
    public boolean getCreativePickupBypass() {
        return this.creativePickupBypass;
    }

    /** Read the current pickup-allow flag. */
    public boolean isPickupAllowed() {
        return this.pickupAllowed;
    }
    
    /** Read the stuck-state flag. */
    public boolean isInGround() {
        return this.inGround;
    }
    
    public void setIsCritical(boolean critical) {
        byte b0 = this.field_70180_af.func_75683_a(16);
        this.field_70180_af.func_75692_b(16, Byte.valueOf((byte) (critical ? (b0 | 1) : (b0 & ~1))));
    }

    public boolean getIsCritical() {
        return (this.field_70180_af.func_75683_a(16) & 1) != 0;
    }

    /* ------------------------------------------------------------------ */
    /* Misc overrides                                                     */
    /* ------------------------------------------------------------------ */

    @Override public boolean func_70075_an() { return false; }
    @Override public Entity getThrower() { return this.shootingEntity; }

    @Override
    public void setThrower(Entity entity) {
        this.shootingEntity = entity;
    }
    
    /* ------------------------------------------------------------------ */
    /* IEntityAdditionalSpawnData                                         */
    /* ------------------------------------------------------------------ */

   /**
    * Ship the initial velocity and the infusion once at spawn; the client simulates the flight in
    * {@link #func_70071_h_} from there.
    */
    @Override
    public void writeSpawnData(ByteBuf buffer) {
        buffer.writeDouble(this.field_70159_w);
        buffer.writeDouble(this.field_70181_x);
        buffer.writeDouble(this.field_70179_y);
        // Ship the chakraInfusion ordinal so the client renderer can pick an aura
        // colour on first tick. Synced once at spawn.
        buffer.writeByte(this.infusion == null ? 0 : this.infusion.ordinal());
    }

    @Override
    public void readSpawnData(ByteBuf buffer) {
        this.field_70159_w = buffer.readDouble();
        this.field_70181_x = buffer.readDouble();
        this.field_70179_y = buffer.readDouble();
        // The byte is masked to 0-255; an out-of-range ordinal falls back to NONE.
        int idx = buffer.readByte() & 0xFF;
        ChakraInfusion[] all = ChakraInfusion.values();
        this.infusion = (idx >= 0 && idx < all.length) ? all[idx] : ChakraInfusion.NONE;
    }

    @Override protected boolean func_70041_e_() { return false; }
    @SideOnly(Side.CLIENT)
    @Override public float func_70053_R() { return 0.0F; }

    /* ------------------------------------------------------------------ */
    /* Spawn-time configuration                                           */
    /* ------------------------------------------------------------------ */

    /** One canonical tool-type per subclass - for stats and identity. */
    public ToolType getToolType() {
        return ToolType.GENERIC;
    }

    /**
     * When {@code true}, before applying damage on entity hit, set the target's
     * {@code field_70172_ad} to 0 so the hit always lands. 
     */
    public void setReduceIFramesOnHit(boolean enabled) {
        this.reduceIFramesOnHit = enabled;
    }

    /**
     * same-source cooldown for {@link #reduceIFramesOnHit}. 0 disables the
     * gate (every projectile triggers); 10 ticks blocks the same tool from re-triggering on the same target for 0.5s.
     */
    public void setSameSourceCooldownTicks(int ticks) {
        // Negative values are clamped to 0, which turns the gate off.
        this.sameSourceCooldownTicks = Math.max(0, ticks);
    }

    /**
     * Override for the hurt-resistance time set on the target after a successful reduce-IFrames hit. -1 (default)
     * keeps the target's value from before the hit; 0 = no window; positive = custom window. Ignored when
     * {@link #reduceIFramesOnHit} is {@code false}.
     */
    public void setPostHitIFrameTicks(int ticks) {
        this.postHitIFrameTicks = ticks;
    }

    /**
     * Multiplier applied to the heading-jitter spread factor in
     * {@link #func_70186_c(double, double, double, float, float)}. 0 = hyper-accurate, 1 baseline, 3+ very spread.
     * Negatives are clamped to 0.
     */
    public void setInaccuracyMultiplier(float multiplier) {
        this.inaccuracyMultiplier = Math.max(0.0F, multiplier);
    }

    /**
     * Set the chakraInfusion for this projectile. Stored server-side and shipped to clients
     * via {@link #writeSpawnData} so the trail / flare can match the
     * chakraInfusion element. Reset to {@link ChakraInfusion#NONE} when none.
     */
    public void setInfusion(ChakraInfusion type) {
        this.infusion = (type == null) ? ChakraInfusion.NONE : type;
    }

    public ChakraInfusion getInfusion() {
        return this.infusion;
    }

    /**
     * Client-side trail aura at the projectile's position, with an occasional flare.
     */
    @SideOnly(Side.CLIENT)
    private void spawnInfusionAura() {
        ChakraInfusion ci = this.infusion;
        ChakraInfusionAura.spawnAt(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, ci, 0.18F);

        // Bigger burst occasionally - flare-like flicker along the trail.
        if (this.field_70146_Z.nextInt(3) == 0) {
            ChakraInfusionAura.spawnFlare(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, ci);
        }
    }

    /**
     * Re-orient this projectile along the thrower's current look direction and relaunch it with
     * {@code velocity * 1.5}.
     */
    public void reaimFromPlayer(EntityLivingBase thrower, float velocity) {
        this.field_70159_w = -MathHelper.func_76126_a(thrower.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(thrower.field_70125_A / 180.0F * (float) Math.PI);
        this.field_70179_y = MathHelper.func_76134_b(thrower.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(thrower.field_70125_A / 180.0F * (float) Math.PI);
        this.field_70181_x = -MathHelper.func_76126_a(thrower.field_70125_A / 180.0F * (float) Math.PI);
        this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, velocity * 1.5F, 1.0F);
    }
    
    /* ------------------------------------------------------------------ */
    /* NBT                                                                */
    /* ------------------------------------------------------------------ */

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        // Tile coordinates are stored as shorts, so values outside the short range wrap around.
        tag.func_74777_a("xTile", (short) this.xTile);
        tag.func_74777_a("yTile", (short) this.yTile);
        tag.func_74777_a("zTile", (short) this.zTile);
        tag.func_74777_a("life", (short) this.ticksInGround);
        // The block id and metadata are stored as bytes and read back masked to 0-255.
        tag.func_74774_a("inTile", (byte) Block.func_149682_b(this.inBlock));
        tag.func_74774_a("inData", (byte) this.inData);
        tag.func_74774_a("shake", (byte) this.arrowShake);
        tag.func_74774_a("inGround", (byte) (this.inGround ? 1 : 0));
        tag.func_74757_a(NBT_PICKUP, this.pickupAllowed);
        tag.func_74757_a("creativeBypass", this.creativePickupBypass);
        tag.func_74780_a("damage", this.damage);
        tag.func_74774_a("knockback", (byte) this.knockbackStrength);
        if (this.shootingEntityUUID != null) {
            tag.func_74772_a("ShooterUUIDMost", this.shootingEntityUUID.getMostSignificantBits());
            tag.func_74772_a("ShooterUUIDLeast", this.shootingEntityUUID.getLeastSignificantBits());
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        this.xTile = tag.func_74765_d("xTile");
        this.yTile = tag.func_74765_d("yTile");
        this.zTile = tag.func_74765_d("zTile");
        this.ticksInGround = tag.func_74765_d("life");
        this.inBlock = Block.func_149729_e(tag.func_74771_c("inTile") & 0xFF);
        this.inData = tag.func_74771_c("inData") & 0xFF;
        this.arrowShake = tag.func_74771_c("shake") & 0xFF;
        this.inGround = tag.func_74771_c("inGround") == 1;
        // Type 99 accepts any numeric tag, so older saves with a different number type still load.
        if (tag.func_150297_b("damage", 99)) this.damage = tag.func_74769_h("damage");
        if (tag.func_150297_b("knockback", 99)) this.knockbackStrength = tag.func_74771_c("knockback");
        if (tag.func_74764_b(NBT_PICKUP)) {
            byte tagType = tag.func_150299_b(NBT_PICKUP);
            // A pickup tag of type 1 (byte) is read as non-zero = true; other types are read as a
            // boolean.
            if (tagType == 1) { // byte-typed tag
                this.pickupAllowed = tag.func_74771_c(NBT_PICKUP) != 0;
            }else{
                this.pickupAllowed = tag.func_74767_n(NBT_PICKUP);
            }
        }
        if (tag.func_74764_b("creativeBypass")) {
            this.creativePickupBypass = tag.func_74767_n("creativeBypass");
        }
        if (tag.func_74764_b("ShooterUUIDMost") && tag.func_74764_b("ShooterUUIDLeast")) {
            this.shootingEntityUUID = new UUID(tag.func_74763_f("ShooterUUIDMost"), tag.func_74763_f("ShooterUUIDLeast"));
        }
    }
}
