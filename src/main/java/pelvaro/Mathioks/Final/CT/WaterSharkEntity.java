/*
 * A slower projectile: both constructors scale the three motion fields by 0.7. The world-only
 * constructor also sets a 1.3125 by 1.3125 size and leaves damage at 0.0. Like WaterGunshotEntity,
 * it is removed after 200 ticks, refuses incoming damage and keeps an invulnerable byte in watcher
 * slot 10. On the server, an impact damages a living target at full strength when a player threw
 * it and at two thirds otherwise.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.ExtendedPlayer;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class WaterSharkEntity extends EntityThrowable
{
    /**
     * Not final; it stays 0.0 unless the three-argument constructor sets it.
     */
    private double damage;

    private int explosionRadius = 2;


    public WaterSharkEntity(World world)
    {
        super(world);
     

        
		this.field_70159_w *= 0.7D;
		this.field_70181_x *= 0.7D;
		this.field_70179_y *= 0.7D;
		float size = 0.4F;

		this.func_70105_a(1.3125F, 1.3125F);

    }
    public WaterSharkEntity(World world, EntityLivingBase thrower, double damage2)
    {
        super(world, thrower);
        
        this.field_70159_w *= 0.7D;
		this.field_70181_x *= 0.7D;
		this.field_70179_y *= 0.7D;
        this.damage = damage2;
    }

    @Override
    protected float func_70185_h()
    {
        return 0F;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        
        // Same 200-tick limit as the gunshot.
        if (this.field_70173_aa >= 200)
        {
            this.func_70106_y();
        }
        
    }

    @Override
    protected void func_70184_a(MovingObjectPosition hit)
    {
        // All impact effects run on the server only.
        if (!field_70170_p.field_72995_K)
        {
        
            
        if (hit.field_72308_g != null && hit.field_72308_g instanceof EntityLivingBase) {

                // A null thrower fails this instanceof test and takes the reduced branch. Example:
                // damage 9 deals 9F from a player and 6F otherwise.
                if (func_85052_h() instanceof EntityPlayer) {
                	EntityPlayer player = ((EntityPlayer)func_85052_h());
                    ExtendedPlayer props = ExtendedPlayer.get(player);

                    hit.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()),(float)damage);
   
                } else {
                	// Thrown by a non-player: reduced damage
                	hit.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) damage * 2.0F / 3.0F);

                }

            
                // Removed only after damaging a living target; an entity hit that is not living
                // matches neither this branch nor the null check below, so the shark keeps flying.
                func_70106_y();

            
        }

        // A null entity means a block was struck, which also removes the shark; unlike the
        // gunshot, it places no water.
        if (hit.field_72308_g == null) {

            func_70106_y();
        }
            
        }
    }
    @Override
    public boolean func_70067_L()
    {
        return false;
    }
    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
        return false;
    }
    @Override
    protected void func_70088_a()
    {
        // Same slot 10 layout as WaterGunshotEntity: byte 0 at the start, and 1 once
        // setInvulnerable(true) is called.
        this.field_70180_af.func_75682_a(10, Byte.valueOf((byte) 0));
    }

    public boolean isInvulnerable()
    {
        return this.field_70180_af.func_75683_a(10) == 1;
    }

    public void setInvulnerable(boolean invulnerable)
    {
        this.field_70180_af.func_75692_b(10, Byte.valueOf((byte) (invulnerable ? 1 : 0)));
    }
}
