/*
 * Defines a summoned golem. createAIConfig sets its behaviour flags for BaseSummon, with a
 * 1200-tick lifetime that getMaxLifetimeTicks repeats. A melee hit starts a 10-call attackTimer,
 * pushes living targets upward and deals the stored damage attributed to the owner. Each tick then
 * counts the timer down and, while the golem moves, sometimes throws particles from the block
 * under its feet.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.BaseSummon;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EarthReleaseEarthGolemEntity extends BaseSummon {

    private int attackTimer;

    @Override
    protected SummonAIConfig createAIConfig() {
        return new SummonAIConfig.Builder()
            .hasCombatModes(false)
            .simpleTargeting(true)
            .immuneToOwner(true)
            .immuneToSiblings(true)
            .passiveRegen(false)
            .defaultLifetimeTicks(1200)
            .leapAtTarget(false)
            .swimming(true)
            .followOwnerMinDist(10.0F)
            .followOwnerMaxDist(2.0F)
            .followSpeed(0.4)
            .attackSpeed(0.5D)
            .deathParticleCount(10)
            .jutsuItemClass(EarthReleaseEarthGolemItem.class)
            .build();
    }

    /**
     * Both constructors pass 1.4 and 2.9 to func_70105_a; the one without a damage argument gives
     * BaseSummon 0.0.
     */
    public EarthReleaseEarthGolemEntity(World world, double damage) {
        super(world, damage);
        this.func_70105_a(1.4F, 2.9F);
    }

    public EarthReleaseEarthGolemEntity(World world) {
        super(world, 0.0D);
        this.func_70105_a(1.4F, 2.9F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // The base values 400.0 and 0.45 are set after super.func_110147_ax, so they are the
        // values left once the superclass setup has run.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(400.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.45D);
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // The timer and the entity event byte 4 are set before damage is dealt, whether or not the
        // hit lands.
        this.attackTimer = 10;
        this.field_70170_p.func_72960_a(this, (byte) 4);
        if (target instanceof EntityLivingBase) {
            target.field_70181_x += 0.4D;
        }
        this.func_85030_a("mob.irongolem.throw", 1.0F, 1.0F);
        // The damage source names the owner cast to EntityPlayer, and the method returns the
        // result of the target's func_70097_a call.
        return target.func_70097_a(DamageSource.func_76365_a((EntityPlayer) this.func_70902_q()), (float) damage);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (this.attackTimer > 0) {
            this.attackTimer--;
        }

        // 2.5E-7 is compared with the squared horizontal speed, so motion above 0.0005 per tick
        // qualifies. nextInt(5) == 0 then passes about one call in five.
        if (this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y > 2.5E-7D
                && this.field_70146_Z.nextInt(5) == 0) {
            int i = MathHelper.func_76128_c(this.field_70165_t);
            // The sample point is 0.2 below the feet, minus field_70129_M, floored to a block
            // position. The particle name joins that block's id and metadata.
            int j = MathHelper.func_76128_c(this.field_70163_u - 0.2D - this.field_70129_M);
            int k = MathHelper.func_76128_c(this.field_70161_v);
            Block block = this.field_70170_p.func_147439_a(i, j, k);
            if (block.func_149688_o() != Material.field_151579_a) {
                this.field_70170_p.func_72869_a("blockcrack_" + Block.func_149682_b(block) + "_" + this.field_70170_p.func_72805_g(i, j, k),
                        this.field_70165_t + (this.field_70146_Z.nextFloat() - 0.5D) * this.field_70130_N,
                        this.field_70121_D.field_72338_b + 0.1D,
                        this.field_70161_v + (this.field_70146_Z.nextFloat() - 0.5D) * this.field_70130_N,
                        4.0D * (this.field_70146_Z.nextFloat() - 0.5D), 0.5D, (this.field_70146_Z.nextFloat() - 0.5D) * 4.0D);
            }
        }
    }

    @Override
    public int getMaxLifetimeTicks() { return 1200; }
}
