/*
 * A short-lived, oversized throwable that bursts into fire. Each tick it runs its parent's
 * movement step twice, spawns a dense cloud of flame particles around itself and marks itself
 * dead. Then, on the server and only when it has a thrower, it damages and ignites living entities
 * within 10 blocks on every axis. When a parent step reports a hit, the impact handler lights the
 * air block next to the hit face. Per-hit damage comes only from the thrower constructor; the
 * other two constructors leave it at 0.
 */
package pelvaro.Mathioks.Entity;

import java.util.List;

import pelvaro.Mathioks.Jutsu.JutsuLogic;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityGreatAnnihilation extends EntityThrowable
{

    /**
     * Counts ticks lived; the tick method removes the entity once it reaches 1.
     */
    int  deathcounter;
    public int    explosionRadius = 5;
    /**
     * Per-target damage, cast to float when applied; stays 0.0 for entities built by the
     * world-only or position constructors.
     */
    double damage;

    /**
     * World-only constructor; it uses the same velocity scaling and 8.25 by 8.25 hitbox as the
     * other two constructors.
     */
    public EntityGreatAnnihilation(World Par1World)
    {
        super(Par1World);
        this.field_70159_w *= 0.07D;
        this.field_70181_x *= 0.07D;
        this.field_70179_y *= 0.07D;
        // Hitbox 8.25 blocks wide and tall, so the parent's hit checks sweep a large volume.
        this.func_70105_a(8.25F, 8.25F);
        this.func_70105_a(8.25F, 8.25F);
    }

    /**
     * Main constructor: the parent aims the projectile from the thrower, and the damage given here
     * is the only value later hits use.
     */
    public EntityGreatAnnihilation(World Par4World, EntityLivingBase Par5EntityLivingBase, double damage)
    {
        super(Par4World, Par5EntityLivingBase);
        // Cuts each velocity component the parent set to 7 percent, so a component of 1.0 becomes
        // 0.07 per step.
        this.field_70159_w *= 0.07D;
        this.field_70181_x *= 0.07D;
        this.field_70179_y *= 0.07D;
        this.func_70105_a(8.25F, 8.25F);
        this.damage = damage;
    }

    /**
     * Position constructor: it starts at the given coordinates with no thrower, so the tick
     * method's damage pass never runs for it.
     */
    public EntityGreatAnnihilation(World Par6World, double Par7double, double Par8double, double Par9double)
    {
        super(Par6World, Par7double, Par8double, Par9double);
        this.field_70159_w *= 0.07D;
        this.field_70181_x *= 0.07D;
        this.field_70179_y *= 0.07D;
        this.func_70105_a(8.25F, 8.25F);
        this.func_70105_a(8.25F, 8.25F);
    }

    @Override
    public void func_70071_h_()
    {

        // The parent tick runs twice, so the entity moves twice by its velocity, both moves
        // hit-checked.
        super.func_70071_h_();
        // Resets the previous position to the position after the first step, so interpolation
        // covers only the second step.
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;

        // Skipped when the first step has already marked the entity dead.
        if (!this.field_70128_L) super.func_70071_h_();
        float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        // Yaw in degrees from horizontal velocity via atan2(x, z): motion purely along +x gives
        // 90, and along +z gives 0.
        this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
        int i;
        float d = 5.25f;
        float f1 = this.field_70170_p.field_73012_v.nextInt(12);
        // Sixty passes of twelve spawn 720 flames at heights 0, 1 and 2 above the entity, half
        // spread horizontally by a Gaussian of 1 block and half by 2.
        for (i = 0; i < 60; ++i)
        {
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 1, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 1, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);

            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u + 1, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u + 1, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);

            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 2, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 2, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u + 2, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u + 2, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);

        }
        // Eight more passes of six particles, with the same heights and spreads, add 48 flames.
        for (i = 0; i < 8; ++i)
        {
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 1, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u + 1, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 2, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u + 2, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);
        }
        // Eight hundred passes of six add 4800 flames, each height also jittered vertically by
        // 0.25, for 5568 flame spawns per tick in all.
        for (i = 0; i < 800; ++i)
        {
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + this.field_70146_Z.nextGaussian() * 0.25, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 1 + this.field_70146_Z.nextGaussian() * 0.25, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u + this.field_70146_Z.nextGaussian() * 0.25, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u + 1 + this.field_70146_Z.nextGaussian() * 0.25, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian(), this.field_70163_u + 2 + this.field_70146_Z.nextGaussian() * 0.25, this.field_70161_v + this.field_70146_Z.nextGaussian(), 0.0D, 0.0D, 0.0D);
            this.field_70170_p.func_72869_a("flame", this.field_70165_t + this.field_70146_Z.nextGaussian() * 2, this.field_70163_u + 2 + this.field_70146_Z.nextGaussian() * 0.25, this.field_70161_v + this.field_70146_Z.nextGaussian() * 2, 0.0D, 0.0D, 0.0D);
        }
        // Lives for a single tick only
        this.deathcounter++;
        // Already true on the first tick, so removal is requested here while the damage pass below
        // still runs in this same call.
        if(this.deathcounter >= 1)

        {
            this.func_70106_y();
        }


        // Every entity whose box meets a cube 20 blocks on a side centred on the projectile,
        // including the projectile itself, which neither branch below matches.
        List list = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 10, this.field_70163_u - 10, this.field_70161_v - 10, this.field_70165_t + 10, this.field_70163_u + 10, this.field_70161_v + 10));

        // Needs a thrower, because both the damage source and the caster check read it.
        if (this.func_85052_h() != null)
        {

            for (int index = 0; index < list.size(); index++)
            {
                // Damage and fire are applied only on the server side of the world.
                if (!this.field_70170_p.field_72995_K)

                {

                    Entity entity = (Entity) list.get(index);

                    // The thrower's unique id as a string, compared with each player's id below.
                    String user = this.func_85052_h().func_110124_au().toString();
                    

                    // Covers non-player mobs; player entities don't extend this class, so only the
                    // next branch handles them and the caster test applies to them alone.
                    if (entity instanceof EntityLiving)
                    {

                        entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
                        // Sets the target burning for 6 seconds on top of the hit.
                        entity.func_70015_d(6);
                    
                    
                    }
                    // Players other than the caster
                    if (entity instanceof EntityPlayer && !entity.func_110124_au().toString().equals(user))
                    {

                        entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
                        entity.func_70015_d(6);
                   
                    }
                    }

                }

            }


        }

    

    /**
     * Zero gravity keeps the path straight along the scaled launch velocity.
     */
    protected float func_70185_h()
    {
        return 0.0F;
    }

    /**
     * Called by the parent step on a hit, and both parent steps in a tick can call it.
     */
    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
    {   
        if(!field_70170_p.field_72995_K)
        {
            int i = par1MovingObjectPosition.field_72311_b;
            int j = par1MovingObjectPosition.field_72312_c;
            int k = par1MovingObjectPosition.field_72309_d;
            int side = par1MovingObjectPosition.field_72310_e;

            // Faces 0 to 5 shift the target down, up, -z, +z, -x and +x; a hit on the top face (1)
            // of the block at 10, 64, 10 checks 10, 65, 10.
            if (side == 0)
            {
                j--;
            }

            if (side == 1)
            {
                j++;
            }

            if (side == 2)
            {
                k--;
            }

            if (side == 3)
            {
                k++;
            }

            if (side == 4)
            {
                i--;
            }

            if (side == 5)
            {
                i++;
            }

            // Fire is placed only into air, so solid neighbours are left as they are.
            if (field_70170_p.func_147437_c(i, j, k))
            {
                JutsuLogic.setBlockWithoutReplacing(field_70170_p, i, j, k, Blocks.field_150480_ab);
            }
        }
    }
}
