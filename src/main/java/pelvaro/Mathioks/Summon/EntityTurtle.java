package pelvaro.Mathioks.Summon;

import net.minecraft.world.World;

/**
 * Summoned turtle: slow, with a thick shell and a weak bite.
 */
public class EntityTurtle extends DogLikeSummonBase {

	public EntityTurtle(World world) {
		super(world);
	}

	/**
	 * These getters run during construction, so they must return constants, not fields.
	 */
	@Override protected double getBaseHealthValue() { return 300.0D; }
	@Override protected double getBaseDamageValue() { return 5.0D; }
	@Override protected double getBaseSpeedValue() { return 0.2D; }
	@Override protected float getEntityWidth() { return 1.2F; }
	@Override protected float getEntityHeight() { return 0.8F; }
}
