/*
 * A thrown projectile that curves sideways and, on its first impact, moves its owner to the impact
 * point. Each tick applyCurveBeforeSuper bends the horizontal motion, and then, where
 * field_72995_K is false, a small box scan routes the first eligible living entity through
 * func_70184_a, the same path as collisions reported by the superclass. func_70184_a damages an
 * entity hit, then calls teleportOwner with a spot offset from that entity or above the hit block.
 * The owner comes from func_85052_h or, failing that, from ownerUUIDString.
 */
package pelvaro.Mathioks.Jutsu.NewJutsu.Fuma;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityShurikenTransformation extends EntityThrowable {

	/**
	 * Captured from the thrower's func_110124_au() at construction and saved to NBT, so
	 * getOwnerEntity can still find the owner when func_85052_h returns null.
	 */
	private String ownerUUIDString;

	private int curveDirection = 1;
	private double curveStrength = 0.06D;
	/**
	 * Set at the start of the first accepted func_70184_a call, blocking both the box scan and any
	 * later impact.
	 */
	private boolean impacted = false;
	private int ownerSafeTicks = 6;

	public EntityShurikenTransformation(World world) {
		super(world);
		this.func_70105_a(0.5F, 0.5F);
	}

	public EntityShurikenTransformation(World world, EntityLivingBase thrower) {
		super(world, thrower);
		this.func_70105_a(0.5F, 0.5F);
		if (thrower != null) {
			this.ownerUUIDString = thrower.func_110124_au().toString();
		}
	}

	public void setCurveDirection(int direction) {
		// Zero counts as 1, so only 1 or -1 are stored through this setter; the NBT reader
		// bypasses it.
		this.curveDirection = direction >= 0 ? 1 : -1;
	}

	public void setCurveStrength(double strength) {
		this.curveStrength = strength;
	}

	@Override
	public void func_70071_h_() {
		// Runs before super.func_70071_h_() so the superclass update already sees the bent motion.
		applyCurveBeforeSuper();

		super.func_70071_h_();

		// spin
		this.field_70177_z += 35.0F;
		this.field_70125_A += 35.0F;

		// A sound on every fourth tick, with pitch randomised between 1.5 and 1.65.
		if (!field_70170_p.field_72995_K && this.field_70173_aa % 4 == 0) {
			field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "random.bow", 0.15F, 1.5F + (this.field_70146_Z.nextFloat() * 0.15F));
		}

		if (field_70170_p.field_72995_K) {
			field_70170_p.func_72869_a("crit", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);
			if (this.field_70173_aa % 2 == 0) {
				field_70170_p.func_72869_a("smoke", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);
			}
		}

		if (!field_70170_p.field_72995_K && !impacted) {
			double reach = 0.7D;

			List list = field_70170_p.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(
					this.field_70165_t - reach, this.field_70163_u - reach, this.field_70161_v - reach,
					this.field_70165_t + reach, this.field_70163_u + reach, this.field_70161_v + reach));

			for (Object obj : list) {
				Entity entity = (Entity) obj;

				if (!(entity instanceof EntityLivingBase)) continue;
				if (entity == this.func_85052_h() && this.field_70173_aa <= ownerSafeTicks) continue;
				if (entity == this) continue;

				// Wrapping the entity in a MovingObjectPosition reuses the impact path. The return
				// skips the lifetime check, which is safe because every path through func_70184_a
				// past its guard calls func_70106_y.
				MovingObjectPosition mop = new MovingObjectPosition(entity);
				func_70184_a(mop);
				return;
			}
		}

		// Fixed 60-tick lifetime, with no setter.
		if (this.field_70173_aa > 60) {
			this.func_70106_y();
		}
	}

	/**
	 * The side vector (dirZ, -dirX) is perpendicular to horizontal travel, and curveDirection
	 * picks the side. Decay is 1 - min(t/35, 0.75), so strength 0.06 adds 0.06 at tick 0 and 0.015
	 * from tick 27 on. Example: motion (1,0,0) with direction 1 becomes (1,0,-0.06) and is then
	 * raised to speed 1.35.
	 */
	private void applyCurveBeforeSuper() {
		double horizontalSpeed = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		if (horizontalSpeed < 0.001D) return;

		double dirX = this.field_70159_w / horizontalSpeed;
		double dirZ = this.field_70179_y / horizontalSpeed;

		double sideX = dirZ * curveDirection;
		double sideZ = -dirX * curveDirection;

		double decay = 1.0D - Math.min(this.field_70173_aa / 35.0D, 0.75D);
		double appliedCurve = curveStrength * decay;

		this.field_70159_w += sideX * appliedCurve;
		this.field_70179_y += sideZ * appliedCurve;

		// keep forward momentum
		double total = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
		if (total > 0.0001D) {
			// Raises speed to at least 1.35 (vertical component included) but never lowers a
			// faster throw.
			double target = Math.max(1.35D, total);
			this.field_70159_w = (this.field_70159_w / total) * target;
			this.field_70181_x = (this.field_70181_x / total) * target;
			this.field_70179_y = (this.field_70179_y / total) * target;
		}
	}

	protected void func_70184_a(MovingObjectPosition mop) {
		if (field_70170_p.field_72995_K || impacted) return;

		// Set before the owner check, so a projectile whose owner cannot be found still stops
		// after this one impact.
		impacted = true;

		EntityLivingBase owner = getOwnerEntity();
		if (owner == null || owner.field_70128_L) {
			this.func_70106_y();
			return;
		}

		double targetX;
		double targetY;
		double targetZ;

		if (mop.field_72308_g != null) {
			Entity hit = mop.field_72308_g;

			// behind-target offset
			targetX = hit.field_70165_t + Math.sin(Math.toRadians(hit.field_70177_z)) * 0.6D;
			targetY = hit.field_70163_u;
			targetZ = hit.field_70161_v - Math.cos(Math.toRadians(hit.field_70177_z)) * 0.6D;

			hit.func_70097_a(DamageSource.func_76356_a(this, owner), 4.0F);
		} else {
			// For non-entity hits, the target is centred on the x/z of the hit coordinates, one
			// unit above y.
			targetX = mop.field_72311_b + 0.5D;
			targetY = mop.field_72312_c + 1.0D;
			targetZ = mop.field_72309_d + 0.5D;
		}

		teleportOwner(owner, targetX, targetY, targetZ);

		field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "mob.endermen.portal", 0.8F, 1.1F);
		field_70170_p.func_72908_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, "random.fizz", 0.6F, 1.7F);

		this.func_70106_y();
	}

	/**
	 * Falls back to matching ownerUUIDString against the living entries of field_73010_i. A
	 * malformed string makes UUID.fromString throw, which is swallowed, and null is returned.
	 */
	private EntityLivingBase getOwnerEntity() {
		EntityLivingBase thrower = this.func_85052_h();
		if (thrower != null) return thrower;

		if (ownerUUIDString == null) return null;

		try {
			UUID uuid = UUID.fromString(ownerUUIDString);
			for (Object o : field_70170_p.field_73010_i) {
				if (!(o instanceof EntityLivingBase)) continue;
				EntityLivingBase living = (EntityLivingBase) o;
				if (uuid.equals(living.func_110124_au())) {
					return living;
				}
			}
		} catch (Exception ignored) {}

		return null;
	}

	/**
	 * Players are moved through field_71135_a.func_147364_a while keeping their current angles,
	 * with a sound at the old and at the new spot. Other entities use func_70634_a. Both paths
	 * reset field_70143_R to 0.
	 */
	private void teleportOwner(EntityLivingBase owner, double x, double y, double z) {
		if (owner instanceof EntityPlayerMP) {
			EntityPlayerMP mp = (EntityPlayerMP) owner;
			field_70170_p.func_72908_a(owner.field_70165_t, owner.field_70163_u, owner.field_70161_v, "mob.endermen.portal", 0.8F, 1.3F);
			mp.field_71135_a.func_147364_a(x, y, z, owner.field_70177_z, owner.field_70125_A);
			owner.field_70143_R = 0.0F;
			field_70170_p.func_72908_a(x, y, z, "mob.endermen.portal", 0.8F, 1.0F);
		} else {
			owner.func_70634_a(x, y, z);
			owner.field_70143_R = 0.0F;
		}
	}

	protected float func_70185_h() {
		return 0.01F;
	}

	@Override
	public void func_70014_b(NBTTagCompound nbt) {
		// Skipped when null, so a reload leaves ownerUUIDString null and only func_85052_h can
		// supply the owner.
		if (ownerUUIDString != null) {
			nbt.func_74778_a("ownerUUIDString", ownerUUIDString);
		}
		nbt.func_74768_a("curveDirection", curveDirection);
		nbt.func_74780_a("curveStrength", curveStrength);
		nbt.func_74757_a("impacted", impacted);
		nbt.func_74768_a("ownerSafeTicks", ownerSafeTicks);
	}

	@Override
	public void func_70037_a(NBTTagCompound nbt) {
		if (nbt.func_74764_b("ownerUUIDString")) {
			this.ownerUUIDString = nbt.func_74779_i("ownerUUIDString");
		}
		if (nbt.func_74764_b("curveDirection")) {
			this.curveDirection = nbt.func_74762_e("curveDirection");
		}
		if (nbt.func_74764_b("curveStrength")) {
			this.curveStrength = nbt.func_74769_h("curveStrength");
		}
		if (nbt.func_74764_b("impacted")) {
			this.impacted = nbt.func_74767_n("impacted");
		}
		if (nbt.func_74764_b("ownerSafeTicks")) {
			this.ownerSafeTicks = nbt.func_74762_e("ownerSafeTicks");
		}
	}
}
