package pelvaro.Mathioks.SixPaths;

import net.minecraft.world.World;

/**
 * Giant ox of the Animal Path: charges its target as the rhino does.
 */
public class EntityGiantOx extends EntityAnimalPathSummon {

	public EntityGiantOx(World world) {
		super(world);
		// This uses the rhino type id, so it takes the rhino's size; only the name set below
		// differs from the rhino.
		setSummonType(AnimalPathType.RHINO.id);
		// The type decides the size, so the box is set again once the type is in place.
		this.func_70105_a(getEntityWidth(), getEntityHeight());
		this.func_94058_c("Giant Ox");
	}
}
