package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.world.World;

/**
 * Ninken number 6; fights like the first ninken.
 */
public class Ninken6Entity extends Ninken1Entity {

	/**
	 * Constructor that takes only the world, as entity loading from saves and spawn packets
	 * requires.
	 */
	public Ninken6Entity(World world) {
		super(world);
	}

	/**
	 * SummonNinken passes the caster's jutsu damage here.
	 */
	public Ninken6Entity(World world, double damage) {
		super(world, damage);
	}
}
