/*
 * A straight-flying throwable that travels two parent steps per tick, trails spell particles and
 * removes itself after 120 ticks. On hitting an entity it deals the damage given at construction
 * and, for living targets, applies two potion effects through a helper that records the thrower
 * when it is a player. Any hit without an entity removes it at once.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityJouganStop extends EntityThrowable
{

    /**
     * Set only by the thrower constructor and 0.0 otherwise.
     */
    private double damage;
    int            deathcounter;

    public EntityJouganStop(World Par1World)
    {
        super(Par1World);
        this.field_70159_w *= 1D;
        this.field_70181_x *= 1D;
        this.field_70179_y *= 1D;
    }

    public EntityJouganStop(World Par4World, EntityLivingBase Par5EntityLivingBase, double damage)
    {
        super(Par4World, Par5EntityLivingBase);
        this.field_70159_w *= 1D;
        this.field_70181_x *= 1D;
        this.field_70179_y *= 1D;
        this.damage = damage;
    }

    public EntityJouganStop(World Par6World, double Par7double, double Par8double, double Par9double)
    {
        super(Par6World, Par7double, Par8double, Par9double);
        this.field_70159_w *= 1D;
        this.field_70181_x *= 1D;
        this.field_70179_y *= 1D;
    }

    @Override
    public void func_70071_h_()
    {
        // The previous position is saved before the parent tick; each parent step saves it again,
        // so interpolation spans the second step.
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;

        super.func_70071_h_();

        // Runs the parent step a second time, hit check included, so it travels about twice its
        // velocity each tick; skipped once the first step has ended it.
        if (!this.field_70128_L) super.func_70071_h_();
        float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
        // Distance factor for the trail, measured in velocity lengths behind the current position.
        float d = 5.25f;
        // Trail of particles behind the projectile
        for (int i = 0; i < 38; ++i)

        {
            // Each particle sits 5.25 times the velocity behind the projectile and 0.5 lower, with
            // up to 0.3 of random horizontal offset, and takes the projectile's velocity; a step
            // of 0.4 along x puts it 2.1 blocks back.
            this.field_70170_p.func_72869_a("spell", this.field_70165_t - this.field_70159_w * d + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70163_u - this.field_70181_x * d - 0.5D, this.field_70161_v - this.field_70179_y * d + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        }
        
        this.deathcounter++;
        // Caps the flight at 120 ticks, about six seconds at 20 ticks per second.
        if(this.deathcounter >= 120)
        {
            this.func_70106_y();
            
        }
    
    }
        
            /**
             * No gravity, so the flight stays on its launch line.
             */
            protected float func_70185_h()
            {
                return 0.0F;
            }

            protected void func_70184_a(MovingObjectPosition Par1MovingObjectPosition)
            {

                // Null when the thrower is missing or not a player; the helper then gets no player
                // cause.
                EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;

                // A hit entity is damaged but the projectile stays alive, so it can hit again on
                // later steps until it meets a block or runs out of ticks.
                if (Par1MovingObjectPosition.field_72308_g != null)
                {

                    Par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
                    if (Par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)
                    {
                        // Both effects last 100 ticks, with amplifiers of 100 and -100.
                        PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) Par1MovingObjectPosition.field_72308_g, new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 100));
                        PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) Par1MovingObjectPosition.field_72308_g, new PotionEffect(Potion.field_76430_j.field_76415_H, 100, -100));
                    }

                } else
                {

                    // Any hit without an entity, such as a block, ends the projectile.
                    this.func_70106_y();
                }

            }
        

    
}
