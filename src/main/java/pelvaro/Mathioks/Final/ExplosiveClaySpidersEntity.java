/*
 * A tamed clay spider summon that, once it lands a melee hit on a living entity, arms a 30-tick
 * fuse, plays a priming sound and then blows up on the server, removing itself. Its AI behaviour
 * and 600-tick lifetime come from the builder config handed to BaseSummon. canExplode links the
 * attack to the per-tick fuse. The shown code never resets it, so a spider that has hit once goes
 * on to detonate unless it is removed first.
 */
package pelvaro.Mathioks.Final;

import pelvaro.Mathioks.Entity.BaseSummon;
import pelvaro.Mathioks.Summon.SummonAIConfig;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class ExplosiveClaySpidersEntity extends BaseSummon {
    private int lastActiveTime;
    private int timeSinceIgnited;
    /**
     * Ticks from arming to detonation, which at 20 ticks per second is 1.5 seconds.
     */
    private final int fuseTime = 30;
    private final int explosionRadius = 1;

    @Override
    protected SummonAIConfig createAIConfig() {
        // The 600-tick default lifetime here matches getMaxLifetimeTicks.
        return new SummonAIConfig.Builder()
            .hasCombatModes(false)
            .simpleTargeting(true)
            .immuneToOwner(true)
            .immuneToSiblings(true)
            .passiveRegen(false)
            .defaultLifetimeTicks(600)
            .leapAtTarget(false)
            .swimming(true)
            .followOwnerMinDist(10f)
            .followOwnerMaxDist(2f)
            .followSpeed(0.4)
            .attackSpeed(0.5d)
            .deathParticleCount(10)
            .jutsuItemClass(ExplosiveClaySpiders.class)
            .build();
    }

    public boolean canExplode = false;

    public ExplosiveClaySpidersEntity(World par1World, double damage) {
        super(par1World, damage);
        this.func_70105_a(0.5f, 0.5f);
    }

    public ExplosiveClaySpidersEntity(World par1World) {
        // Passes a damage of 0 to the base summon.
        super(par1World, 0.0);
        this.func_70105_a(0.5f, 0.5f);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Movement speed 0.65 and maximum health 1.0, so very little damage kills the spider.
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.65);
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(1.0);
    }

    @Override
    public boolean func_70652_k(Entity par1Entity) {
        if (par1Entity instanceof EntityLivingBase) {
            // Arms the fuse before dealing damage, so the spider detonates even if the hit is
            // refused; the damage is attributed to the owner as player damage.
            this.canExplode = true;
            return par1Entity.func_70097_a(DamageSource.func_76365_a((EntityPlayer)this.func_70902_q()), (float) this.damage);
        }
        return false;
    }

    @Override
    public void func_70071_h_() {
        int creeperState;
        super.func_70071_h_();
        // After arming, the fuse counts up one per tick, and the sound plays only while the count
        // is still 0. The explosion comes on the 30th armed tick, when the count goes from 29 to
        // 30.
        if (this.canExplode) {
            this.lastActiveTime = this.timeSinceIgnited;
            creeperState = 1;
            if (creeperState > 0 && this.timeSinceIgnited == 0) {
                this.func_85030_a("creeper.primed", 1.0f, 0.5f);
            }
            this.timeSinceIgnited += creeperState;
            if (this.timeSinceIgnited >= this.fuseTime) {
                this.explode();
            }
        }
    }

    @Override
    public int getMaxLifetimeTicks() {
        return 600;
    }

    private void explode() {
        if (!this.field_70170_p.field_72995_K) {
            // Strength 1.0 explosion with the spider as its source and the flag false; removal
            // follows.
            this.field_70170_p.func_72876_a((Entity)this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 1.0f, false);
            this.func_70106_y();
        }
    }

    protected void onImpact(MovingObjectPosition par1MovingObjectPosition) {
        // Same server-side detonation and removal as explode.
        if (!this.field_70170_p.field_72995_K) {
            this.field_70170_p.func_72876_a((Entity)this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 1.0f, false);
            this.func_70106_y();
        }
    }
}
