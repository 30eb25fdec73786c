/*
 * Gives SpawnEggItem a new AkatsukiPain on each server-side use; the base class places and spawns
 * it.
 */
package pelvaro.Mathioks.SpawnEggs;

import pelvaro.Mathioks.Boss.AkatsukiPain;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Spawns Pain of the Akatsuki.
 */
public class SpawnPain extends SpawnEggItem {

	@Override
	protected Entity createEntity(World world) {
		return new AkatsukiPain(world);
	}
}
