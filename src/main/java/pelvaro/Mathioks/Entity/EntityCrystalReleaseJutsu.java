/*
 * A projectile that damages the first living entity it strikes and then grows a crystal shell
 * around that entity's floored position over later calls. func_70184_a stores the position in i,
 * j, k and sets hit. After that, func_70071_h_ counts calls in counter: on the first it places a
 * ring of crystalBlockLowest at layer j, on the tenth crystalBlockDown at j+1, and on the
 * twentieth crystalTopBlock at j+2. On the twenty-third call it removes itself. Each ring covers
 * eight positions and skips the centre column.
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

public class EntityCrystalReleaseJutsu extends EntityThrowable
{
	/**
	 * Set only by the three-argument thrower constructor and passed as a float to func_70097_a on
	 * a hit.
	 */
	private double damage;
	private boolean Water;
	/**
	 * These hold the floored coordinates of the living entity that was hit. They stay 0 until
	 * func_70184_a sets them, and are read only once hit is true.
	 */
	private int i;
	private int j;
	private int k;
	/**
	 * This constructor and the coordinate constructor leave damage at its default 0.0, so a hit
	 * from an entity built by either passes 0 to func_70097_a.
	 */
	public EntityCrystalReleaseJutsu(World world)
	{
		super(world);
		this.field_70159_w *= 1.0D;
		this.field_70181_x *= 1.0D;
		this.field_70179_y *= 1.0D;
	}

	public EntityCrystalReleaseJutsu(World world, EntityLivingBase thrower, double damage)
	{
		super(world, thrower);
		this.field_70159_w *= 1.0D;
		this.field_70181_x *= 1.0D;
		this.field_70179_y *= 1.0D;
		this.damage = damage;
	}
	
	public EntityCrystalReleaseJutsu(World world, double d, double d2, double d3)
	{
		super(world, d,d2,d3);
		this.field_70159_w *= 1.0D;
		this.field_70181_x *= 1.0D;
		this.field_70179_y *= 1.0D;

	}
	
	@Override
	public void func_70071_h_()
	{
		
		this.field_70142_S = this.field_70165_t;
	    this.field_70137_T = this.field_70163_u;
	    this.field_70136_U = this.field_70161_v;
	    super.func_70071_h_();
		// After the parent update, the position fields are advanced a second time by plain
		// addition of the per-step values. This method runs no hit test for that extra step.
		this.field_70165_t += this.field_70159_w;
	    this.field_70163_u += this.field_70181_x;
	    this.field_70161_v += this.field_70179_y;
	    
		float f2 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		this.field_70177_z = ((float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / 3.141592653589793D));
		
		float offset = 3.25F;
		
		
		// After a hit the crystal grows layer by layer around the target: ground ring, then middle, then top
		if(hit){
			// counter advances once per call, starting with the first call in which hit is already
			// true. So the ground ring appears on that same call, the middle ring nine calls
			// later, and the top ring ten after that.
			counter++;
			if(counter==23){
				// The checks for 23, 20, 10 and 1 use distinct values, so at most one branch acts
				// per call whatever their order.
				this.func_70106_y();
				
			}
			if(counter==20){
				// This is the top ring at j+2 with crystalTopBlock. Every placement first passes
				// func_147437_c.
				if(field_70170_p.func_147437_c(i+1, j+2, k+1)){
					   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j+2, k+1, ModBlocks.crystalTopBlock, 0,3);
				   }
				   if(field_70170_p.func_147437_c(i+1, j+2, k)){
					   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j+2, k, ModBlocks.crystalTopBlock, 0,3);
				   }
				   if(field_70170_p.func_147437_c(i+1, j+2, k-1)){
					   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j+2, k-1, ModBlocks.crystalTopBlock, 0,3);
				   }
				   if(field_70170_p.func_147437_c(i, j+2, k+1)){
					   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i, j+2, k+1, ModBlocks.crystalTopBlock, 0,3);
				   }
				   if(field_70170_p.func_147437_c(i, j+2, k-1)){
					   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i, j+2, k-1, ModBlocks.crystalTopBlock, 0,3);
				   }
				   if(field_70170_p.func_147437_c(i-1, j+2, k+1)){
					   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j+2, k+1, ModBlocks.crystalTopBlock, 0,3);
				   }
				   if(field_70170_p.func_147437_c(i-1, j+2, k)){
					   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j+2, k, ModBlocks.crystalTopBlock, 0,3);
				   }
				   if(field_70170_p.func_147437_c(i-1, j+2, k-1)){
					   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j+2, k-1, ModBlocks.crystalTopBlock, 0,3);
				   }
			}
			if(counter==10){
				// The middle ring at j+1 uses crystalBlockDown.
				if(field_70170_p.func_147437_c(i+1, j+1, k+1)){
					   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j+1, k+1, ModBlocks.crystalBlockDown, 0,3);
				   }
				   if(field_70170_p.func_147437_c(i+1, j+1, k)){
					   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j+1, k, ModBlocks.crystalBlockDown, 0,3);
				   }
				   if(field_70170_p.func_147437_c(i+1, j+1, k-1)){
					   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i+1, j+1, k-1, ModBlocks.crystalBlockDown, 0,3);
				   }
				   if(field_70170_p.func_147437_c(i, j+1, k+1)){
					   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i, j+1, k+1, ModBlocks.crystalBlockDown, 0,3);
				   }
				   if(field_70170_p.func_147437_c(i, j+1, k-1)){
					   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i, j+1, k-1, ModBlocks.crystalBlockDown, 0,3);
				   }
				   if(field_70170_p.func_147437_c(i-1, j+1, k+1)){
					   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j+1, k+1, ModBlocks.crystalBlockDown, 0,3);
				   }
				   if(field_70170_p.func_147437_c(i-1, j+1, k)){
					   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j+1, k, ModBlocks.crystalBlockDown, 0,3);
				   }
				   if(field_70170_p.func_147437_c(i-1, j+1, k-1)){
					   JutsuLogic.setBlockWithoutReplacing(field_70170_p, i-1, j+1, k-1, ModBlocks.crystalBlockDown, 0,3);
				   }
			}
			if(counter==1){
				// The ground ring sits at the target's own layer j. Unlike EntityCrystalFruit,
				// nothing is placed below j.
				if(field_70170_p.func_147437_c(i+1, j, k+1)){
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
	
	/**
	 * Returns 0.1F, where EntityCrystalFruit and EntityDustDetachmentWorld return 0.0F.
	 */
	protected float func_70185_h()
    {
        return 0.1F;
    }
    private int counter = 0;
	protected void func_70184_a(MovingObjectPosition movingObjectPosition)
	{
		// This method never removes the projectile. If it runs again on another living entity
		// before removal, it deals damage again and replaces i, j, k, so the rings still to come
		// centre on the newer target.
		if(movingObjectPosition.field_72308_g != null && movingObjectPosition.field_72308_g instanceof EntityLivingBase)
	    {
			movingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float)damage);
			
			 i = MathHelper.func_76128_c(movingObjectPosition.field_72308_g.field_70165_t);
		     j = MathHelper.func_76128_c(movingObjectPosition.field_72308_g.field_70163_u);
		     k=    MathHelper.func_76128_c(movingObjectPosition.field_72308_g.field_70161_v);
			// hit is set only after i, j and k are written, so the first counted call already sees
			// the target's coordinates.
			hit = true;
	    }
	}
	
	private boolean hit = false;

}
