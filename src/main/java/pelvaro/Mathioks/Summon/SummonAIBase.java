/*
 * Runs a tameable summoned creature through a tick pipeline of optional behaviours, each switched
 * on by fields of a SummonAIConfig that the constructor builds once. Each call to func_70071_h_
 * runs tickAIPipeline in this order: the timers, the chunk anchor, cross-world owner follow and
 * lifetime, then the steps the config enables, then the subclass hook tickCustomAbilities, and
 * last it records lastHadTarget for the next run. Every target change made through func_70624_b
 * passes isValidTarget, and a new target resets the lock, pursuit and return state that later
 * steps read. The owner is found by matching the stored UUID string against player lists, in this
 * world for func_70902_q and across the server for the world transfer. The overridden func_70106_y
 * releases the chunk ticket, so each removal path that calls it also frees the forced chunk.
 */
package pelvaro.Mathioks.Summon;

import java.util.List;

import pelvaro.Mathioks.ExtraFunctions.SummonKillTracker;
import pelvaro.Mathioks.NPC.NinjaTrader;
import pelvaro.Mathioks.NPC.Traders.Sensei;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIFollowOwner;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILeapAtTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIOwnerHurtByTarget;
import net.minecraft.entity.ai.EntityAIOwnerHurtTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class SummonAIBase extends EntityTameable {

    // Combat mode constants
    public static final int MODE_DEFENSIVE = 0;
    public static final int MODE_AGGRESSIVE = 1;
    /**
     * Slot index in field_70180_af that holds the combat mode as a byte; func_70088_a registers it
     * with MODE_AGGRESSIVE, setCombatMode and NBT loading write it, and getCombatMode reads it.
     */
    protected static final int DW_COMBAT_MODE = 25;

    // Summon stats
    protected double damage;
    /**
     * -1 means this instance sets no lifetime, so tickLifetime falls back to
     * aiConfig.defaultLifetimeTicks; when both are non-positive the summon never expires by age.
     */
    protected int maxLifetime = -1;

    // Config
    protected SummonAIConfig aiConfig;

    // === AI Pipeline state ===
    // Passive regen
    protected int regenTimer;

    // Ranged attack
    protected int rangedCooldown;

    // Retreat
    protected boolean isRetreating;

    // Stuck detection
    protected double lastStuckX;
    protected double lastStuckY;
    protected double lastStuckZ;
    /**
     * Consecutive runs in which the summon moved under one block since the previous run while it
     * had a live target; reset by larger movement, by losing the target and after each stuck
     * teleport.
     */
    protected int stuckTimer;

    // Pursuit tracking
    protected int targetLockTicks;      // When > 0, smart targeting won't override current target
    /**
     * Runs spent on the current live target within the current window; compared with
     * aiConfig.pursuitTimeoutTicks.
     */
    protected int pursuitTimer;
    /**
     * Squared distance to the target at the start of the current pursuit window; set when
     * func_70624_b accepts a new target, after a stuck teleport and at the end of each window.
     */
    protected double pursuitStartDistSq;

    // Owner awareness
    protected int ownerAwarenessTimer;

    // Smart targeting
    protected int smartTargetTimer;

    /**
     * Runs without a live target, reset whenever one exists; tickIdleFollow starts pathing to the
     * owner once this reaches idleDelayTicks.
     */
    protected int noTargetTicks;

    // Cross-dimension guard: counts ticks spent with no reachable owner. Used to self-destruct the
    // orphan if not reclaimed soon.
    protected int worldMismatchTicks;
    /**
     * Only finding the owner in this world or a successful transfer resets the counter, so an
     * owner who stays offline for 200 pipeline runs gets the summon removed.
     */
    protected static final int WORLD_MISMATCH_DEATH_TICKS = 200; // 10 seconds

    // Return after kill
    protected boolean returningToOwner;
    /**
     * Counts down the runs left in the current return-to-owner window.
     */
    protected int returnTimer;
    /**
     * Whether the previous pipeline run ended with a live target; tickReturnAfterKill compares it
     * with the current state to catch the moment a target is lost. It is written every run, even
     * when returnAfterKill is off.
     */
    protected boolean lastHadTarget;

    // Item dependency
    protected int itemCheckTimer;

    // === Chunk anchor (keep-loaded) ===
    // When the summon enters a new chunk, that chunk is force-loaded through a Forge ticket for a
    // short period, after which the ticket is released again.
    protected static final int CHUNK_ANCHOR_TICKS = 20; // how long a newly entered chunk stays forced
    /**
     * Requested on the first anchor and reused across chunk changes; releaseChunkAnchor releases
     * it and sets it to null, so the next anchor requests a new one.
     */
    private net.minecraftforge.common.ForgeChunkManager.Ticket chunkTicket;
    private int anchoredChunkX;
    private int anchoredChunkZ;
    /**
     * Stays true after the ticket is released so that staying in the same chunk does not start
     * another anchor.
     */
    private boolean hasAnchoredChunk;
    /**
     * Counts down from CHUNK_ANCHOR_TICKS after each new anchor; reaching zero releases the
     * ticket.
     */
    private int chunkAnchorTicksRemaining;

    /**
     * createAIConfig runs here, before subclass constructors and subclass field initializers, so
     * an override must not read subclass instance fields; setupDefaultAI reads aiConfig and must
     * come after it.
     */
    public SummonAIBase(World world) {
        super(world);
        aiConfig = createAIConfig();
        setupDefaultAI();
    }

    // === Abstract methods subclasses must override ===
    protected abstract SummonAIConfig createAIConfig();

    /**
     * Gate for every target set through func_70624_b and for the scans in tickOwnerAwareness and
     * tickSmartTargeting. Any check that fails rejects the entity. When func_70902_q returns null,
     * the same-owner and player-versus-player checks are skipped. The filter mode comes from
     * runtimeTargetFilter when it is 0 or more, otherwise from the config. Mode 0 rejects players,
     * mode 1 accepts only players, and any other value accepts both, so with runtimeTargetFilter
     * -1 and a config mode of 1 a non-player mob is refused.
     */
    public boolean isValidTarget(net.minecraft.entity.Entity entity) {
        if (!(entity instanceof EntityLivingBase)) return false;
        EntityLivingBase target = (EntityLivingBase) entity;
        if (!target.func_70089_S()) return false;
        if (target.func_85032_ar()) return false;
        EntityLivingBase owner = this.func_70902_q();
        if (target == owner) return false;
        if (target == this) return false;
        if (target instanceof EntityHorse && ((EntityHorse) target).func_110248_bS()) return false;
        if (target instanceof NinjaTrader) return false;
        if (target instanceof Sensei) return false;
        if (target instanceof EntityVillager) return false;
        if (target instanceof EntityTameable) {
            EntityTameable tameable = (EntityTameable) target;
            // Only tameables for which func_70909_n holds and whose resolved owner has the same
            // entity id as ours are spared; isSameOwner returns false when that owner is not in
            // the player list.
            if (tameable.func_70909_n() && owner != null && isSameOwner(tameable, owner)) return false;
        }
        if (target instanceof EntityPlayer && owner instanceof EntityPlayer) {
            // The owner player's func_96122_a is asked about the target player, and a false answer
            // rejects the target.
            if (!((EntityPlayer) owner).func_96122_a((EntityPlayer) target)) return false;
        }
        int filterMode = (runtimeTargetFilter >= 0) ? runtimeTargetFilter : aiConfig.targetFilterMode;
        if (filterMode == 0 && target instanceof EntityPlayer) return false;
        if (filterMode == 1 && !(target instanceof EntityPlayer)) return false;
        return true;
    }

    /**
     * Returns null by default, and then tickRangedAttack spawns nothing and sets no cooldown. An
     * override returns an unspawned entity, which the base class positions, aims and spawns.
     */
    protected net.minecraft.entity.Entity createProjectile(EntityLivingBase target) { return null; }

    /**
     * Zero lets a projectile fire on every pipeline run while the target stays inside the ranged
     * distance band.
     */
    protected int getRangedCooldown() { return 0; }

    /**
     * Called after every melee attempt in func_70652_k with the boolean that target.func_70097_a
     * returned.
     */
    protected void onMeleeHit(net.minecraft.entity.Entity target, boolean hit) {}

    // Override to run cleanup when the summon auto-dismisses on owner hit.
    // Called right before func_70106_y, only on the dismiss branch.
    protected void onDismiss() {}

    /**
     * One of four gates for tickStuckDetection, together with the config flag, flight being off
     * and the mastery level.
     */
    protected boolean shouldSkipStuckDetection() { return false; }

    /**
     * Runs after all built-in steps of a pipeline run and before lastHadTarget is recorded.
     */
    protected void tickCustomAbilities() {}

    /**
     * Adds up to 10 for missing health, up to 5 for nearness, 50 if the candidate's func_70643_av
     * is the owner and 20 if it is this summon. For example, a candidate at half health, 4 blocks
     * away in a range of 16, that is after the owner scores 5 + 3.75 + 50 = 58.75. Without the
     * bonuses the base score stays at or below 15, so it cannot pass the 30 that
     * tickSmartTargeting needs to replace a live target.
     */
    protected double getTargetScore(EntityLivingBase candidate, double dist, double scanRange, EntityLivingBase owner) {
        double score = 0;
        float hpFraction = candidate.func_110143_aJ() / candidate.func_110138_aP();
        score += 10.0 * (1.0 - hpFraction);
        score += 5.0 * (1.0 - dist / scanRange);
        EntityLivingBase revengeTarget = candidate.func_70643_av();
        if (revengeTarget == owner) score += 50.0;
        if (revengeTarget == this) score += 20.0;
        return score;
    }

    /**
     * Zero by default, so any mastery gate set above 0 in the config turns off that pipeline step
     * unless a subclass overrides this.
     */
    protected int getMasteryLevel() { return 0; }

    /**
     * Checked last in func_70097_a, after the dismiss, owner and sibling rules; returning true
     * blocks the damage.
     */
    protected boolean isAdditionallyImmune(DamageSource source, net.minecraft.entity.Entity attacker) {
        return false;
    }

    /**
     * Called at the end of setCombatMode after the target and return state are cleared, including
     * when the new mode equals the old one.
     */
    protected void onCombatModeChanged(int oldMode, int newMode) {}

    /**
     * Scans this world's field_73010_i for a player whose func_110124_au string equals the stored
     * owner UUID. It returns null when the UUID is null or empty, when no player in this world
     * matches (owner elsewhere or offline), or on any exception. The pipeline calls it many times
     * per run, and each call repeats the scan.
     */
    @Override
    public EntityLivingBase func_70902_q() {
        try {
            String ownerUUID = this.func_152113_b();
            if (ownerUUID == null || ownerUUID.isEmpty()) return null;
            for (Object obj : this.field_70170_p.field_73010_i) {
                if (obj instanceof EntityPlayer) {
                    EntityPlayer player = (EntityPlayer) obj;
                    if (ownerUUID.equals(player.func_110124_au().toString())) return player;
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // The combat mode starts as MODE_AGGRESSIVE until setCombatMode or NBT loading changes it.
        this.field_70180_af.func_75682_a(DW_COMBAT_MODE, (byte) MODE_AGGRESSIVE);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
    }

    @Override
    public boolean func_70650_aV() {
        return true;
    }

    public int getCombatMode() {
        // Any stored value other than MODE_AGGRESSIVE counts as not aggressive in isAggressive, so
        // the leash, scan and idle ranges then use their defensive values.
        return this.field_70180_af.func_75683_a(DW_COMBAT_MODE);
    }

    public void setCombatMode(int mode) {
        // The old mode is read before the write so the hook receives both values; the mode is
        // truncated to a byte when stored.
        int oldMode = this.getCombatMode();
        this.field_70180_af.func_75692_b(DW_COMBAT_MODE, (byte) mode);
        // Clearing the target, lock and return state makes the new mode start fresh instead of
        // finishing an engagement begun under the old one.
        this.func_70624_b(null);
        this.targetLockTicks = 0;
        this.returningToOwner = false;
        this.returnTimer = 0;
        if (mode == MODE_DEFENSIVE) {
            // In defensive mode the current path is dropped and the summon walks back to a live
            // owner at speed 1.5.
            this.func_70661_as().func_75499_g();
            EntityLivingBase owner = this.func_70902_q();
            if (owner != null && owner.func_70089_S())
                this.func_70661_as().func_75497_a(owner, 1.5D);
        }
        this.onCombatModeChanged(oldMode, mode);
    }

    public boolean isAggressive() {
        return this.getCombatMode() == MODE_AGGRESSIVE;
    }

    /**
     * A null target always passes through to super but leaves the lock untouched, so callers that
     * want to free the lock set targetLockTicks to 0 themselves, as tickPursuitTracking does.
     */
    @Override
    public void func_70624_b(EntityLivingBase target) {
        // Invalid targets are ignored; a new valid target resets the lock and pursuit state.
        if (target != null && !this.isValidTarget(target)) return;
        // Read before super so that setting the same target again does not restart the lock or the
        // pursuit window.
        EntityLivingBase oldTarget = this.func_70638_az();
        super.func_70624_b(target);
        if (target != null && target != oldTarget) {
            // For 60 runs tickSmartTargeting leaves a live target alone; tickOwnerAwareness and
            // tickReturnAfterKill can still replace or clear it.
            targetLockTicks = 60;
            pursuitTimer = 0;
            pursuitStartDistSq = this.func_70068_e(target);
            returningToOwner = false;
            returnTimer = 0;
        }
    }

    // === AI Setup ===
    protected void setupDefaultAI() {
        // Called once from the constructor. Tasks go into field_70714_bg at priorities 1–8 and
        // into field_70715_bh at 1–4, and lower numbers run first. The inherited field_70911_d
        // task at priority 2 is the same one func_70097_a resets with func_75270_a(false) on each
        // hit.
        this.field_70138_W = aiConfig.stepHeight;
        this.func_70661_as().func_75491_a(aiConfig.avoidsWater);

        if (aiConfig.swimming)
            this.field_70714_bg.func_75776_a(1, new EntityAISwimming(this));

        this.field_70714_bg.func_75776_a(2, this.field_70911_d);

        if (aiConfig.leapAtTarget)
            this.field_70714_bg.func_75776_a(3, new EntityAILeapAtTarget(this, 0.4F));

        this.field_70714_bg.func_75776_a(4, new EntityAIAttackOnCollide(this, aiConfig.attackSpeed, true));
        this.field_70714_bg.func_75776_a(5, new EntityAIFollowOwner(this, (float) aiConfig.followSpeed,
                aiConfig.followOwnerMinDist, aiConfig.followOwnerMaxDist));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 18.0F));
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));

        this.field_70715_bh.func_75776_a(1, new EntityAIOwnerHurtByTarget(this));
        this.field_70715_bh.func_75776_a(2, new EntityAIOwnerHurtTarget(this));
        this.field_70715_bh.func_75776_a(3, new EntityAIHurtByTarget(this, true));

        // The nearest-attackable task filters candidates through SummonAggressiveSelector and is
        // added only for summons with combat modes or simple targeting.
        if (aiConfig.hasCombatModes || aiConfig.simpleTargeting) {
            this.field_70715_bh.func_75776_a(4, new EntityAINearestAttackableTarget(this,
                    EntityLivingBase.class, 0, false, false, new SummonAggressiveSelector(this)));
        }
    }

    // === Tick pipeline ===
    @Override
    public void func_70071_h_() {
        // The pipeline runs after the superclass tick on every tick.
        super.func_70071_h_();
        tickAIPipeline();
    }

    protected final void tickAIPipeline() {
        // Everything below runs only when the world's field_72995_K flag is false.
        if (this.field_70170_p.field_72995_K) return;

        // Read once per run and shared by the three mastery-gated steps.
        int mastery = getMasteryLevel();

        tickTimers();
        tickChunkAnchor();
        tickWorldFollow(); // cross-dim; runs early, before owner-dependent ticks short-circuit on null
        // Later steps in this run still execute even if tickWorldFollow or tickLifetime has just
        // called func_70106_y.
        tickLifetime();

        if (aiConfig.itemDependency) tickItemDependency();
        if (aiConfig.equipmentSync) tickEquipmentSync();
        if (aiConfig.passiveRegen) tickRegen();
        // The leash has no config gate and runs on every pipeline run.
        tickDistanceLeash();
        if (aiConfig.stuckDetection && !aiConfig.flightEnabled && !shouldSkipStuckDetection() && mastery >= aiConfig.masteryForStuckDetection)
            tickStuckDetection();
        // Retreat runs before the targeting steps so that an isRetreating flag set this run
        // already stops owner awareness, smart targeting and ranged fire.
        if (aiConfig.lowHealthRetreat) tickRetreat();
        if (aiConfig.ownerAwareness) tickOwnerAwareness();
        if (aiConfig.smartTargeting && mastery >= aiConfig.masteryForSmartTargeting) tickSmartTargeting();
        if (aiConfig.returnAfterKill) tickReturnAfterKill();
        if (aiConfig.pursuitTracking && mastery >= aiConfig.masteryForPursuitTracking) tickPursuitTracking();
        // Ranged fire comes after the targeting steps so it aims at the target chosen in this same
        // run.
        if (aiConfig.rangedAttacks) tickRangedAttack();
        if (aiConfig.idleFollow) tickIdleFollow();

        tickCustomAbilities();

        EntityLivingBase target = this.func_70638_az();
        // Recorded last so that the next run's tickReturnAfterKill sees the state this run ended
        // with.
        this.lastHadTarget = (target != null && target.func_70089_S());
    }

    // === Timer tick-down ===
    protected final void tickTimers() {
        // Only these four timers are counted down here; the others count down inside their own
        // steps. Each stops at zero and never goes negative, and all four tick even when their
        // feature is off.
        if (targetLockTicks > 0) targetLockTicks--;
        if (rangedCooldown > 0) rangedCooldown--;
        if (ownerAwarenessTimer > 0) ownerAwarenessTimer--;
        if (smartTargetTimer > 0) smartTargetTimer--;
    }

    // === Keep-loaded chunk re-anchor (see fields above) ===
    protected final void tickChunkAnchor() {
        // Chunk loading only works on a WorldServer.
        if (!(this.field_70170_p instanceof net.minecraft.world.WorldServer)) return;
        // Floored block coordinate shifted right by 4 gives the chunk coordinate; x = 37.2 gives
        // chunk 2 and x = -0.5 gives floor -1, which is chunk -1.
        int cx = net.minecraft.util.MathHelper.func_76128_c(this.field_70165_t) >> 4;
        int cz = net.minecraft.util.MathHelper.func_76128_c(this.field_70161_v) >> 4;
        // A new anchor starts on the first run or whenever the chunk changes, and the previously
        // forced chunk is unforced first so only one chunk is held at a time.
        if (!hasAnchoredChunk || cx != anchoredChunkX || cz != anchoredChunkZ) {
            unforceAnchoredChunk();
            anchoredChunkX = cx; anchoredChunkZ = cz; hasAnchoredChunk = true;
            chunkAnchorTicksRemaining = CHUNK_ANCHOR_TICKS;
            // requestTicket may return null; then nothing is forced, but the countdown still runs.
            if (chunkTicket == null) {
                chunkTicket = net.minecraftforge.common.ForgeChunkManager.requestTicket(pelvaro.Mathioks.PelvaRo.modInstance, this.field_70170_p, net.minecraftforge.common.ForgeChunkManager.Type.NORMAL);
            }
            if (chunkTicket != null) {
                net.minecraftforge.common.ForgeChunkManager.forceChunk(chunkTicket, new net.minecraft.world.ChunkCoordIntPair(cx, cz));
            }
        }
        // Release the ticket once the anchor period runs out; the chunk stays noted as anchored,
        // so only entering another chunk forces one again.
        if (chunkAnchorTicksRemaining > 0 && --chunkAnchorTicksRemaining == 0) {
            // The entering run already counts down to 19, so with CHUNK_ANCHOR_TICKS at 20 the
            // release happens on the twentieth run spent in that chunk.
            releaseChunkAnchor();
            // releaseChunkAnchor cleared the flag through unforceAnchoredChunk; without setting it
            // back, the next run would see no anchor and force the same chunk again for another 20
            // runs.
            hasAnchoredChunk = true;
        }
    }

    // Unforces the currently anchored chunk; any failure while unforcing is ignored.
    private void unforceAnchoredChunk() {
        // Unforces only when a ticket exists and a chunk is recorded, but clears the flag in every
        // case.
        if (chunkTicket != null && hasAnchoredChunk) {
            try {
                net.minecraftforge.common.ForgeChunkManager.unforceChunk(chunkTicket, new net.minecraft.world.ChunkCoordIntPair(anchoredChunkX, anchoredChunkZ));
            } catch (Throwable ignored) {
            }
        }
        hasAnchoredChunk = false;
    }

    // Releases the keep-loaded ticket so the summon's chunk can unload.
    protected final void releaseChunkAnchor() {
        unforceAnchoredChunk();
        // Setting the ticket to null makes the next anchor request a new one; with no ticket, a
        // repeat call only clears the flag and the counter.
        if (chunkTicket != null) {
            try { net.minecraftforge.common.ForgeChunkManager.releaseTicket(chunkTicket); } catch (Throwable ignored) {}
            chunkTicket = null;
        }
        chunkAnchorTicksRemaining = 0;
    }

    // === Lifetime ===
    protected final void tickLifetime() {
        // maxLifetime 600 removes the summon once field_70173_aa reaches 600. With maxLifetime -1
        // and a config default of 0 the lifetime is -1, so the summon never expires by age.
        // refreshSummon resets field_70173_aa and restarts this clock.
        int lifetime = maxLifetime > 0 ? maxLifetime : (aiConfig.defaultLifetimeTicks > 0 ? aiConfig.defaultLifetimeTicks : -1);
        if (lifetime > 0 && this.field_70173_aa >= lifetime) {
            this.func_70106_y();
        }
    }

    // === Cross-dimension owner follow / orphan prevention ===
    // If the owner is in another world, tries to spawn a clone there with identical state, then
    // self-destructs. If no player anywhere matches our stored owner UUID, or the transfer fails,
    // we count ticks and die after WORLD_MISMATCH_DEATH_TICKS.
    protected final void tickWorldFollow() {
        // There are three cases. With no owner anywhere, the counter grows. With the owner in this
        // world, the counter resets. With the owner in another world, a transfer is tried and only
        // a failure grows the counter. The summon is removed on the run the counter reaches 200.
        EntityPlayer owner = findOwnerAcrossWorlds();
        if (owner == null) {
            // No player anywhere matches our stored UUID. If we've gone beyond the grace period, despawn.
            // Don't reset worldMismatchTicks until we actually have an owner again.
            worldMismatchTicks++;
            if (worldMismatchTicks >= WORLD_MISMATCH_DEATH_TICKS) this.func_70106_y();
            return;
        }
        if (owner.field_70170_p == this.field_70170_p) {
            worldMismatchTicks = 0;
            return;
        }
        // Owner is in another world — try to transfer; if that fails, increment the orphan counter.
        if (transferToOwnerWorld(owner)) {
            worldMismatchTicks = 0;
        } else {
            worldMismatchTicks++;
            if (worldMismatchTicks >= WORLD_MISMATCH_DEATH_TICKS) this.func_70106_y();
        }
    }

    // Finds an EntityPlayer across the whole server (any dim) whose UUID matches our stored owner UUID. Null if offline.
    private EntityPlayer findOwnerAcrossWorlds() {
        // Unlike func_70902_q, this searches the server-wide player list from func_71203_ab, so an
        // owner in another world is still found. A null server, an empty UUID or an exception all
        // give null, which counts toward orphan removal.
        try {
            String ownerUUID = this.func_152113_b();
            if (ownerUUID == null || ownerUUID.isEmpty()) return null;
            net.minecraft.server.MinecraftServer server = net.minecraft.server.MinecraftServer.func_71276_C();
            if (server == null) return null;
            for (Object obj : server.func_71203_ab().field_72404_b) {
                if (obj instanceof EntityPlayer) {
                    EntityPlayer p = (EntityPlayer) obj;
                    if (ownerUUID.equals(p.func_110124_au().toString())) return p;
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    // Replaces this entity with a clone in owner.field_70170_p, carrying NBT state.
    // Uses reflection so subclasses don't have to override. Old entity dies cleanly.
    private boolean transferToOwnerWorld(EntityPlayer owner) {
        // Returns true at once for the same world, which tickWorldFollow has already ruled out.
        // The target world must be a WorldServer.
        if (this.field_70170_p == owner.field_70170_p) return true;
        if (!(owner.field_70170_p instanceof net.minecraft.world.WorldServer)) return false;
        net.minecraft.world.WorldServer dst = (net.minecraft.world.WorldServer) owner.field_70170_p;
        net.minecraft.entity.Entity replacement;
        try {
            // Needs a public constructor that takes a World, because getConstructor finds only
            // public ones; without it the transfer fails and the orphan counter keeps rising.
            replacement = (net.minecraft.entity.Entity) this.getClass().getConstructor(net.minecraft.world.World.class).newInstance(dst);
        } catch (Throwable t) {
            return false;
        }
        net.minecraft.nbt.NBTTagCompound carry = new net.minecraft.nbt.NBTTagCompound();
        // State written by this.func_70109_d is read into the clone with func_70020_e, then the
        // clone is placed at the owner's coordinates with this summon's rotation.
        this.func_70109_d(carry);
        replacement.func_70020_e(carry);
        replacement.func_70012_b(owner.field_70165_t, owner.field_70163_u, owner.field_70161_v, this.field_70177_z, this.field_70125_A);
        // Force the spawn, then restore the previous flag.
        boolean wasForceSpawn = replacement.field_98038_p;
        // field_98038_p is set only around the func_72838_d call and is restored whether or not
        // the spawn succeeds.
        replacement.field_98038_p = true;
        boolean spawned = dst.func_72838_d(replacement);
        replacement.field_98038_p = wasForceSpawn;
        // On a failed spawn this summon is left in place and false is returned.
        if (!spawned) return false;
        this.func_70106_y(); // despawn the old entity
        return true;
    }

    // === Passive Regen — heals a percentage of max HP/sec while below max ===
    protected final void tickRegen() {
        // The timer counts down first, and healing happens only once it is zero and health is
        // strictly between 0 and the maximum.
        if (regenTimer > 0) { regenTimer--; return; }
        if (this.func_110143_aJ() <= 0 || this.func_110143_aJ() >= this.func_110138_aP()) return;
        // A maximum of 40 with 5 percent heals 2.0; with 2 percent the 0.8 result is raised to the
        // floor of 1.0. The amount is applied once per regenIntervalTicks.
        float regenAmount = (float) (this.func_110138_aP() * getRegenPercentPerSec() / 100.0);
        if (regenAmount < 1.0f) regenAmount = 1.0f;
        this.func_70691_i(regenAmount);
        regenTimer = aiConfig.regenIntervalTicks;
    }

    // Override to change the regen rate.
    protected double getRegenPercentPerSec() { return aiConfig.regenPercentPerSec; }

    // === Distance Leash — follow/teleport ===
    protected final void tickDistanceLeash() {
        // All thresholds are squared distances, so 400 means 20 blocks. When aggressive with a
        // live target, both thresholds are multiplied by targetMultiplier so the summon can chase
        // farther. With 100, 400 and a multiplier of 2, a distSq of 500 triggers a teleport only
        // when there is no target.
        EntityLivingBase owner = this.func_70902_q();
        if (owner == null || !owner.func_70089_S()) return;

        EntityLivingBase target = this.func_70638_az();
        boolean hasActiveTarget = (target != null && target.func_70089_S());
        double followDistSq, teleportDistSq;

        if (isAggressive()) {
            followDistSq = hasActiveTarget ? aiConfig.aggFollowDistSq * aiConfig.targetMultiplier : aiConfig.aggFollowDistSq;
            teleportDistSq = hasActiveTarget ? aiConfig.aggTeleportDistSq * aiConfig.targetMultiplier : aiConfig.aggTeleportDistSq;
        } else {
            followDistSq = aiConfig.defFollowDistSq;
            teleportDistSq = aiConfig.defTeleportDistSq;
        }

        double distSq = this.func_70068_e(owner);
        // Teleporting clears the target first so the summon does not walk straight back to it.
        if (distSq >= teleportDistSq) {
            this.func_70624_b(null);
            teleportToOwner(owner);
        } else if (distSq >= followDistSq && !hasActiveTarget) {
            this.func_70661_as().func_75497_a(owner, 1.5D);
        }
    }

    // === Stuck/Obstacle Detection — teleport on obstacle timeout with active target ===
    protected final void tickStuckDetection() {
        EntityLivingBase target = this.func_70638_az();
        // Losing the target resets the count, so only time spent with a live target builds up.
        if (target == null || !target.func_70089_S()) { stuckTimer = 0; return; }

        // The deltas are measured from the position recorded on the previous call, so each count
        // covers one run's movement.
        double dx = this.field_70165_t - lastStuckX;
        double dy = this.field_70163_u - lastStuckY;
        double dz = this.field_70161_v - lastStuckZ;
        double movedSq = dx * dx + dy * dy + dz * dz;

        if (movedSq < 1.0D) {
            stuckTimer++;
            if (stuckTimer >= aiConfig.stuckTimeoutTicks) {
                // With no owner in this world the timer resets without a teleport.
                EntityLivingBase owner = this.func_70902_q();
                if (owner != null) {
                    teleportToOwner(owner);
                    if (target.func_70089_S()) {
                        // After the jump the summon heads back to the target at 2.5, and the
                        // pursuit window restarts so tickPursuitTracking does not drop the target
                        // because of the new distance.
                        this.func_70661_as().func_75497_a(target, 2.5D);
                        pursuitTimer = 0;
                        pursuitStartDistSq = this.func_70068_e(target);
                    }
                }
                stuckTimer = 0;
            }
        } else {
            stuckTimer = 0;
        }
        lastStuckX = this.field_70165_t;
        lastStuckY = this.field_70163_u;
        lastStuckZ = this.field_70161_v;
    }

    // === Low-Health Retreat — flee below threshold, re-engage above another ===
    protected final void tickRetreat() {
        // Hysteresis with a retreat threshold of 0.25 and a re-engage threshold of 0.6: the summon
        // starts fleeing at 10/40 health and keeps fleeing until it reaches 24/40.
        float healthFraction = this.func_110143_aJ() / this.func_110138_aP();
        if (!isRetreating && healthFraction <= aiConfig.retreatThreshold) {
            isRetreating = true;
            this.func_70624_b(null);
        } else if (isRetreating && healthFraction >= aiConfig.reengageThreshold) {
            isRetreating = false;
        }

        if (isRetreating) {
            // Any target set by other tasks during the retreat is cleared again every run.
            if (this.func_70638_az() != null) this.func_70624_b(null);
            EntityLivingBase owner = this.func_70902_q();
            // Paths to the owner at 1.3 every retreating run; if func_70902_q is null, the summon
            // only drops its target.
            if (owner != null) this.func_70661_as().func_75497_a(owner, 1.3D);
        }
    }

    // === Owner Awareness — adopt target attacking owner (throttled) ===
    protected final void tickOwnerAwareness() {
        if (ownerAwarenessTimer > 0) return;
        // The interval restarts before the retreat and owner checks, so those early exits still
        // wait a full interval.
        ownerAwarenessTimer = aiConfig.ownerScanIntervalTicks;

        if (isRetreating) return;

        EntityLivingBase owner = this.func_70902_q();
        if (owner == null) return;

        double scanRange = isAggressive() ? aiConfig.aggOwnerScanRange : aiConfig.defOwnerScanRange;
        // The search box is grown by the scan range horizontally and by 8 vertically.
        List nearbyEntities = this.field_70170_p.func_72839_b(this,
            this.field_70121_D.func_72314_b(scanRange, 8.0D, scanRange));

        EntityLivingBase bestOwnerTarget = null;
        for (Object obj : nearbyEntities) {
            if (!(obj instanceof EntityLivingBase)) continue;
            EntityLivingBase entity = (EntityLivingBase) obj;
            if (!entity.func_70089_S() || entity == owner || entity == this) continue;
            EntityLivingBase revengeTarget = entity.func_70643_av();
            // The first matching entity in list order wins, not the nearest one.
            if (revengeTarget == owner && isValidTarget(entity)) {
                bestOwnerTarget = entity;
                break;
            }
        }

        if (bestOwnerTarget != null) {
            EntityLivingBase currentTarget = this.func_70638_az();
            if (currentTarget != bestOwnerTarget) {
                // The candidate has already passed isValidTarget, so func_70624_b accepts it and
                // starts a new 60-run lock.
                targetLockTicks = 0;
                this.func_70624_b(bestOwnerTarget);
            }
        }
    }

    // === Smart Targeting — periodic scan for best target based on threat score ===
    protected final void tickSmartTargeting() {
        // Runs only in aggressive mode, and the interval restarts before the retreat and return
        // checks.
        if (!isAggressive()) return;
        if (smartTargetTimer > 0) return;
        smartTargetTimer = aiConfig.smartTargetIntervalTicks;

        if (isRetreating) return;
        if (returningToOwner) return;

        EntityLivingBase currentTarget = this.func_70638_az();

        // Don't override during target lock period UNLESS current target is invalid
        if (targetLockTicks > 0 && currentTarget != null && currentTarget.func_70089_S()) {
            return;
        }

        EntityLivingBase owner = this.func_70902_q();
        if (owner == null) return;

        double scanRange = aiConfig.aggressionRange;
        List nearbyEntities = this.field_70170_p.func_72839_b(this,
            this.field_70121_D.func_72314_b(scanRange, 8.0D, scanRange));

        EntityLivingBase bestTarget = null;
        double bestScore = -1;

        for (Object obj : nearbyEntities) {
            if (!(obj instanceof EntityLivingBase)) continue;
            EntityLivingBase candidate = (EntityLivingBase) obj;
            if (!isValidTarget(candidate)) continue;

            double dist = this.func_70032_d(candidate);
            // The box scan reaches past scanRange at its corners, so the straight-line distance is
            // checked as well.
            if (dist > scanRange) continue;

            double score = getTargetScore(candidate, dist, scanRange, owner);
            // A strict comparison means the first candidate in list order keeps a tied score.
            if (score > bestScore) {
                bestScore = score;
                bestTarget = candidate;
            }
        }

        // The best candidate replaces a live current target only above a score of 30, which in the
        // base scoring needs the owner bonus or the self bonus.
        if (bestTarget != null && (currentTarget == null || !currentTarget.func_70089_S() || bestScore > 30.0)) {
            this.func_70624_b(bestTarget);
        }
    }

    // === Return After Kill — return to owner when target dies ===
    protected final void tickReturnAfterKill() {
        EntityLivingBase currentTarget = this.func_70638_az();
        boolean hasTarget = (currentTarget != null && currentTarget.func_70089_S());

        // Any change from a live target to none starts a return, whether the target died or
        // another step cleared it, unless the summon is retreating.
        if (lastHadTarget && !hasTarget && !isRetreating) {
            returningToOwner = true;
            returnTimer = aiConfig.returnDurationTicks;
        }

        if (!returningToOwner) return;

        // With returnDurationTicks at 40, the timer reads 39 after the first run, so the summon
        // heads home for 39 runs and the fortieth run ends the return.
        returnTimer--;

        // Owner is being hit
        EntityLivingBase owner = this.func_70902_q();
        // A positive field_70737_aN on the owner cancels the return so the normal targeting steps
        // can respond.
        if (owner != null && owner.field_70737_aN > 0) {
            returningToOwner = false;
            returnTimer = 0;
            return;
        }

        if (returnTimer <= 0) {
            returningToOwner = false;
            returnTimer = 0;
            return;
        }

        if (this.func_70638_az() != null) {
            targetLockTicks = 0; // Clear lock to allow override
            // Clearing the target on every return run undoes any target that other tasks picked
            // during the window; the return also ends on setCombatMode, refreshSummon or a new
            // target set through func_70624_b.
            super.func_70624_b(null);
        }

        if (owner != null && owner.func_70089_S()) {
            this.func_70661_as().func_75497_a(owner, 1.5D);
        }
    }

    // === Pursuit Tracking — give up after sustained no-progress ===
    protected final void tickPursuitTracking() {
        EntityLivingBase target = this.func_70638_az();
        if (target != null && target.func_70089_S()) {
            pursuitTimer++;
            // After each window the distance is compared with the start. For example, with a start
            // of 64, a current 62 is at least 64 - 4, so the target is dropped. A current 50 keeps
            // the target and becomes the new baseline. The 4.0 is in squared units.
            if (pursuitTimer >= aiConfig.pursuitTimeoutTicks) {
                double currentDistSq = this.func_70068_e(target);
                if (currentDistSq >= pursuitStartDistSq - 4.0D) {
                    // Target unreachable — clear it and lift the lock
                    this.func_70624_b(null);
                    targetLockTicks = 0;
                }
                pursuitTimer = 0;
                pursuitStartDistSq = currentDistSq;
            }
        } else {
            pursuitTimer = 0;
        }
    }

    // === Ranged Attack ===
    protected final void tickRangedAttack() {
        // The cooldown and retreat checks come first, and the distance band is compared in squared
        // units.
        if (rangedCooldown > 0) return;
        if (isRetreating) return;

        EntityLivingBase target = this.func_70638_az();
        if (target == null || !target.func_70089_S()) return;

        double distSq = this.func_70068_e(target);
        if (distSq < aiConfig.rangedMinDistSq || distSq > aiConfig.rangedMaxDistSq) return;

        faceEntity(target);
        net.minecraft.entity.Entity projectile = createProjectile(target);
        if (projectile != null) {
            // Direction points at target's body
            double eyeY = this.field_70163_u + this.func_70047_e();
            double dx = target.field_70165_t - this.field_70165_t;
            double dy = (target.field_70163_u + target.field_70131_O / 2.0) - eyeY;
            double dz = target.field_70161_v - this.field_70161_v;
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // A near-zero distance is replaced with 1 so the division cannot blow up.
            if (dist < 0.001) dist = 1.0;
            double dirX = dx / dist, dirY = dy / dist, dirZ = dz / dist;

            // Place ahead of self so it doesn't self-collide
            double spawnX = this.field_70165_t + dirX * 1.5;
            double spawnY = eyeY       + dirY * 1.5;
            double spawnZ = this.field_70161_v + dirZ * 1.5;
            projectile.func_70107_b(spawnX, spawnY, spawnZ);

            // Use the projectile's built-in default speed if present, else 1.0
            double speed = Math.sqrt(projectile.field_70159_w * projectile.field_70159_w
                + projectile.field_70181_x * projectile.field_70181_x
                + projectile.field_70179_y * projectile.field_70179_y);
            // The magnitude of the projectile's initial motion is kept and only its direction is
            // replaced; a projectile created without motion gets speed 1.0.
            if (speed < 0.01) speed = 1.0;
            projectile.field_70159_w = dirX * speed;
            projectile.field_70181_x = dirY * speed;
            projectile.field_70179_y = dirZ * speed;

            this.field_70170_p.func_72838_d(projectile);

            // Track projectile kills for the owner's jutsu item.
            if (aiConfig.jutsuItemClass != null) {
                Entity owner = this.func_70902_q();
                if (owner instanceof EntityPlayer) {
                    pelvaro.Mathioks.ExtraFunctions.SummonKillTracker.trackProjectile(
                        projectile,
                        (EntityPlayer) owner,
                        aiConfig.jutsuItemClass
                    );
                }
            }

            // The cooldown is set only when a projectile was created, so a null from
            // createProjectile retries on the next run.
            rangedCooldown = getRangedCooldown();
        }
    }

    // === Idle Follow — re-follow owner when no target ===
    protected final void tickIdleFollow() {
        EntityLivingBase target = this.func_70638_az();
        if (target != null && target.func_70089_S()) {
            noTargetTicks = 0;
            return;
        }

        noTargetTicks++;
        // Once the delay has passed, the summon paths to the owner on every run it is out of
        // range, and noTargetTicks keeps counting.
        if (noTargetTicks >= aiConfig.idleDelayTicks) {
            EntityLivingBase owner = this.func_70902_q();
            if (owner == null || !owner.func_70089_S()) return;

            double followRangeSq = isAggressive() ? aiConfig.aggIdleFollowDistSq : aiConfig.defIdleFollowDistSq;
            double distSq = this.func_70068_e(owner);
            if (distSq > followRangeSq) {
                this.func_70661_as().func_75497_a(owner, 1.5D);
            }
        }
    }

    // === Item Dependency — despawn if owner loses required item ===
    protected final void tickItemDependency() {
        // Checks only at each itemCheckIntervalTicks. A null or non-player owner causes no removal
        // here; missing owners are handled by tickWorldFollow.
        if (itemCheckTimer > 0) { itemCheckTimer--; return; }
        itemCheckTimer = aiConfig.itemCheckIntervalTicks;

        EntityLivingBase owner = this.func_70902_q();
        if (!(owner instanceof EntityPlayer)) return;
        // ownerHasItem returns true for a null class, so a config without itemDependencyClass
        // never removes the summon here.
        if (!ownerHasItem((EntityPlayer) owner, aiConfig.itemDependencyClass)) {
            this.func_70106_y();
        }
    }

    // === Equipment sync — mirror the owner's armor and held item ===
    protected final void tickEquipmentSync() {
        // Runs every pipeline run and copies player armour slots 3, 2, 1 and 0 into this summon's
        // slots 4, 3, 2 and 1, and the held item into slot 0. An empty player slot clears the
        // matching slot here.
        EntityLivingBase owner = this.func_70902_q();
        if (!(owner instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) owner;

        if (player.field_71071_by.func_70440_f(3) != null)
            this.func_70062_b(4, player.func_82169_q(3));
        else this.func_70062_b(4, null);

        if (player.field_71071_by.func_70440_f(2) != null)
            this.func_70062_b(3, player.func_82169_q(2));
        else this.func_70062_b(3, null);

        if (player.field_71071_by.func_70440_f(1) != null)
            this.func_70062_b(2, player.func_82169_q(1));
        else this.func_70062_b(2, null);

        if (player.field_71071_by.func_70440_f(0) != null)
            this.func_70062_b(1, player.func_82169_q(0));
        else this.func_70062_b(1, null);

        if (player.field_71071_by.func_70448_g() != null)
            this.func_70062_b(0, player.func_71045_bC());
        else this.func_70062_b(0, null);
    }

    // === Public utility methods ===
    public void teleportToOwner(EntityLivingBase owner) {
        // Tries a 5 by 5 grid of columns whose corner is 2 blocks below the owner's floored x and
        // z. For an owner at (10.7, 64, -3.2), ox is 8 and oz is -6.
        int ox = MathHelper.func_76128_c(owner.field_70165_t) - 2;
        int oy, oz;

        oz = MathHelper.func_76128_c(owner.field_70161_v) - 2;
        oy = MathHelper.func_76128_c(owner.field_70121_D.field_72338_b);

        // Scanning by dx and then dz makes the result fixed: the first open column in that order
        // wins, starting at the (ox, oz) corner.
        for (int dx = 0; dx <= 4; dx++) {
            for (int dz = 0; dz <= 4; dz++) {
                // Skip the inner 3x3 square around the owner; only the outer ring is tried
                if (dx >= 1 && dz >= 1 && dx <= 3 && dz <= 3) continue;

                int tx = ox + dx;
                int tz = oz + dz;
                // A column counts as open when World.func_147466_a holds for the block below and
                // func_149721_r is false for both blocks at the summon's feet and head height.
                if (World.func_147466_a(this.field_70170_p, tx, oy - 1, tz)
                    && !this.field_70170_p.func_147439_a(tx, oy, tz).func_149721_r()
                    && !this.field_70170_p.func_147439_a(tx, oy + 1, tz).func_149721_r()) {
                    // The summon is placed at the block centre, and the path is cleared so an old
                    // route does not pull it away.
                    this.func_70012_b(tx + 0.5D, (double) oy, tz + 0.5D, this.field_70177_z, this.field_70125_A);
                    this.func_70661_as().func_75499_g();
                    return;
                }
            }
        }

        // If none of the 16 ring columns is open, the summon lands exactly on the owner.
        this.func_70012_b(owner.field_70165_t, owner.field_70163_u, owner.field_70161_v, this.field_70177_z, this.field_70125_A);
        this.func_70661_as().func_75499_g();
    }

    /**
     * Sets yaw and pitch directly with no smoothing. A target due +z gives atan2 = 90 degrees and
     * a yaw of 0, and a target due +x gives a yaw of -90. A target above gives a negative pitch.
     */
    protected void faceEntity(net.minecraft.entity.Entity target) {
        double dx = target.field_70165_t - this.field_70165_t;
        double dy = target.field_70163_u + target.field_70131_O / 2.0 - (this.field_70163_u + this.func_70047_e());
        double dz = target.field_70161_v - this.field_70161_v;
        double distXZ = MathHelper.func_76133_a(dx * dx + dz * dz);
        this.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        this.field_70125_A = (float) (-(Math.atan2(dy, distXZ) * 180.0D / Math.PI));
    }

    /**
     * Restores health to func_110138_aP, and resetting field_70173_aa restarts the lifetime clock.
     * The pipeline state is cleared, and the target is cleared before the lock is zeroed. The
     * summon is then moved next to the owner.
     */
    public void refreshSummon(EntityLivingBase owner) {
        this.func_70606_j(this.func_110138_aP());
        this.field_70173_aa = 0;
        this.isRetreating = false;
        this.stuckTimer = 0;
        this.pursuitTimer = 0;
        this.regenTimer = 0;
        this.returningToOwner = false;
        this.returnTimer = 0;
        this.func_70624_b(null);
        this.targetLockTicks = 0;
        this.teleportToOwner(owner);
    }

    /**
     * A value of 0 or less falls back to the config's default lifetime in tickLifetime.
     */
    public void setMaxLifetime(int ticks) { this.maxLifetime = ticks; }
    public int getMaxLifetime() { return this.maxLifetime; }

    /**
     * This value is the damage amount in func_70652_k, cast to float.
     */
    public double getDamage() { return this.damage; }
    public void setDamage(double damage) { this.damage = damage; }

    // === Static helpers ===
    protected static EntityLivingBase getTameableOwner(EntityTameable tameable) {
        // Same UUID scan as func_70902_q, but for any tameable and in that tameable's own world.
        // It returns null when the UUID is missing, when no player matches, or on an exception.
        try {
            String uuid = tameable.func_152113_b();
            if (uuid == null || uuid.isEmpty()) return null;
            for (Object obj : tameable.field_70170_p.field_73010_i) {
                if (obj instanceof EntityPlayer) {
                    EntityPlayer player = (EntityPlayer) obj;
                    if (uuid.equals(player.func_110124_au().toString())) return player;
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Compares entity ids from func_145782_y rather than references, and returns false when either
     * owner cannot be resolved.
     */
    protected static boolean isSameOwner(EntityTameable tameable, EntityLivingBase owner) {
        if (owner == null) return false;
        EntityLivingBase tameableOwner = getTameableOwner(tameable);
        return tameableOwner != null && tameableOwner.func_145782_y() == owner.func_145782_y();
    }

    /**
     * A null item class counts as present. Otherwise every inventory slot up to func_70302_i_ is
     * scanned, and the first stack whose item is an instance of the class returns true.
     */
    protected boolean ownerHasItem(net.minecraft.entity.player.EntityPlayer player, Class<? extends net.minecraft.item.Item> itemClass) {
        if (itemClass == null) return true;
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            net.minecraft.item.ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (stack != null && itemClass.isInstance(stack.func_77973_b())) return true;
        }
        return false;
    }

    /**
     * Used only by func_70652_k; tickRangedAttack and triggerOwnerCooldown read
     * aiConfig.jutsuItemClass directly, so overriding this changes only melee kill tracking.
     */
    protected Class<? extends net.minecraft.item.Item> getJutsuItemClassForKillTracking() {
        return aiConfig.jutsuItemClass;
    }

    /**
     * -1 defers to aiConfig.targetFilterMode. A value of 0 or more overrides it in isValidTarget,
     * func_142018_a and getTargetFilter, and only such values are saved to NBT.
     */
    protected int runtimeTargetFilter = -1;

    public void setTargetFilter(int filterMode) {
        // The target is cleared so one chosen under the previous filter is not kept; passing -1
        // goes back to the config mode.
        this.runtimeTargetFilter = filterMode;
        this.func_70624_b(null);
    }

    public int getTargetFilter() {
        return runtimeTargetFilter >= 0 ? runtimeTargetFilter : aiConfig.targetFilterMode;
    }

    /**
     * Attacks only when the owner is a player in this world, otherwise it returns false with no
     * damage. The hit is marked before damage is applied, so a killing blow is already recorded.
     * The damage source is built from the owner with func_76365_a.
     */
    @Override
    public boolean func_70652_k(net.minecraft.entity.Entity target) {
        net.minecraft.entity.Entity owner = this.func_70902_q();
        if (!(owner instanceof net.minecraft.entity.player.EntityPlayer)) return false;

        Class<? extends net.minecraft.item.Item> killClass = getJutsuItemClassForKillTracking();
        if (!this.field_70170_p.field_72995_K && target instanceof EntityLivingBase && killClass != null) {
            SummonKillTracker.markHit((EntityLivingBase) target, (net.minecraft.entity.player.EntityPlayer) owner, killClass);
        }

        DamageSource damageSource = DamageSource.func_76365_a((net.minecraft.entity.player.EntityPlayer) owner);
        boolean hit = target.func_70097_a(damageSource, (float) this.damage);
        onMeleeHit(target, hit);
        return hit;
    }

    // === Entity overrides ===
    @Override
    public boolean func_70097_a(net.minecraft.util.DamageSource source, float amount) {
        // Order matters. Owner hits that qualify for dismissal return true without damage. Owner
        // hits that do not dismiss fall to the immuneToOwner rule, then the sibling rule, then the
        // subclass hook, and only then super.
        if (this.func_85032_ar()) return false;

        net.minecraft.entity.Entity attacker = source.func_76346_g();
        net.minecraft.entity.Entity directSource = source.func_76364_f();
        EntityLivingBase owner = this.func_70902_q();

        // Runs on every hit that passes the func_85032_ar check, including hits that are later
        // blocked.
        this.field_70911_d.func_75270_a(false);

        if (aiConfig.dismissByOwnerHit && attacker != null && owner != null
            && attacker.func_145782_y() == owner.func_145782_y()) {
            // Dismissal needs the two entities from the source to be the same object; a hit whose
            // func_76364_f differs from the attacker does not dismiss.
            boolean isDirectHit = (directSource == attacker);
            if (isDirectHit) {
                // With no dismiss item configured, any direct owner hit dismisses; otherwise the
                // item held by the attacking player must be an instance of dismissItemClass.
                if (aiConfig.dismissItemClass == null) {
                    onDismiss();
                    this.func_70106_y();
                    return true;
                }
                if (attacker instanceof EntityPlayer) {
                    ItemStack heldItem = ((EntityPlayer) attacker).func_71045_bC();
                    if (heldItem != null && aiConfig.dismissItemClass.isInstance(heldItem.func_77973_b())) {
                        onDismiss();
                        this.func_70106_y();
                        return true;
                    }
                }
            }
        }

        if (aiConfig.immuneToOwner && attacker != null && owner != null
            && attacker.func_145782_y() == owner.func_145782_y()) {
            return false;
        }

        // Hits from another tameable whose resolved owner has our owner's entity id are blocked;
        // an unresolved owner on either side lets the hit through.
        if (aiConfig.immuneToSiblings && attacker instanceof EntityTameable) {
            EntityLivingBase otherOwner = getTameableOwner((EntityTameable) attacker);
            if (owner != null && otherOwner != null && owner.func_145782_y() == otherOwner.func_145782_y()) {
                return false;
            }
        }

        if (isAdditionallyImmune(source, attacker)) {
            return false;
        }

        return super.func_70097_a(source, amount);
    }

    /**
     * Uses the owner's team while func_70902_q finds the owner, otherwise the inherited team.
     */
    @Override
    public Team func_96124_cp() {
        EntityLivingBase owner = this.func_70902_q();
        if (owner != null) return owner.func_96124_cp();
        return super.func_96124_cp();
    }

    @Override
    public boolean func_142014_c(EntityLivingBase other) {
        EntityLivingBase owner = this.func_70902_q();
        if (other == owner) return true;
        if (owner != null) return owner.func_142014_c(other);
        return super.func_142014_c(other);
    }

    @Override
    public boolean func_142018_a(EntityLivingBase target, EntityLivingBase possibleOwner) {
        if (target instanceof EntityTameable) {
            EntityTameable tameable = (EntityTameable) target;
            if (isSameOwner(tameable, possibleOwner)) return false;
        }
        if (target instanceof EntityPlayer && possibleOwner instanceof EntityPlayer) {
            if (!((EntityPlayer) possibleOwner).func_96122_a((EntityPlayer) target)) return false;
        }
        if (target instanceof EntityHorse && ((EntityHorse) target).func_110248_bS()) return false;
        int filterMode = (runtimeTargetFilter >= 0) ? runtimeTargetFilter : aiConfig.targetFilterMode;
        if (filterMode == 0 && target instanceof EntityPlayer) return false;
        if (filterMode == 1 && !(target instanceof EntityPlayer)) return false;
        return true;
    }

    @Override
    public boolean func_70686_a(Class targetClass) { return true; }

    @Override
    protected boolean func_70692_ba() { return false; }

    @Override
    protected void func_70628_a(boolean recentlyHit, int lootingLevel) {}

    @Override
    protected void func_82160_b(boolean recentlyHit, int lootingLevel) {}

    @Override
    protected void func_70600_l(int lootingLevel) {}

    /**
     * Runs the superclass logic first. Cooldowns are applied only when func_70902_q finds a player
     * owner in this world, so an owner elsewhere or offline gets none.
     */
    @Override
    public void func_70645_a(DamageSource source) {
        super.func_70645_a(source);
        if (!this.field_70170_p.field_72995_K) {
            EntityLivingBase owner = this.func_70902_q();
            if (owner instanceof net.minecraft.entity.player.EntityPlayer) {
                triggerOwnerCooldown((net.minecraft.entity.player.EntityPlayer) owner);
            }
        }
    }

    /**
     * Spawns deathParticleCount explode particles with Gaussian offsets scaled by width and
     * height, then calls the overridden func_70106_y at once, which also releases the chunk
     * ticket.
     */
    @Override
    protected void func_70609_aI() {
        if (aiConfig.deathParticleCount > 0) {
            for (int i = 0; i < aiConfig.deathParticleCount; i++) {
                this.field_70170_p.func_72869_a("explode",
                    this.field_70165_t + this.field_70146_Z.nextGaussian() * (double) this.field_70130_N,
                    this.field_70163_u + this.field_70146_Z.nextGaussian() * (double) this.field_70131_O,
                    this.field_70161_v + this.field_70146_Z.nextGaussian() * (double) this.field_70130_N,
                    0.0D, 0.0D, 0.0D);
            }
        }
        this.func_70106_y();
    }

    /**
     * Applies the cooldown to every inventory stack whose item matches jutsuItemClass and is a
     * JutsuItem, not only the first one.
     */
    private void triggerOwnerCooldown(net.minecraft.entity.player.EntityPlayer owner) {
        if (aiConfig.jutsuItemClass == null) return;

        for (int slot = 0; slot < owner.field_71071_by.func_70302_i_(); slot++) {
            net.minecraft.item.ItemStack stack = owner.field_71071_by.func_70301_a(slot);
            if (stack != null) {
                net.minecraft.item.Item item = stack.func_77973_b();
                if (aiConfig.jutsuItemClass.isInstance(item) && item instanceof pelvaro.Mathioks.Final.JutsuItem) {
                    ((pelvaro.Mathioks.Final.JutsuItem) item).applySummonDeathCooldown(stack);
                }
            }
        }
    }

    // === NBT ===
    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        // Saves damage, lifetime and combat mode under SummonAI_ keys; the target filter is
        // written only when a runtime override is set.
        super.func_70014_b(nbt);
        nbt.func_74780_a("SummonAI_Damage", this.damage);
        nbt.func_74768_a("SummonAI_MaxLifetime", this.maxLifetime);
        nbt.func_74774_a("SummonAI_CombatMode", (byte) getCombatMode());
        if (this.runtimeTargetFilter >= 0) {
            nbt.func_74768_a("SummonAI_TargetFilter", this.runtimeTargetFilter);
        }
    }

    // Every exit path goes through func_70106_y: death (onDeathUpdate), dismiss, orphan-despawn, cross-dim
    // transfer. Releasing the keep-loaded ticket here frees the summon's chunk regardless of which fires.
    @Override
    public void func_70106_y() { releaseChunkAnchor(); super.func_70106_y(); }

    /**
     * The combat mode and filter are applied only when their keys exist, and the combat mode is
     * written without calling onCombatModeChanged. Among the older damage keys, each later line
     * overrides the earlier ones. If SummonAI_Damage is absent and both PuppetDamage and
     * SummonDamage exist, SummonDamage wins.
     */
    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        this.damage = nbt.func_74769_h("SummonAI_Damage");
        this.maxLifetime = nbt.func_74762_e("SummonAI_MaxLifetime");
        if (nbt.func_74764_b("SummonAI_CombatMode")) {
            this.field_70180_af.func_75692_b(DW_COMBAT_MODE, nbt.func_74771_c("SummonAI_CombatMode"));
        }
        if (nbt.func_74764_b("SummonAI_TargetFilter")) {
            this.runtimeTargetFilter = nbt.func_74762_e("SummonAI_TargetFilter");
        }
        // Legacy NBT migration
        if (!nbt.func_74764_b("SummonAI_Damage") && nbt.func_74764_b("EdoDamage")) this.damage = nbt.func_74769_h("EdoDamage");
        if (!nbt.func_74764_b("SummonAI_MaxLifetime") && nbt.func_74764_b("MaxLifetime")) this.maxLifetime = nbt.func_74762_e("MaxLifetime");
        if (!nbt.func_74764_b("SummonAI_Damage") && nbt.func_74764_b("PuppetDamage")) this.damage = nbt.func_74769_h("PuppetDamage");
        if (!nbt.func_74764_b("SummonAI_Damage") && nbt.func_74764_b("SummonDamage")) this.damage = nbt.func_74769_h("SummonDamage");
    }

    // === Sounds ===
    @Override
    protected String func_70639_aQ() { return ""; }

    @Override
    protected String func_70621_aR() { return ""; }

    @Override
    protected String func_70673_aS() { return ""; }

    @Override
    protected float func_70599_aP() { return 0.2f; }

    @Override
    public boolean func_70085_c(EntityPlayer player) { return false; }

    @Override
    public EntityAgeable func_90011_a(EntityAgeable other) { return null; }

    /**
     * With a height of 2.0 this gives 1.6; tickRangedAttack and faceEntity both use it as the eye
     * offset.
     */
    @Override
    public float func_70047_e() { return this.field_70131_O * 0.8F; }
}
