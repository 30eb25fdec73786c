package pelvaro.Mathioks.SpawnEggs;

import pelvaro.Mathioks.NPC.NinjaTrader;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Spawns a shop keeper, the ninja trader.
 */
public class SpawnShopKeeper extends SpawnEggItem {

	@Override
	protected Entity createEntity(World world) {
		// A new trader each call, set in the given world.
		return new NinjaTrader(world);
	}
}
