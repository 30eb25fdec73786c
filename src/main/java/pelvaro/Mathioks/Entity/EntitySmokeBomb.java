package pelvaro.Mathioks.Entity;

import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Smoke bomb: thrown, or dropped at a position, it bursts where it lands into a smoke cloud of 4
 * blocks that lasts 100 ticks. Mobs inside the cloud lose sight of their target.
 */
public class EntitySmokeBomb extends EntityThrowable {

	private static final double RADIUS = 4.0D;
	private static final int CLOUD_TICKS = 100;
	private boolean burst = false;
	private int cloudTicks = 0;

	public EntitySmokeBomb(World world) {
		super(world);
	}

	public EntitySmokeBomb(World world, EntityLivingBase thrower) {
		super(world, thrower);
	}

	public EntitySmokeBomb(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (!this.burst) {
			return;
		}
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
		for (int i = 0; i < 20; i++) {
			this.field_70170_p.func_72869_a("largesmoke", this.field_70165_t + this.field_70146_Z.nextGaussian() * 1.5D, this.field_70163_u + this.field_70146_Z.nextDouble() * 2.0D, this.field_70161_v + this.field_70146_Z.nextGaussian() * 1.5D, 0.0D, 0.02D, 0.0D);
		}
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		List list = this.field_70170_p.func_72872_a(EntityLiving.class, AxisAlignedBB.func_72330_a(this.field_70165_t - RADIUS, this.field_70163_u - 2.0D, this.field_70161_v - RADIUS, this.field_70165_t + RADIUS, this.field_70163_u + 3.0D, this.field_70161_v + RADIUS));
		for (Object o : list) {
			((EntityLiving) o).func_70624_b(null);
		}
		if (++this.cloudTicks >= CLOUD_TICKS) {
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70184_a(MovingObjectPosition mop) {
		// The bomb bursts on its first impact, which must not be its own thrower.
		if (mop.field_72308_g == null || mop.field_72308_g != this.func_85052_h()) {
			this.burst = true;
		}
	}
}
