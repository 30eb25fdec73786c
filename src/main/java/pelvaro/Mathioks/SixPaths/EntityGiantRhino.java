package pelvaro.Mathioks.SixPaths;

import net.minecraft.world.World;

/**
 * Giant rhino of the Animal Path: charges its target and throws it back.
 */
public class EntityGiantRhino extends EntityAnimalPathSummon {

	public EntityGiantRhino(World world) {
		super(world);
		setSummonType(AnimalPathType.RHINO.id);
		// The type decides the size, so the box is set again once the type is in place.
		this.func_70105_a(getEntityWidth(), getEntityHeight());
	}

	public EntityGiantRhino(World world, double damage) {
		this(world);
		// This is assigned after this(world), so it overrides whatever damage value the base setup
		// left in the field.
		this.damage = damage;
	}
}
