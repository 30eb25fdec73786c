package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.world.World;

/**
 * Ninken number 4; fights like the first ninken.
 */
public class Ninken4Entity extends Ninken1Entity {

	public Ninken4Entity(World world) {
		super(world);
	}

	public Ninken4Entity(World world, double damage) {
		// Passes damage through to Ninken1Entity, which stores it.
		super(world, damage);
	}
}
