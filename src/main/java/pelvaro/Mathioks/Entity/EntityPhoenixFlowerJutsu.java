package pelvaro.Mathioks.Entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Phoenix-flower fireball: flies straight, damages and ignites what it hits, and burns out in
 * water or after 120 ticks, as the Matatabi phoenix flowers do.
 */
public class EntityPhoenixFlowerJutsu extends EntityMatatabiPhoenixFlowerJutsu {

	/**
	 * Flight, hit and burn-out all come from the base; the three constructors pass through
	 * unchanged.
	 */
	public EntityPhoenixFlowerJutsu(World world) {
		super(world);
	}

	public EntityPhoenixFlowerJutsu(World world, EntityLivingBase thrower, double damage) {
		super(world, thrower, damage);
	}

	public EntityPhoenixFlowerJutsu(World world, double x, double y, double z) {
		super(world, x, y, z);
	}
}
