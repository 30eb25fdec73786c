package pelvaro.Mathioks.Mob;

import pelvaro.Mathioks.NPC.EntityNinja;

import net.minecraft.world.World;

/**
 * Ninja mob drawn as Obito. EntityLoader registers no entity for it and nothing spawns it; it is a plain ninja.
 */
public class EntityNarutoMob01 extends EntityNinja {

	/**
	 * Adds nothing to EntityNinja.
	 */
	public EntityNarutoMob01(World world) {
		super(world);
	}
}
