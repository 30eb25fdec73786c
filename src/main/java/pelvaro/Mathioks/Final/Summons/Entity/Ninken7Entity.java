package pelvaro.Mathioks.Final.Summons.Entity;

import net.minecraft.world.World;

/**
 * Ninken number 7; fights like the first ninken.
 */
public class Ninken7Entity extends Ninken1Entity {

	/**
	 * Constructor that takes only the world, as entity loading from saves and spawn packets
	 * requires.
	 */
	public Ninken7Entity(World world) {
		super(world);
	}

	/**
	 * SummonNinken passes the caster's jutsu damage here.
	 */
	public Ninken7Entity(World world, double damage) {
		super(world, damage);
	}
}
