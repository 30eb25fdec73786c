/*
 * A motionless 3-block projectile that stays where the parent constructor places it, because its
 * velocity is zeroed and its gravity is 0. On the server, each impact with a living entity other
 * than the thrower deals the stored damage directly. Impacts do not remove it, so it can keep
 * hitting until it is removed at 100 ticks.
 */
package pelvaro.Mathioks.Final.CT;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class DustReleaseDetachmentWorldEntity extends EntityThrowable {

    private double damage;

    public DustReleaseDetachmentWorldEntity(World par1World) {
        super(par1World);
    }

    public DustReleaseDetachmentWorldEntity(World world, EntityLivingBase player, double damage) {
        super(world, player);
        this.field_70159_w *= 0;
        this.field_70181_x *= 0;
        this.field_70179_y *= 0;
        func_70105_a(3.0F, 3.0F);

        this.damage = damage;
    }

    protected float func_70185_h() {
        return 0;
    }

    @Override
    public void func_70071_h_() {
        // Copies the current position into the last-tick position before the parent update runs.
        // Previous and current positions therefore start each tick equal.
        field_70142_S = field_70165_t;
        field_70137_T = field_70163_u;
        field_70136_U = field_70161_v;

        super.func_70071_h_();

        // The 100-tick removal is checked only on the server.
        if (!this.field_70170_p.field_72995_K && field_70173_aa >= 100) {
            this.func_70106_y();
        }
    }

    @Override
    protected void func_70184_a(MovingObjectPosition object) {
        if (!field_70170_p.field_72995_K) {
            if (object.field_72308_g != null && object.field_72308_g instanceof EntityLivingBase) {
                EntityLivingBase entityHit = (EntityLivingBase) object.field_72308_g;
                // The thrower is skipped, so the caster is never hit by its own projectile.
                if (entityHit != this.func_85052_h()) {
                    entityHit.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) damage);
                }
            }
        }
    }

    @Override
    public boolean func_70067_L() {
        // Unlike the other projectiles here it is collidable, though func_70097_a still refuses
        // all damage.
        return true;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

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
