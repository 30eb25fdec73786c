package pelvaro.Mathioks.Summon;

import net.minecraft.world.World;

/**
 * Summoned sea gull: a light fighter that glides down instead of falling.
 */
public class EntitySeaGull extends GlidingSummonBase {

	public EntitySeaGull(World world) {
		super(world);
	}

	/**
	 * These getters run during construction, so they must return constants, not fields.
	 */
	@Override protected double getBaseHealthValue() { return 40.0D; }
	@Override protected double getBaseDamageValue() { return 4.0D; }
	@Override protected double getBaseSpeedValue() { return 0.4D; }
	@Override protected float getEntityWidth() { return 0.6F; }
	@Override protected float getEntityHeight() { return 0.6F; }
}
