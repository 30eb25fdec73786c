/*
 * A non-falling projectile that takes two superclass steps per update, trails 10 particles per
 * update, and lasts 120 updates. On an entity hit it deals the constructor's damage and pushes the
 * target along its yaw, but it is not removed, so it keeps flying and can hit again on later
 * steps. A block hit removes it without further effect.
 */
package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityWindVacuumJutsu extends EntityThrowable
{
    int deathcounter;
    public int explosionRadius = 5;

    /**
     * Only the thrower constructor sets this; the other constructors leave it at 0.0.
     */
    private double damage;

    public EntityWindVacuumJutsu(World Par1World)
    {
        super(Par1World);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
    }

    public EntityWindVacuumJutsu(World Par4World, EntityLivingBase Par5EntityLivingBase, double damage)
    {
        super(Par4World, Par5EntityLivingBase);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
        this.damage = damage;
    }

    public EntityWindVacuumJutsu(World Par6World, double Par7double, double Par8double, double Par9double)
    {
        super(Par6World, Par7double, Par8double, Par9double);
        this.field_70159_w *= 1.0D;
        this.field_70181_x *= 1.0D;
        this.field_70179_y *= 1.0D;
    }

    public void func_70071_h_()
    {
        this.field_70142_S = this.field_70165_t;
        this.field_70137_T = this.field_70163_u;
        this.field_70136_U = this.field_70161_v;
        super.func_70071_h_();
        // Runs the superclass step a second time, hit check included.
        if (!this.field_70128_L) super.func_70071_h_();
        float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        // Yaw from horizontal velocity, read by the knockback on a hit. Travel toward +z gives 0,
        // and toward +x gives 90.
        this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);

        float offset = 5.25F;

        // Each of the 10 particles is placed 5.25 velocity-lengths behind and half a block lower,
        // jittered in [-0.3, 0.3) on x and z.
        for (int i = 0; i < 10; i++)
        {
            this.field_70170_p.func_72869_a("spell", this.field_70165_t - this.field_70159_w * offset + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70163_u - this.field_70181_x * offset - 0.5D, this.field_70161_v - this.field_70179_y * offset + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        }
        this.deathcounter++;
        // This counts this class's updates, not superclass steps, so the doubled step does not
        // shorten the 120-update life.
        if (this.deathcounter >= 120) this.func_70106_y();
    }

    protected float func_70185_h()
    {
        return 0.0F;
    }

    protected void func_70184_a(MovingObjectPosition Par1MovingObjectPosition)
    {
        // Entity hits only damage and push the target. Only the block-hit branch removes the
        // projectile.
        if (Par1MovingObjectPosition.field_72308_g != null)
        {
            float Damage = 4.0F;
            // Damage comes from the constructor value, so a projectile built without it deals 0.
            Par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float)damage);
            // The push below scales x by 64*0.5/8 = 4 and z by 64*0.5/6, about 5.33. With yaw 90
            // (travel toward +x), the push is 4 along +x and 0 along z, plus 0.1 upward.
            float partialTicks = 1.0F;
            int i = (int)(Par1MovingObjectPosition.field_72308_g.field_70169_q + (Par1MovingObjectPosition.field_72308_g.field_70165_t - Par1MovingObjectPosition.field_72308_g.field_70169_q) * partialTicks);
            int j = (int)(Par1MovingObjectPosition.field_72308_g.field_70167_r + (Par1MovingObjectPosition.field_72308_g.field_70163_u - Par1MovingObjectPosition.field_72308_g.field_70167_r) * partialTicks + 1.62D - Par1MovingObjectPosition.field_72308_g.field_70129_M);
            int k = (int)(Par1MovingObjectPosition.field_72308_g.field_70166_s + (Par1MovingObjectPosition.field_72308_g.field_70161_v - Par1MovingObjectPosition.field_72308_g.field_70166_s) * partialTicks);
            // push the hit entity along the projectile's flight direction
            Par1MovingObjectPosition.field_72308_g.func_70024_g(-MathHelper.func_76126_a(this.field_70177_z * 3.141593F / -180.0F) * 64 * 0.5F / 8.0, 0.1D, MathHelper.func_76134_b(this.field_70177_z * 3.141593F / -180.0F) * 64 * 0.5F / 6.0);
        }
        else
            this.func_70106_y();
    }
}
