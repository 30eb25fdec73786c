/*
 * A throwable entity that damages what it touches, then holds still and explodes. The hit handler
 * func_70184_a damages a struck EntityLivingBase, sets start and fills free cells in a five-tall
 * plus-shaped column around the hit point with ModBlocks.blockAmaterasu. Each tick, func_70071_h_
 * removes the entity once field_70173_aa reaches 35 if start is still false. Once start is true,
 * it instead zeroes three fields, counts up counter, fires a CustomExplosion on every tick from 30
 * and removes the entity at 40. Separately, on every tick with a non-null func_85052_h(), entities
 * within one block are damaged and get func_70015_d(12).
 */
package pelvaro.Mathioks.Final.CT;

import java.util.List;

import pelvaro.Mathioks.Jutsu.CustomExplosion;
import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class SharinganKagutsuchiFallingSwordsEntity extends EntityThrowable
{
	/**
	 * Radius passed to every CustomExplosion this entity creates; fixed at 5.
	 */
	private final int explosionRadius = 5;
	/**
	 * Set true by func_70184_a on any hit it handles while field_72995_K is false, and never
	 * reset; it switches func_70071_h_ from the age timeout to the explosion countdown.
	 */
	private boolean start = false;
	/**
	 * Ticks since start became true; it only grows, and reaching 40 ends the entity.
	 */
	private int counter = 0;
	/**
	 * Used for direct hits and the contact pass, and passed to CustomExplosion; only the
	 * three-argument constructor sets it, so the one-argument form leaves it at 0.0.
	 */
	private double damage;
	 /**
	  * Doubles field_70159_w, field_70181_x and field_70179_y after the superclass constructor has
	  * run, and sets a 1.0F by 1.0F size through func_70105_a.
	  */
	 public SharinganKagutsuchiFallingSwordsEntity(World par1World)
	    {
	        super(par1World);
	        this.field_70159_w *= 2;
	        this.field_70181_x *= 2;
	        this.field_70179_y *= 2;
	        this.func_70105_a(1.0F, 1.0F);
	    }
	 
	 /**
	  * Same doubling as the one-argument constructor but without the func_70105_a call;
	  * par2EntityPlayer goes to the superclass and par3 becomes damage.
	  */
	 public SharinganKagutsuchiFallingSwordsEntity(World par1World, EntityLivingBase par2EntityPlayer, double par3)
		 {
		        super(par1World, par2EntityPlayer);
		        this.field_70159_w *= 2;
		        this.field_70181_x *= 2;
		        this.field_70179_y *= 2;
		        damage = par3;
		    }

		    /**
		     * Fixed 0.004F here, where SharinganKagutsuchiSwordThrowEntity returns 0.0F from the
		     * same override.
		     */
		    @Override
			protected float func_70185_h()
		    {
		        return 0.004F;
		    }

		    /**
		     * Called to update the entity's position/logic.
		     */
		    @Override
		    public void func_70071_h_()
		    {
		        // Copies field_70165_t, field_70163_u and field_70161_v into field_70142_S,
		        // field_70137_T and field_70136_U before super.func_70071_h_() runs, so those
		        // three hold the values from the start of the tick.
		        this.field_70142_S = this.field_70165_t;
		        this.field_70137_T = this.field_70163_u;
		        this.field_70136_U = this.field_70161_v;
		        super.func_70071_h_();  
		        // Timeout and countdown both run only when field_72995_K is false.
		        if (!field_70170_p.field_72995_K)
		        {
		        // Without a hit, removal comes at field_70173_aa 35; once start is true this test
		        // no longer applies, so a triggered entity lives by counter alone.
		        if(field_70173_aa >= 35 && start == false)
		        {
		        	this.func_70106_y();
		        }
		        if(start == true)
		        	{
		        	// The three fields are zeroed on every counting tick rather than once, so any
		        	// value set between ticks is cleared again.
		        	counter ++;
		        	this.field_70159_w = 0;
		        	this.field_70181_x = 0;
		        	this.field_70179_y = 0;
		        	// Both thresholds use >=, so counter values 30 through 40 each build and run a
		        	// new CustomExplosion: eleven explosions, the last in the same tick that
		        	// func_70106_y is called at 40.
		        	if(counter >= 30)
		        		{
		        		CustomExplosion explosion = new CustomExplosion(field_70170_p,this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionRadius, (float) damage , false);
			    		explosion.explode();
		        		}
		        	if(counter >= 40)
		        		{
		        		this.func_70106_y();
		        		}
		        	}
		        }
		        // The box spans one block each way from the current position, a 2 by 2 by 2
		        // region. It is fetched every tick on either side, before the field_72995_K test
		        // inside the loop.
		        List list = field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(this.field_70165_t - 1, this.field_70163_u - 1, this.field_70161_v - 1, this.field_70165_t + 1, this.field_70163_u + 1, this.field_70161_v + 1));
		        
		        // With no func_85052_h() the contact pass is skipped entirely, which also keeps
		        // the func_110124_au call below from running on null.
		        if(this.func_85052_h() !=null)
		        {
		        for (int p = 0; p < list.size(); ++p)
		        {
		        	if (!field_70170_p.field_72995_K)
		        	{
		        		Entity entity = (Entity) list.get(p);
		        		// The thrower's func_110124_au string, rebuilt for each listed entity and
		        		// used only by the player branch.
		        		String funString = this.func_85052_h().func_110124_au().toString();
		        		
		        		
		        		// EntityLiving matches get damage and func_70015_d(12) with no thrower
		        		// check; in this library EntityPlayer does not extend EntityLiving, so
		        		// players reach only the branch below. The call is made on every tick that
		        		// an entity stays in the box.
		        		if (entity instanceof EntityLiving)
		        		{
		
		        			entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()),(float)damage);
		        			entity.func_70015_d(12);
		        	}	
						// Players other than the thrower are damaged too
						if(entity instanceof EntityPlayer)
						{
							// Comparing the string forms of func_110124_au leaves out the thrower,
							// while any other player gets the same damage and func_70015_d(12).
							if(!entity.func_110124_au().toString().equals(funString))
							{
			        			entity.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()),(float)damage);
			        			entity.func_70015_d(12);
							}
						}
		        	}
		        }
		        }
		    }

		    /**
		     * Does its work only when field_72995_K is false. An EntityLivingBase in field_72308_g
		     * takes damage and func_70015_d(10) and gets a block column around its own floored
		     * position. Then, for every hit including entity ones, a second column is placed
		     * around field_72311_b, field_72312_c and field_72309_d, shifted by field_72310_e.
		     * Both paths set start.
		     */
		    @Override
			protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
		    {
		        if (!this.field_70170_p.field_72995_K)
		        {
		            if (par1MovingObjectPosition.field_72308_g != null)
		            {
		                if(par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)
		                {
		                	par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()),(float)damage);
		                	par1MovingObjectPosition.field_72308_g.func_70015_d(10);
		                	if(start == false)start = true;
		                
		                if(par1MovingObjectPosition.field_72308_g == this.func_85052_h())
		                {
		                	
		                }
		                int x = MathHelper.func_76128_c(par1MovingObjectPosition.field_72308_g.field_70165_t);
		    	 		int y = MathHelper.func_76128_c(par1MovingObjectPosition.field_72308_g.field_70163_u);
		    	 		int z = MathHelper.func_76128_c(par1MovingObjectPosition.field_72308_g.field_70161_v);
		    	 		// Outside a BLOCK result side is -1, which none of the six tests below
		    	 		// match, so the floored entity position is used unchanged.
		    	 		int side = par1MovingObjectPosition.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK ? MathHelper.func_76128_c(par1MovingObjectPosition.field_72310_e) : -1;
		    	 		if(side == 0)
		    	 			{
		    	 		    y--;
		    	 			}
		    	 		if(side == 1)
		    	 			{
		    	 			y++;
		    	 			}
		    	 		if(side == 2)
		    	 			{
		    	 			z--;
		    	 			}
		    	 		if(side == 3)
		    	 			{
		    	 			z++;
		    	 			}
		    	 		if(side == 4)
		    	 			{
		    	 			x--;
		    	 			}
		    	 		if(side == 5)
		    	 			{
		    	 			x++;
		    	 			}
		    	 		           	 		
		    	 		// Twenty-five cells: on each level from y-2 to y+2, the centre plus its
		    	 		// four neighbours along x and z. Each cell gets ModBlocks.blockAmaterasu,
		    	 		// with 0 and 3, only if func_147437_c reports true for it, so a cell
		    	 		// failing the test is skipped, not overwritten. Example: centre (4, 70, 9)
		    	 		// covers y 68 to 72 at (4,9), (5,9), (3,9), (4,10) and (4,8).
		    	 		if(field_70170_p.func_147437_c(x, y, z))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y, z, ModBlocks.blockAmaterasu,0,3);
		    	 			}
		    	 		
		    	 		if(field_70170_p.func_147437_c(x, y, z+1))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y, z+1, ModBlocks.blockAmaterasu,0,3);
	    	 			}

		    	 		if(field_70170_p.func_147437_c(x, y, z-1))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y, z-1, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 						    	 						    	 		
		    	 		if(field_70170_p.func_147437_c(x+1, y, z))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x+1, y, z, ModBlocks.blockAmaterasu,0,3);
	    	 			}		    	 
						
		    	 		if(field_70170_p.func_147437_c(x-1, y, z))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x-1, y, z, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		
		    	 		if(field_70170_p.func_147437_c(x, y+1, z))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+1, z, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x, y+1, z+1))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+1, z+1, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x, y+1, z-1))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+1, z-1, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x+1, y+1, z))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x+1, y+1, z, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x-1, y+1, z))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x-1, y+1, z, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		
		    	 		if(field_70170_p.func_147437_c(x, y-1, z))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-1, z, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x, y-1, z+1))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-1, z+1, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x, y-1, z-1))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-1, z-1, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x+1, y-1, z))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x+1, y-1, z, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x-1, y-1, z))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x-1, y-1, z, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x, y+2, z))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+2, z, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x, y+2, z+1))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+2, z+1, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x, y+2, z-1))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+2, z-1, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x+1, y+2, z))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x+1, y+2, z, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x-1, y+2, z))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x-1, y+2, z, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x, y-2, z))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-2, z, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x, y-2, z+1))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-2, z+1, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x, y-2, z-1))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-2, z-1, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x+1, y-2, z))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x+1, y-2, z, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		if(field_70170_p.func_147437_c(x-1, y-2, z))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x-1, y-2, z, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		                }
		            }

		            // This part is outside the entity test, so it runs for every hit handled here,
		            // including entity hits that already placed the column above.
		            int x = par1MovingObjectPosition.field_72311_b;
		    		int y = par1MovingObjectPosition.field_72312_c;
		    		int z = par1MovingObjectPosition.field_72309_d;
		    		if(start == false)start = true;
		    		int side = par1MovingObjectPosition.field_72310_e;
		    		// Each side value shifts one block: 0 lowers y, 1 raises y, 2 lowers z, 3
		    		// raises z, 4 lowers x, 5 raises x; any other value leaves the cell as is.
		    		// Example: block (10, 64, -3) with field_72310_e 1 gives centre (10, 65, -3),
		    		// and side 4 would give (9, 64, -3).
		    		if(side == 0)
		    			{
		    		    y--;
		    			}
		    		if(side == 1)
		    			{
		    			y++;
		    			}
		    		if(side == 2)
		    			{
		    			z--;
		    			}
		    		if(side == 3)
		    			{
		    			z++;
		    			}
		    		if(side == 4)
		    			{
		    			x--;
		    			}
		    		if(side == 5)
		    			{
		    			x++;
		    			}
		    		
		    		
		    		
		    		// Same twenty-five-cell plus pattern as the entity branch, built around the
		    		// shifted block position.
		    		if(field_70170_p.func_147437_c(x, y, z))
		    		{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y, z, ModBlocks.blockAmaterasu,0,3);
		    	}
		    		 
		    	 		if(field_70170_p.func_147437_c(x, y, z+1))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y, z+1, ModBlocks.blockAmaterasu,0,3);
		    	 			}

		    	 		if(field_70170_p.func_147437_c(x, y, z-1))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y, z-1, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 						    	 						    	 		
			    	 		if(field_70170_p.func_147437_c(x+1, y, z))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x+1, y, z, ModBlocks.blockAmaterasu,0,3);
		    	 			}		    	 
							
			    	 		if(field_70170_p.func_147437_c(x-1, y, z))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x-1, y, z, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		
			    	 		if(field_70170_p.func_147437_c(x, y+1, z))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+1, z, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x, y+1, z+1))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+1, z+1, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x, y+1, z-1))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+1, z-1, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x+1, y+1, z))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x+1, y+1, z, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x-1, y+1, z))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x-1, y+1, z, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		
			    	 		if(field_70170_p.func_147437_c(x, y-1, z))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-1, z, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x, y-1, z+1))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-1, z+1, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x, y-1, z-1))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-1, z-1, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x+1, y-1, z))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x+1, y-1, z, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x-1, y-1, z))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x-1, y-1, z, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x, y+2, z))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+2, z, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x, y+2, z+1))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+2, z+1, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x, y+2, z-1))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+2, z-1, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x+1, y+2, z))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x+1, y+2, z, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x-1, y+2, z))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x-1, y+2, z, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x, y-2, z))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-2, z, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x, y-2, z+1))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-2, z+1, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x, y-2, z-1))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-2, z-1, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x+1, y-2, z))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x+1, y-2, z, ModBlocks.blockAmaterasu,0,3);
		    	 			}
			    	 		if(field_70170_p.func_147437_c(x-1, y-2, z))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x-1, y-2, z, ModBlocks.blockAmaterasu,0,3);
		    	 			}
		    		
		        }
		    }
		    @Override
		    public boolean func_70067_L()
		    {
		        return false;
		    }

		    /**
		     * Called when the entity is damaged; it ignores all damage.
		     */
		    @Override
		    public boolean func_70097_a(DamageSource par1DamageSource, float par2)
		    {
		        return false;
		    }
		    /**
		     * Registers slot 10 in field_70180_af with byte 0; isInvulnerable and setInvulnerable
		     * rely on that slot existing.
		     */
		    @Override
			protected void func_70088_a()
		    {
		        this.field_70180_af.func_75682_a(10, Byte.valueOf((byte)0));
		    }
		    
		    /**
		     * True only when slot 10 holds 1; func_70097_a above returns false whatever this
		     * reports.
		     */
		    public boolean isInvulnerable()
		    {
		        return this.field_70180_af.func_75683_a(10) == 1;
		    }

		    /**
		     * Stores 1 for true and 0 for false in slot 10.
		     */
		    public void setInvulnerable(boolean par1)
		    {
		        this.field_70180_af.func_75692_b(10, Byte.valueOf((byte)(par1 ? 1 : 0)));
		    }
}
