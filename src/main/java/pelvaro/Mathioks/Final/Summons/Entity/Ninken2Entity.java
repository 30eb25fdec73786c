package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.world.World;

/**
 * Ninken number 2; fights like the first ninken.
 */
public class Ninken2Entity extends Ninken1Entity {

	public Ninken2Entity(World world) {
		super(world);
	}

	public Ninken2Entity(World world, double damage) {
		// Passes damage through to Ninken1Entity, which stores it.
		super(world, damage);
	}
}
