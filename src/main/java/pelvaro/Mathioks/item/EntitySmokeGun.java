/*
 * A thrown projectile that carries a damage value. Each func_70030_z call first runs the
 * superclass version, then emits ten "cloud" and thirteen "explode" func_72869_a calls around its
 * position, and calls func_70106_y when field_70173_aa equals 100. On impact it damages any entity
 * other than the thrower, then calls func_70106_y when field_72995_K is false.
 */
package pelvaro.Mathioks.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntitySmokeGun extends EntityThrowable
{
    /**
     * Set only by the two three-argument constructors. The World-only constructor leaves it at
     * 0.0.
     */
    private double damage;

    public EntitySmokeGun(World par1World, EntityPlayer par3EntityPlayer, double damage)
    {
        super(par1World, par3EntityPlayer);
        this.damage = damage;
    }

    /**
     * Accepts any EntityLivingBase thrower. When the argument is an EntityPlayer, Java picks the
     * EntityPlayer overload, which does the same work.
     */
    public EntitySmokeGun(World world, EntityLivingBase thrower, double damage) {
        super(world, thrower);
        this.damage = damage;
    }

    public EntitySmokeGun(World par1World)
    {
            super(par1World);
    }

    @Override
    public void func_70030_z()
    {
            super.func_70030_z();

            // Uses equality, not >=, so removal is requested only on the call where field_70173_aa
            // is exactly 100. There is no return afterwards, so the particle calls below still run
            // on that call.
            if (field_70173_aa == 100)
            {
                    func_70106_y();
            }

            // Ten identical cloud calls at the entity's exact position, each with all three
            // trailing arguments zero.
            for (int i = 0; i < 10; ++i) {
                    field_70170_p.func_72869_a("cloud", field_70165_t, field_70163_u, field_70161_v, 0,
                                    0, 0);
            }

            // The thirteen explode calls use fixed offsets of at most 0.5 from the position. The
            // first nine each set exactly one of the last three arguments to 0.2, and the final
            // four set all three to zero.
            field_70170_p.func_72869_a("explode", field_70165_t + 0.2D, field_70163_u, field_70161_v, 0, 0.2D,
                            0);
            field_70170_p.func_72869_a("explode", field_70165_t - 0.2D, field_70163_u, field_70161_v, 0, 0,
                            0.2D);
            field_70170_p.func_72869_a("explode", field_70165_t, field_70163_u + 0.3D, field_70161_v, 0, 0.2D,
                            0);
            field_70170_p.func_72869_a("explode", field_70165_t, field_70163_u - 0.4D, field_70161_v, 0.2D, 0,
                            0);
            field_70170_p.func_72869_a("explode", field_70165_t + 0.1D, field_70163_u, field_70161_v, 0.2D, 0,
                            0);
            field_70170_p.func_72869_a("explode", field_70165_t + 0.2D, field_70163_u - 0.3D, field_70161_v, 0,
                            0.2D, 0);
            field_70170_p.func_72869_a("explode", field_70165_t - 0.2D, field_70163_u + 0.1D, field_70161_v, 0,
                            0, 0.2D);
            field_70170_p.func_72869_a("explode", field_70165_t - 0.4D, field_70163_u + 0.2D, field_70161_v, 0,
                            0.2D, 0);
            field_70170_p.func_72869_a("explode", field_70165_t - 0.1D, field_70163_u - 0.2D, field_70161_v,
                            0.2D, 0, 0);
            field_70170_p.func_72869_a("explode", field_70165_t, field_70163_u, field_70161_v, 0D, 0D, 0D);
            field_70170_p.func_72869_a("explode", field_70165_t + 0.5D, field_70163_u, field_70161_v, 0D, 0D,
                            0D);
            field_70170_p.func_72869_a("explode", field_70165_t - 0.5D, field_70163_u, field_70161_v, 0D, 0D,
                            0D);
            field_70170_p.func_72869_a("explode", field_70165_t, field_70163_u, field_70161_v - 0.5D, 0D, 0D,
                            0D);
    }

    @Override
    protected void func_70184_a(MovingObjectPosition hit)
    {
        // If func_85052_h() returns nothing, no damage is dealt at all. Otherwise any hit entity
        // except the thrower takes the damage cast to float.
        if (this.func_85052_h() != null) {
            EntityLivingBase thrower = this.func_85052_h();
            if (hit.field_72308_g != null && hit.field_72308_g != thrower) {
                hit.field_72308_g.func_70097_a(
                        DamageSource.func_76356_a(this, thrower),
                        (float) damage);
            }
        }

        // Removal follows the damage step and is limited to field_72995_K being false.
        if (!this.field_70170_p.field_72995_K) {
            this.func_70106_y();
        }
    }

    @Override
    protected float func_70185_h()
    {
            return 0.001F;
    }
}
