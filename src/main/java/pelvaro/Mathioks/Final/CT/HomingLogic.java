package pelvaro.Mathioks.Final.CT;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;

/**
 * Steering for homing projectiles: finds the nearest living entity within the range, other than
 * the thrower, and turns the projectile's motion toward it at its current speed.
 */
public class HomingLogic {

	private final EntityThrowable projectile;
	private final double range;
	private EntityLivingBase target;

	public HomingLogic(EntityThrowable projectile, double range) {
		this.projectile = projectile;
		this.range = range;
	}

	/**
	 * Keeps a living target still within range, or picks the nearest new one.
	 */
	public boolean hasTarget() {
		// A kept target is dropped once it is dead or out of range, then a fresh search runs.
		if (this.target != null && this.target.func_70089_S() && this.projectile.func_70032_d(this.target) <= this.range) {
			return true;
		}
		this.target = null;
		// Starting at range means entities in the box corners, farther than range, are never
		// picked.
		double best = this.range;
		List list = this.projectile.field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(
				this.projectile.field_70165_t - this.range, this.projectile.field_70163_u - this.range, this.projectile.field_70161_v - this.range,
				this.projectile.field_70165_t + this.range, this.projectile.field_70163_u + this.range, this.projectile.field_70161_v + this.range));
		for (Object o : list) {
			EntityLivingBase candidate = (EntityLivingBase) o;
			// The thrower is skipped so the shot never turns back on its own caster.
			if (candidate == this.projectile.func_85052_h() || !candidate.func_70089_S()) {
				continue;
			}
			double dist = this.projectile.func_70032_d(candidate);
			// With <=, a tie goes to whichever entity comes later in the list.
			if (dist <= best) {
				best = dist;
				this.target = candidate;
			}
		}
		return this.target != null;
	}

	/**
	 * Points the motion at the target's middle, keeping the projectile's speed; without a target
	 * the motion is left as it is.
	 */
	public void updateHoming() {
		if (!hasTarget()) {
			return;
		}
		double dx = this.target.field_70165_t - this.projectile.field_70165_t;
		// Aims at mid-height: the target's feet y plus half its height.
		double dy = this.target.field_70163_u + this.target.field_70131_O / 2.0F - this.projectile.field_70163_u;
		double dz = this.target.field_70161_v - this.projectile.field_70161_v;
		double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
		double speed = Math.sqrt(this.projectile.field_70159_w * this.projectile.field_70159_w
				+ this.projectile.field_70181_x * this.projectile.field_70181_x
				+ this.projectile.field_70179_y * this.projectile.field_70179_y);
		// Near zero the division would blow up, or there is no speed to redirect, so motion stays.
		if (dist < 1.0E-4D || speed < 1.0E-4D) {
			return;
		}
		this.projectile.field_70159_w = dx / dist * speed;
		this.projectile.field_70181_x = dy / dist * speed;
		this.projectile.field_70179_y = dz / dist * speed;
	}
}
