/*
 * A wide, non-falling projectile that takes two superclass steps per update and sheds 76 particles
 * per update. On its first hit where field_72995_K is false, it explodes with radius 5 and removes
 * itself. Entity hits also deal the constructor's damage and push the target along the yaw
 * recomputed each update from horizontal velocity; block hits only explode. It also removes itself
 * when field_70173_aa equals exactly 160.
 */
package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityWindBeastTearingPalm extends EntityThrowable {
    int deathcounter;
    /**
     * This field is final here, unlike in the sibling classes, and sets the explosion size for
     * both kinds of hit.
     */
    public final int explosionRadius = 5;

    /**
     * Only the thrower constructor sets this. The other constructors leave it at 0.0, so an entity
     * hit then deals zero damage.
     */
    private double damage;

    public EntityWindBeastTearingPalm(World Par1World) {
        super(Par1World);
        // Scales the starting velocity to 60%, between the bullets' 0.5 and the unchanged velocity
        // of the vacuum projectiles.
        field_70159_w *= 0.6D;
        field_70181_x *= 0.6D;
        field_70179_y *= 0.6D;
        // Every constructor passes the same 9.75F and 0.75F to func_70105_a, so instances built
        // any way share these values.
        func_70105_a(9.75F, 0.75F);

    }

    public EntityWindBeastTearingPalm(World Par4World, EntityLivingBase Par5EntityLivingBase, double damage) {
        super(Par4World, Par5EntityLivingBase);
        field_70159_w *= 0.6D;
        field_70181_x *= 0.6D;
        field_70179_y *= 0.6D;
        func_70105_a(9.75F, 0.75F);

        this.damage = damage;
    }

    public EntityWindBeastTearingPalm(World Par6World, double Par7double, double Par8double, double Par9double) {
        super(Par6World, Par7double, Par8double, Par9double);
        field_70159_w *= 0.6D;
        field_70181_x *= 0.6D;
        field_70179_y *= 0.6D;
        func_70105_a(9.75F, 0.75F);

    }

    public void func_70071_h_() {
        field_70142_S = field_70165_t;
        field_70137_T = field_70163_u;
        field_70136_U = field_70161_v;
        super.func_70071_h_();
        // Runs the parent step a second time, hit check included, so it travels about twice its
        // velocity each tick; skipped once the first step has ended it.
        if (!this.field_70128_L) super.func_70071_h_();
        float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        // Yaw in degrees from horizontal velocity, read later by the knockback. Travel toward +x
        // gives 90.
        this.field_70177_z = (float) (Math.atan2(field_70159_w, field_70179_y) * 180.0D / Math.PI);

        float offset = 5.25F;

        // The loop runs 38 times with two particles each. Jitter is nextDouble*2.6-0.3, which
        // falls in [-0.3, 2.3), so the cloud leans toward positive x and z rather than centring on
        // the path.
        for (int i = 0; i < 38; i++) {

            field_70170_p.func_72869_a("witchMagic", this.field_70165_t - this.field_70159_w * offset + this.field_70146_Z.nextDouble() * 2.6D - 0.3D, this.field_70163_u - this.field_70181_x * offset - 0.5D, this.field_70161_v - this.field_70179_y * offset + this.field_70146_Z.nextDouble() * 2.6D - 0.3D, this.field_70159_w, this.field_70181_x, this.field_70179_y);

            field_70170_p.func_72869_a("witchMagic", this.field_70165_t - this.field_70159_w * offset + this.field_70146_Z.nextDouble() * 2.6D - 0.3D, this.field_70163_u - this.field_70181_x * offset - 0.5D, this.field_70161_v - this.field_70179_y * offset + this.field_70146_Z.nextDouble() * 2.6D - 0.3D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        }

        // The test is exact equality, so removal happens only on the update where the counter
        // reads 160.
        if (field_70173_aa == 160) this.func_70106_y();
    }

    protected float func_70185_h() {
        return 0.0F;
    }

    protected void func_70184_a(MovingObjectPosition Par1MovingObjectPosition) {
        // Damage, explosion and the removal that follows all happen only where field_72995_K is
        // false.
        if (!this.field_70170_p.field_72995_K) {
            if (Par1MovingObjectPosition.field_72308_g != null) {
                Par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) damage);
                // The explosion is centred on the projectile with radius 5, and the thrower is
                // named as its source.
                this.field_70170_p.func_72885_a(this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionRadius, false, false);
                // The push below is the sine and cosine of the yaw times 64*0.5/21, about 1.52
                // horizontally, plus 0.1 upward.
                float partialTicks = 1.0F;
                int j = (int) (Par1MovingObjectPosition.field_72308_g.field_70167_r + (Par1MovingObjectPosition.field_72308_g.field_70163_u - Par1MovingObjectPosition.field_72308_g.field_70167_r) * partialTicks + 1.62D - Par1MovingObjectPosition.field_72308_g.field_70129_M);
                // push the hit entity along the projectile's flight direction
                Par1MovingObjectPosition.field_72308_g.func_70024_g(-MathHelper.func_76126_a(field_70177_z * 3.141593F / -180.0F) * 64 * 0.5F / 21.0, 0.1D, MathHelper.func_76134_b(field_70177_z * 3.141593F / -180.0F) * 64 * 0.5F / 21.0);
            } else
            {
                // A block hit still explodes, but the projectile is named as its source.
                this.field_70170_p.func_72885_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionRadius, false, false);
            }
            // Removed after either branch, so one palm hits only once.
            this.func_70106_y();
        }
    }
}
