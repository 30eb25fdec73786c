package pelvaro.Mathioks.Final.ClanJutsu;

import pelvaro.Mathioks.Entity.EntityInuzuka;

import net.minecraft.world.World;

/**
 * Akamaru, the Inuzuka companion dog: follows its owner and bites for the summoning damage.
 */
public class InuzukaEntityAkamaru extends EntityInuzuka {

	public InuzukaEntityAkamaru(World world) {
		super(world);
	}

	/**
	 * Damage is assigned after super(world), so it replaces whatever value EntityInuzuka starts
	 * with.
	 */
	public InuzukaEntityAkamaru(World world, double damage) {
		super(world);
		this.damage = damage;
	}
}
