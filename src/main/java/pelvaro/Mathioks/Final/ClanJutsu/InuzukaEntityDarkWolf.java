package pelvaro.Mathioks.Final.ClanJutsu;

import pelvaro.Mathioks.Entity.EntityInuzuka;

import net.minecraft.world.World;

/**
 * The dark wolf, the Inuzuka companion: follows its owner and bites for the summoning damage.
 */
public class InuzukaEntityDarkWolf extends EntityInuzuka {

	public InuzukaEntityDarkWolf(World world) {
		super(world);
	}

	/**
	 * The bite damage is set after super(world); the world-only constructor keeps the value
	 * EntityInuzuka gives.
	 */
	public InuzukaEntityDarkWolf(World world, double damage) {
		super(world);
		this.damage = damage;
	}
}
