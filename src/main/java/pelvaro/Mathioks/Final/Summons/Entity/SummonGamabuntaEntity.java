/*
 * Defines a large rideable summon that only its owner can use: the owner's interaction mounts them
 * when nothing occupies field_70153_n. While a living entity occupies it, func_70612_e takes that
 * entity's facing and inputs to steer, moving with the movement-speed attribute on the server
 * only. Three tick counters count down to zero each tick, and two of them are read and set from
 * outside through public accessors. Summon AI setup is left empty, and the body size set in the
 * constructors is replaced on the server in func_70636_d.
 */
package pelvaro.Mathioks.Final.Summons.Entity;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Final.Summons.SummonGamabunta;
import pelvaro.Mathioks.Summon.BigSummonBase;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class SummonGamabuntaEntity extends AbstractBigSummonEntity {
       
    private int Cooldown_BigFireBall = 0;
    private int cooldown_Jump = 0;
    
    private final boolean Low = false;
    private int LowCounter = 0;
    
    public boolean Boss = false;

    @Override
    protected SummonAIConfig createAIConfig() {
        return BigSummonBase.bigSummonConfigBuilder().jutsuItemClass(SummonGamabunta.class).build();
    }

    public SummonGamabuntaEntity(World Par2World) {
        super(Par2World);
        this.func_70105_a(3, 13.8F);
    }

    public SummonGamabuntaEntity(World Par2World, double damage) {
        super(Par2World, damage);
        this.func_70105_a(3, 13.8F);
        // Only the damage-taking constructor sets field_70178_ae to true.
        this.field_70178_ae = true;
    }

    // ===================== AI =====================

    // Gamabunta adds no summon AI tasks of its own
    @Override
    protected void initSummonAI() {}

    @Override
    protected double getBaseHealth() {
        return 2000.0;
    }
    @Override
    protected double getBaseSpeed() {
        return 0.5249999940395356;
    }

    public void func_152120_b(String ownerUUID) {
        this.func_152115_b(ownerUUID);
    }

    public void setHorseTamed(boolean tamed) {
        this.func_70903_f(tamed);
    }

    @Override
    protected void func_70600_l(int lootingLevel) {
        // Same 1-in-5 drop as the other summons: only a roll of 1 out of 0 to 4 drops the
        // metadata-1 stack.
        int j = this.field_70146_Z.nextInt(5);
        if (j == 1) {
            this.func_70099_a(new ItemStack(AddedItems.SummonGamabunta, 1, 1), 0.0F);
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        Entity entity = source.func_76346_g();
        // Damage from the entity held in field_70153_n is refused before super runs.
        if (this.field_70153_n != null && this.field_70153_n.equals(entity)) {
            return false;
        }
        return super.func_70097_a(source, amount);
    }

    // Only the owner may interact; an unridden Gamabunta is mounted
    @Override
    public boolean func_70085_c(EntityPlayer player) {
        // Compared by reference with func_70902_q(), so every other player gets false, as does
        // everyone when there is no owner.
        if (player != this.func_70902_q()) {
            return false;
        }
        if (this.field_70153_n != null) {
            return super.func_70085_c(player);
        }
        if (this.field_70153_n == null) {
            this.mountPlayer(player);
            return true;
        }
        return super.func_70085_c(player);
    }

    private void mountPlayer(EntityPlayer player) {
        // The player is turned to Gamabunta's yaw and pitch on both sides, but the mount call
        // itself is made only on the server.
        player.field_70177_z = this.field_70177_z;
        player.field_70125_A = this.field_70125_A;
        if (!this.field_70170_p.field_72995_K) {
            player.func_70078_a(this);
        }
    }

    // The rider steers while mounted
    @Override
    public void func_70612_e(float strafe, float forward) {
        if (this.field_70153_n != null && this.field_70153_n instanceof EntityLivingBase) {
            this.field_70126_B = this.field_70177_z = this.field_70153_n.field_70177_z;
            this.field_70125_A = this.field_70153_n.field_70125_A * 0.5F;
            this.func_70101_b(this.field_70177_z, this.field_70125_A);
            this.field_70759_as = this.field_70761_aq = this.field_70177_z;
            // Strafe is halved and backward or zero forward input is quartered; for example a
            // strafe of 1.0 becomes 0.5 and a forward of -1.0 becomes -0.25.
            strafe = ((EntityLivingBase) this.field_70153_n).field_70702_br * 0.5F;
            forward = ((EntityLivingBase) this.field_70153_n).field_70701_bs;
            if (forward <= 0.0F) {
                forward *= 0.25F;
            }
            this.field_70138_W = 4.0F;
            this.field_70747_aH = this.func_70689_ay() * 1.1F;
            // Movement is applied only on the server; the client skips super.func_70612_e here.
            if (!this.field_70170_p.field_72995_K) {
                this.func_70659_e((float) this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
                super.func_70612_e(strafe, forward);
            }
            // On both sides, the horizontal distance moved since the last tick is multiplied by 4,
            // capped at 1, and field_70721_aZ moves 40% of the way toward it. Example: moving 0.1
            // gives 0.4, and from 0 the field becomes 0.16.
            this.field_70722_aY = this.field_70721_aZ;
            double dx = this.field_70165_t - this.field_70169_q;
            double dz = this.field_70161_v - this.field_70166_s;
            float dist = MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F;
            if (dist > 1.0F) {
                dist = 1.0F;
            }
            this.field_70721_aZ += (dist - this.field_70721_aZ) * 0.4F;
            this.field_70754_ba += this.field_70721_aZ;
        } else {
            // With no living rider, step height 0.5 and a field_70747_aH of 1.02 are restored
            // before normal movement.
            this.field_70138_W = 0.5F;
            this.field_70747_aH = 1.02F;
            super.func_70612_e(strafe, forward);
        }
    }

    @Override
    public void func_70043_V() {
        super.func_70043_V();
        // After the superclass call, Gamabunta's field_70761_aq is copied onto a living rider.
        if (this.field_70153_n != null && this.field_70153_n instanceof EntityLivingBase) {
            ((EntityLivingBase) this.field_70153_n).field_70761_aq = this.field_70761_aq;
        }
    }

    public boolean func_70104_M() {
        return this.field_70153_n == null;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Each counter drops by one per tick and stops at 0; a negative value given to a setter
        // stays as it is, since only positive counters are decremented.
        if (this.cooldown_Jump > 0) {
            this.cooldown_Jump--;
        }
        if (this.Cooldown_BigFireBall > 0) {
            this.Cooldown_BigFireBall--;
        }
        if (this.LowCounter > 0) {
            this.LowCounter--;
        }
    }

    @Override
    public void func_70636_d() {
        if (!this.field_70170_p.field_72995_K) {
            // The server re-applies 3.4 by 11.2 on every call, so the 3 by 13.8 from the
            // constructors lasts only until the first call.
            this.func_70105_a(3.4F, 11.2F);
        }
        super.func_70636_d();
    }

    public int getCooldownBigFireBall() {
        return this.Cooldown_BigFireBall;
    }

    public void setCooldownBigFireBall(int value) {
        this.Cooldown_BigFireBall = value;
    }

    public int getCooldownJump() {
        return this.cooldown_Jump;
    }

    public void setCooldownJump(int value) {
        this.cooldown_Jump = value;
    }

}
