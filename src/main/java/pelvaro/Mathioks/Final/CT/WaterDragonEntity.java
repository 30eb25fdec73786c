/*
 * Defines a projectile with no gravity that flies straight at 1.2 times its starting speed and
 * expires after 200 ticks. On the server it deals a fixed damage and applies a potion effect to a
 * living entity it strikes. Any impact, whether a block or an entity, removes it. It ignores
 * incoming attacks and reports itself as not collidable, and it keeps an invulnerability byte in
 * data watcher slot 10.
 */
package pelvaro.Mathioks.Final.CT;

import pelvaro.Mathioks.PotionEffectUtils;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class WaterDragonEntity extends EntityThrowable {
	
	/**
	 * Only the three-argument constructor sets this. An entity made with the world-only
	 * constructor keeps 0.0 and deals no damage.
	 */
	private double damage;
	private int explosionRadius = 2;
	
	public WaterDragonEntity(World world) {
		super(world);
		 // Each motion component grows by a fifth, so 1.0 becomes 1.2, which raises speed without
		 // changing direction.
		 field_70159_w *= 1.2D;
	     field_70181_x *= 1.2D;
	     field_70179_y *= 1.2D;
	     float hitboxSize = 0.4F;
	     // Only this constructor sets the 2.5 size; the thrower constructor keeps whatever size
	     // the parent sets.
	     this.func_70105_a(2.5F, 2.5F); // Large hitbox so the projectile is easier to hit
	}

	public WaterDragonEntity(World Par4World,EntityLivingBase Par5EntityLivingBase, double damage)
	   {
	       super(Par4World, Par5EntityLivingBase);
	       field_70159_w *= 1.2D;
	       field_70181_x *= 1.2D;
	       field_70179_y *= 1.2D;
	       this.damage = damage;
	   }
	
	
	
	@Override
    protected float func_70185_h()
    {
        // With zero gravity the vertical motion is not pulled down each tick, so the path stays
        // straight.
        return 0F;
    }

	@Override
	public void func_70071_h_() {
	    super.func_70071_h_();
	    // The age check runs after the parent tick, so at 200 ticks the projectile is removed even
	    // if it never hit anything.
	    if (this.field_70173_aa >= 200) this.func_70106_y();
    }
	

	@Override
	protected void func_70184_a(MovingObjectPosition par1MovingObjectPosition) {
	    if (!this.field_70170_p.field_72995_K) {
	        // Entity hit: apply damage and small potion
	        if (par1MovingObjectPosition.field_72308_g != null && (par1MovingObjectPosition.field_72308_g instanceof EntityLivingBase)) {
	            final EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;
	            // Damage is cast from double to float, so 12.0 becomes 12.0F. The damage source
	            // names this entity, with the thrower as its cause.
	            par1MovingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
	            // Use attribution-safe potion apply so the effect is attributed to the caster
                PotionEffectUtils.applyEffectWithPlayerCause(caster, (EntityLivingBase) par1MovingObjectPosition.field_72308_g, new PotionEffect(Potion.field_76427_o.field_76415_H, 200, -10));
	        }
            // This sits outside the entity branch, so block hits and non-living entities also
            // remove the projectile.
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
		// This is true only when the stored byte is exactly 1, so the default 0 reads as false.
		return this.field_70180_af.func_75683_a(10) == 1;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.field_70180_af.func_75692_b(10, invulnerable ? Byte.valueOf((byte) 1) : Byte.valueOf((byte) 0));
	}
}
