/*
 * Defines a large rideable summon that only its owner can mount, by interacting with it, and then
 * steer directly. While a living entity rides it, movement input comes from the rider's strafe and
 * forward values, its body turns to the rider's yaw, and the limb-swing animation is worked out
 * from the distance moved. With no rider, the base class moves it normally. Each tick, the jump,
 * big-fireball and low counters count down toward zero. The getters and setters let other code
 * read and start the first two counters.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import pelvaro.Mathioks.Final.Summons.SummonManda;
import pelvaro.Mathioks.Summon.BigSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class SummonMandaEntity extends AbstractBigSummonEntity {

    /**
     * Cooldown in ticks. The update method lowers it by one each tick until it reaches zero, and
     * the setter lets other code start it.
     */
    private int Cooldown_BigFireBall = 0;
    private int cooldown_Jump = 0;
    private final boolean Low = false;
    private int LowCounter = 0;
    public boolean Boss = false;

    @Override
    protected SummonAIConfig createAIConfig() {
        return BigSummonBase.bigSummonConfigBuilder()
            .jutsuItemClass(SummonManda.class)
            .build();
    }

    public SummonMandaEntity(final World world) {
        super(world);
        // Collision box 3.4 wide and 11.2 tall, the same size that the server living update
        // applies again.
        this.func_70105_a(3.4F, 11.2F);
    }

    public SummonMandaEntity(final World world, final double damage) {
        super(world, damage);
        this.func_70105_a(3.4F, 11.2F);
    }

    /**
     * Adds no AI tasks of its own here.
     */
    @Override protected void initSummonAI() {}

    @Override protected double getBaseHealth() { return 5000.0D; }
    @Override protected double getBaseSpeed() { return 0.42499999403953553D; }

    public void func_152120_b(final String ownerUUID) {
        this.func_152115_b(ownerUUID);
    }

    public void setHorseTamed(final boolean tamed) {
        this.func_70903_f(tamed);
    }

    @Override
    public boolean func_70097_a(final DamageSource damageSource, final float damageAmount) {
        final Entity attacker = damageSource.func_76346_g();
        // Ignores hits from whatever is riding it, so the rider cannot damage its own mount.
        if (this.field_70153_n != null && this.field_70153_n.equals(attacker)) return false;
        return super.func_70097_a(damageSource, damageAmount);
    }

    @Override
    public boolean func_70085_c(final EntityPlayer player) {
        // Only the owner can interact; anyone else gets false. If something already rides it, the
        // base interaction runs; otherwise the owner is mounted and true is returned.
        if (player != this.func_70902_q()) return false;
        if (this.field_70153_n != null) return super.func_70085_c(player);
        if (this.field_70153_n == null) {
            this.mountPlayer(player);
            return true;
        }
        return super.func_70085_c(player);
    }

    private void mountPlayer(final EntityPlayer player) {
        // Copies the mount's yaw and pitch onto the player so they face the same way. The mounting
        // itself happens only on the server.
        player.field_70177_z = this.field_70177_z;
        player.field_70125_A = this.field_70125_A;
        if (!this.field_70170_p.field_72995_K) player.func_70078_a(this);
    }

    @Override
    public void func_70612_e(float strafe, float forward) {
        if (this.field_70153_n != null && this.field_70153_n instanceof EntityLivingBase) {
            this.field_70126_B = this.field_70177_z = this.field_70153_n.field_70177_z;
            this.field_70125_A = this.field_70153_n.field_70125_A * 0.5F;
            this.func_70101_b(this.field_70177_z, this.field_70125_A);
            this.field_70759_as = this.field_70761_aq = this.field_70177_z;
            // Strafing is halved and backward input is cut to a quarter; for example, a full
            // reverse of -1 becomes -0.25.
            strafe = ((EntityLivingBase) this.field_70153_n).field_70702_br * 0.5F;
            forward = ((EntityLivingBase) this.field_70153_n).field_70701_bs;

            if (forward <= 0.0F) forward *= 0.25F;

            // While ridden, a step height of 4 lets it walk up four-block ledges, and the jump
            // factor follows its current movement speed.
            this.field_70138_W = 4.0F;
            this.field_70747_aH = this.func_70689_ay() * 1.1F;

            if (!this.field_70170_p.field_72995_K) {
                // Speed comes from the movement-speed attribute, and the movement itself runs only
                // on the server.
                this.func_70659_e((float) this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
                super.func_70612_e(strafe, forward);
            }

            // Limb swing animation driven by the ridden movement
            this.field_70722_aY = this.field_70721_aZ;
            final double d0 = this.field_70165_t - this.field_70169_q;
            final double d2 = this.field_70161_v - this.field_70166_s;
            // Horizontal distance moved this tick, times 4 and capped at 1. The swing amount then
            // moves 40% of the way toward that value: moving 0.1 blocks gives 0.4, so an amount of
            // 0 rises to 0.16.
            float f4 = MathHelper.func_76133_a(d0 * d0 + d2 * d2) * 4.0F;
            if (f4 > 1.0F) f4 = 1.0F;
            this.field_70721_aZ += (f4 - this.field_70721_aZ) * 0.4F;
            this.field_70754_ba += this.field_70721_aZ;

        } else {
            // Unridden values: step height 0.5 and a jump factor of 0.02.
            this.field_70138_W = 0.5F;
            this.field_70747_aH = 0.02F;
            super.func_70612_e(strafe, forward);
        }
    }

    @Override
    public void func_70043_V() {
        super.func_70043_V();
        if (this.field_70153_n != null && this.field_70153_n instanceof EntityLivingBase) {
            ((EntityLivingBase) this.field_70153_n).field_70761_aq = this.field_70761_aq;
        }
    }

    @Override
    public boolean func_70104_M() { return this.field_70153_n == null; }

    public boolean ShouldRiderSit() { return false; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Each counter drops by one per tick and stops at zero.
        if (this.cooldown_Jump > 0) this.cooldown_Jump--;
        if (this.Cooldown_BigFireBall > 0) this.Cooldown_BigFireBall--;
        if (this.LowCounter > 0) this.LowCounter--;
    }

    @Override
    public void func_70636_d() {
        if (!this.field_70170_p.field_72995_K && this.Low) {}
        if (!this.field_70170_p.field_72995_K && !this.Low) this.func_70105_a(3.4F, 11.2F);
        super.func_70636_d();
    }

    public int getCooldownBigFireBall() { return this.Cooldown_BigFireBall; }
    public void setCooldownBigFireBall(final int value) { this.Cooldown_BigFireBall = value; }
    public int getCooldownJump() { return this.cooldown_Jump; }
    public void setCooldownJump(final int value) { this.cooldown_Jump = value; }
}
