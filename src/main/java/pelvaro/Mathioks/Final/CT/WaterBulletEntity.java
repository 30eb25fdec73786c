package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.CNPC.CustomNPCIntegration;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Straight-flying water projectile whose damage is computed through CustomNPCIntegration when it
 * strikes a living entity.
 */
public class WaterBulletEntity extends EntityThrowable {
	
	private double damage;
	
	public WaterBulletEntity(World world) {
		super(world);
		 // Multiplying by 1.0 leaves the velocity unchanged.
		 field_70159_w *= 1.0D;
	        field_70181_x *= 1.0D;
	        field_70179_y *= 1.0D;
		
		this.func_70105_a(0.3125F, 0.3125F); // Set smaller hitbox dimensions
	}

	/**
	 * The one-argument constructor leaves damage at 0.0 and this one keeps the default hitbox
	 * size.
	 */
	public WaterBulletEntity(World Par4World,EntityLivingBase Par5EntityLivingBase, double damage)
    {
        super(Par4World, Par5EntityLivingBase);
        field_70159_w *= 1.0D;
        field_70181_x *= 1.0D;
        field_70179_y *= 1.0D;
        this.damage = damage;
    }
	
	
	
	@Override
    protected float func_70185_h()
    {
        return 0F;
    }

	/**
	 * Calculates the final damage dealt by this projectile.
	 *
	 * <p>This method delegates damage calculation to {@link CustomNPCIntegration},
	 * passing the thrower, the target, the "wbulletBase" and "wbulletPct" keys
	 * and the base damage value.</p>
	 * @param target the entity being hit
	 * @return the calculated damage value
	 */
	private float calculateDamage(EntityLivingBase target) {
		return CustomNPCIntegration.calculateDamage(
				this.func_85052_h(), target, "wbulletBase", "wbulletPct", (float) this.damage
		);
	}

	@Override
	public void func_70071_h_() {
	    super.func_70071_h_();
	    // Visual water drips along the bullet path (vanilla "dripWater" particles)
	    float r = 5.25f;
	    int count = 4; // number of drip particles per tick
	    // Particles are spawned on both sides every tick, so they are visual only.
	    for (int i = 0; i < count; ++i) {
	        // Spawn behind and slightly below the projectile center, offset horizontally
	        // with small random jitter for a natural look.
	        this.field_70170_p.func_72869_a("dripWater",
	            this.field_70165_t - (this.field_70159_w * r) + (this.field_70146_Z.nextDouble() * 0.6D) - 0.3D,
	            this.field_70163_u - (this.field_70181_x * r) - 0.5D,
	            this.field_70161_v - (this.field_70179_y * r) + (this.field_70146_Z.nextDouble() * 0.6D) - 0.3D,
	            this.field_70159_w, this.field_70181_x, this.field_70179_y);
	    }
	    // Lifetime cap of 1000 ticks.
	    if (this.field_70173_aa >= 1000) this.func_70106_y();
	}

	@Override
	protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition) {
	    if (!this.field_70170_p.field_72995_K) {

	        // Entity hit: apply damage
	        if (par1MovingObjectPosition.field_72308_g != null && (par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)) {
	            EntityLivingBase target = (EntityLivingBase) par1MovingObjectPosition.field_72308_g;
	            // The passed-in damage is only the base; the final amount comes from the
	            // integration keys.
	            float finalDamage = calculateDamage(target);
	            // The source is this projectile with the thrower as the indirect attacker.
	            par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), finalDamage);
	        }

	        // Any impact ends the bullet, including misses on blocks and non-living entities.
	        this.func_70106_y();
	    }
	}

	@Override
	public boolean func_70067_L() { return false; }

	@Override
	public boolean func_70097_a(DamageSource source, float amount) { return false; }

	// Entity flag so invulnerability can be toggled server-side
	@Override
	protected void func_70088_a() {
		this.field_70180_af.func_75682_a(10, Byte.valueOf((byte) 0));
	}

	public boolean isInvulnerable() {
		return this.field_70180_af.func_75683_a(10) == 1;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.field_70180_af.func_75692_b(10, invulnerable ? Byte.valueOf((byte) 1) : Byte.valueOf((byte) 0));
	}
}
