/*
 * A throwable entity that lands a single contact hit. Its fields field_70159_w, field_70181_x and
 * field_70179_y are multiplied by 1, so they keep the superclass values, and func_70071_h_ removes
 * it once field_70173_aa reaches 25. When field_72995_K is false and func_70184_a finds an
 * EntityLivingBase in field_72308_g, the target takes a fixed 6.0F and func_70015_d(15). The
 * entity then removes itself and fills free cells at and around the target with
 * ModBlocks.blockAmaterasu; other hit results change nothing.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class SharinganKagutsuchiSwordThrowEntity extends EntityThrowable
{
	/**
	 * Sets a 0.5F by 0.5F size; the multiplications by 1 leave the three fields unchanged.
	 */
	public SharinganKagutsuchiSwordThrowEntity(World par1World)
	    {
	        super(par1World);
	        this.field_70159_w *= 1;
	        this.field_70181_x *= 1;
	        this.field_70179_y *= 1;
	        this.func_70105_a(0.5F, 0.5F);
	    }
	 
	  /**
	   * No func_70105_a call here, unlike the one-argument constructor.
	   */
	  public SharinganKagutsuchiSwordThrowEntity(World par1World, EntityLivingBase par2EntityPlayer)
		 {
		        super(par1World, par2EntityPlayer);
		        this.field_70159_w *= 1;
		        this.field_70181_x *= 1;
		        this.field_70179_y *= 1;
		    }

		    @Override
			protected float func_70185_h()
		    {
		        return 0.0F;
		    }

		    /**
		     * Called to update the entity's position/logic.
		     */
		    @Override
		    public void func_70071_h_()
		    {
		        this.field_70142_S = this.field_70165_t;
		        this.field_70137_T = this.field_70163_u;
		        this.field_70136_U = this.field_70161_v;
		        super.func_70071_h_();
		        // The lifetime check runs only when field_72995_K is false; at field_70173_aa 25
		        // the entity is removed whether or not it hit anything.
		        if(!field_70170_p.field_72995_K && field_70173_aa >= 25)
		        {
		        	this.func_70106_y();
		        }
		    }

		    @Override
			protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
		    {
		        if (!this.field_70170_p.field_72995_K)
		        {
		            if (par1MovingObjectPosition.field_72308_g != null)
		            {
		                // A hit with a null field_72308_g, or with an entity that is not an
		                // EntityLivingBase, does nothing, and the entity carries on until the age
		                // limit.
		                if(par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)
		                {
		                	par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()),6.0F);
		                	par1MovingObjectPosition.field_72308_g.func_70015_d(15);
		                	// Removal comes before the block placement, which still runs to the
		                	// end of this call.
		                	this.func_70106_y();
		                
		                if(par1MovingObjectPosition.field_72308_g == this.func_85052_h())
		                {
		                	
		                }
		                int x = MathHelper.func_76128_c(par1MovingObjectPosition.field_72308_g.field_70165_t);
		    	 		int y = MathHelper.func_76128_c(par1MovingObjectPosition.field_72308_g.field_70163_u);
		    	 		int z = MathHelper.func_76128_c(par1MovingObjectPosition.field_72308_g.field_70161_v);
		    	 		// An entity hit has no struck face, so the floored entity position stays;
		    	 		// sides 0 to 5 would shift it one block along y, z or x.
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
		    	 		           	 		
		    	 		// Three cells in a vertical line, y-1 to y+1 at the target's x and z, each
		    	 		// filled only if func_147437_c reports true. For example, a target floored
		    	 		// to (2, 65, 7) covers y 64, 65 and 66.
		    	 		if(field_70170_p.func_147437_c(x, y, z))
		    	 			{
		    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y, z, ModBlocks.blockAmaterasu,0,3);
		    	 			}
		    	 		
		
		    	 		if(field_70170_p.func_147437_c(x, y-1, z))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y-1, z, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		    	 		
		    	 		if(field_70170_p.func_147437_c(x, y+1, z))
	    	 			{
	    	 			JutsuLogic.setBlockWithoutReplacing(field_70170_p, x, y+1, z, ModBlocks.blockAmaterasu,0,3);
	    	 			}
		                }
		                
		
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
		     * Registers slot 10 as byte 0, which isInvulnerable and setInvulnerable read and
		     * write; func_70097_a returns false regardless of it.
		     */
		    @Override
			protected void func_70088_a()
		    {
		        this.field_70180_af.func_75682_a(10, Byte.valueOf((byte)0));
		    }
		    
		    public boolean isInvulnerable()
		    {
		        return this.field_70180_af.func_75683_a(10) == 1;
		    }

		    public void setInvulnerable(boolean par1)
		    {
		        this.field_70180_af.func_75692_b(10, Byte.valueOf((byte)(par1 ? 1 : 0)));
		    }
}
