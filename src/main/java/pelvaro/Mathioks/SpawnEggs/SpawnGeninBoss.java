package pelvaro.Mathioks.SpawnEggs;

import pelvaro.Mathioks.NPC.EntityAmbusherBoss;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Spawns the leader of the ambushing genin.
 */
public class SpawnGeninBoss extends SpawnEggItem {

	@Override
	protected Entity createEntity(World world) {
		// A new boss each call, set in the given world.
		return new EntityAmbusherBoss(world);
	}
}
