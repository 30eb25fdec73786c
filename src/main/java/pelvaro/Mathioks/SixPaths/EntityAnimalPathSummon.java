package pelvaro.Mathioks.SixPaths;

import java.util.ArrayList;
import java.util.List;

import pelvaro.Mathioks.Final.CT.WaterBulletEntity;
import pelvaro.Mathioks.PotionEffectUtils;
import pelvaro.Mathioks.Summon.DogLikeSummonBase;
import pelvaro.Mathioks.Summon.RinneganAnimalPath;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Animal Path (Common) — consolidated summon for all 7 animal types.
 * The specific type is encoded as DataWatcher byte 21, set at spawn time.
 *
 * Types: 0=Bird, 1=Crustacean, 2=Centipede, 3=Dog, 4=Panda, 5=Chameleon, 6=Rhino
 *
 * Type-specific abilities are ticked from the per-tick update.
 */
public class EntityAnimalPathSummon extends DogLikeSummonBase {

    // ── Animal type IDs ───────────────────────────────────────────────────────

    public enum AnimalPathType {
        BIRD      (0, "Giant Bird"),
        CRUSTACEAN(1, "Giant Crustacean"),
        CENTIPEDE (2, "Giant Centipede"),
        DOG       (3, "Giant Dog"),
        PANDA     (4, "Giant Panda"),
        CHAMELEON (5, "Giant Chameleon"),
        RHINO     (6, "Giant Rhino");

        public final int id;
        public final String displayName;

        AnimalPathType(int id, String displayName) {
            this.id = id;
            this.displayName = displayName;
        }

        private static final AnimalPathType[] BY_ID = new AnimalPathType[values().length];
        static {
            // Each type's id is also its index here, so ids must stay 0..6 with no gaps or
            // repeats; a duplicate id would leave one slot null.
            for (AnimalPathType t : values()) BY_ID[t.id] = t;
        }

        public static AnimalPathType byId(int id) {
            // Any id outside the table, such as a negative byte or a value above 6, falls back to
            // BIRD instead of throwing.
            return (id >= 0 && id < BY_ID.length) ? BY_ID[id] : BIRD;
        }

        public static AnimalPathType byName(String name) {
            // Null, empty and unmatched names all fall back to BIRD, so a typo in a name silently
            // yields a bird.
            if (name == null || name.isEmpty()) return BIRD;
            for (AnimalPathType t : values()) {
                if (t.displayName.equalsIgnoreCase(name)) return t;
            }
            return BIRD;
        }
    }

    // Entity dimensions per type: {width, height}
    private static final float[][] TYPE_SIZES = {
        {3.0f, 2.0f},    // Bird
        {4.0f, 2.25f},   // Crustacean
        {7.5f, 2.0f},    // Centipede
        {4.0f, 4.5f},    // Dog
        {2.5f, 2.5f},    // Panda
        {4.0f, 3.0f},    // Chameleon
        {3.0f, 3.5f},    // Rhino
    };

    // ── DataWatcher IDs ───────────────────────────────────────────────────────

    private static final int DW_SUMMON_TYPE = 21; // byte: AnimalPathType id
    private static final int DW_SPLIT_STATE  = 22; // byte: 0=normal, 1=split-parent, 2=split-copy, 3=baby centipede

    // ── Ranged attack cooldowns per type (ticks between ranged shots) ────────

    private static final int[] RANGED_COOLDOWNS = {
        100,  // Bird      — egg bomb every 5 seconds
        40,   // Crustacean — water bullet every 2 seconds
        0,    // Centipede  — no ranged
        0,    // Dog        — no ranged
        0,    // Panda      — no ranged
        0,    // Chameleon  — no ranged
        0     // Rhino      — no ranged
    };

    // ── Runtime state ─────────────────────────────────────────────────────────

    private boolean isCharging  = false;  // Rhino charge in progress
    private int     chargeTimer = 0;

    private int invisTimer      = 0;      // Chameleon invisibility countdown (0=fully visible)
    private int pullTimer       = 0;      // Chameleon aggro-pull cooldown

    private int splitTimer       = 0;     // Dog split ability cooldown
    private int splitMergeTimer  = 0;     // Dog merge timer (ticks left before forced merge)

    // Bird dive ability state
    private boolean isDiving     = false; // Bird dive in progress
    private int     diveTimer    = 0;     // Bird dive countdown

    private int shieldTimer     = 0;      // Panda guard cooldown
    private double ownerLastHealth = -1;

    private int parentEntityId = -1;      // Dog split copy: entity ID of parent

    // ── Constructors ──────────────────────────────────────────────────────────

