/*
 * Fills in the five stats DogLikeSummonBase reads while constructing, so each must return a
 * constant rather than read a field of this class.
 */
package pelvaro.Mathioks.Summon;

import net.minecraft.world.World;

/**
 * Summoned crab: slow and tough, with a heavy pincer.
 */
public class EntityCrab extends DogLikeSummonBase {

	public EntityCrab(World world) {
		super(world);
	}

	/**
	 * Becomes the base value of the max-health attribute.
	 */
	@Override protected double getBaseHealthValue() { return 150.0D; }
	@Override protected double getBaseDamageValue() { return 10.0D; }
	@Override protected double getBaseSpeedValue() { return 0.25D; }
	@Override protected float getEntityWidth() { return 1.5F; }
	@Override protected float getEntityHeight() { return 1.0F; }
}
