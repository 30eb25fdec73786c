package pelvaro.Mathioks.SixPaths;

import net.minecraft.world.World;

/**
 * Snake-tailed chameleon of the Animal Path: turns invisible and pulls its target in.
 */
public class EntityGiantSnakeTailedChameleon extends EntityAnimalPathSummon {

	public EntityGiantSnakeTailedChameleon(World world) {
		super(world);
		// The type is set after base setup, because getEntityWidth and getEntityHeight below
		// depend on it for the box.
		setSummonType(AnimalPathType.CHAMELEON.id);
		// The type decides the size, so the box is set again once the type is in place.
		this.func_70105_a(getEntityWidth(), getEntityHeight());
	}
}
