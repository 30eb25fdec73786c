/*
 * A small flying summon that steers toward its owner's target, puts a potion effect on what it
 * strikes and deals damage credited to the owner, then curses whoever kills it with blindness
 * followed by a delayed nausea. func_70619_bc picks a flight destination each call (the target, a
 * spot near the owner, or its own position) and eases velocity toward it, while func_70071_h_
 * either pins the body in place while hanging or damps vertical motion. The hanging state is bit 0
 * of a synced byte, registered in func_70088_a and saved and loaded as "BatFlags". It is cleared
 * when a target appears, when the summon is damaged on the server, or when the block above stops
 * passing func_149721_r.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import java.util.Calendar;

import pelvaro.Mathioks.Entity.BaseSummon;
import pelvaro.Mathioks.ExtraFunctions.SummonKillTracker;
import pelvaro.Mathioks.Final.SharinganCrowSummon;
import pelvaro.Mathioks.Jutsu.EntityCrowDisguiseDebuffTracker;
import pelvaro.Mathioks.PotionEffectUtils;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * SummonCrowDisguiseEntity - A bat-like summon from Sharingan Crow that flies toward targets,
 * blinds them and deals damage.
 *
 * This is the Sharingan Crow version of the Crow Disguise Summon.
 */
public class SummonCrowDisguiseEntity extends BaseSummon {

    /**
     * Data watcher slot holding the hanging flag in bit 0; the other bits are kept untouched by
     * setIsBatHanging.
     */
    private static final int DW_BAT_FLAGS = 21;
    /**
     * Despite its name this is the point the flight steering aims at, rebuilt by func_70619_bc
     * rather than fixed at spawn.
     */
    private ChunkCoordinates spawnPosition;

    // Blindness effect on death - 10 seconds (200 ticks)
    private static final int BLINDNESS_TICKS = 200;
    // Nausea (Confusion) effect - 5 seconds (100 ticks) - starts after blindness
    private static final int NAUSEA_DELAY_TICKS = 200;  // Nausea starts after blindness
    private static final int NAUSEA_TICKS = 100;

    /**
     * Both constructors set the same 0.5 by 0.9 box that getEntityWidth and getEntityHeight
     * report; this one takes no damage value.
     */
    public SummonCrowDisguiseEntity(World world) {
        super(world);
        this.func_70105_a(0.5F, 0.9F);
    }

    public SummonCrowDisguiseEntity(World world, double damage) {
        super(world, damage);
        this.func_70105_a(0.5F, 0.9F);
    }

    // ===== BASE SUMMON METHODS =====

    @Override
    protected float getEntityWidth() {
        return 0.5F;
    }

    @Override
    protected float getEntityHeight() {
        return 0.9F;
    }

    @Override
    protected SummonAIConfig createAIConfig() {
        // The lifetime passed in comes from getMaxLifetimeTicks, so changing that override also
        // changes the AI lifetime.
        return new SummonAIConfig.Builder()
                .hasCombatModes(true)
                .defaultCombatMode(1)
                .simpleTargeting(true)              // Simple melee-style targeting
                .immuneToOwner(true)
                .immuneToSiblings(true)
                .passiveRegen(false)
                .defaultLifetimeTicks(getMaxLifetimeTicks())
                .leapAtTarget(false)                // No leap attack
                .swimming(true)
                .followOwnerMinDist(10.0F)
                .followOwnerMaxDist(3.0F)
                .followSpeed(1.25)
                .attackSpeed(2.5)
                .stuckDetection(false)
                .ownerAwareness(true)
                .deathParticleCount(5)
                .jutsuItemClass(SharinganCrowSummon.class)
                .build();
    }

    @Override
    protected void func_70088_a() {
        // The byte starts at 1, so a new summon begins in the hanging state until a target or a
        // failed block check releases it.
        super.func_70088_a();
        // Data watcher for bat hanging state
        this.field_70180_af.func_75682_a(DW_BAT_FLAGS, Byte.valueOf((byte) 1));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(6.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.45D);
    }

    @Override
    public int getMaxLifetimeTicks() {
        return 1200;  // 1 minute
    }

    // ===== MOB OVERRIDES =====

    public boolean getIsBatHanging() {
        // Masks bit 0 only; a stored byte of 3 still reads as hanging.
        return (this.field_70180_af.func_75683_a(DW_BAT_FLAGS) & 1) != 0;
    }

    public void setIsBatHanging(boolean hanging) {
        byte b0 = this.field_70180_af.func_75683_a(DW_BAT_FLAGS);
        if (hanging) {
            this.field_70180_af.func_75692_b(DW_BAT_FLAGS, Byte.valueOf((byte) (b0 | 1)));
        } else {
            // AND with -2 clears bit 0 and keeps the rest, e.g. 3 becomes 2.
            this.field_70180_af.func_75692_b(DW_BAT_FLAGS, Byte.valueOf((byte) (b0 & -2)));
        }
    }

