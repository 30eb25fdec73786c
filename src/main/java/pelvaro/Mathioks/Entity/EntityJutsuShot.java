package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * A jutsu shot that flies straight and is gone after its lifetime. On the server the first living
 * entity it meets but its caster takes the damage and is then held by the shot's effects; the
 * shot is gone on any impact but one with its caster.
 */
public abstract class EntityJutsuShot extends EntityDamagingJutsu {

	public EntityJutsuShot(World world) {
		super(world);
	}

	public EntityJutsuShot(World world, EntityLivingBase thrower, double damage) {
		super(world, thrower, damage);
	}

	public EntityJutsuShot(World world, EntityLivingBase thrower, double damage, double speed) {
		super(world, thrower, damage, speed);
	}

	/** Ticks before the shot is gone. */
	protected abstract int getLifetime();

	/**
	 * What the shot leaves on the target it has just struck for the damage.
	 */
	protected abstract void hold(EntityLivingBase target, EntityPlayer caster);

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.field_70173_aa >= getLifetime()) {
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		// Impacts with the caster are skipped so the shot is not spent on him.
		if (this.field_70170_p.field_72995_K || mop.field_72308_g == this.func_85052_h()) {
			return;
		}
		// Anything else, living or not, ends the shot.
		if (mop.field_72308_g instanceof EntityLivingBase) {
			strike((EntityLivingBase) mop.field_72308_g);
		}
		this.func_70106_y();
	}

	/**
	 * Deals the damage to the target, then holds it.
	 */
	protected void strike(EntityLivingBase target) {
		// Caster is null for a thrower that is not a player; hold must accept that.
		EntityPlayer caster = this.func_85052_h() instanceof EntityPlayer ? (EntityPlayer) this.func_85052_h() : null;
		// Damage comes first, and hold runs whether or not the hit landed.
		target.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), (float) this.damage);
		hold(target, caster);
	}
}
