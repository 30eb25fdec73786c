package pelvaro.Mathioks.Entity;

import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Smoke bomb: thrown, or dropped at a position, it bursts where it lands into a smoke cloud of 4
 * blocks that lasts 100 ticks. Mobs inside the cloud lose sight of their target.
 */
public class EntitySmokeBomb extends EntityCloudBomb {

	private static final double RADIUS = 4.0D;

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
	protected void spawnParticles() {
		for (int i = 0; i < 20; i++) {
			this.field_70170_p.func_72869_a("largesmoke", this.field_70165_t + this.field_70146_Z.nextGaussian() * 1.5D, this.field_70163_u + this.field_70146_Z.nextDouble() * 2.0D, this.field_70161_v + this.field_70146_Z.nextGaussian() * 1.5D, 0.0D, 0.02D, 0.0D);
		}
	}

	@Override
	protected void work(int cloudTicks) {
		// EntityLiving, not EntityLivingBase: players are not EntityLiving, so only mobs are
		// touched.
		List list = this.field_70170_p.func_72872_a(EntityLiving.class, cloud(RADIUS));
		// Cleared on every call with no interval, so a mob that picks a target again loses it on
		// the next call.
		for (Object o : list) {
			((EntityLiving) o).func_70624_b(null);
		}
	}
}