    @Override
    protected String func_70639_aQ() {
        // While hanging, three calls in four return null, giving no idle sound; in flight the idle
        // sound is always returned.
        return this.getIsBatHanging() && this.field_70146_Z.nextInt(4) != 0 ? null : "mob.bat.idle";
    }

    @Override
    protected String func_70621_aR() {
        return "mob.bat.hurt";
    }

    @Override
    protected String func_70673_aS() {
        return "mob.bat.death";
    }

    @Override
    protected float func_70599_aP() {
        return 0.1F;
    }

    @Override
    protected float func_70647_i() {
        return super.func_70647_i() * 0.95F;
    }

    public boolean func_70104_M() {
        return false;
    }

    @Override
    protected void func_82167_n(Entity entity) {
        // No-op
    }

    protected void func_85033_bc() {
        // No collisions with nearby entities
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // Null when the owner is missing or not a player, which picks the damage source below.
        EntityPlayer caster = this.func_70902_q() instanceof EntityPlayer
            ? (EntityPlayer) this.func_70902_q() : null;

        if (target instanceof EntityLivingBase) {
            // Same potion as the death blindness, but for 20 ticks at amplifier 2, reapplied on
            // every hit.
            PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) target,
                new PotionEffect(Potion.field_76440_q.field_76415_H, 20, 2));
        }

        // Persistent kill tracking - when the summon hits, mark the target for the caster
        if (!this.field_70170_p.field_72995_K && caster != null && target instanceof EntityLivingBase) {
            SummonKillTracker.markHit((EntityLivingBase) target,
                    caster, SharinganCrowSummon.class);
        }

        if (caster != null) {
            // Damage is attributed to the caster so the hit counts as the player's; without a
            // player owner it is attributed to this summon. The amount is the damage field cast to
            // float.
            return target.func_70097_a(DamageSource.func_76365_a(caster), (float) this.damage);
        } else {
            return target.func_70097_a(DamageSource.func_76358_a(this), (float) this.damage);
        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (this.getIsBatHanging()) {
            this.field_70159_w = 0.0D;
            this.field_70181_x = 0.0D;
            this.field_70179_y = 0.0D;
            // Snaps the body so its top meets the top of the current block, e.g. y 64.3 with
            // height 0.9 becomes 64 + 1 − 0.9 = 64.1.
            this.field_70163_u = MathHelper.func_76128_c(this.field_70163_u) + 1.0D - this.field_70131_O;
        } else {
            // In flight, vertical speed shrinks to 60% each call, so lift from the steering does
            // not accumulate.
            this.field_70181_x *= 0.6000000238418579D;
        }
    }

    @Override
    protected void func_70619_bc() {
        super.func_70619_bc();

        // A target always wins: hanging is dropped and the destination is the target's floored x
        // and z, with y raised by half of func_70047_e.
        if (this.func_70638_az() != null) {
            this.setIsBatHanging(false);
            this.spawnPosition = new ChunkCoordinates(
                    MathHelper.func_76128_c(this.func_70638_az().field_70165_t),
                    MathHelper.func_76128_c(this.func_70638_az().field_70163_u + this.func_70638_az().func_70047_e() * 0.5F),
                    MathHelper.func_76128_c(this.func_70638_az().field_70161_v));
        } else if (this.func_70902_q() != null && !this.getIsBatHanging()) {
            // Without a target, a flying summon picks a block around the owner: x and z offset by
            // −2 to 2, y raised by 1 to 3.
            this.spawnPosition = new ChunkCoordinates(
                    MathHelper.func_76128_c(this.func_70902_q().field_70165_t + this.field_70146_Z.nextInt(5) - 2.0D),
                    MathHelper.func_76128_c(this.func_70902_q().field_70163_u + 1.0D + this.field_70146_Z.nextInt(3)),
                    MathHelper.func_76128_c(this.func_70902_q().field_70161_v + this.field_70146_Z.nextInt(5) - 2.0D));
        }

        if (this.getIsBatHanging()) {
            // Checks the block directly above; if it fails func_149721_r the summon drops and the
            // world event is fired at its position.
            if (!this.field_70170_p.func_147439_a(
                    MathHelper.func_76128_c(this.field_70165_t),
                    (int) this.field_70163_u + 1,
                    MathHelper.func_76128_c(this.field_70161_v)).func_149721_r()) {
                this.setIsBatHanging(false);
                this.field_70170_p.func_72889_a(null, 1015, (int) this.field_70165_t, (int) this.field_70163_u, (int) this.field_70161_v, 0);
            }
        } else {
            // A destination that fails func_147437_c or lies below y 1 is discarded here.
            if (this.spawnPosition != null && (!this.field_70170_p.func_147437_c(this.spawnPosition.field_71574_a,
                    this.spawnPosition.field_71572_b, this.spawnPosition.field_71573_c) || this.spawnPosition.field_71572_b < 1)) {
                this.spawnPosition = null;
            }

            if (this.spawnPosition == null) {
                // Falls back to the current floored position, so with no usable goal the summon
                // hovers where it is.
                this.spawnPosition = new ChunkCoordinates((int) this.field_70165_t, (int) this.field_70163_u, (int) this.field_70161_v);
            }

            double d0 = this.spawnPosition.field_71574_a + 0.5D - this.field_70165_t;
            double d1 = this.spawnPosition.field_71572_b + 0.1D - this.field_70163_u;
            double d2 = this.spawnPosition.field_71573_c + 0.5D - this.field_70161_v;

            // Each axis eases 10% of the way toward a fixed speed in the direction of the goal,
            // e.g. from 0 with the goal ahead: 0 + (0.5 − 0) × 0.1 = 0.05. Vertical uses 0.7.
            this.field_70159_w += (Math.signum(d0) * 0.5D - this.field_70159_w) * 0.10000000149011612D;
            this.field_70181_x += (Math.signum(d1) * 0.699999988079071D - this.field_70181_x) * 0.10000000149011612D;
            this.field_70179_y += (Math.signum(d2) * 0.5D - this.field_70179_y) * 0.10000000149011612D;

            // The yaw of travel minus 90 is wrapped against the current yaw and added, so the body
            // turns to face its movement.
            float f = (float) (Math.atan2(this.field_70179_y, this.field_70159_w) * 180.0D / Math.PI) - 90.0F;
            float f1 = MathHelper.func_76142_g(f - this.field_70177_z);
            this.field_70701_bs = 0.5F;
            this.field_70177_z += f1;

            // With no target, a one-in-120 chance per call to hang, only where the block above
            // passes func_149721_r.
            if (this.func_70638_az() == null && this.field_70146_Z.nextInt(120) == 0
                    && this.field_70170_p.func_147439_a(
                    MathHelper.func_76128_c(this.field_70165_t),
                    (int) this.field_70163_u + 1,
                    MathHelper.func_76128_c(this.field_70161_v)).func_149721_r()) {
                this.setIsBatHanging(true);
            }
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Any damage on the server knocks the summon out of hanging before inherited damage
        // handling runs.
        if (!this.field_70170_p.field_72995_K && this.getIsBatHanging()) {
            this.setIsBatHanging(false);
        }
        return super.func_70097_a(source, amount);
    }

    @Override
    public void func_70645_a(DamageSource source) {
        // Apply blindness and nausea effects to the killer
        if (!this.field_70170_p.field_72995_K) {
            // Only a living killer is affected; the effects are tied to the caster when the owner
            // is a player.
            Entity killer = source.func_76346_g();
            if (killer instanceof EntityLivingBase) {
                EntityLivingBase livingKiller = (EntityLivingBase) killer;
                EntityPlayer caster = this.func_70902_q() instanceof EntityPlayer
                    ? (EntityPlayer) this.func_70902_q() : null;

                // Apply blindness immediately
                PotionEffectUtils.applyEffectWithPlayerCause(caster, livingKiller,
                        new PotionEffect(Potion.field_76440_q.field_76415_H, BLINDNESS_TICKS, 0));

                // Schedule nausea (confusion) after blindness ends
                // A tracker entity applies it after blindness wears off
                this.field_70170_p.func_72838_d(new EntityCrowDisguiseDebuffTracker(
                        this.field_70170_p, livingKiller, BLINDNESS_TICKS, NAUSEA_TICKS));
            }
        }
        // Called last so the effects and tracker are in place before inherited death handling
        // runs.
        super.func_70645_a(source);
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        // Restores the full flag byte, so a summon saved while hanging reloads hanging.
        this.field_70180_af.func_75692_b(DW_BAT_FLAGS, nbt.func_74771_c("BatFlags"));
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74774_a("BatFlags", this.field_70180_af.func_75683_a(DW_BAT_FLAGS));
    }

    @Override
    public boolean func_70601_bi() {
        // At or above block 63 the check fails outright.
        int i = MathHelper.func_76128_c(this.field_70121_D.field_72338_b);
        if (i >= 63) {
            return false;
        } else {
            int j = MathHelper.func_76128_c(this.field_70165_t);
            int k = MathHelper.func_76128_c(this.field_70161_v);
            int l = this.field_70170_p.func_72957_l(j, i, k);
            byte b0 = 4;
            Calendar calendar = this.field_70170_p.func_83015_S();

            // Outside a window of calendar dates, half of all checks fail at once and l must not
            // exceed a random value of 0 to 3. Inside it there is no coin flip, and the bound
            // widens to 0 to 6.
            if ((calendar.get(2) + 1 != 10 || calendar.get(5) < 20) && (calendar.get(2) + 1 != 11 || calendar.get(5) > 3)) {
                if (this.field_70146_Z.nextBoolean()) {
                    return false;
                }
            } else {
                b0 = 7;
            }

            // Both the l check and the inherited check must pass.
            return l <= this.field_70146_Z.nextInt(b0) && super.func_70601_bi();
        }
    }

    @Override
    public EntityAgeable func_90011_a(EntityAgeable entity) {
        // Returns no offspring.
        return null;
    }
}
