/*
 * A projectile that moves several steps per call and, when it strikes a living entity, fills the
 * empty positions of a 3-wide, 3-deep, 4-high box around that entity's floored position with
 * ModBlocks.crystalBlockLowest. The box runs from one layer below the entity to two above it. Of
 * its 36 positions only (i, j, k) and (i, j+1, k) are left out. Each call runs the parent update
 * up to twice, removes the entity once field_70173_aa reaches 160, sets field_70177_z from the
 * horizontal fields and spawns 24 splash particles trailing behind it.
 */
package pelvaro.Mathioks.Entity;

import pelvaro.Mathioks.Jutsu.JutsuLogic;
import pelvaro.Mathioks.block.ModBlocks;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityCrystalFruit extends EntityThrowable
{
	/**
	 * Builds the projectile with only the world. Damage plays no part in this class: func_70184_a
	 * places blocks but never calls func_70097_a on the struck entity.
	 */
	public EntityCrystalFruit(World world)
	{
		super(world);
	}

	public EntityCrystalFruit(World world, EntityLivingBase thrower)
	{
		super(world, thrower);
		this.field_70159_w *= 1.0D;
		this.field_70181_x *= 1.0D;
		this.field_70179_y *= 1.0D;
	}
	
	/**
	 * The order within a call is: copy the three position fields, run the parent update up to
	 * twice, check the age limit, set field_70177_z, then spawn particles. The particle step still
	 * runs on the call that removed the entity.
	 */
	@Override
	public void func_70071_h_()
	{
		
		// These are copied before super.func_70071_h_() runs; each parent update copies them
		// again, so they end up holding the values from between its two moves.
		this.field_70142_S = this.field_70165_t;
	    this.field_70137_T = this.field_70163_u;
	    this.field_70136_U = this.field_70161_v;
	    super.func_70071_h_();
		// The parent's update runs a second time, hit check included, so the fruit moves about
		// twice its motion each tick.
		if (!this.field_70128_L) super.func_70071_h_();
	    
	    // field_70173_aa is never written in this class, so whatever the parent keeps there is
	    // what gets compared with 160. func_70106_y does not end the method early.
	    if (field_70173_aa >= 160)
	    {
			this.func_70106_y();
	    }
	    
		float f2 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		// The angle is atan2(field_70159_w, field_70179_y) in degrees. For example, field_70159_w
		// = 1 with field_70179_y = 0 gives 90, and field_70159_w = 0 with field_70179_y = 1 gives
		// 0.
		this.field_70177_z = ((float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / 3.141592653589793D));
		
		// Particles sit 3.25 times the per-step values back from the current position, so they
		// trail the projectile. For example, field_70159_w = 0.4 puts the x centre 1.3 behind
		// field_70165_t.
		float offset = 3.25F;
		
		for (int particle = 0; particle < 24; particle++)
	    {
	      // Each particle is shifted at random within [-0.3, 0.3) on both horizontal axes and sits
	      // 0.5 lower. It is passed the entity's own three per-step values as its last three
	      // arguments.
	      this.field_70170_p.func_72869_a("splash", this.field_70165_t - this.field_70159_w * offset + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70163_u - this.field_70181_x * offset - 0.5D, this.field_70161_v - this.field_70179_y * offset + this.field_70146_Z.nextDouble() * 0.6D - 0.3D, this.field_70159_w, this.field_70181_x, this.field_70179_y);
	    }
	}
	
	protected float func_70185_h()
    {
        return 0.0F;
    }

	/**
	 * The centre i, j, k comes from func_76128_c applied to the struck entity's field_70165_t,
	 * field_70163_u and field_70161_v. It does not use this projectile's position or the hit
	 * point.
	 */
	protected void func_70184_a(MovingObjectPosition movingObjectPosition)
	{
		// Any hit that is not on an EntityLivingBase, including one with no entity, does nothing.
		// This method never removes the projectile, so it can strike again until the age limit.
		if(movingObjectPosition.field_72308_g != null && movingObjectPosition.field_72308_g instanceof EntityLivingBase)
	    {
			int i = MathHelper.func_76128_c(movingObjectPosition.field_72308_g.field_70165_t);
		   int j = MathHelper.func_76128_c(movingObjectPosition.field_72308_g.field_70163_u);
		   int k=    MathHelper.func_76128_c(movingObjectPosition.field_72308_g.field_70161_v);
		   
		   
		   //Top layer
		   if(field_70170_p.func_147437_c(i+1, j+2, k+1)){
			   // Each position is tested with func_147437_c before
			   // JutsuLogic.setBlockWithoutReplacing is called, always with the same trailing 0, 3
			   // arguments. Each position appears in only one of the four groups, so the order of
			   // the groups does not change the result.
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j+2, k+1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i+1, j+2, k)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j+2, k, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i+1, j+2, k-1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j+2, k-1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i, j+2, k+1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i, j+2, k+1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i, j+2, k)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i, j+2, k, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i, j+2, k-1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i, j+2, k-1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i-1, j+2, k+1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j+2, k+1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i-1, j+2, k)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j+2, k, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i-1, j+2, k-1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j+2, k-1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   
		   //Second layer
		   if(field_70170_p.func_147437_c(i+1, j+1, k+1)){
			   // Only eight positions here: (i, j+1, k) is skipped, leaving the block directly
			   // above the target's floored position as it is.
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j+1, k+1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i+1, j+1, k)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j+1, k, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i+1, j+1, k-1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j+1, k-1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i, j+1, k+1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i, j+1, k+1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i, j+1, k-1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i, j+1, k-1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i-1, j+1, k+1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j+1, k+1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i-1, j+1, k)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j+1, k, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i-1, j+1, k-1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j+1, k-1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   
		   //Layer below the target
		   if(field_70170_p.func_147437_c(i+1, j-1, k+1)){
			   // This is the full nine-position layer one below j, including the block directly
			   // under the target.
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j-1, k+1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i+1, j-1, k)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j-1, k, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i+1, j-1, k-1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j-1, k-1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i, j-1, k+1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i, j-1, k+1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i, j-1, k)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i, j-1, k, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i, j-1, k-1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i, j-1, k-1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i-1, j-1, k+1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j-1, k+1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i-1, j-1, k)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j-1, k, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i-1, j-1, k-1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j-1, k-1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   
		   //Target's own layer
		   if(field_70170_p.func_147437_c(i+1, j, k+1)){
			   // Eight positions again, with (i, j, k) skipped. Together with the layer above, the
			   // target's two-block column stays open while up to 34 surrounding positions fill.
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j, k+1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i+1, j, k)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j, k, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i+1, j, k-1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j, k-1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i, j, k+1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i, j, k+1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i, j, k-1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i, j, k-1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i-1, j, k+1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j, k+1, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i-1, j, k)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j, k, ModBlocks.crystalBlockLowest, 0,3);
		   }
		   if(field_70170_p.func_147437_c(i-1, j, k-1)){
			   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j, k-1, ModBlocks.crystalBlockLowest, 0,3);
		   }
	    }
	}

}
