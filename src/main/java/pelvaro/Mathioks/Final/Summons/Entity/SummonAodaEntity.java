/*
 * A large summon that only its owner can ride. Both constructors set its size to 3.4 by 11.2, and
 * func_70636_d sets the same size again on every update while field_72995_K is false.
 * Right-clicking by the owner mounts them. While a living rider is present, func_70612_e takes the
 * mount's facing and its input from that rider. Each tick counts down the ability cooldowns and,
 * for a tamed summon, dismounts any rider who is not the owner. The cooldown accessors let other
 * code set counters that this class itself only decrements.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import pelvaro.Mathioks.Final.Summons.SummonAoda;
import pelvaro.Mathioks.Summon.BigSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * Aoda — a large summon that only its owner can mount and ride.
 * While ridden, it turns with the rider and moves from the rider's input.
 */
public class SummonAodaEntity extends AbstractBigSummonEntity {


    // ==================== Configuration ====================

    /** Cooldown ticks for the big fireball; counts down each tick. */
    private int Cooldown_BigFireBall = 0;

    /** Cooldown ticks for the jump; counts down each tick. */
    private int cooldown_Jump = 0;

    private final boolean Low = false;

    /** Counts down each tick while above zero. */
    private int LowCounter = 0;


    // ==================== Constructors ====================

    public SummonAodaEntity(World world) {
        super(world);
        // These values must match the ones func_70636_d applies again, or the size will snap back
        // on the next update.
        this.func_70105_a(3.4F, 11.2F);
    }

    public SummonAodaEntity(World world, double damage) {
        super(world, damage);
        this.func_70105_a(3.4F, 11.2F);
    }



    // ==================== Configuration builder ====================

    @Override
    protected SummonAIConfig createAIConfig() {
        // Starts from the big-summon defaults in BigSummonBase and only sets the jutsu item class.
        return BigSummonBase.bigSummonConfigBuilder()
                .jutsuItemClass(SummonAoda.class)
                .build();
    }

    @Override
    protected void initSummonAI() {
        // No custom abilities.
    }


    // ==================== Stats ====================

    @Override
    protected double getBaseHealth() {
        return 2000.0D;
    }

    @Override
    protected double getBaseSpeed() {
        // Replaces the 0.5 default from AbstractBigSummonEntity; it reaches the base class through
        // the final getBaseSpeedValue.
        return 0.42499999403953553D;
    }


    // ==================== Mounting ====================

    public void func_152120_b(String ownerUUID) {
        // Passes the owner UUID string on unchanged to func_152115_b.
        this.func_152115_b(ownerUUID);
    }

    public void setHorseTamed(boolean tamed) {
        this.func_70903_f(tamed);
    }

    @Override
    public boolean func_70097_a(DamageSource damagesource, float amount) {
        // The source entity can be null, for example for environmental damage. Because equals is
        // called on the rider, a null source simply falls through to normal damage.
        Entity entity = damagesource.func_76346_g();
        if (this.field_70153_n != null && this.field_70153_n.equals(entity)) {
            // Hits that come from the current rider are ignored, so the rider cannot hurt their
            // own mount.
            return false;
        }
        return super.func_70097_a(damagesource, amount);
    }

    @Override
    public boolean func_70085_c(EntityPlayer entityplayer) {
        // Owner-only interaction.
        if (entityplayer != this.func_70902_q()) {
            // This is a reference comparison. Every other player is refused, and if func_70902_q
            // returns null, every player is refused.
            return false;
        }

        if (this.field_70153_n != null) {
            // If someone is already riding, the base interaction handles the click instead of a
            // second mount.
            return super.func_70085_c(entityplayer);
        }

        if (this.field_70153_n == null) {
            mountPlayer(entityplayer);
            return true;
        }

        return super.func_70085_c(entityplayer);
    }

    private void mountPlayer(EntityPlayer entityplayer) {
        // The player's yaw and pitch are copied from the mount, so the player faces the way the
        // mount faces when they get on.
        entityplayer.field_70177_z = this.field_70177_z;
        entityplayer.field_70125_A = this.field_70125_A;
        if (!this.field_70170_p.field_72995_K) {
            // The mount call is made only while field_72995_K is false; the rotation copy above
            // runs in both cases.
            entityplayer.func_70078_a(this);
        }
    }


