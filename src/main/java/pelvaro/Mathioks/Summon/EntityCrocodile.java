package pelvaro.Mathioks.Summon;

import net.minecraft.world.World;

/**
 * Summoned crocodile: a strong biter that swims as well as it walks.
 */
public class EntityCrocodile extends DogLikeSummonBase {

	public EntityCrocodile(World world) {
		super(world);
	}

	/**
	 * These getters run during construction, so they must return constants, not fields.
	 */
	@Override protected double getBaseHealthValue() { return 180.0D; }
	@Override protected double getBaseDamageValue() { return 12.0D; }
	@Override protected double getBaseSpeedValue() { return 0.3D; }
	@Override protected float getEntityWidth() { return 1.2F; }
	@Override protected float getEntityHeight() { return 0.8F; }
}
