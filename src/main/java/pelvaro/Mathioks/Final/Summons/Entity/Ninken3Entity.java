package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.world.World;

/**
 * Ninken number 3; fights like the first ninken.
 */
public class Ninken3Entity extends Ninken1Entity {

	public Ninken3Entity(World world) {
		super(world);
	}

	public Ninken3Entity(World world, double damage) {
		// Passes damage through to Ninken1Entity, which stores it.
		super(world, damage);
	}
}
