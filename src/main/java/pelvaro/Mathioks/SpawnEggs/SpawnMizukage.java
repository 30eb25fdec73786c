/*
 * Gives SpawnEggItem a new EntityMizukage on each server-side use; the base class places and
 * spawns it.
 */
package pelvaro.Mathioks.SpawnEggs;

import pelvaro.Mathioks.NPC.EntityMizukage;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Spawns the Mizukage.
 */
public class SpawnMizukage extends SpawnEggItem {

	@Override
	protected Entity createEntity(World world) {
		return new EntityMizukage(world);
	}
}
