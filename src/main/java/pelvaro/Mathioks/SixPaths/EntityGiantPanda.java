package pelvaro.Mathioks.SixPaths;

import net.minecraft.world.World;

/**
 * Giant panda of the Animal Path: hardens itself and steps between its owner and his attackers.
 */
public class EntityGiantPanda extends EntityAnimalPathSummon {

	public EntityGiantPanda(World world) {
		super(world);
		// The type is set after the base constructor, so any size the base chose is replaced just
		// below.
		setSummonType(AnimalPathType.PANDA.id);
		// The type decides the size, so the box is set again once the type is in place.
		this.func_70105_a(getEntityWidth(), getEntityHeight());
	}
}
