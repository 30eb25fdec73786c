package pelvaro.Mathioks.Entity;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Expanding flame ring: stays where the caster stood and sends out a ring of lava fire that
 * widens by half a block each tick up to 8 blocks. Living entities the ring front passes take the
 * damage and are set alight; the caster is spared. The ring is spent once fully widened.
 */
public class EntityLavaRing extends EntityDamagingJutsu {

	private static final double MAX_RADIUS = 8.0D;

	public EntityLavaRing(World world) {
		super(world);
	}

	public EntityLavaRing(World world, EntityLivingBase thrower, double damage) {
		super(world, thrower, damage);
		// Zeroed so the ring stays where it was cast instead of flying off with the throw.
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Cleared again each tick so nothing moves it.
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
		// Grows 0.5 a tick: tick 16 gives 8.0 and still burns, tick 17 gives 8.5 and ends the
		// ring.
		double radius = this.field_70173_aa * 0.5D;
		if (radius > MAX_RADIUS) {
			this.func_70106_y();
			return;
		}
		for (int i = 0; i < 24; i++) {
			double angle = this.field_70146_Z.nextDouble() * Math.PI * 2.0D;
			this.field_70170_p.func_72869_a("flame", this.field_70165_t + Math.cos(angle) * radius, this.field_70163_u - 1.0D, this.field_70161_v + Math.sin(angle) * radius, 0.0D, 0.05D, 0.0D);
		}
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		EntityLivingBase thrower = this.func_85052_h();
		// Square box from 3 below to 2 above; the distance check below narrows it to the ring.
		List list = this.field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(this.field_70165_t - radius, this.field_70163_u - 3.0D, this.field_70161_v - radius, this.field_70165_t + radius, this.field_70163_u + 2.0D, this.field_70161_v + radius));
		for (Object o : list) {
			EntityLivingBase target = (EntityLivingBase) o;
			if (target == thrower) {
				continue;
			}
			double dx = target.field_70165_t - this.field_70165_t;
			double dz = target.field_70161_v - this.field_70161_v;
			// Horizontal distance only; the box bounds the height.
			double dist = Math.sqrt(dx * dx + dz * dz);
			// Only the ring front, the outermost block, burns.
			if (dist > radius - 1.0D && dist <= radius) {
				// The band is 1 block wide and moves 0.5 a tick, so a target standing still is in
				// it on two ticks running. At 3.7 blocks that is radius 4.0 and radius 4.5.
				target.func_70097_a(DamageSource.func_76356_a(this, thrower), (float) this.damage);
				target.func_70015_d(5);
			}
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		// The ring stands still; nothing it touches stops it.
	}
}
