/*
 * Configures Kushimaru Kuriarare as a seven-swordsmen enemy that adds no jutsu and carries only
 * the Nuibari weapon. It has the highest leap strength shown, 1.2, and the config goes to
 * ConfigurableNinjaMob, which provides the behaviour.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;

import net.minecraft.world.World;

/**
 * Kushimaru Kuriarare - Swordsmen of Mist
 * Skin variant 0 - melee specialist with Nuibari
 */
public class EntitySimpleKushimaru extends ConfigurableNinjaMob {

	/**
	 * A new config is built per entity, picking up the sevenSwordsmen fields of EnemyConfig as
	 * they stand at construction.
	 */
	private static NinjaMobConfig createConfig() {
		return new NinjaMobConfig.Builder()
				.health(EnemyConfig.sevenSwordsmenHealth)
				.meleeDamage(EnemyConfig.sevenSwordsmenMeleeDamage)
				.movementSpeed(EnemyConfig.sevenSwordsmenMovementSpeed)
				.followRange(EnemyConfig.sevenSwordsmenFollowRange)
				.experienceValue(100)
				.addWeapon(AddedItems.NuibariItem, 1)
				.addDrop(AddedItems.SkillLearnerKenjutsu, 0.5f, 1, 1)
				.addDrop(AddedItems.NuibariItem, 0.3f, 1, 1)
				.addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
				.addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
				.addDrop(AddedItems.spToken, 10, 0.25f, 1, 6)
				.leapStrength(1.2f)
				.skinVariants(1)
				.texturePath("Kushimaru")
				.customName("Kushimaru Kuriarare")
				.configName("sevenswordsmen")
				.passive()
				.build();
	}

	/**
	 * Calls the static factory inside the super call, before any instance state exists.
	 */
	public EntitySimpleKushimaru(World world) {
		super(world, createConfig());
	}
}
