/*
 * Sets up the Jonin enemy with jonin stats from EnemyConfig, an emerald katana and shuriken, and
 * waterBullet and greatFireball jutsu. Its coin and DNA drops use larger numbers than the same
 * drops on Chunin, and ConfigurableNinjaMob turns the config into behaviour.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Jonin - Configurable ninja with mixed weapons and jutsu.
 * Based on the config-driven AI system.
 */
public class EntitySimpleJonin extends ConfigurableNinjaMob {

	/**
	 * Builds a fresh config on each call, so changes to the jonin fields of EnemyConfig reach
	 * Jonin constructed afterwards.
	 */
	private static NinjaMobConfig createConfig() {
		return new NinjaMobConfig.Builder()
				.health(EnemyConfig.joninHealth)
				.meleeDamage(EnemyConfig.joninMeleeDamage)
				.movementSpeed(EnemyConfig.joninMovementSpeed)
				.followRange(EnemyConfig.joninFollowRange)
				.experienceValue(15)
				.addWeapon(AddedItems.KatanaEmeraldItem, 2)
				.addWeapon(AddedItems.ShurikenItem, 1)
				.addJutsu(PredefinedJutsu.waterBullet(5))
				.addJutsu(PredefinedJutsu.greatFireball(5))
				.addDrop(AddedItems.RyoBronze, 1.0f, 1, 8)
				.addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
				.addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
				.addDrop(AddedItems.UnidentifiedDNA, 0.05f, 1, 6)
				.leapStrength(1.0f)
				.skinVariants(1)
				.texturePath("Jonin")
				.customName("Jonin")
				.configName("jonin")
				.passive()
				.build();
	}

	/**
	 * Experience stays at 15, the same as Chunin, despite the stronger stats and drops.
	 */
	public EntitySimpleJonin(World world) {
		super(world, createConfig());
	}
}
