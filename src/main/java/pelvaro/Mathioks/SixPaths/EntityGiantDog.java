package pelvaro.Mathioks.SixPaths;

import net.minecraft.world.World;

/**
 * Giant dog of the Animal Path: splits into three copies when it fights.
 */
public class EntityGiantDog extends EntityAnimalPathSummon {

	/**
	 * Base setup runs first; the DOG type then decides which size the box takes.
	 */
	public EntityGiantDog(World world) {
		super(world);
		setSummonType(AnimalPathType.DOG.id);
		// The type decides the size, so the box is set again once the type is in place.
		this.func_70105_a(getEntityWidth(), getEntityHeight());
	}
}
