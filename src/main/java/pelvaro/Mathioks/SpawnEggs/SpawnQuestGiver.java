/*
 * Gives SpawnEggItem a new EntityQuestGiver on each server-side use; the base class places and
 * spawns it.
 */
package pelvaro.Mathioks.SpawnEggs;

import pelvaro.Mathioks.NPC.EntityQuestGiver;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Spawns a quest giver.
 */
public class SpawnQuestGiver extends SpawnEggItem {

	@Override
	protected Entity createEntity(World world) {
		return new EntityQuestGiver(world);
	}
}
