/*
 * Defines a boss-grade ninja mob entirely through one NinjaMobConfig, with two weapons, three
 * jutsu and three skin variants. ConfigurableNinjaMob supplies all of its behaviour from that
 * config.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Elite boss mob example.
 */
public class EntityEliteBoss extends ConfigurableNinjaMob {

	/**
	 * Built once when the class loads and shared by every EliteBoss, so its stats are literals
	 * rather than EnemyConfig values, and later EnemyConfig changes never reach it.
	 */
	private static final NinjaMobConfig CONFIG = new NinjaMobConfig.Builder()
			.health(80.0)
			.meleeDamage(8.0)
			.movementSpeed(0.5)
			.followRange(70.0)
			.experienceValue(15)
			.addWeapon(AddedItems.KatanaEmeraldItem, 2)
			.addWeapon(AddedItems.ShurikenItem, 1)
			.addJutsu(PredefinedJutsu.earthSpear(5))
			.addJutsu(PredefinedJutsu.waterBullet(5))
			.addJutsu(PredefinedJutsu.greatFireball(5))
			.leapStrength(1.0f)
			.skinVariants(3)
			.build();

	public EntityEliteBoss(World world) {
		super(world, CONFIG);
	}
}