    @Override
    public void func_70612_e(float strafe, float forward) {

        // Ridden: turn with the rider and move from the rider's input.
        // Otherwise: default movement.
        if (this.field_70153_n != null && this.field_70153_n instanceof EntityLivingBase) {
            // The previous yaw is set together with the current yaw, so the body turns at once
            // instead of interpolating. Pitch is half the rider's.
            this.field_70126_B = field_70177_z = this.field_70153_n.field_70177_z;
            this.field_70125_A = this.field_70153_n.field_70125_A * 0.5F;
            func_70101_b(this.field_70177_z, this.field_70125_A);
            this.field_70759_as = this.field_70761_aq = this.field_70177_z;
            // Sideways input is halved, and zero or negative forward input is quartered. For
            // example, forward -0.98 becomes -0.245, so reversing is slow.
            strafe = ((EntityLivingBase)this.field_70153_n).field_70702_br * 0.5F;
            forward = ((EntityLivingBase)this.field_70153_n).field_70701_bs;
            if (forward <= 0.0F) {
                forward *= 0.25F;
            }
            // Set to 4.0 while ridden; the unridden branch puts it back to 0.5.
            this.field_70138_W = 4.0F;
            this.field_70747_aH = this.func_70689_ay() * 1.1F;
            // Setting the speed from the attribute and running the base movement happen only while
            // field_72995_K is false. The limb-animation lines below run in both cases.
            if (!this.field_70170_p.field_72995_K) {
                this.func_70659_e((float)this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
                super.func_70612_e(strafe, forward);
            }
            field_70722_aY = field_70721_aZ;
            double dx = this.field_70165_t - this.field_70169_q;
            double dz = this.field_70161_v - this.field_70166_s;
            // Distance moved since the last tick, times 4, capped at 1. Example: dx 0.15 and dz
            // 0.2 give 0.25, times 4 is 1.0. A previous value of 0.5 then eases 40 percent toward
            // it, to 0.7, and that result is added to field_70754_ba.
            float dist = MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F;
            if (dist > 1.0F) {
                dist = 1.0F;
            }
            field_70721_aZ += (dist - field_70721_aZ) * 0.4F;
            field_70754_ba += field_70721_aZ;
        } else {
            // With no living rider, both values are set back so the summon moves normally.
            this.field_70138_W = 0.5F;
            this.field_70747_aH = 0.02F;
            super.func_70612_e(strafe, forward);
        }
    }

    @Override
    public void func_70043_V() {
        // Runs after the base positioning, then gives the rider the mount's field_70761_aq so
        // their body points the same way as the mount.
        super.func_70043_V();
        if (this.field_70153_n != null && this.field_70153_n instanceof EntityLivingBase) {
            ((EntityLivingBase)this.field_70153_n).field_70761_aq = this.field_70761_aq;
        }
    }

    @Override
    public boolean func_70104_M() {
        // Returns true only when there is no rider.
        return this.field_70153_n == null;
    }

    public boolean ShouldRiderSit() {
        // Always false.
        return false;
    }


    // ==================== Update ====================

    @Override
    public void func_70071_h_() {
        // The super call runs first, so AbstractBigSummonEntity copies despawnTicks into
        // maxLifetime before the base update.
        super.func_70071_h_();

        // Tick down cooldowns for special abilities
        if (cooldown_Jump > 0) { cooldown_Jump--; }
        // Each counter stops at zero and never goes negative.
        if (Cooldown_BigFireBall > 0) { Cooldown_BigFireBall--; }
        if (LowCounter > 0) { LowCounter--; }

        // Dismount any rider of a tamed summon who isn't the owner.
        if (!field_70170_p.field_72995_K && this.func_70909_n() && this.field_70153_n != null) {
            // When there is no owner, any rider is dismounted. Otherwise only a rider who is not
            // the owner is dismounted. Untamed summons skip this check.
            if (this.func_70902_q() != null) {
                if (this.field_70153_n != this.func_70902_q()) {
                    this.func_110145_l(this.field_70153_n);
                }
            } else {
                this.func_110145_l(this.field_70153_n);
            }
        }
    }

    @Override
    public void func_70636_d() {
        if (!this.field_70170_p.field_72995_K) {
            // Enforce the bounding box dimensions every tick.
            if (!this.field_70170_p.field_72995_K) {
                this.func_70105_a(3.4F, 11.2F);
            }
        }
        // The base living update always runs, whatever the value of field_72995_K.
        super.func_70636_d();
    }

    // ==================== Ability Cooldown Accessors ====================

    public int getCooldownBigFireBall() {
        // This class only ever decrements this value. A value set to 40 through the setter reaches
        // zero after 40 ticks.
        return Cooldown_BigFireBall;
    }

    public void setCooldownBigFireBall(int value) {
        this.Cooldown_BigFireBall = value;
    }

    public int getCooldownJump() {
        return cooldown_Jump;
    }

    public void setCooldownJump(int value) {
        this.cooldown_Jump = value;
    }
}
