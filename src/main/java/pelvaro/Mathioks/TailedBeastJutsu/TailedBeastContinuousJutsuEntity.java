/*
 * Flies as a thrown projectile that, each tick while field_72995_K is false, looks for entities in
 * a small box around itself, damages the nearby EntityLiving or non-owner player, explodes and
 * removes itself; a direct hit through func_70184_a also explodes. The damage value comes only
 * from the thrower constructor, and every explosion uses the fixed radius. The entity refuses all
 * damage to itself and keeps an invulnerable flag in data-watcher slot 10. It removes itself once
 * field_70173_aa reaches 550, even if nothing was hit.
 */
package pelvaro.Mathioks.TailedBeastJutsu;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class TailedBeastContinuousJutsuEntity extends EntityThrowable
{
    /**
     * Set only by the thrower constructor; an instance made with just a World keeps 0.0, so its
     * contact hits deal no damage.
     */
    private double damage;

    /**
     * Shared by all three explosion calls, cast to float each time.
     */
    private final int explosionRadius = 5;

    public TailedBeastContinuousJutsuEntity(World par1World)
    {
            super(par1World);
            this.field_70159_w *= 1.0D * 1.0D;
            this.field_70181_x *= 1.0D * 1.0D;
            this.field_70179_y *= 1.0D * 1.0D;

            // Only this constructor sets the 2.3125 by 2.3125 size; the thrower constructor keeps
            // the size inherited from EntityThrowable.
            this.func_70105_a(2.3125f, 2.3125f);
    }

    public TailedBeastContinuousJutsuEntity(World par1World, EntityLivingBase par2EntityLivingBase, double damage)
    {
            super(par1World, par2EntityLivingBase);
            this.field_70159_w *= 1.0D * 1.0D;
            this.field_70181_x *= 1.0D * 1.0D;
            this.field_70179_y *= 1.0D * 1.0D;
            this.damage = damage;

    }

    @Override
    protected float func_70185_h()
    {
            // Zero means EntityThrowable subtracts nothing from vertical motion each tick, so the
            // flight path does not drop.
            return 0.0F;
    }

    @Override
    public void func_70071_h_()
    {
            super.func_70071_h_();

            if (this.field_70173_aa >= 550)
                    this.func_70106_y();


            // The box spans 1.0 on each side of the position, so at x=10 it covers 9 to 11; the
            // list can include this entity and the thrower.
            List list = this.field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 1.0D, this.field_70163_u - 1.0D, this.field_70161_v - 1.0D, this.field_70165_t + 1.0D, this.field_70163_u + 1.0D, this.field_70161_v + 1.0D));
            // Without a thrower no contact hits happen, because the owner is needed both for the
            // damage source and for the player check.
            if (this.func_85052_h() == null) {
                return;
            }
            for (int i = 0; list.size() > i; i++)
            {
                    if (!this.field_70170_p.field_72995_K)
                    {
                            Entity entity = (Entity) list.get(i);
                            String user = this.func_85052_h().func_110124_au().toString();

                            // EntityPlayer is not an EntityLiving, so players reach the else
                            // branch, where the owner is skipped by comparing func_110124_au
                            // strings; any other living entity takes the full damage.
                            if (entity instanceof EntityLiving)
                            {
                                    float multiplier = 1.0f;

                                    entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
                                    this.field_70170_p.func_72885_a(this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, (float)this.explosionRadius, false, false); // create the explosion with the correct radius
                                    this.func_70106_y();
                            }
                            else if (entity instanceof EntityPlayer && !entity.func_110124_au().toString().equals(user))
                            {
                                    float multiplier = 1.0f;

                                    // Players take one hundredth of the damage, for example 500.0
                                    // becomes 5.0.
                                    entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage / 100.0f);
                                    this.field_70170_p.func_72885_a(this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, (float)this.explosionRadius, false, false); // create the explosion with the correct radius
                                    this.func_70106_y();
                            }
                    }
            }
    }

    @Override
    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
    {
            // If it hit something, explode
            if (!this.field_70170_p.field_72995_K)
            {
                    // Unlike contact hits, an impact explodes whatever was hit and without any
                    // owner check.
                    this.field_70170_p.func_72885_a(this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, (float)this.explosionRadius, false, false); // create the explosion with the correct radius
                    this.func_70106_y(); // remove the Entity from the world
            }
    }

    /**
     * Returns true if other Entities should be prevented from moving through this Entity.
     */
    @Override
    public boolean func_70067_L()
    {
            return false;
    }


    /**
     * Whether the invulnerable flag in the data watcher is set.
     */
    public boolean isInvulnerable()
    {
            // Reads the byte registered in func_70088_a, so that registration must happen before
            // this is called.
            return this.field_70180_af.func_75683_a(10) == 1;
    }

    /**
     * Sets the invulnerable flag in the data watcher.
     */
    public void setInvulnerable(boolean invulnerable)
    {
        this.field_70180_af.func_75692_b(10, (byte)(invulnerable ? 1 : 0));
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        // Refuses every hit, so the entity cannot be hurt whatever the invulnerable flag holds.
        return false;
    }

    @Override
    protected void func_70088_a()
    {
        this.field_70180_af.func_75682_a(10, new Byte((byte)0));
    }
}
