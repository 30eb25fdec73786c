/*
 * Gives SpawnEggItem a new EntityAmbusherGenin on each server-side use; the base class places it
 * and adds it to the world.
 */
package pelvaro.Mathioks.SpawnEggs;

import pelvaro.Mathioks.NPC.EntityAmbusherGenin;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Spawns an ambushing genin.
 */
public class SpawnGenin extends SpawnEggItem {

	@Override
	protected Entity createEntity(World world) {
		return new EntityAmbusherGenin(world);
	}
}
