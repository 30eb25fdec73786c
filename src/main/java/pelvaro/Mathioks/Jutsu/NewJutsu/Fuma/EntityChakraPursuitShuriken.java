/*
 * A homing projectile. Each update where field_70170_p.field_72995_K is false, handleStrongHoming
 * keeps or picks a target and steers the motion vector (field_70159_w, field_70181_x,
 * field_70179_y) toward it. handleDirectHitboxCheck then hands the first eligible living entity
 * near the position to hitEntity. targetEntityId carries the lock from tick to tick, and hasHit
 * stops damage from being dealt twice through either hitEntity or func_70184_a. setMasteryLevel
 * overwrites searchRange, targetLockRange, maxLifeTicks and homingStrength, so setSearchRange or
 * setHomingStrength must be called after it to take effect.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Fuma;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityChakraPursuitShuriken extends EntityThrowable {

	/**
	 * Cast to float when dealt in hitEntity; the three-argument constructor or setDamage replaces
	 * the default of 18.
	 */
	private double damage = 18;
	private int masteryLevel = 1;
	/**
	 * Set once in hitEntity and checked at the top of each tick and in func_70184_a, so after the
	 * first hit no path can apply damage again.
	 */
	private boolean hasHit = false;

	/**
	 * While field_70173_aa is at most this value (ticks 0 to 8 by default), the thrower is
	 * excluded as a homing target, as a box-scan victim and as a collision victim.
	 */
	private int ownerSafeTicks = 8;
	/**
	 * The projectile calls func_70106_y once field_70173_aa exceeds this; setMasteryLevel can
	 * raise it by up to 40.
	 */
	private int maxLifeTicks = 120;

	// Core tracking
	private double searchRange = 18.0D;
	/**
	 * Fraction of the desired velocity blended in per tick. setMasteryLevel replaces the default
	 * 0.15 with a value between 0.02 and 0.07, so mastery weakens steering compared with the
	 * default.
	 */
	private double homingStrength = 0.15D;

	// Straight chase speed profile
	private double minSpeed = 2.1D;
	/**
	 * clampSpeed rescales any non-zero motion into [minSpeed, maxSpeed] while keeping its
	 * direction.
	 */
	private double maxSpeed = 2.8D;

	// Lock-on memory
	private double targetLockRange = 28.0D;

	/**
	 * -1 means no lock; otherwise the id is resolved again every tick through getTrackedTarget, so
	 * a target that leaves the world drops the lock.
	 */
	private int targetEntityId = -1;
	private int retargetTicks = 0;

	public EntityChakraPursuitShuriken(World world) {
		super(world);
		this.func_70105_a(0.95F, 0.95F);
	}

	public EntityChakraPursuitShuriken(World world, EntityLivingBase shooter) {
		super(world, shooter);
		this.func_70105_a(0.95F, 0.95F);
	}

	public EntityChakraPursuitShuriken(World world, EntityLivingBase shooter, double damage) {
		super(world, shooter);
		this.func_70105_a(0.95F, 0.95F);
		this.damage = damage;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		// Checked after the superclass update so a projectile already marked as hit is removed
		// before it can steer or scan again.
		if (hasHit) {
			this.func_70106_y();
			return;
		}

		updateRotationFromMotion();

		if (!field_70170_p.field_72995_K) {
			// Primary tracking first
			handleStrongHoming();

			// Then collision
			handleDirectHitboxCheck();
		} else {
			spawnClientParticles();
		}

		// Plays a sound on every third value of field_70173_aa (0, 3, 6, ...).
		if (!field_70170_p.field_72995_K && this.field_70173_aa % 3 == 0) {
			field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "random.bow", 0.15F, 1.25F);
		}

		if (this.field_70173_aa > maxLifeTicks) {
			this.func_70106_y();
		}
	}

	/**
	 * A stored lock is kept only while it still passes isValidTarget and its squared distance is
	 * within targetLockRange squared (28 gives 784); otherwise findBestTarget is consulted and its
	 * id recorded. Example with strength 0.15: motion (2.5,0,0) and a target along +z gives
	 * desired (0,0,2.5) and a new motion of (2.125,0,0.375), speed about 2.16, inside the clamp
	 * range.
	 */
	private void handleStrongHoming() {
		EntityLivingBase target = getTrackedTarget();

		if (target == null || !isValidTarget(target) || this.func_70068_e(target) > targetLockRange * targetLockRange) {
			target = findBestTarget();

			if (target != null) {
				targetEntityId = target.func_145782_y();
			} else {
				targetEntityId = -1;
			}
		}

		if (target == null) {
			maintainSpeed();
			return;
		}

		double targetX = target.field_70165_t;
		// Aims at 55% of field_70131_O above the target's base y, while findBestTarget measures to
		// 50%.
		double targetY = target.field_70163_u + (target.field_70131_O * 0.55D);
		double targetZ = target.field_70161_v;

		double dx = targetX - this.field_70165_t;
		double dy = targetY - this.field_70163_u;
		double dz = targetZ - this.field_70161_v;

		double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
		// The projectile is already at the aim point, so the direction would divide by nearly
		// zero; only the speed is kept in range.
		if (len < 0.0001D) {
			maintainSpeed();
			return;
		}

		dx /= len;
		dy /= len;
		dz /= len;

		double currentSpeed = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
		// The desired speed follows the current speed but is held within [minSpeed, maxSpeed], so
		// steering never accelerates beyond maxSpeed.
		if (currentSpeed < minSpeed) currentSpeed = minSpeed;
		if (currentSpeed > maxSpeed) currentSpeed = maxSpeed;

		double desiredX = dx * currentSpeed;
		double desiredY = dy * currentSpeed;
		double desiredZ = dz * currentSpeed;

		// Blend current motion toward the target direction
		this.field_70159_w = (this.field_70159_w * (1.0D - homingStrength)) + (desiredX * homingStrength);
		this.field_70181_x = (this.field_70181_x * (1.0D - homingStrength)) + (desiredY * homingStrength);
		this.field_70179_y = (this.field_70179_y * (1.0D - homingStrength)) + (desiredZ * homingStrength);

		// Blending can shrink the vector on sharp turns. For example, (2.5,0,0) blended 0.15
		// toward (-2.5,0,0) gives 1.75, which is then rescaled to 2.1.
		clampSpeed();
	}

	/**
	 * Scans a cube of half-size 1.15 around the position and hits at most one entity per tick, the
	 * first eligible one in the order the list is returned.
	 */
	private void handleDirectHitboxCheck() {
		double box = 1.15D;
		List list = field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(
				this.field_70165_t - box, this.field_70163_u - box, this.field_70161_v - box,
				this.field_70165_t + box, this.field_70163_u + box, this.field_70161_v + box));

		for (Object obj : list) {
			Entity entity = (Entity) obj;

			if (!(entity instanceof EntityLivingBase)) continue;
			if (entity == this) continue;

			if (entity == this.func_85052_h() && this.field_70173_aa <= ownerSafeTicks) {
				continue;
			}

			hitEntity((EntityLivingBase) entity);
			return;
		}
	}

	/**
	 * hasHit is set before the damage call, so any nested call that re-enters this method returns
	 * at the guard. With no thrower, the damage source falls back to DamageSource.field_76377_j.
	 */
	private void hitEntity(EntityLivingBase target) {
		if (field_70170_p.field_72995_K || hasHit) return;

		hasHit = true;

		EntityLivingBase thrower = this.func_85052_h();
		target.func_70097_a(thrower != null
				? DamageSource.func_76356_a(this, thrower)
				: DamageSource.field_76377_j, (float) damage);

		field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "random.break", 0.9F, 1.35F);
		this.func_70106_y();
	}

	/**
	 * Returns null when no id is stored, when func_73045_a finds nothing, or when the entity it
	 * finds is not living.
	 */
	private EntityLivingBase getTrackedTarget() {
		if (targetEntityId < 0) return null;

		net.minecraft.entity.Entity entity = field_70170_p.func_73045_a(targetEntityId);
		if (entity instanceof EntityLivingBase) {
			return (EntityLivingBase) entity;
		}

		return null;
	}

	/**
	 * Picks, within a cube of half-size searchRange, the candidate with the lowest score =
	 * distanceSq - 12*dot. Example: a target 4 away dead ahead scores 16-12=4, while one 3 away
	 * with dot 0.5 scores 9-6=3 and wins, so distance dominates and heading only breaks near ties.
	 */
	private EntityLivingBase findBestTarget() {
		EntityLivingBase thrower = this.func_85052_h();

		AxisAlignedBB box = AxisAlignedBB.func_72330_a(
				this.field_70165_t - searchRange, this.field_70163_u - searchRange, this.field_70161_v - searchRange,
				this.field_70165_t + searchRange, this.field_70163_u + searchRange, this.field_70161_v + searchRange);

		List list = field_70170_p.func_72872_a(EntityLivingBase.class, box);

		EntityLivingBase bestTarget = null;
		double bestScore = Double.MAX_VALUE;

		double motionLen = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
		// With near-zero motion the forward vector is zero, every dot is 0 and fails the 0.5 test,
		// so a motionless projectile never acquires a target.
		double forwardX = motionLen > 0.0001D ? this.field_70159_w / motionLen : 0.0D;
		double forwardY = motionLen > 0.0001D ? this.field_70181_x / motionLen : 0.0D;
		double forwardZ = motionLen > 0.0001D ? this.field_70179_y / motionLen : 0.0D;

		for (Object obj : list) {
			EntityLivingBase target = (EntityLivingBase) obj;

			if (!isValidTarget(target)) continue;
			if (target == thrower && this.field_70173_aa <= ownerSafeTicks) continue;

			double dx = target.field_70165_t - this.field_70165_t;
			double dy = (target.field_70163_u + target.field_70131_O * 0.5D) - this.field_70163_u;
			double dz = target.field_70161_v - this.field_70161_v;

			double distanceSq = dx * dx + dy * dy + dz * dz;
			// Skips candidates closer than 0.1 blocks, where the direction vector would be
			// unstable.
			if (distanceSq < 0.01D) continue;

			double distance = Math.sqrt(distanceSq);
			double dirX = dx / distance;
			double dirY = dy / distance;
			double dirZ = dz / distance;

			double dot = forwardX * dirX + forwardY * dirY + forwardZ * dirZ;

			// Only consider targets roughly ahead of the flight direction
			if (dot < 0.50D) continue;

			double score = distanceSq - (dot * 12.0D);

			if (score < bestScore) {
				bestScore = score;
				bestTarget = target;
			}
		}

		return bestTarget;
	}

	/**
	 * Rejects null, entities with field_70128_L set, those whose func_110143_aJ() is zero or
	 * below, and the thrower during the safe window.
	 */
	private boolean isValidTarget(EntityLivingBase target) {
		if (target == null) return false;
		if (target.field_70128_L) return false;
		if (target.func_110143_aJ() <= 0.0F) return false;
		if (target == this.func_85052_h() && this.field_70173_aa <= ownerSafeTicks) return false;
		return true;
	}

	private void maintainSpeed() {
		clampSpeed();
	}

	/**
	 * Motion of near-zero length is left untouched because it has no direction to scale. Example:
	 * speed 3.5 is scaled by 0.8 to 2.8. If the setters make minSpeed exceed maxSpeed, the
	 * maxSpeed comparison runs last, so every speed becomes maxSpeed.
	 */
	private void clampSpeed() {
		double speed = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
		if (speed < 0.0001D) return;

		double targetSpeed = speed;
		if (targetSpeed < minSpeed) targetSpeed = minSpeed;
		if (targetSpeed > maxSpeed) targetSpeed = maxSpeed;

		this.field_70159_w = (this.field_70159_w / speed) * targetSpeed;
		this.field_70181_x = (this.field_70181_x / speed) * targetSpeed;
		this.field_70179_y = (this.field_70179_y / speed) * targetSpeed;
	}

	/**
	 * Yaw is atan2(x, z) in degrees, so motion (0,0,1) gives 0 and (1,0,0) gives 90. Pitch is the
	 * climb angle over the horizontal speed. With no horizontal motion, the previous angles stay.
	 */
	private void updateRotationFromMotion() {
		double horizontal = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);

		if (horizontal > 0.0001D) {
			this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);
			this.field_70125_A = (float) (Math.atan2(this.field_70181_x, horizontal) * 180.0D / Math.PI);
		}
	}

	/**
	 * crit and magicCrit appear on even ticks and smoke on every third tick, so tick 6 spawns all
	 * three.
	 */
	private void spawnClientParticles() {
		if (this.field_70173_aa % 2 == 0) {
			field_70170_p.func_72869_a("crit", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);
			field_70170_p.func_72869_a("magicCrit", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);
		}

		if (this.field_70173_aa % 3 == 0) {
			field_70170_p.func_72869_a("smoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);
		}
	}

	/**
	 * A living entity that is not the protected thrower goes to hitEntity. Anything else (a block,
	 * a non-living entity, or the thrower during its safe window) ends with the sound and
	 * func_70106_y, so the projectile still disappears without dealing damage.
	 */
	protected void func_70184_a(MovingObjectPosition mop) {
		if (field_70170_p.field_72995_K || hasHit) return;

		if (mop.field_72308_g != null && mop.field_72308_g instanceof EntityLivingBase) {
			EntityLivingBase thrower = this.func_85052_h();
			if (mop.field_72308_g != thrower || this.field_70173_aa > ownerSafeTicks) {
				hitEntity((EntityLivingBase) mop.field_72308_g);
				return;
			}
		}

		field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "random.anvil_land", 0.35F, 1.8F);
		this.func_70106_y();
	}

	protected float func_70185_h() {
		return 0.0008F;
	}

	/**
	 * Writes every tunable value, so a reloaded projectile keeps its mastery-derived ranges,
	 * speeds and current lock id.
	 */
	@Override
	public void func_70014_b(NBTTagCompound nbt) {
		nbt.func_74780_a("damage", damage);
		nbt.func_74768_a("masteryLevel", masteryLevel);
		nbt.func_74757_a("hasHit", hasHit);
		nbt.func_74768_a("ownerSafeTicks", ownerSafeTicks);
		nbt.func_74768_a("maxLifeTicks", maxLifeTicks);

		nbt.func_74780_a("searchRange", searchRange);
		nbt.func_74780_a("homingStrength", homingStrength);
		nbt.func_74780_a("minSpeed", minSpeed);
		nbt.func_74780_a("maxSpeed", maxSpeed);

		nbt.func_74780_a("targetLockRange", targetLockRange);
		nbt.func_74768_a("targetEntityId", targetEntityId);
		nbt.func_74768_a("retargetTicks", retargetTicks);
	}

	/**
	 * Each key is read only if present, so an older or partial tag leaves the matching field at
	 * its current value.
	 */
	@Override
	public void func_70037_a(NBTTagCompound nbt) {
		if (nbt.func_74764_b("damage")) damage = nbt.func_74769_h("damage");
		if (nbt.func_74764_b("masteryLevel")) masteryLevel = nbt.func_74762_e("masteryLevel");
		if (nbt.func_74764_b("hasHit")) hasHit = nbt.func_74767_n("hasHit");
		if (nbt.func_74764_b("ownerSafeTicks")) ownerSafeTicks = nbt.func_74762_e("ownerSafeTicks");
		if (nbt.func_74764_b("maxLifeTicks")) maxLifeTicks = nbt.func_74762_e("maxLifeTicks");

		if (nbt.func_74764_b("searchRange")) searchRange = nbt.func_74769_h("searchRange");
		if (nbt.func_74764_b("homingStrength")) homingStrength = nbt.func_74769_h("homingStrength");
		if (nbt.func_74764_b("minSpeed")) minSpeed = nbt.func_74769_h("minSpeed");
		if (nbt.func_74764_b("maxSpeed")) maxSpeed = nbt.func_74769_h("maxSpeed");

		if (nbt.func_74764_b("targetLockRange")) targetLockRange = nbt.func_74769_h("targetLockRange");
		if (nbt.func_74764_b("targetEntityId")) targetEntityId = nbt.func_74762_e("targetEntityId");
		if (nbt.func_74764_b("retargetTicks")) retargetTicks = nbt.func_74762_e("retargetTicks");
	}

	public void setDamage(double damage) {
		this.damage = damage;
	}

	public double getDamage() {
		return damage;
	}

	/**
	 * Example at mastery 50: searchRange 22, targetLockRange 33, maxLifeTicks 145 (integer
	 * division, 50/2=25), homingStrength 0.045. The range bonuses cap from mastery 100, lifetime
	 * from 80, and homing above 100.
	 */
	public void setMasteryLevel(int masteryLevel) {
		this.masteryLevel = masteryLevel;

		// Ranges and lifetime grow with mastery, up to a fixed bonus
		this.searchRange = 18.0D + Math.min(8.0D, masteryLevel * 0.08D);
		this.targetLockRange = 28.0D + Math.min(10.0D, masteryLevel * 0.10D);
		this.maxLifeTicks = 120 + Math.min(40, masteryLevel / 2);

		// Small mastery scaling only
		double bonusHoming = masteryLevel * 0.0005D;
		this.homingStrength = 0.02D + bonusHoming;

		// Cap homing strength
		if (this.homingStrength > 0.07D) {
			this.homingStrength = 0.07D;
		}
	}

	public int getMasteryLevel() {
		return masteryLevel;
	}

	public void setSearchRange(double searchRange) {
		this.searchRange = searchRange;
	}

	public double getSearchRange() {
		return searchRange;
	}

	public void setHomingStrength(double homingStrength) {
		this.homingStrength = homingStrength;
	}

	public double getHomingStrength() {
		return homingStrength;
	}

	public void setMinSpeed(double minSpeed) {
		this.minSpeed = minSpeed;
	}

	public double getMinSpeed() {
		return minSpeed;
	}

	public void setMaxSpeed(double maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	public double getMaxSpeed() {
		return maxSpeed;
	}
}
