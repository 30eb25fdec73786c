/*
 * Defines a large summoned creature whose AI config is tied to the SummonGamakichi item class,
 * with a base health of 2000. Only the player returned by func_70902_q can interact with it. When
 * field_70153_n is empty, that interaction calls mountPlayer. Afterwards func_70612_e steers from
 * that entity's rotation and inputs. func_70071_h_ counts three cooldown fields down toward zero,
 * and public getters and setters let other code read and reset two of them.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import pelvaro.Mathioks.Final.Summons.SummonGamakichi;
import pelvaro.Mathioks.Summon.BigSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class SummonGamakichiEntity extends AbstractBigSummonEntity
{
    /**
     * Counts down by one in each func_70071_h_ call. Within the shown code it is set only through
     * setCooldownBigFireBall.
     */
    private int Cooldown_BigFireBall = 0;

    private int cooldown_Jump = 0;

    private final boolean Low = false;

    private int LowCounter = 0;

    @Override
    protected SummonAIConfig createAIConfig() {
        return BigSummonBase.bigSummonConfigBuilder()
                .jutsuItemClass(SummonGamakichi.class)
                .build();
    }

    public SummonGamakichiEntity(World world) {
        super(world);
        // Passes 3.0 and 10.5 to func_70105_a. func_70636_d later passes 3.4 and 11.2 on every
        // call where field_72995_K is false.
        func_70105_a(3.0F, 10.5F);
    }

    public SummonGamakichiEntity(World world, double damage) {
        super(world, damage);
        func_70105_a(3.0F, 10.5F);
        field_70178_ae = true;
    }

    /**
     * Empty override, so no AI setup of its own runs here.
     */
    @Override
    protected void initSummonAI() {
    }

    @Override
    protected double getBaseHealth() {
        return 2000D;
    }

    @Override
    protected double getBaseSpeed() {
        return 0.5249999940395356D;
    }

    public void func_152120_b(String ownerUUID) {
        func_152115_b(ownerUUID);
    }

    public void setHorseTamed(boolean tamed) {
        func_70903_f(tamed);
    }

    /**
     * Damage whose source entity equals field_70153_n is refused with false before the superclass
     * sees it. All other sources pass through unchanged.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        Entity attacker = source.func_76346_g();
        if (field_70153_n != null && field_70153_n.equals(attacker)) {
            return false;
        }
        return super.func_70097_a(source, amount);
    }

    /**
     * Non-owners always get false. The comparison is by reference, so a null owner never matches a
     * player.
     */
    @Override
    public boolean func_70085_c(EntityPlayer player) {
        if (player != func_70902_q()) {
            return false;
        }
        if (field_70153_n != null) {
            return super.func_70085_c(player);
        }
        if (field_70153_n == null) {
            mountPlayer(player);
            return true;
        }
        return super.func_70085_c(player);
    }

    /**
     * Copies field_70177_z and field_70125_A onto the player first. It then calls
     * func_70078_a(this) only when field_72995_K is false.
     */
    private void mountPlayer(EntityPlayer player) {
        player.field_70177_z = field_70177_z;
        player.field_70125_A = field_70125_A;
        if (!field_70170_p.field_72995_K) {
            player.func_70078_a(this);
        }
    }

    /**
     * With a living entity in field_70153_n, that entity's rotation and inputs replace the passed
     * strafe and forward. Strafe is halved, and a non-positive forward is cut to a quarter, so
     * -0.8 becomes -0.2.
     */
    @Override
    public void func_70612_e(float strafe, float forward) {
        if (field_70153_n != null && field_70153_n instanceof EntityLivingBase) {
            field_70126_B = (field_70177_z = field_70153_n.field_70177_z);
            field_70125_A = field_70153_n.field_70125_A * 0.5F;
            func_70101_b(field_70177_z, field_70125_A);
            field_70759_as = (field_70761_aq = field_70177_z);
            strafe = ((EntityLivingBase) field_70153_n).field_70702_br * 0.5F;
            forward = ((EntityLivingBase) field_70153_n).field_70701_bs;
            if (forward <= 0.0F) {
                forward *= 0.25F;
            }
            field_70138_W = 4.0F;
            field_70747_aH = func_70689_ay() * 1.1F;

            // The superclass step runs only where field_72995_K is false. The fields updated below
            // change on both sides.
            if (!field_70170_p.field_72995_K) {
                func_70659_e((float) func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
                super.func_70612_e(strafe, forward);
            }
            field_70722_aY = field_70721_aZ;
            double dx = field_70165_t - field_70169_q;
            double dz = field_70161_v - field_70166_s;
            // The planar distance between the current and stored positions is multiplied by 4 and
            // capped at 1, so a 0.1 step gives 0.4. field_70721_aZ then moves 40% of the way
            // toward it.
            float dist = MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F;
            if (dist > 1.0F) {
                dist = 1.0F;
            }
            field_70721_aZ += (dist - field_70721_aZ) * 0.4F;
            field_70754_ba += field_70721_aZ;
        } else {
            field_70138_W = 0.5F;
            super.func_70612_e(strafe, forward);
        }
    }

    @Override
    public void func_70043_V() {
        super.func_70043_V();
        // After the superclass call, a living entity in field_70153_n is given this entity's
        // field_70761_aq.
        if (field_70153_n != null && field_70153_n instanceof EntityLivingBase) {
            ((EntityLivingBase) field_70153_n).field_70761_aq = field_70761_aq;
        }
    }

    /**
     * Returns true only while field_70153_n is empty.
     */
    public boolean func_70104_M() {
        return field_70153_n == null;
    }

    @Override
    public void func_70071_h_() {
        // Each counter stops at zero instead of going negative, so a set value of 40 reaches 0
        // after 40 calls.
        super.func_70071_h_();

        if (cooldown_Jump > 0) {
            cooldown_Jump--;
        }
        if (Cooldown_BigFireBall > 0) {
            Cooldown_BigFireBall--;
        }
        if (LowCounter > 0) {
            LowCounter--;
        }
    }

    @Override
    public void func_70636_d() {
        if (!field_70170_p.field_72995_K) {
        }
        if (!field_70170_p.field_72995_K) {
            func_70105_a(3.4F, 11.2F);
        }
        super.func_70636_d();
    }

    public int getCooldownBigFireBall() {
        return Cooldown_BigFireBall;
    }
    /**
     * Stores any int without checking it; func_70071_h_ lowers only positive values.
     */
    public void setCooldownBigFireBall(int v) {
        Cooldown_BigFireBall = v;
    }

    public int getCooldownJump() {
        return cooldown_Jump;
    }
    public void setCooldownJump(int v) {
        cooldown_Jump = v;
    }
}
