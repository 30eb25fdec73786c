package pelvaro.Mathioks.SixPaths;

import net.minecraft.world.World;

/**
 * Giant crustacean of the Animal Path: shrugs off weak hits and spits water bullets.
 */
public class EntityGiantCrustacean extends EntityAnimalPathSummon {

	public EntityGiantCrustacean(World world) {
		super(world);
		// Fixed in the constructor, so every crustacean has this type however it is created.
		setSummonType(AnimalPathType.CRUSTACEAN.id);
		// The type decides the size, so the box is set again once the type is in place.
		this.func_70105_a(getEntityWidth(), getEntityHeight());
	}
}
