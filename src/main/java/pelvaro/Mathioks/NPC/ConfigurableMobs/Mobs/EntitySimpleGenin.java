/*
 * Sets up the basic Genin enemy from EnemyConfig genin stats, with three weapons that share the
 * same second argument, one earthSpear jutsu and two skin variants. The config is passed to
 * ConfigurableNinjaMob.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.init.Items;
import net.minecraft.world.World;

/**
 * Genin - Basic ninja enemy with simple weapons and earth release.
 * Based on the config-driven AI system.
 */
public class EntitySimpleGenin extends ConfigurableNinjaMob {

	/**
	 * Returns a new config per call, so each Genin reads EnemyConfig as it stands when
	 * constructed.
	 */
	private static NinjaMobConfig createConfig() {
		// Unlike most mobs here it never calls leapStrength, so leap strength is whatever the
		// builder holds without that call. The first weapon is a vanilla item from
		// net.minecraft.init.Items.
		return new NinjaMobConfig.Builder()
				.health(EnemyConfig.geninHealth)
				.meleeDamage(EnemyConfig.geninMeleeDamage)
				.movementSpeed(EnemyConfig.geninMovementSpeed)
				.followRange(EnemyConfig.geninFollowRange)
				.experienceValue(10)
				.addWeapon(Items.field_151031_f, 1)
				.addWeapon(AddedItems.TantoStoneItem, 1)
				.addWeapon(AddedItems.kunai, 1)
				.addJutsu(PredefinedJutsu.earthSpear(5))
				.addDrop(AddedItems.RyoBronze, 1.0f, 1, 3)
				.addDrop(AddedItems.RyoSilver, 0.3f, 1, 3)
				.addDrop(AddedItems.RyoGold, 0.1f, 1, 1)
				.addDrop(AddedItems.UnidentifiedDNA, 0.05f, 1, 2)
				.skinVariants(2)
				.texturePath("Genin")
				.customName("Genin")
				.configName("genin")
				.passive()
				.build();
	}

	public EntitySimpleGenin(World world) {
		super(world, createConfig());
	}
}
