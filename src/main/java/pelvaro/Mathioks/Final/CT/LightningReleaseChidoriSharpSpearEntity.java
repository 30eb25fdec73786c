/*
 * Short-lived thrown projectile, built on EntityThrowable, whose starting values on the three
 * motion fields are doubled and which the server removes once field_70173_aa reaches 13. While
 * func_70090_H is true, it applies the same half-damage area strike over the same box as the
 * lightning ball, with one particle burst. On hitting a living entity it deals the stored damage,
 * raised by half when Storm is set. Only if that hit is accepted does it apply an effect, move the
 * target to the spear's position, and, for a connected player other than the thrower, post a Forge
 * EnderTeleportEvent before teleporting them.
 */
package pelvaro.Mathioks.Final.CT;

import java.util.List;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public class LightningReleaseChidoriSharpSpearEntity extends EntityThrowable
{
	
	/**
	 * When true, the direct-hit damage in func_70184_a is multiplied by 1.5. It has no effect on
	 * the water-area damage.
	 */
	public boolean Storm = false;
	
	private int explosionRadius = 1;
	
    /**
     * Only the three-argument constructor assigns this field, so it stays 0.0 otherwise.
     */
    private double damage;
    
    public LightningReleaseChidoriSharpSpearEntity(World p_i1776_1_)
    {
        super(p_i1776_1_);
        this.field_70159_w *= 2;
        this.field_70181_x *= 2;
        this.field_70179_y *= 2;
        this.func_70105_a(0.2F, 0.2F);
    }

    public LightningReleaseChidoriSharpSpearEntity(World Par4World, EntityLivingBase Par5EntityLivingBase, double damage)
    {
        super(Par4World, Par5EntityLivingBase);
        // Each of the three values set by the parent constructor is doubled, so 0.5 becomes 1.0
        // and -0.3 becomes -0.6. The ball class multiplies by 1.0 at this point instead.
        this.field_70159_w *= 2;
        this.field_70181_x *= 2;
        this.field_70179_y *= 2;
        this.damage = damage;
    }


    protected float func_70185_h()
    {
        return 0.0F;
    }

    public void func_70071_h_()
    {
    	// These three fields are loaded with the current coordinates before super.func_70071_h_
    	// runs, so they hold the values from before this call's parent step.
    	this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
    	
    	super.func_70071_h_();

    	if (!this.field_70170_p.field_72995_K){

    		// Removal at 13 is checked only on the server, whereas the ball checks its 200 cap on
    		// both sides. The rest of this call still runs on the removal call.
    		if ( this.field_70173_aa >= 13){
                this.func_70106_y();
            }
    	}
        
        // This uses the same area strike as the lightning ball: a box of ±20 on x and z and ±3 on
        // y, the thrower excluded by func_145782_y, half damage, and 40-tick effects with
        // amplifiers 10 and -5. Here the server check wraps the whole loop.
        if (this.func_70090_H())
        {
        	EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;
        	List list = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 20, this.field_70163_u - 3, this.field_70161_v - 20, this.field_70165_t + 20, this.field_70163_u + 3, this.field_70161_v + 20));
        	if (this.func_85052_h() != null){
        		
        		if (!this.field_70170_p.field_72995_K){
        			for (int k2 = 0; k2 < list.size(); ++k2){
        				Entity entity = (Entity)list.get(k2);
        		            if (entity instanceof EntityLiving && entity.func_145782_y() != this.func_85052_h().func_145782_y() && entity.func_70090_H())
        		            {
        		                // The cast happens before the division, so a stored damage of 9.0
        		                // yields 4.5F.
        		                entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float)damage/2);
        		                PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) entity, new PotionEffect(Potion.field_76421_d.field_76415_H, 40, 10));
        		                PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) entity, new PotionEffect(Potion.field_76430_j.field_76415_H, 40, -5));

        		            }
        			}
        		}
        	}
        	
        	
        	// Particles run on both sides whenever func_70090_H is true. Only the first,
        	// 80-particle burst of the ball's three is used.
        	int i = 0;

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
        }
    }


    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
    {
        if (!this.field_70170_p.field_72995_K)
        {
            // With Storm set, a stored damage of 8.0 becomes 12.0F; without it, the stored value
            // is used as is.
            float realDamage = (float) damage;
            if (this.Storm){
        		realDamage = (float) damage * 1.5f;
        	}

            if (par1MovingObjectPosition.field_72308_g != null && par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)
            {
        			EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;

            		// This local boolean shadows the damage field for the rest of the block and
            		// records whether func_70097_a accepted the hit. realDamage already holds the
            		// numeric value.
            		boolean damage = par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), realDamage);

            		// A rejected hit gets no effect, move or teleport. This method never calls
            		// func_70106_y, so the spear's removal depends on the 13 check in
            		// func_70071_h_.
            		if (damage != true)
            		{
            			return;
            		}
                // The single effect lasts 60 ticks with amplifier 10, caused by the caster, or by
                // null when the thrower is not a player.
                PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) par1MovingObjectPosition.field_72308_g, new PotionEffect(Potion.field_76421_d.field_76415_H, 60, 10));
                // Pull the struck entity to the spear's position
                par1MovingObjectPosition.field_72308_g.func_70080_a(field_70165_t, field_70163_u, field_70161_v, field_70177_z, field_70125_A);
                // field_70143_R is cleared right after the move and is cleared again after the
                // player teleport below.
                par1MovingObjectPosition.field_72308_g.field_70143_R = 0;
                if (par1MovingObjectPosition.field_72308_g instanceof EntityPlayerMP && par1MovingObjectPosition.field_72308_g != null)
                {
                    EntityPlayerMP playerMP = (EntityPlayerMP) par1MovingObjectPosition.field_72308_g;
                    // The teleport path runs only when
                    // playerMP.field_71135_a.func_147362_b().func_150724_d() is true and the
                    // player's world object is the spear's own.
                    if (playerMP.field_71135_a.func_147362_b().func_150724_d() && playerMP.field_70170_p == this.field_70170_p){
                    	// A player who is the thrower is skipped; with no thrower, any struck
                    	// player qualifies.
                    	if (this.func_85052_h() == null || par1MovingObjectPosition.field_72308_g.func_145782_y() != this.func_85052_h().func_145782_y()){
	                    	// The event carries the spear's position raised by 1 on y, with 5 as
	                    	// its last argument. The move below still uses the unraised y.
	                    	EnderTeleportEvent event = new EnderTeleportEvent(playerMP, field_70165_t, field_70163_u + 1, field_70161_v, 5);
	                    	// EVENT_BUS.post returns true when a listener cancels the event. The
	                    	// player then stays where func_70080_a already placed them.
	                    	if (!MinecraftForge.EVENT_BUS.post(event)){
	                    		
	                                // When func_70115_ae is true, func_70078_a is called with null
	                                // before func_70634_a moves the player.
	                                if (par1MovingObjectPosition.field_72308_g.func_70115_ae())par1MovingObjectPosition.field_72308_g.func_70078_a((Entity)null);
	                                EntityLivingBase hitentity = (EntityLivingBase) par1MovingObjectPosition.field_72308_g;
	                                hitentity.func_70634_a(field_70165_t, field_70163_u, field_70161_v);
	                                hitentity.field_70143_R = 0;
	                        }
	                    }
                    }
                }
            }
        }
    }

    /**
     * The spear has the same pair of constant-false overrides as LightningBallEntity.
     */
    @Override
    public boolean func_70067_L()
    {
        return false;
    }

    public boolean func_70097_a(DamageSource par1DamageSource, float par2)
    {
        return false;
    }

    /**
     * Slot 10 starts at byte 0 and reads as not invulnerable until setInvulnerable(true) writes 1.
     */
    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_75682_a(10, (byte) 0);
    }

    public boolean isInvulnerable() {
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.field_70180_af.func_75692_b(10, (byte) (invulnerable ? 1 : 0));
    }

}
