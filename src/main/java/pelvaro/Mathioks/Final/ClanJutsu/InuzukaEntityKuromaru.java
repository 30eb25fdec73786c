package pelvaro.Mathioks.Final.ClanJutsu;

import pelvaro.Mathioks.Entity.EntityInuzuka;

import net.minecraft.world.World;

/**
 * Kuromaru, the Inuzuka companion dog: follows its owner and bites for the summoning damage.
 */
public class InuzukaEntityKuromaru extends EntityInuzuka {

	public InuzukaEntityKuromaru(World world) {
		super(world);
	}

	/**
	 * This is assigned after super(world), so the given damage overrides the value EntityInuzuka
	 * starts with.
	 */
	public InuzukaEntityKuromaru(World world, double damage) {
		super(world);
		this.damage = damage;
	}
}
