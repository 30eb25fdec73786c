package pelvaro.Mathioks.Mob;

import pelvaro.Mathioks.NPC.EntityNinja;

import net.minecraft.world.World;

/**
 * Ninja mob drawn as Gaara. EntityLoader registers no entity for it and nothing spawns it; it is a plain ninja.
 */
public class EntityNarutoMob04 extends EntityNinja {

	/**
	 * Adds nothing to EntityNinja.
	 */
	public EntityNarutoMob04(World world) {
		super(world);
	}
}
