package pelvaro.Mathioks.SixPaths;

import net.minecraft.world.World;

/**
 * Giant centipede of the Animal Path: its bite poisons and withers, and it breeds short-lived young.
 */
public class EntityGiantCentipede extends EntityAnimalPathSummon {

	public EntityGiantCentipede(World world) {
		super(world);
		// Fixed in the constructor, so a centipede has this type however the game makes it.
		setSummonType(AnimalPathType.CENTIPEDE.id);
		// The type decides the size, so the box is set again once the type is in place.
		this.func_70105_a(getEntityWidth(), getEntityHeight());
	}
}
