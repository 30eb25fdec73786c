/*
 * Sets up the Chunin enemy with EnemyConfig chunin stats, an emerald katana and shuriken, and
 * waterBullet as its jutsu. It adds a coin and DNA drop list and passes everything to
 * ConfigurableNinjaMob.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Chunin - Configurable ninja with mixed weapons and jutsu.
 * Based on the config-driven AI system.
 */
public class EntitySimpleChunin extends ConfigurableNinjaMob {

	/**
	 * Creates a new config for each entity, so edits to the chunin fields of EnemyConfig apply to
	 * Chunin constructed afterwards.
	 */
	private static NinjaMobConfig createConfig() {
		return new NinjaMobConfig.Builder()
				.health(EnemyConfig.chuninHealth)
				.meleeDamage(EnemyConfig.chuninMeleeDamage)
				.movementSpeed(EnemyConfig.chuninMovementSpeed)
				.followRange(EnemyConfig.chuninFollowRange)
				.experienceValue(15)
				.addWeapon(AddedItems.KatanaEmeraldItem, 2)
				.addWeapon(AddedItems.ShurikenItem, 1)
				.addJutsu(PredefinedJutsu.waterBullet(5))
				.addDrop(AddedItems.RyoBronze, 1.0f, 1, 5)
				.addDrop(AddedItems.RyoSilver, 0.35f, 1, 4)
				.addDrop(AddedItems.RyoGold, 0.15f, 1, 2)
				.addDrop(AddedItems.UnidentifiedDNA, 0.05f, 1, 3)
				.leapStrength(1.0f)
				.skinVariants(1)
				.texturePath("Chunin")
				.customName("Chunin")
				.configName("chunin")
				.passive()
				.build();
	}

	/**
	 * Its experience value of 15 and weapon list match EntityEliteBoss. Only the stat source, the
	 * drops and the jutsu differ.
	 */
	public EntitySimpleChunin(World world) {
		super(world, createConfig());
	}
}
