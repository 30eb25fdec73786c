/*
 * Base for player-owned clone summons layered on BipedalSummonBase, fixing base stats and an AI
 * config and keeping flags in watched data that both sides read. Slot 19 is a sitting byte, and
 * while it reads 1 each tick eases a smoothed value toward 1 (otherwise toward 0), which
 * getInterestedAngle turns into an angle. Bit 2 of slot 16 is an angry flag driven by target
 * changes and saved as "Angry". On the server an unnamed clone takes its owner's display name each
 * tick.
 */
package pelvaro.Mathioks.Entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import pelvaro.Mathioks.Summon.BipedalSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.block.BlockColored;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class BaseClone extends BipedalSummonBase {
    protected int deathTicks = 0;
    /**
     * Smoothed value moved 40% of the way to its goal each tick; starting at 0 while sitting it
     * reads 0.4, then 0.64, then 0.784.
     */
    private float field_70926_e;
    /**
     * Previous tick's field_70926_e, kept so getInterestedAngle can interpolate between ticks.
     */
    private float field_70924_f;
    private boolean field_70928_h;

    public BaseClone(World world, double damage) {
        super(world);
        this.damage = damage;
    }

    public BaseClone(World world) {
        super(world);
        this.damage = 0;
    }
    @Override protected double getBaseHealthValue() { return 20.0D; }
    @Override protected double getBaseDamageValue()  { return 0.0D;  }
    @Override protected double getBaseSpeedValue()   { return 0.4D;  }

    /** Clone-specific config builder. */
    public static SummonAIConfig.Builder cloneConfigBuilder() {
        // Returned unbuilt so subclasses can change settings before build(); its 400-tick default
        // matches the fallback in getMaxLifetimeTicks.
        return new SummonAIConfig.Builder()
                .hasCombatModes(true).simpleTargeting(true).immuneToOwner(true)
                .immuneToSiblings(true).equipmentSync(true).dismissByOwnerHit(true)
                .passiveRegen(false).stuckDetection(false)
                .ownerAwareness(true).ownerScanIntervalTicks(20).defOwnerScanRange(12.0)
                .returnAfterKill(false).idleFollow(true).idleDelayTicks(40)
                .defaultLifetimeTicks(400).leapAtTarget(true).swimming(true)
                .followOwnerMinDist(10.0f).followOwnerMaxDist(2.0f)
                .followSpeed(0.5).attackSpeed(0.6).deathParticleCount(2);
    }

    @Override
    protected SummonAIConfig createAIConfig() { return cloneConfigBuilder().build(); }
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Slot 18 starts at func_110143_aJ and is refreshed by func_70629_bd; slot 19 is the
        // sitting byte, starting at 0.
        this.field_70180_af.func_75682_a(18, Float.valueOf(this.func_110143_aJ()));
        this.field_70180_af.func_75682_a(19, Byte.valueOf((byte)0));
        this.field_70180_af.func_75682_a(20, Byte.valueOf((byte) BlockColored.func_150032_b(1)));
    }
    @Override
    protected void func_70629_bd() {
        this.field_70180_af.func_75692_b(18, Float.valueOf(this.func_110143_aJ()));
    }

            // ── Angry flag ──────────────────────────────────────────────

    public void setAngry(boolean angry) {
        // Only bit 2 of slot 16 changes: OR sets it, AND with -3 clears it, so other bits survive
        // (7 becomes 5 when cleared).
        byte b = this.field_70180_af.func_75683_a(16);
        if (angry) {
            this.field_70180_af.func_75692_b(16, (byte)(b | 2));
        } else {
            this.field_70180_af.func_75692_b(16, (byte)(b & -3));
        }
    }

    public boolean isAngry() {
        return (this.field_70180_af.func_75683_a(16) & 2) != 0;
    }

    @Override
    public void func_70624_b(EntityLivingBase target) {
        super.func_70624_b(target);
        // Clearing the target always calms the clone; a new target makes it angry only while
        // func_70909_n() is false.
        if (target == null) {
            setAngry(false);
        } else if (!this.func_70909_n()) {
            setAngry(true);
        }
    }

            // ── Lifetime ────────────────────────────────────────────────

    public int getMaxLifetimeTicks() {
        // Any lifetime of zero or below falls back to 400 ticks.
        return this.maxLifetime > 0 ? this.maxLifetime : 100 * 4;
    }

    public void setMaxLifetimeTicks(int maxLifetimeTicks) {
        this.maxLifetime = maxLifetimeTicks;
    }

            // ── Lifecycle ───────────────────────────────────────────────

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Server only, and only with an owner and no custom name, so an existing name is kept; the
        // cast requires the owner to be an EntityPlayer.
        if (!this.field_70170_p.field_72995_K && this.func_70902_q() != null && !this.func_94056_bM()) {
            this.func_94058_c(((EntityPlayer) this.func_70902_q()).getDisplayName());
        }
        tickSkinSync();

        // Saving the old value before easing gives getInterestedAngle this tick's previous and
        // current values.
        this.field_70924_f = this.field_70926_e;

        if (this.func_70922_bv()) {
            this.field_70926_e += (1.0F - this.field_70926_e) * 0.4F;
        } else {
            this.field_70926_e += (0.0F - this.field_70926_e) * 0.4F;
        }

        if (this.func_70922_bv()) {
            this.field_70700_bx = 10;
        }
    }

    // Death

    @Override
    public void func_70645_a(DamageSource cause) {
        super.func_70645_a(cause);
        // Two particles are requested on the server only, each offset by a Gaussian sample scaled
        // by width or height; func_70106_y then runs on both sides.
        if (!this.field_70170_p.field_72995_K) {
            for (int i = 0; i < 2; i++) {
                this.field_70170_p.func_72869_a("explode",
                        this.field_70165_t + this.field_70146_Z.nextGaussian() * this.field_70130_N,
                        this.field_70163_u + this.field_70146_Z.nextGaussian() * this.field_70131_O,
                        this.field_70161_v + this.field_70146_Z.nextGaussian() * this.field_70130_N,
                        0.0, 0.0, 0.0);
            }
        }
        this.func_70106_y();
    }

            // ── Damage override ─────────────────────────────────────────

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return super.func_70097_a(source, amount);
    }


    @Override
    public boolean func_70067_L() {
        return true;
    }

    @Override
    public boolean func_70686_a(Class targetClass) {
        return true;
    }

            // ── Sitting ─────────────────────────────────────────────────

    public void func_70918_i(boolean sitting) {
        if (sitting) {
            // Written as exactly 1 because func_70922_bv tests for equality with 1.
            this.field_70180_af.func_75692_b(19, (byte)1);
        } else {
            this.field_70180_af.func_75692_b(19, (byte)0);
        }
    }

    public boolean func_70922_bv() {
        return this.field_70180_af.func_75683_a(19) == 1;
    }

    // ── Render helpers ──────────────────────────────────────────────

    @SideOnly(Side.CLIENT)
    public float getInterestedAngle(float partialTicks) {
        // Interpolates by partialTicks, then scales by 0.15π; a settled value of 1 gives about
        // 0.47.
        return (this.field_70924_f + (this.field_70926_e - this.field_70924_f) * partialTicks) * 0.15F * (float) Math.PI;
    }

    @Override
    public int func_70646_bf() {
        return this.func_70906_o() ? 20 : super.func_70646_bf();
    }

    // ── Death message ───────────────────────────────────────────────

    public String getDeathMessage() {
        return null;
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        // Read back through setAngry, so loading touches only bit 2 of slot 16.
        nbt.func_74757_a("Angry", isAngry());
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        setAngry(nbt.func_74767_n("Angry"));
    }
}
