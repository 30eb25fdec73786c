package pelvaro.Mathioks.Mob;

import pelvaro.Mathioks.NPC.EntityNinja;

import net.minecraft.world.World;

/**
 * Ninja mob drawn as Kimimaro. EntityLoader registers no entity for it and nothing spawns it; it is a plain ninja.
 */
public class EntityNarutoMob08 extends EntityNinja {

	/**
	 * Passes the world on unchanged; size and behaviour all come from EntityNinja.
	 */
	public EntityNarutoMob08(World world) {
		super(world);
	}
}
