/*
 * Fires a projectile with no gravity whose starting velocity is made a hundred times larger. When
 * it hits a living entity on the server, it spawns a RinneganTengaiEntity 35 blocks above its own
 * position. On any impact, the server removes the projectile.
 */
package pelvaro.Mathioks.Final.CT;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityShootMeteor extends EntityThrowable {

    public EntityShootMeteor(World par1World) {
        super(par1World);
        this.field_70159_w *= 100.0;
        this.field_70181_x *= 100.0;
        this.field_70179_y *= 100.0;
    }

    /**
     * The velocity the EntityThrowable constructor set from the thrower is multiplied by 100 on
     * each axis.
     */
    public EntityShootMeteor(World par1World, EntityLivingBase par2EntityPlayer) {
        super(par1World, par2EntityPlayer);
        this.field_70159_w *= 100.0;
        this.field_70181_x *= 100.0;
        this.field_70179_y *= 100.0;
    }

    public EntityShootMeteor(World par1World, double par2, double par3, double par4) {
        super(par1World, par2, par3, par4);
        this.field_70159_w *= 100.0;
        this.field_70181_x *= 100.0;
        this.field_70179_y *= 100.0;
    }

    /**
     * Zero gravity keeps the sped-up projectile on a straight line.
     */
    @Override
    protected float func_70185_h() {
        return 0.0f;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition par1) {
        // Only the server spawns the follow-up entity, so clients never create a copy.
        if (par1.field_72308_g != null && par1.field_72308_g instanceof EntityLivingBase && !this.field_70170_p.field_72995_K) {
            RinneganTengaiEntity projectile = new RinneganTengaiEntity(this.field_70170_p);
            projectile.func_70107_b(this.field_70165_t, this.field_70163_u + 35.0, this.field_70161_v);
            this.field_70170_p.func_72838_d(projectile);
        }
        if (!this.field_70170_p.field_72995_K) {
            this.func_70106_y();
        }
    }
}
