package pelvaro.Mathioks.SixPaths;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Thrown bomb that damages a living entity it hits and then explodes where it lands.
 */
public class AnimalPathEggBomb extends EntityThrowable{
	/** The amount of damage to cause **/
	private double damage;

	/**
	 * Without a thrower the damage stays 0, so a direct hit deals nothing beyond the explosion.
	 */
	public AnimalPathEggBomb(World par1World)
	{
		super(par1World);
		this.func_70105_a(0.5F, 0.5F);
	}

	public AnimalPathEggBomb(World par1World, EntityLivingBase par2EntityLivingBase, double par3)
	{
		super(par1World, par2EntityLivingBase);
		this.damage = par3;
		this.func_70105_a(0.5F, 0.5F);
	}

	@Override
	protected void func_70088_a(){
		super.func_70088_a();
	}

	/**
	 * Gets the amount of gravity to apply to the thrown entity with each tick.
	 */
	protected float func_70185_h()
	{
		// Less gravity than a plain throwable, so it arcs flatter.
		return 0.03F;
	}

	/**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		// Removed after 200 ticks so a bomb that never hits anything does not linger.
		if(this.field_70173_aa >= 200){
			this.func_70106_y();
		}

		// Spawn custom particle FX
		if (this.field_70170_p.field_72995_K){
			this.field_70170_p.func_72869_a("fireworksSpark", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0D, -0.05D, 0D);
		}
	}

	/**
	 * Called when this EntityThrowable hits a block or entity.
	 */
	protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition)
	{
		if (!this.field_70170_p.field_72995_K){
			// Only living entities take the direct hit; blocks and other entities go straight to
			// the explosion.
			if (par1MovingObjectPosition.field_72308_g != null && par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase){
				par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
			}
			// Strength 2 explosion with no fire and no block damage, credited to the thrower.
			this.field_70170_p.func_72885_a(this.func_85052_h(), this.field_70165_t, this.field_70163_u, this.field_70161_v, 2.0F, false, false);

			this.func_70106_y();
		}
	}

	@Override
	public boolean func_70067_L()
	{
		// Not collidable, so other entities and attacks pass through it.
		return false;
	}

	@Override
	public boolean func_70097_a(DamageSource par1DamageSource, float par2)
	{
		// Ignores all damage, so it cannot be shot down or destroyed in flight.
		return false;
	}
}
