/*
 * Fire projectile that flies in a straight line, because gravity is zero, at a hundred times the
 * speed its base constructor gives it. Impacts are handled on the server only. When it hits a
 * living entity, it damages the entity through a source naming this projectile and its thrower and
 * sets the entity burning. It then tries to put an Amaterasu block one block above the impact
 * point, or above the target's position shifted toward the recorded hit face.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityAmaterasu extends EntityThrowable
{
	/**
	 * Damage dealt on a living hit; stays 0.0 unless the projectile was built with the constructor
	 * that takes a value.
	 */
	private double damage;
	
    public EntityAmaterasu(World par1World) {
        super(par1World);
        this.field_70159_w *= 100.0D;
        this.field_70181_x *= 100.0D;
        this.field_70179_y *= 100.0D;
    }
    
    public EntityAmaterasu(World par1World, EntityLivingBase par2EntityLivingBase, double dmg) {
        super(par1World, par2EntityLivingBase);
        this.field_70159_w *= 100.0D;
        this.field_70181_x *= 100.0D;
        this.field_70179_y *= 100.0D;
        damage = dmg;
    }
    
    public EntityAmaterasu(World par1World, double par2,double par3,double par4) {
        super(par1World, par2, par3, par4);
        this.field_70159_w *= 100.0D;
        this.field_70181_x *= 100.0D;
        this.field_70179_y *= 100.0D;
    }
    
    /**
     * Zero gravity keeps the flight path straight.
     */
    protected float func_70185_h()
    {
        return 0.0F;
    }
    
    protected void func_70184_a(MovingObjectPosition mop)
    {
        if (!this.field_70170_p.field_72995_K)
        {
            // For a block hit these fields come from the trace; for an entity hit they are
            // replaced below by the target's position. The fire is placed relative to them.
            int x = mop.field_72311_b, y = mop.field_72312_c, z = mop.field_72309_d;
            
            if (mop.field_72308_g != null && mop.field_72308_g instanceof EntityLivingBase)
            {
           	   x=15;

       		   mop.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
       		   // Passes 4*20 = 80 as the burn duration.
       		   mop.field_72308_g.func_70015_d(4*20);
       		   
       		   x = MathHelper.func_76128_c(mop.field_72308_g.field_70165_t);
               y = MathHelper.func_76128_c(mop.field_72308_g.field_70163_u);
               z = MathHelper.func_76128_c(mop.field_72308_g.field_70161_v);
               // Shifts the floored target position one block by face index: 0 and 1 change y, 2
               // and 3 change z, 4 and 5 change x, and any other value changes nothing. For
               // example, a target at (10.7, 64.0, -3.2) floors to (10, 64, -4); side 1 makes y
               // 65, so the fire goes to (10, 66, -4).
               int side = MathHelper.func_76128_c(mop.field_72310_e);
               if (side == 0) {
                  --y;
               }

               if (side == 1) {
                  ++y;
               }

               if (side == 2) {
                  --z;
               }

               if (side == 3) {
                  ++z;
               }

               if (side == 4) {
                  --x;
               }

               if (side == 5) {
                  ++x;
               }
      	
            }
            

            // Fire goes only into an air block at y+1, so an impact under a ceiling places
            // nothing.
            if (this.field_70170_p.func_147437_c( x,  y+1,  z))
            {
           	
            	JutsuLogic.setBlockWithoutReplacing( this.field_70170_p,  x, y+1,  z,ModBlocks.blockAmaterasu, 0, 3);

            }
            // Removed on every impact, whether or not the fire was placed.
            this.func_70106_y();
            
        }
    }    
}