    public EntityAnimalPathSummon(World world) {
        super(world);
    }

    public EntityAnimalPathSummon(World world, int summonType, double damage,
                                   double finalHealth, double finalDamage, double speed,
                                   int combatMode) {
        super(world);
        // The type byte is written before the sizes are applied, so getEntityWidth and
        // getEntityHeight read the right row from then on.
        this.field_70180_af.func_75692_b(DW_SUMMON_TYPE, (byte) summonType);
        this.damage = finalDamage;
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(finalHealth);
        this.func_70606_j((float) finalHealth);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(speed);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(finalDamage);
        // Slot 25 holds the combat mode and is registered by the base class, not by func_70088_a
        // below.
        this.field_70180_af.func_75692_b(25, (byte) combatMode); // combat mode

        // Set dimensions per type so the hitbox matches the model
        float w = TYPE_SIZES[summonType][0];
        float h = TYPE_SIZES[summonType][1];
        this.func_70105_a(w, h);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Both slots must be registered here before any set call, which is why the constructors
        // only set them.
        this.field_70180_af.func_75682_a(DW_SUMMON_TYPE, Byte.valueOf((byte) 0));
        this.field_70180_af.func_75682_a(DW_SPLIT_STATE,  Byte.valueOf((byte) 0));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Register attack damage with a default of 5.0
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5.0D);
    }

    // ── DataWatcher accessors ─────────────────────────────────────────────────

    public int getSummonType() { return this.field_70180_af.func_75683_a(DW_SUMMON_TYPE); }
    public void setSummonType(int t) { this.field_70180_af.func_75692_b(DW_SUMMON_TYPE, (byte) t); }

    public AnimalPathType getAnimalPathType() { return AnimalPathType.byId(getSummonType()); }

    public int getSplitState() { return this.field_70180_af.func_75683_a(DW_SPLIT_STATE); }
    public void setSplitState(int s) { this.field_70180_af.func_75692_b(DW_SPLIT_STATE, (byte) s); }

    public boolean isSplitCopy() { return getSplitState() == 2; }

    // ── SummonAIConfig ────────────────────────────────────────────────────────

    @Override
    protected SummonAIConfig createAIConfig() {
        return new SummonAIConfig.Builder()
            .hasCombatModes(true)
            .simpleTargeting(true)
            .immuneToOwner(true)
            .immuneToSiblings(true)
            .dismissByOwnerHit(true)
            .dismissItemClass(RinneganAnimalPath.class)
            .jutsuItemClass(RinneganAnimalPath.class)
            .defaultLifetimeTicks(6000)
            .passiveRegen(true)
            .regenPercentPerSec(1.0)
            .leapAtTarget(true)
            .swimming(true)
            .followOwnerMinDist(10.0f)
            .followOwnerMaxDist(5.0f)
            .followSpeed(0.5)
            .attackSpeed(0.6)
            .stuckDetection(true)
            .stuckTimeoutTicks(80)
            .ownerAwareness(true)
            .ownerScanIntervalTicks(20)
            .deathParticleCount(5)
            .rangedAttacks(true)
            .build();
    }

    // ── Abstract method implementations ──────────────────────────────────────

    @Override protected double getBaseHealthValue()  { return 600.0; }
    @Override protected double getBaseDamageValue()  { return 4.0; }
    @Override protected double getBaseSpeedValue()   { return 0.3; }

    /**
     * Math.min caps the index at the Rhino row (6), but a negative type byte still indexes out of
     * range.
     */
    @Override protected float getEntityWidth()  { return TYPE_SIZES[Math.min(getSummonType(), 6)][0]; }
    @Override protected float getEntityHeight() { return TYPE_SIZES[Math.min(getSummonType(), 6)][1]; }

    @Override
    protected int getDespawnTicks() { return 6000; }

    @Override
    protected Entity createProjectile(EntityLivingBase target) {
        int type = getSummonType();
        switch (type) {
            case 0: // Bird — egg bomb
                return new AnimalPathEggBomb(field_70170_p, this, damage);
            case 1: { // Crustacean — water bullet
                // The owner is passed as the caster when present, so the shot is attributed to the
                // owner. An ownerless crustacean fires as itself.
                EntityLivingBase caster = (func_70902_q() != null) ? func_70902_q() : this;
                return new WaterBulletEntity(field_70170_p, caster, damage);
            }
            default:
                // Types without a ranged attack return null here, and their cooldown in
                // RANGED_COOLDOWNS is 0.
                return null;
        }
    }

    @Override
    protected int getRangedCooldown() {
        int type = getSummonType();
        // Unknown types get cooldown 0, the same value as types with no ranged attack.
        if (type >= 0 && type < RANGED_COOLDOWNS.length) return RANGED_COOLDOWNS[type];
        return 0;
    }

    // ── Per-tick update — name tag + per-type ability dispatch ───────────────

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Always show custom name above entity
        if (!func_94056_bM()) {
            this.func_94058_c(getAnimalPathType().displayName);
        }

        // Abilities run on the server only and stop once the entity is dead. The name tag above is
        // still set on both sides.
        if (field_70170_p.field_72995_K || !func_70089_S()) return;

        int type = getSummonType();

        switch (type) {
            case 0: tickBirdAbility();       break;
            case 1: break; // Crustacean — water bullet only, no passive
            case 2: tickCentipedeAbility();  break;
            case 3: tickDogAbility();        break;
            case 4: tickPandaAbility();      break;
            case 5: tickChameleonAbility();  break;
            case 6: tickRhinoAbility();      break;
            default: break;
        }
    }

    // ── Movement — bird uses flight, others ground ───────────────────────────

    /**
     * Bird (type 0) flies permanently -- ignores gravity.
     * All other types use the standard ground movement from DogLikeSummonBase.
     */
    @Override
    public void func_70612_e(float strafe, float forward) {
        // Only the bird leaves the inherited ground movement. Every other type goes straight to
        // the base class.
        if (getSummonType() != 0) {
            super.func_70612_e(strafe, forward);
            return;
        }
        // Flying movement
        if (this.func_70090_H()) {
            this.func_70060_a(strafe, forward, 0.02F);
            this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.8D;
            this.field_70181_x *= 0.8D;
            this.field_70179_y *= 0.8D;
        } else if (this.func_70058_J()) {
            this.func_70060_a(strafe, forward, 0.02F);
            this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.5D;
            this.field_70181_x *= 0.5D;
            this.field_70179_y *= 0.5D;
        } else {
            float f2 = 0.91F;
            if (this.field_70122_E) {
                f2 = this.field_70170_p.func_147439_a(
                    MathHelper.func_76128_c(this.field_70165_t),
                    MathHelper.func_76128_c(this.field_70121_D.field_72338_b) - 1,
                    MathHelper.func_76128_c(this.field_70161_v)).field_149765_K * 0.91F;
            }
            // The acceleration is scaled by the inverse cube of the friction factor, which keeps
            // ground speed roughly independent of the surface. With f2 = 0.546 (slipperiness 0.6
            // times 0.91), f3 is about 1.0.
            float f3 = 0.1627714F / (f2 * f2 * f2);
            this.func_70060_a(strafe, forward, this.field_70122_E ? 0.1F * f3 : 0.02F);
            // Friction is read a second time, after the acceleration step, and is then used to
            // damp all three velocity axes, including vertical, so the bird does not fall.
            f2 = 0.91F;
            if (this.field_70122_E) {
                f2 = this.field_70170_p.func_147439_a(
                    MathHelper.func_76128_c(this.field_70165_t),
                    MathHelper.func_76128_c(this.field_70121_D.field_72338_b) - 1,
                    MathHelper.func_76128_c(this.field_70161_v)).field_149765_K * 0.91F;
            }
            this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= f2;
            this.field_70181_x *= f2;
            this.field_70179_y *= f2;
        }
        this.field_70722_aY = this.field_70721_aZ;
        double dx = this.field_70165_t - this.field_70169_q;
        double dz = this.field_70161_v - this.field_70166_s;
        // The limb swing amount is horizontal speed times 4, capped at 1. For example, 0.2 blocks
        // per tick already gives the full swing.
        float f4 = MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F;
        if (f4 > 1.0F) f4 = 1.0F;
        this.field_70721_aZ += (f4 - this.field_70721_aZ) * 0.4F;
        this.field_70754_ba += this.field_70721_aZ;
    }

    // ── Fall — bird permanently flies, other summons use fall ────────────────

    /**
     * Bird (type 0) ignores falls, so it never takes fall damage.
     * All other types delegate to normal summon fall handling.
     */
    @Override
    protected void func_70069_a(float distance) {
        // Returning early skips fall damage entirely for birds. tickBirdAbility also clears the
        // fall distance every tick.
        if (getSummonType() == 0) return; // Bird: no fall damage, always airborne
        super.func_70069_a(distance);
    }

    // ── Bird: permanent flight + dive attack ─────────────────────────────────

    private static final double BIRD_CRUISE_ALTITUDE = 10.0; // blocks above terrain
    private static final int BIRD_DIVE_COOLDOWN = 200; // ticks between dives (10 seconds)

    private void tickBirdAbility() {
        // Birds never take fall damage
        this.field_70143_R = 0.0F;

        EntityLivingBase target = func_70638_az();
        EntityLivingBase owner = func_70902_q();

        if (isDiving) {
            // Currently diving at target
            diveTimer--;
            // The bird steers only while diveTimer is above 10. In the last 10 ticks it coasts on
            // the velocity it already has.
            if (target != null && target.func_70089_S() && diveTimer > 10) {
                // Steer down toward target
                double dx = target.field_70165_t - field_70165_t;
                double dy = (target.field_70163_u + 1.0) - field_70163_u; // aim at mid-body
                double dz = target.field_70161_v - field_70161_v;
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // Within 1.5 blocks the direction is no longer recomputed, which avoids a jittery
                // heading near zero distance.
                if (dist > 1.5) {
                    field_70159_w = (dx / dist) * 1.2;
                    field_70181_x = (dy / dist) * 1.2;
                    field_70179_y = (dz / dist) * 1.2;
                }
            }
            // With no target, 999 keeps the proximity check from ending the dive, so only the
            // timer can end it.
            double distToTargetXZ = target != null
                ? Math.sqrt((target.field_70165_t - field_70165_t) * (target.field_70165_t - field_70165_t)
                    + (target.field_70161_v - field_70161_v) * (target.field_70161_v - field_70161_v))
                : 999.0;
            // A dive ends on timeout (60 ticks) or when within 4 blocks horizontally. The area hit
            // then deals 1.5 times damage within 4 by 3 by 4 blocks of the hitbox.
            if (diveTimer <= 0 || distToTargetXZ < 4.0) {
                // Dive complete (timed out or close to target)
                isDiving = false;
                // Hit everything nearby
                List nearby = field_70170_p.func_72839_b(this,
                    field_70121_D.func_72314_b(4.0D, 3.0D, 4.0D));
                for (Object o : nearby) {
                    if (o instanceof EntityLivingBase && isValidTarget((EntityLivingBase) o)) {
                        ((EntityLivingBase) o).func_70097_a(
                            DamageSource.func_76358_a(this), (float)(damage * 1.5));
                    }
                }
                // Burst of ground particles
                for (int p = 0; p < 15; p++) {
                    field_70170_p.func_72869_a("explode",
                        field_70165_t + field_70146_Z.nextGaussian() * 2.0,
                        field_70163_u + 0.5,
                        field_70161_v + field_70146_Z.nextGaussian() * 2.0,
                        0.0, 0.1, 0.0);
                }
                // Pop back up to cruise altitude
                field_70181_x = 0.6;
                field_70159_w *= 0.3;
                field_70179_y *= 0.3;
            }
            // Navigation is cleared while diving and returns early, so the cruise logic below does
            // not fight the dive velocity.
            this.func_70661_as().func_75499_g();
            return;
        }

        // ── Cruise flight: maintain altitude + follow owner ──

        // Terrain-following: find ground directly below
        int groundY = field_70170_p.func_72825_h(
            MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70161_v));

        // Maintain cruise altitude above ground
        double targetAltY = groundY + BIRD_CRUISE_ALTITUDE;
        double altDiff = targetAltY - field_70163_u;

        // The vertical correction is banded. Below target by more than 2 blocks adds 0.10 per
        // tick, more than 0.5 adds 0.04, and the dead zone within ±0.5 only damps the velocity.
        if (altDiff > 2.0) {
            field_70181_x += 0.10;  // strong ascend when too low
        } else if (altDiff > 0.5) {
            field_70181_x += 0.04;
        } else if (altDiff < -2.0) {
            field_70181_x -= 0.06;  // descend when too high
        } else if (altDiff < -0.5) {
            field_70181_x -= 0.02;
        } else {
            field_70181_x *= 0.6;   // dampen vertical velocity near target altitude
        }

        // Horizontal: follow target, or owner if no target
        Entity followTarget = (target != null && target.func_70089_S()) ? target : owner;
        if (followTarget != null) {
            double dx = followTarget.field_70165_t - field_70165_t;
            double dz = followTarget.field_70161_v - field_70161_v;
            double distXZ = Math.sqrt(dx * dx + dz * dz);
            // The bird does not push closer inside 6 blocks horizontally, which leaves an orbit
            // gap around whatever it follows.
            if (distXZ > 6.0) {
                double spd = 0.20;
                field_70159_w += (dx / distXZ) * spd;
                field_70179_y += (dz / distXZ) * spd;
            }
        }

        // Initiate dive attack when target exists
        if (target != null && target.func_70089_S()) {
            // A dive starts on ticks that are multiples of 200 while a live target exists. Tick 0
            // is excluded so a freshly spawned bird does not dive at once.
            if (field_70173_aa % BIRD_DIVE_COOLDOWN == 0 && field_70173_aa > 0) {
                isDiving = true;
                diveTimer = 60;
            }
        }

        // Bird: cancel the pathfinder navigator -- flight ignores path navigation.
        this.func_70661_as().func_75499_g();
    }

    // ── Damage — Crustacean: resist weak attacks ─────────────────────────────

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // This damage reduction applies only to the crustacean and only on the server.
        if (getSummonType() == 1 && !field_70170_p.field_72995_K) {
            Entity src = source.func_76346_g();
            EntityLivingBase owner = func_70902_q();
            // Owner hits are left to the base handling
            boolean isOwnerHit = src != null && owner != null && src.func_145782_y() == owner.func_145782_y();
            if (!isOwnerHit) {
                // Hits weaker than 30% of this summon's own damage are shrugged off
                double threshold = damage * 0.3;
                // For example, with damage 20 the threshold is 6, so a 5-point hit is ignored.
                // Damage that bypasses armour is never ignored.
                if (amount < threshold && !source.func_76363_c()) {
                    field_70170_p.func_72869_a("crit", field_70165_t, field_70163_u + field_70131_O / 2.0f, field_70161_v, 0, 0, 0);
                    return false; // tanked
                }
            }
        }
        return super.func_70097_a(source, amount);
    }

    // ── isAdditionallyImmune() — Bird immune to explosions ───────────────────

    @Override
    protected boolean isAdditionallyImmune(DamageSource source, Entity attacker) {
        // Bird: permanently immune to explosions
        if (getSummonType() == 0) {
            // Birds are immune only to explosion damage. Every other type gets no extra immunity
            // from this method.
            if (source.func_94541_c()) {
                return true;
            }
        }
        return false;
    }

    // ── shouldSkipStuckDetection() — Bird flies permanently ──────────────

    @Override
    protected boolean shouldSkipStuckDetection() {
        return getSummonType() == 0;
    }

    // ── Centipede: periodically spawn 5 short-lived babies ───────────────────

    private void tickCentipedeAbility() {
        // Babies carry split state 3, which stops them spawning further babies recursively.
        if (getSplitState() == 3) return; // BABY centipedes don't spawn more

        // Every 400 ticks while alive
        if (field_70173_aa % 400 == 0 && field_70173_aa > 0) {
            for (int i = 0; i < 5; i++) {
                EntityAnimalPathSummon baby = new EntityAnimalPathSummon(field_70170_p);
                baby.setSummonType(2);
                baby.setSplitState(3); // marked as BABY
                baby.damage = this.damage * 0.3;
                // Each baby lives 200 ticks and gets 10% of the parent's max health and 30% of its
                // damage. For example, a 600 HP parent gives 60 HP babies.
                baby.setMaxLifetime(200); // 10 seconds
                // Babies inherit the owner, if any
                EntityLivingBase owner = this.func_70902_q();
                if (owner != null) {
                    // Ownership is stored by the owner's UUID string.
                    baby.func_152115_b(owner.func_110124_au().toString());
                    baby.func_70903_f(true);
                }
                double ox = (field_70146_Z.nextDouble() - 0.5) * 3.0;
                double oz = (field_70146_Z.nextDouble() - 0.5) * 3.0;
                baby.func_70012_b(field_70165_t + ox, field_70163_u, field_70161_v + oz, field_70146_Z.nextFloat() * 360F, 0.0F);
                baby.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(this.func_110138_aP() * 0.1);
                baby.func_70606_j((float)(this.func_110138_aP() * 0.1));
                baby.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.55);
                baby.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(this.damage * 0.3);
                field_70170_p.func_72838_d(baby);
            }
            for (int p = 0; p < 10; p++) {
                field_70170_p.func_72869_a("largesmoke", field_70165_t + field_70146_Z.nextGaussian(), field_70163_u + 0.5, field_70161_v + field_70146_Z.nextGaussian(), 0, 0.05, 0);
            }
        }
    }

    public boolean isBabyCentipede() { return getSummonType() == 2 && getSplitState() == 3; }

    @Override
    protected void onMeleeHit(Entity target, boolean hit) {
        super.onMeleeHit(target, hit);
        if (!hit || field_70170_p.field_72995_K) return;
        if (!(target instanceof EntityLivingBase)) return;
        int type = getSummonType();
        EntityLivingBase living = (EntityLivingBase) target;
        switch (type) {
            case 2: {
                // Centipede: Wither II + Poison II on hit
                EntityPlayer centipedeCaster = func_70902_q() instanceof EntityPlayer
                    ? (EntityPlayer) func_70902_q() : null;
                PotionEffectUtils.applyEffectWithPlayerCause(centipedeCaster, living, new PotionEffect(Potion.field_82731_v.field_76415_H, 100, 1));
                PotionEffectUtils.applyEffectWithPlayerCause(centipedeCaster, living, new PotionEffect(Potion.field_76436_u.field_76415_H, 100, 1));
                break;
            }
            case 6: {
            // The rhino's bonus knockback hit is consumed by the first melee hit during a charge,
            // which ends the charge.
            if (isCharging) {
                living.func_70097_a(DamageSource.func_76358_a(this), (float)(this.damage * 0.5));
                double dx = living.field_70165_t - field_70165_t;
                double dz = living.field_70161_v - field_70161_v;
                double dist = Math.sqrt(dx * dx + dz * dz);
                // Pushing is skipped when both are at the same horizontal spot, to avoid dividing
                // by zero.
                if (dist > 0) { living.field_70159_w += (dx / dist) * 1.5; living.field_70181_x += 0.4; living.field_70179_y += (dz / dist) * 1.5; }
                isCharging = false;
                chargeTimer = 0;
            }
            break;
            }
        }
    }

    // ── Dog: split into three copies ─────────────────────────────────────────
    //
    // After 100 ticks with a target, the dog splits into three copies sharing its
    // HP and turns invisible. After 200 ticks the surviving copies merge back.

    private void tickDogAbility() {
        int state = getSplitState();

        if (state == 0) {
            // Normal — ensure dog is always visible (prevents stray invisibility)
            if (func_82150_aj()) {
                // A normal dog is forced visible each tick, which clears any invisibility left
                // from an earlier split.
                func_82142_c(false);
            }
            // splitTimer counts even with no target, so a dog idle for 100 ticks or more splits on
            // the first tick it has a target.
            splitTimer++;
            if (splitTimer >= 100 && func_70638_az() != null) {
                performSplit();
                splitTimer = 0;
            }
        } else if (state == 1) {
            // Split-parent — count down to merge
            splitMergeTimer--;
            if (splitMergeTimer <= 0) {
                performMerge();
            }
            // Keep the parent invisible while split
            func_82142_c(true);
        }
    }

    private void performSplit() {
        // Copies share the current and max health in thirds. The damage of each copy is 0.8 times
        // the parent's, not a third of it.
        float hpPerCopy = this.func_110143_aJ() / 3.0f;
        float maxHpPerCopy = this.func_110138_aP() / 3.0f;
        double dmgPerCopy = this.damage * 0.8;
        double speedPerCopy = this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();

        EntityLivingBase owner = this.func_70902_q();
        // Without an owner no split happens and splitTimer still resets, so the dog retries 100
        // ticks later.
        if (owner == null) return;

        List<EntityAnimalPathSummon> copies = new ArrayList<>();

        for (int i = 0; i < 3; i++) {
            EntityAnimalPathSummon copy = new EntityAnimalPathSummon(field_70170_p);
            // Transfer type and stats
            copy.field_70180_af.func_75692_b(DW_SUMMON_TYPE, (byte) 3); // Dog type
            copy.setSplitState(2); // split-copy
            // Copies find their parent by entity id, which is valid only in the current world
            // session.
            copy.parentEntityId = this.func_145782_y();
            copy.damage = dmgPerCopy;
            copy.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(maxHpPerCopy);
            copy.func_70606_j(hpPerCopy);
            copy.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(speedPerCopy);
            copy.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(dmgPerCopy);
            // Mirror owner
            copy.func_152115_b(((EntityPlayer) owner).func_110124_au().toString());
            copy.func_70903_f(true);
            // Spawn at a random offset around the parent
            double ox = (field_70146_Z.nextDouble() - 0.5) * 3.0;
            double oz = (field_70146_Z.nextDouble() - 0.5) * 3.0;
            copy.func_70012_b(field_70165_t + ox, field_70163_u, field_70161_v + oz, this.field_70177_z, 0F);
            copy.func_94058_c("Giant Dog");

            copy.func_70105_a(TYPE_SIZES[3][0], TYPE_SIZES[3][1]);

            field_70170_p.func_72838_d(copy);
            copies.add(copy);

            // Spawn VFX on each copy
            for (int p = 0; p < 5; p++) {
                field_70170_p.func_72869_a("largesmoke", copy.field_70165_t + field_70146_Z.nextGaussian(),
                    copy.field_70163_u + 1, copy.field_70161_v + field_70146_Z.nextGaussian(), 0, 0.05, 0);
            }
        }

        // Convert parent into split-parent state
        this.setSplitState(1);
        // Parent turns invisible while the copies are out
        this.func_82142_c(true);
        // Merge happens 200 ticks after the split, counted down on the parent in tickDogAbility.
        splitMergeTimer = 200; // 10 seconds before auto-merge
    }

    private void performMerge() {
        // Find all live copies, restore HP
        EntityLivingBase owner = this.func_70902_q();
        // An ownerless split parent is removed, not restored.
        if (owner == null) {
            this.func_70106_y();
            return;
        }

        float totalHp = 0f;
        int survivingCopies = 0;
        List<EntityAnimalPathSummon> copies = new ArrayList<>();

        for (Object obj : field_70170_p.field_72996_f) {
            if (obj instanceof EntityAnimalPathSummon) {
                EntityAnimalPathSummon e = (EntityAnimalPathSummon) obj;
                // A copy is matched by entity id, and only living copies count toward the restored
                // health.
                if (e.isSplitCopy() && e.parentEntityId == this.func_145782_y() && e.func_70089_S()) {
                    copies.add(e);
                    totalHp += e.func_110143_aJ();
                    survivingCopies++;
                }
            }
        }

        // VFX and removal of copies
        for (EntityAnimalPathSummon copy : copies) {
            for (int p = 0; p < 5; p++) {
                field_70170_p.func_72869_a("largesmoke", copy.field_70165_t + field_70146_Z.nextGaussian(),
                    copy.field_70163_u + 1, copy.field_70161_v + field_70146_Z.nextGaussian(), 0, 0.05, 0);
            }
            copy.func_70106_y();
        }

        if (survivingCopies > 0) {
            // At least one copy survived — restore parent with combined HP
            this.setSplitState(0);
            // Restore visibility
            this.func_82142_c(false);
            // Merged health is the sum of the surviving copies, capped at the parent's max health.
            // The parent's own health is replaced, not added to.
            this.func_70606_j(Math.min(totalHp, this.func_110138_aP()));
            // Move parent to the position of the first surviving copy
            if (!copies.isEmpty()) {
                EntityAnimalPathSummon first = copies.get(0);
                // The parent takes the first copy's position, which depends on the iteration order
                // of the world's entity list.
                this.func_70012_b(first.field_70165_t, first.field_70163_u, first.field_70161_v, first.field_70177_z, 0F);
            }
        } else {
            // All copies dead -- remove parent
            this.func_70106_y();
        }
    }

    // ── Panda: resistance + guard owner ─────────────────────────────────────

    private void tickPandaAbility() {
        // Periodic Resistance II
        if (field_70173_aa % 160 == 0) {
            // Resistance II lasts 80 ticks but repeats every 160, so it covers half the time.
            this.func_70690_d(new PotionEffect(Potion.field_76429_m.field_76415_H, 80, 1));
        }

        shieldTimer++;
        if (shieldTimer >= 100) { // 5 seconds
            shieldTimer = 0;
            EntityLivingBase owner = this.func_70902_q();
            // This returns from the whole method, but shieldTimer has already been reset.
            if (owner == null) return;
            // Look for an attacker or target of the owner within 8 blocks of the owner
            EntityLivingBase threat = null;
            if (owner instanceof EntityPlayer) {
                List nearby = field_70170_p.func_72839_b(owner,
                    owner.field_70121_D.func_72314_b(8.0D, 4.0D, 8.0D));
                double closestDist = Double.MAX_VALUE;
                for (Object o : nearby) {
                    if (!(o instanceof EntityLivingBase)) continue;
                    // Other animal path summons are excluded, so siblings are never treated as
                    // threats.
                    if (o instanceof EntityAnimalPathSummon) continue;
                    EntityLivingBase candidate = (EntityLivingBase) o;
                    // A threat is anything that last attacked the owner or is targeting the owner.
                    // The nearest one by squared distance wins.
                    if (candidate.func_110144_aD() == owner || candidate.func_70643_av() == owner) {
                        double dist = candidate.func_70068_e(owner);
                        if (dist < closestDist) { closestDist = dist; threat = candidate; }
                    }
                }
            }
            if (threat != null) {
                // Teleport between owner and threat (midpoint)
                double midX = (owner.field_70165_t + threat.field_70165_t) / 2.0;
                double midY = (owner.field_70163_u + threat.field_70163_u) / 2.0;
                double midZ = (owner.field_70161_v + threat.field_70161_v) / 2.0;
                // The panda teleports to the midpoint between owner and threat, so midY can place
                // it partly inside terrain.
                this.func_70012_b(midX, midY, midZ, this.field_70177_z, 0F);
                for (int p = 0; p < 8; p++) {
                    field_70170_p.func_72869_a("largesmoke", midX + field_70146_Z.nextGaussian(), midY + 1, midZ + field_70146_Z.nextGaussian(), 0, 0.05, 0);
                }
            }
        }
    }

    // ── Chameleon: invisibility + aggro-pull ────────────────────────────────

    private void tickChameleonAbility() {
        // Vanilla invisibility cycling: visible -> invisible -> visible
        if (invisTimer > 0) {
            invisTimer--;
            if (invisTimer <= 0) {
                // Become visible again
                this.func_82142_c(false);
            }
        } else if (field_70173_aa % 200 == 100) {
            // Periodically go invisible
            this.func_82142_c(true);
            invisTimer = 100; // invisible for 5 seconds
        }

        // Aggro-pull every 6 seconds (120 ticks)
        pullTimer++;
        if (pullTimer >= 120) {
            pullTimer = 0;
            EntityLivingBase target = func_70638_az();
            // 225 is 15 squared, because func_70068_e returns a squared distance.
            if (target != null && this.func_70068_e(target) <= 225.0) { // within 15 blocks
                double dx = this.field_70165_t - target.field_70165_t;
                double dy = this.field_70163_u - target.field_70163_u;
                double dz = this.field_70161_v - target.field_70161_v;
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                if (dist > 0) {
                    // The target is pulled toward the chameleon at 0.5 speed plus a 0.15 lift, and
                    // its fall distance is reset so the launch does not cause fall damage.
                    target.field_70159_w += (dx * 0.5) / dist;
                    target.field_70181_x += (dy * 0.5) / dist + 0.15;
                    target.field_70179_y += (dz * 0.5) / dist;
                    target.field_70143_R = 0;
                }
            }
        }
    }

    // ── Rhino: Rhinoceros Charge ─────────────────────────────────────────────

    private void tickRhinoAbility() {
        if (isCharging) {
            chargeTimer--;
            if (chargeTimer <= 0) isCharging = false;
        } else if (field_70173_aa % 80 == 0 && func_70638_az() != null) {
            EntityLivingBase target = func_70638_az();
            double dx = target.field_70165_t - field_70165_t;
            double dz = target.field_70161_v - field_70161_v;
            double dist = Math.sqrt(dx * dx + dz * dz);
            if (dist > 3.0 && dist < 20.0) {
                isCharging = true;
                chargeTimer = 40; // 2 seconds charging
                // Launch toward target
                field_70159_w = (dx / dist) * 1.2;
                field_70179_y = (dz / dist) * 1.2;
                field_70181_x = 0.1;
            }
        }
    }

    // ── NBT persistence ───────────────────────────────────────────────────────

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74768_a("AnimalPathSummonType", getSummonType());
        nbt.func_74774_a("AnimalPathSplitState", (byte) getSplitState());
        nbt.func_74768_a("AnimalPathParentId", parentEntityId);
        nbt.func_74757_a("AnimalPathCharging", isCharging);
        nbt.func_74757_a("AnimalPathDiving", isDiving);
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        // The type and split state are restored only when saved. parentEntityId reads 0 when the
        // key is missing, not -1.
        if (nbt.func_74764_b("AnimalPathSummonType")) this.field_70180_af.func_75692_b(DW_SUMMON_TYPE, (byte) nbt.func_74762_e("AnimalPathSummonType"));
        if (nbt.func_74764_b("AnimalPathSplitState")) setSplitState(nbt.func_74771_c("AnimalPathSplitState"));
        // The saved parent id refers to an entity id from before the reload, so a restored copy
        // may not match its parent after loading.
        parentEntityId = nbt.func_74762_e("AnimalPathParentId");
        isCharging = nbt.func_74767_n("AnimalPathCharging");
        isDiving = nbt.func_74767_n("AnimalPathDiving");
    }

    @Override
    public void func_70645_a(DamageSource source) {
        // Dog split-parent: remove its copies when it dies
        if (getSplitState() == 1) {
            for (Object obj : field_70170_p.field_72996_f) {
                if (obj instanceof EntityAnimalPathSummon) {
                    EntityAnimalPathSummon e = (EntityAnimalPathSummon) obj;
                    if (e.isSplitCopy() && e.parentEntityId == this.func_145782_y()) e.func_70106_y();
                }
            }
        }
        super.func_70645_a(source);
    }
}
