/*
 * A zero-gravity thrown projectile that lives at most 200 ticks. On an impact handled on the
 * server, it damages a struck living entity, credited to the thrower. It then explodes with
 * strength 6 at its own position and removes itself. Blocks and non-living entities trigger only
 * the explosion.
 */
package pelvaro.Mathioks.Final.CT.Menma;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class SpirallingRingEntity extends EntityThrowable {
    private double damage;
    private final int explosionRadius = 6;

    public SpirallingRingEntity(World p_i1776_1_) {
        super(p_i1776_1_);
        this.field_70159_w *= 1;
        this.field_70181_x *= 1;
        this.field_70179_y *= 1;
        this.func_70105_a(0.3125F, 0.3125F);
    }

    public SpirallingRingEntity(World p_i1777_1_, EntityLivingBase p_i1777_2_, double damage) {
        super(p_i1777_1_, p_i1777_2_);
        this.field_70159_w *= 1;
        this.field_70181_x *= 1;
        this.field_70179_y *= 1;
        this.damage = damage;
    }

    protected float func_70185_h() {
        return 0.0F;
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        if(this.field_70173_aa >= 200){
            this.func_70106_y();
        }
    }

    protected void func_70184_a(MovingObjectPosition mov) {
        if (!this.field_70170_p.field_72995_K) {
            if(mov.field_72308_g!=null&&mov.field_72308_g instanceof EntityLivingBase) {
                mov.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float)damage);
            }
            // The explosion and removal run for every server-side impact, whether or not an entity
            // was damaged.
            this.field_70170_p.func_72885_a(this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, (float)6, false, false);
            this.func_70106_y();
        }
    }
    public boolean func_70067_L() {
        return false;
    }

    public boolean func_70097_a(DamageSource source, float par2){
        return false;
    }

    /**
     * The slot 10 byte backs the isInvulnerable and setInvulnerable pair, as in
     * RasenShurikenEntity.
     */
    protected void func_70088_a() {
        this.field_70180_af.func_75682_a(10, (byte)0);
    }
    public boolean isInvulnerable() { return this.field_70180_af.func_75683_a(10) == 1; }
    public void setInvulnerable(boolean invulnerable) { this.field_70180_af.func_75692_b(10, (byte)(invulnerable ? 1 : 0));
    }
}
