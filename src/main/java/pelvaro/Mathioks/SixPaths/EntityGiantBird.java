package pelvaro.Mathioks.SixPaths;

import net.minecraft.world.World;

/**
 * Giant bird of the Animal Path: flies and drops egg bombs on its owner's targets.
 */
public class EntityGiantBird extends EntityAnimalPathSummon {

	public EntityGiantBird(World world) {
		super(world);
		// Fixed in the constructor, so every bird has this type however it is created.
		setSummonType(AnimalPathType.BIRD.id);
		// The type decides the size, so the box is set again once the type is in place.
		this.func_70105_a(getEntityWidth(), getEntityHeight());
	}
}
