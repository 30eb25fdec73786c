/*
 * Large fire projectile, 2.3125 blocks on each side, that flies without falling and is removed
 * after 350 ticks or on entering water. While at height 110 or above it switches on the world's
 * rain and thunder flags. On the server, when it hits a living entity and has a shooter, it deals
 * the constructor damage, ignites the target and tries to place fire in up to 25 air cells around
 * the target's floored position. FlameDragonItem creates it with the player as shooter.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Jutsu.JutsuLogic;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class FlameDragonEntity  extends EntityThrowable
{
    /**
     * Set only by the three-argument constructor; the world-only constructor leaves it at 0.0.
     */
    private double damage;
    
    /**
     * Builds an entity with no shooter, which never passes the shooter check in func_70184_a.
     */
    public FlameDragonEntity(World world)
    {
    	super(world);
    	field_70159_w *= 1.0;
        field_70181_x *= 1.0;
        field_70179_y *= 1.0;
        float value = 0.4F; 
        func_70105_a(2.3125F, 2.3125F);
    }

    public FlameDragonEntity(World world, EntityLivingBase shooter, double damage)
    {
        super(world, shooter);
        field_70159_w *= 1.0;
        field_70181_x *= 1.0;
        field_70179_y *= 1.0;
        this.damage = damage;
        // Same size as the world-only constructor, applied again because this path does not go
        // through it.
        func_70105_a(2.3125F, 2.3125F);
    }
    
    /**
     * Zero removes EntityThrowable's per-tick downward pull on vertical motion.
     */
    @Override
    protected float func_70185_h()
    {
        return 0.0F;
    }
    
    
    public void func_70071_h_()
    {
        super.func_70071_h_();
        // 350 ticks is 17.5 seconds at 20 ticks per second, more than twice the fireball's
        // 150-tick cap.
        if (this.field_70173_aa >= 350)
        {
            func_70106_y();
        }
        if (func_70090_H())
        {
            func_70106_y();
        }
        // The flags live in the world info, so they stay on after the dragon is gone; each is
        // written only when not already set, and nothing here turns them off.
        if (this.field_70163_u >= 110){
        if ((field_70170_p.func_72912_H().func_76059_o()) == false) {
        	field_70170_p.func_72912_H().func_76084_b(true);
        }
        if ((field_70170_p.func_72912_H().func_76061_m()) == false) {
        	field_70170_p.func_72912_H().func_76069_a(true);
        }
      }
    }

    protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
    {
    	// On the client, or with no shooter, the impact is ignored entirely and the entity is not
    	// removed here.
    	if (!this.field_70170_p.field_72995_K && this.func_85052_h() != null)
    	{
    		if ((par1MovingObjectPosition.field_72308_g != null) && ((par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)))
    		{
    			// The constructor damage is cast to float and used as is, with no per-target
    			// scaling like the fireball's calculateDamage.
    			par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
    			par1MovingObjectPosition.field_72308_g.func_70015_d(4);
    			// The fire center is the target's position floored to whole blocks, e.g. x 10.7, y
    			// 64.0, z -3.2 gives (10, 64, -4).
    			int i = MathHelper.func_76128_c(par1MovingObjectPosition.field_72308_g.field_70165_t);
    			int j = MathHelper.func_76128_c(par1MovingObjectPosition.field_72308_g.field_70163_u);
    			int k = MathHelper.func_76128_c(par1MovingObjectPosition.field_72308_g.field_70161_v);
    	              

    			// An entity hit has no struck face, so the center stays on the target; a side
    			// would step it one block as in the fireball: 0 and 1 y, 2 and 3 z, 4 and 5 x.
    			int side = par1MovingObjectPosition.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK ? MathHelper.func_76128_c(par1MovingObjectPosition.field_72310_e) : -1;

    			if (side == 0)
    			{
    				--j;
    			}

    			if (side == 1)
    			{
    				++j;
                      }

    			if (side == 2)
    			{
    				--k;
    			}

    			if (side == 3)
    			{
    				++k;
    			}

    			if (side == 4)
    			{
    				--i;
    			}

    			if (side == 5)
    			{
    				++i;
    			}
    			// Same 25-cell pattern as the fireball: the center and its four horizontal
    			// neighbours on each height from j-2 to j+2, each written only when func_147437_c
    			// is true for that cell.
    			if (this.field_70170_p.func_147437_c(i, j, k))
    			{
    				JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i , j , k , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i, j, k + 1))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i , j , k + 1 , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i, j, k - 1))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i , j , k - 1 , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i + 1, j, k))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i + 1 , j , k , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i - 1, j, k))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i - 1 , j , k , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i, j + 1, k))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i , j + 1 , k , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i, j + 1, k + 1))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i , j + 1 , k + 1 , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i, j + 1, k - 1))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i , j + 1 , k - 1 , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i + 1, j + 1, k))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i + 1 , j + 1 , k , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i - 1, j + 1, k))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i - 1 , j + 1 , k , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i, j - 1, k))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i , j - 1 , k , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i, j - 1, k + 1))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i , j - 1 , k + 1 , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i, j - 1, k - 1))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i , j - 1 , k - 1 , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i + 1, j - 1, k))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i + 1 , j - 1 , k , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i - 1, j - 1, k))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i - 1 , j - 1 , k , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i, j + 2, k))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i , j + 2 , k , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i, j + 2, k + 1))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i , j + 2 , k + 1 , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i, j + 2, k - 1))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i , j + 2 , k - 1 , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i + 1, j + 2, k))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i + 1 , j + 2 , k , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i - 1, j + 2, k))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i - 1 , j + 2 , k , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i, j - 2, k))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i , j - 2 , k , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i, j - 2, k + 1))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i , j - 2 , k + 1 , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i, j - 2, k - 1))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i , j - 2 , k - 1 , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i + 1, j - 2, k))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i + 1 , j - 2 , k , Blocks.field_150480_ab);
                  }
                  if (this.field_70170_p.func_147437_c(i - 1, j - 2, k))
                  {
                	  JutsuLogic.setBlockWithoutReplacing(this.field_70170_p, i - 1 , j - 2 , k , Blocks.field_150480_ab);
                  }


                  this.func_70106_y();
                  }

                  // A hit on a block or a non-living entity skips damage and fire but still
                  // removes the dragon.
                  this.func_70106_y();
              }
    }

    /**
     * Unlike the fireball, this returns true.
     */
    public boolean func_70067_L()
    {
        return true;
    }

    /**
     * Attacks on the dragon are refused by returning false and change nothing.
     */
    public boolean func_70097_a(DamageSource par1DamageSource, float par2)
    {
        return false;
    }

    /**
     * Data watcher slot 10 holds a byte starting at 0, shared by the two accessors below.
     */
    protected void func_70088_a()
    {
        this.field_70180_af.func_75682_a(10, Byte.valueOf((byte) 0));
    }
    
    
    public boolean isInvulnerable()
    {
    	// True only for byte 1; setInvulnerable stores 1 or 0.
    	return this.field_70180_af.func_75683_a(10) == 1;
    }
    
    public void setInvulnerable(boolean par1)
    {
    	this.field_70180_af.func_75692_b(10, Byte.valueOf((byte) (par1 ? 1 : 0)));
    }
    
}
