package pelvaro.Mathioks.Summon;

import net.minecraft.world.World;

/**
 * Summoned giant chameleon; its skin takes the colour of the ground it stands on.
 */
public class EntityChameleon extends DogLikeSummonBase {

	public EntityChameleon(World world) {
		super(world);
	}

	/**
	 * These getters run during construction, so they must return constants and never read fields.
	 */
	@Override protected double getBaseHealthValue() { return 200.0D; }
	@Override protected double getBaseDamageValue() { return 8.0D; }
	@Override protected double getBaseSpeedValue() { return 0.3D; }
	@Override protected float getEntityWidth() { return 2.5F; }
	@Override protected float getEntityHeight() { return 1.5F; }
}
