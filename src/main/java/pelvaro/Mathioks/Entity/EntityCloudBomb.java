package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * A thrown bomb that bursts where it lands into a cloud lasting 100 ticks. Each tick of the cloud
 * it shows its particles and, on the server, works on what is inside.
 */
public abstract class EntityCloudBomb extends EntityThrowable {

	private static final int CLOUD_TICKS = 100;
	private boolean burst = false;
	private int cloudTicks = 0;

	public EntityCloudBomb(World world) {
		super(world);
	}

	public EntityCloudBomb(World world, EntityLivingBase thrower) {
		super(world, thrower);
	}

	public EntityCloudBomb(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	protected abstract void spawnParticles();

	/**
	 * Works on what is inside the cloud; cloudTicks counts the cloud's earlier ticks, from 0.
	 */
	protected abstract void work(int cloudTicks);

	/**
	 * The cloud's box: radius blocks across, from 2 blocks below the bomb to 3 above.
	 */
	protected AxisAlignedBB cloud(double radius) {
		// For example, radius 3 gives a box 6 blocks wide on both horizontal axes and 5 blocks
		// tall.
		return AxisAlignedBB.func_72330_a(this.field_70165_t - radius, this.field_70163_u - 2.0D, this.field_70161_v - radius, this.field_70165_t + radius, this.field_70163_u + 3.0D, this.field_70161_v + radius);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Until it bursts, the bomb flies as a normal throwable.
		if (!this.burst) {
			return;
		}
		// Motion is zeroed every tick, so the burst cloud stays where the bomb landed.
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
		spawnParticles();
		// Particles show on both sides; work and the countdown run only on the server.
		if (this.field_70170_p.field_72995_K) {
			return;
		}
		work(this.cloudTicks);
		// work sees 0 through 99, and the bomb is removed right after the call with 99.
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
