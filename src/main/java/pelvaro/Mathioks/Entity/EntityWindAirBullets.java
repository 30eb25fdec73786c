/*
 * A non-falling projectile that takes two superclass steps per update and trails 38 particles per
 * update. It is removed after 120 updates or on its first hit. Its yaw is recomputed from
 * horizontal velocity on every update. The hit handler reads that yaw to push the struck entity
 * along the flight line, scaled by 64*0.5/12, about 2.67, after dealing the damage given to the
 * constructor.
 */
package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityWindAirBullets extends EntityThrowable {
    /**
     * This counts this class's own updates, not superclass steps, so the doubled step does not
     * shorten the 120-update life.
     */
    int deathcounter;
    public int explosionRadius = 5;

    /**
     * Only the thrower constructor sets this; the other two constructors leave it at 0.0.
     */
    private double damage;

    public EntityWindAirBullets(World Par1World) {
        super(Par1World);
        // Halves whatever velocity the superclass constructor left in the three components.
        field_70159_w *= 0.5D;
        field_70181_x *= 0.5D;
        field_70179_y *= 0.5D;
    }

    public EntityWindAirBullets(World Par4World, EntityLivingBase Par5EntityLivingBase, double damage) {
        super(Par4World, Par5EntityLivingBase);
        field_70159_w *= 0.5D;
        field_70181_x *= 0.5D;
        field_70179_y *= 0.5D;
        this.damage = damage;
    }

    public EntityWindAirBullets(World Par6World, double Par7double, double Par8double, double Par9double) {
        super(Par6World, Par7double, Par8double, Par9double);
        field_70159_w *= 0.5D;
        field_70181_x *= 0.5D;
        field_70179_y *= 0.5D;
    }

    public void func_70071_h_() {
        // Previous-tick position is recorded before the superclass moves the entity; each
        // superclass step records it again.
        field_70142_S = field_70165_t;
        field_70137_T = field_70163_u;
        field_70136_U = field_70161_v;
        super.func_70071_h_();
        // The superclass step runs a second time, hit check included, so the projectile travels
        // about twice its velocity per tick.
        if (!this.field_70128_L) super.func_70071_h_();
        float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        // Yaw in degrees from horizontal velocity: moving toward +z gives atan2(0,1) = 0, and
        // moving toward +x gives 90.
        this.field_70177_z = (float) (Math.atan2(field_70159_w, field_70179_y) * 180.0D / Math.PI);

        float offset = 5.25F;

        // Each particle is placed 5.25 velocity-lengths behind the projectile and half a block
        // lower, with x and z jitter in [-0.3, 0.3). At an x velocity of 0.5, that is 2.625 blocks
        // back.
        for (int i = 0; i < 38; i++) {
            field_70170_p.func_72869_a("explode", this.field_70165_t - this.field_70159_w * offset + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70163_u - this.field_70181_x * offset - 0.5D, this.field_70161_v - this.field_70179_y * offset + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
        }
        deathcounter++;
        // At 120 updates the projectile is removed even if it never hit anything.
        if (deathcounter >= 120) this.func_70106_y();
    }

    protected float func_70185_h() {
        return 0.0F;
    }

    protected void func_70184_a(MovingObjectPosition Par1MovingObjectPosition) {
        if (Par1MovingObjectPosition.field_72308_g != null) {
            // Any entity is damaged, living or not, with a source built from this projectile and
            // its thrower.
            Par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) damage);
            float partialTicks = 1.0F;
            int i = (int) (Par1MovingObjectPosition.field_72308_g.field_70169_q + (Par1MovingObjectPosition.field_72308_g.field_70165_t - Par1MovingObjectPosition.field_72308_g.field_70169_q) * partialTicks);
            int j = (int) (Par1MovingObjectPosition.field_72308_g.field_70167_r + (Par1MovingObjectPosition.field_72308_g.field_70163_u - Par1MovingObjectPosition.field_72308_g.field_70167_r) * partialTicks + 1.62D - Par1MovingObjectPosition.field_72308_g.field_70129_M);
            int k = (int) (Par1MovingObjectPosition.field_72308_g.field_70166_s + (Par1MovingObjectPosition.field_72308_g.field_70161_v - Par1MovingObjectPosition.field_72308_g.field_70166_s) * partialTicks);
            // push the hit entity along the projectile's flight direction
            Par1MovingObjectPosition.field_72308_g.func_70024_g(-MathHelper.func_76126_a(field_70177_z * 3.141593F / -180.0F) * 64 * 0.5F / 12.0, 0.1D, MathHelper.func_76134_b(field_70177_z * 3.141593F / -180.0F) * 64 * 0.5F / 12.0);
        }
        // Removal runs for block and entity hits alike, so each bullet hits at most once.
        this.func_70106_y();
    }
}
