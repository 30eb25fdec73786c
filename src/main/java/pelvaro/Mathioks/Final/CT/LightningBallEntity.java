/*
 * Thrown projectile, built on EntityThrowable, that carries a damage value supplied by whoever
 * creates it. Each func_70071_h_ call runs the parent step, removes the ball once field_70173_aa
 * reaches 200, and, while func_70090_H is true, strikes nearby living entities for which
 * func_70090_H is also true and spawns magicCrit particles. On impact, func_70184_a scales the
 * stored damage through CustomNPCIntegration, applies it with two potion effects, and removes the
 * ball. Data-watcher slot 10 holds a byte flag that func_70088_a registers and the isInvulnerable
 * and setInvulnerable pair read and write.
 */
package pelvaro.Mathioks.Final.CT;

import java.util.List;

import pelvaro.Mathioks.CNPC.CustomNPCIntegration;
import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class LightningBallEntity extends EntityThrowable
{
    /**
     * Only the three-argument constructor assigns this field, so it stays 0.0 when the world-only
     * constructor is used.
     */
    private double damage;
    
    /**
     * This constructor leaves damage at 0.0 and is the only one that calls func_70105_a, passing
     * 2.6125F for both arguments.
     */
    public LightningBallEntity(World p_i1776_1_)
    {
        super(p_i1776_1_);

        this.field_70159_w *= 1.0;
        this.field_70181_x *= 1.0;
        this.field_70179_y *= 1.0;
        this.func_70105_a(2.6125F, 2.6125F);
    }

    /**
     * This is the constructor LightningBallItem uses. The thrower passed to the parent is what
     * func_85052_h later returns for the damage source, the caster and the self-exclusion.
     */
    public LightningBallEntity(World Par4World, EntityLivingBase Par5EntityLivingBase, double damage)
    {
        super(Par4World, Par5EntityLivingBase);
        this.field_70159_w *= 1.0;
        this.field_70181_x *= 1.0;
        this.field_70179_y *= 1.0;
        this.damage = damage;
    }
    

    /**
     * Both projectile classes override this EntityThrowable hook to return a constant 0.0F.
     */
    protected float func_70185_h()
    {
        return 0.0F;
    }

    public void func_70071_h_()
    {
        // The parent step runs first, so everything below sees the ball after this call's parent
        // update.
        super.func_70071_h_();

        // Reaching the 200 cap calls func_70106_y but does not return, so the water-area logic and
        // particles below still run on that same call.
        if (this.field_70173_aa >= 200)
        {
            this.func_70106_y();
        }
        
        // Nothing below runs unless func_70090_H is true for the ball itself.
        if (this.func_70090_H())
        {
        	// caster is null when the thrower is not an EntityPlayer, and PotionEffectUtils
        	// receives that null unchanged.
        	EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;
        	// The search box is centred on the ball. For a ball at (100, 64, 100) it spans x and z
        	// from 80 to 120 and y from 61 to 67, a 40 by 6 by 40 region.
        	List list = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 20, this.field_70163_u - 3, this.field_70161_v - 20, this.field_70165_t + 20, this.field_70163_u + 3, this.field_70161_v + 20));
        	// With no thrower, no entity is hurt, because the damage source and the id comparison
        	// both need func_85052_h.
        	if (this.func_85052_h() != null){
        		
        		for (int k2 = 0; k2 < list.size(); ++k2){
        		
        			// Damage and effects are applied only when field_72995_K is false; otherwise
        			// each list entry is skipped.
        			if (!this.field_70170_p.field_72995_K){
        				Entity entity = (Entity)list.get(k2);
        					
        		            // Shock every other living entity that is also in the water
        		            if (entity instanceof EntityLiving && entity.func_70090_H() && entity.func_145782_y() != this.func_85052_h().func_145782_y())
        		            {
        		                // The thrower is excluded by comparing func_145782_y values. Each
        		                // other match takes half the stored damage, so a ball made with
        		                // 10.0 deals 5.0 on every call in which both still satisfy the
        		                // condition.
        		                entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float)damage/2F);
        		                // Both effects last 40 ticks and use amplifiers 10 and -5, which
        		                // are passed to PotionEffect as given.
        		                PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 40, 10));
        		                PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) entity, new PotionEffect(Potion.field_76430_j.field_76415_H, 40, -5));
        		            }
        			}
        		}
        	}
        		
        		
            	// The particle bursts sit outside the thrower check, so they run on both sides
            	// whenever func_70090_H is true, even with no thrower.
            	int i = 0;
                this.field_70170_p.field_73012_v.nextInt(12);

                // Each pass spawns eight particles, half at the ball's y and half one block
                // higher. Four use a standard Gaussian offset on x and z, and four use twice that
                // spread, so 10 passes give 80 particles.
                for (i = 0; i < 10; ++i)
                {
                    this.field_70170_p.func_72869_a("magicCrit", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
                    this.field_70170_p.func_72869_a("magicCrit", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
                    this.field_70170_p.func_72869_a("magicCrit", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 1.0D, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
                    this.field_70170_p.func_72869_a("magicCrit", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 1.0D, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);

                    this.field_70170_p.func_72869_a("magicCrit", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2.0D, this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2.0D, 0.0D, 0.0D, 0.0D);
                    this.field_70170_p.func_72869_a("magicCrit", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2.0D, this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2.0D, 0.0D, 0.0D, 0.0D);
                    this.field_70170_p.func_72869_a("magicCrit", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2.0D, this.field_70163_u + 1.0D, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2.0D, 0.0D, 0.0D, 0.0D);
                    this.field_70170_p.func_72869_a("magicCrit", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2.0D, this.field_70163_u + 1.0D, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2.0D, 0.0D, 0.0D, 0.0D);
                }

                // A smaller burst of 4 passes with 4 particles each, using the same two spreads,
                // adds 16 particles.
                for (i = 0; i < 4; ++i)
                {


                    this.field_70170_p.func_72869_a("magicCrit", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
                    this.field_70170_p.func_72869_a("magicCrit", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 1.0D, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);

                    this.field_70170_p.func_72869_a("magicCrit", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2.0D, this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2.0D, 0.0D, 0.0D, 0.0D);
                    this.field_70170_p.func_72869_a("magicCrit", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2.0D, this.field_70163_u + 1.0D, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2.0D, 0.0D, 0.0D, 0.0D);
                }

                // The last 10 passes also jitter y by a Gaussian scaled by 0.25 and add 40
                // particles. That makes 136 spawn calls on each qualifying call.
                for (i = 0; i < 10; ++i)
                {

                    this.field_70170_p.func_72869_a("magicCrit", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + this.field_70146_Z.nextGaussian() * 0.25D, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
                    this.field_70170_p.func_72869_a("magicCrit", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 1.0D + this.field_70146_Z.nextGaussian() * 0.25D, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);

                    this.field_70170_p.func_72869_a("magicCrit", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2.0D, this.field_70163_u + this.field_70146_Z.nextGaussian() * 0.25D, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2.0D, 0.0D, 0.0D, 0.0D);
                    this.field_70170_p.func_72869_a("magicCrit", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2.0D, this.field_70163_u + 1.0D + this.field_70146_Z.nextGaussian() * 0.25D, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    

    /**
     * Only the server side acts here. The ball is removed after every impact, whether or not a
     * living entity was hit.
     */
    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
    {
        if (!this.field_70170_p.field_72995_K)
        {


            // Hits whose field_72308_g is null or not an EntityLivingBase skip directly to
            // removal.
            if (par1MovingObjectPosition.field_72308_g != null && par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)
            {
                EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;
                EntityLivingBase target = (EntityLivingBase) par1MovingObjectPosition.field_72308_g;
                // The stored damage goes through calculateDamage with the keys lballBase and
                // lballPct. The water-area strike skips this step and uses half the raw value
                // instead.
                float finalDamage = CustomNPCIntegration.calculateDamage(this.func_85052_h(), target, "lballBase", "lballPct", (float)this.damage);
                par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), finalDamage);
                // Both direct-hit effects last 30 ticks, with amplifiers 200 and -2. These differ
                // from the 40-tick, 10 and -5 values in the water-area strike.
                PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) par1MovingObjectPosition.field_72308_g, new PotionEffect(Potion.field_76421_d.field_76415_H, 30, 200));
                PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) par1MovingObjectPosition.field_72308_g, new PotionEffect(Potion.field_76430_j.field_76415_H, 30, -2));
            	}

            this.func_70106_y();
        }
    }

    /**
     * This override and func_70097_a below both return a constant false, whatever their input.
     */
    @Override
    public boolean func_70067_L()
    {
        return false;
    }

    /**
     * Every DamageSource and amount is rejected with false, and no field of the ball changes.
     */
    public boolean func_70097_a(DamageSource par1DamageSource, float par2)
    {
        return false;
    }

    /**
     * Slot 10 is registered with byte 0, so a new ball reads as not invulnerable. The accessors
     * below must keep writing byte values to this same slot.
     */
    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_75682_a(10, (byte) 0);
    }

    public boolean isInvulnerable() {
        // Only a stored 1 reads as true; any other byte reads as false.
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.field_70180_af.func_75692_b(10, (byte) (invulnerable ? 1 : 0));
    }
    
}
