/*
 * Configures Kisame Hoshigaki as a seven-swordsmen enemy with Samehada and two water jutsu. Its
 * drop list includes a water-release skill learner, and everything is handed to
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
 * Kisame Hoshigaki - Swordsmen of Mist
 * Skin variant 0 - wields Samehada
 */
public class EntitySimpleKisame extends ConfigurableNinjaMob {

	/**
	 * Returns a new config each time, so each Kisame takes the sevenSwordsmen values of
	 * EnemyConfig at construction.
	 */
	private static NinjaMobConfig createConfig() {
		// Unlike Ameyuri, Chojuro, Jinin and Jinpachi, it adds only spToken of the three tokens,
		// with different arguments (10, 0.25f, 1, 6).
		return new NinjaMobConfig.Builder()
				.health(EnemyConfig.sevenSwordsmenHealth)
				.meleeDamage(EnemyConfig.sevenSwordsmenMeleeDamage)
				.movementSpeed(EnemyConfig.sevenSwordsmenMovementSpeed)
				.followRange(EnemyConfig.sevenSwordsmenFollowRange)
				.experienceValue(100)
				.addWeapon(AddedItems.SamehadaItem, 1)
				.addJutsu(PredefinedJutsu.waterBullet(30))
				.addJutsu(PredefinedJutsu.waterShark(40))
				.addDrop(AddedItems.SkillLearnerKenjutsu, 0.5f, 1, 1)
				.addDrop(AddedItems.SkillLearnerWaterRelease, 0.2f, 1, 1)
				.addDrop(AddedItems.SamehadaItem, 0.3f, 1, 1)
				.addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
				.addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
				.addDrop(AddedItems.spToken, 10, 0.25f, 1, 6)
				.leapStrength(0.8f)
				.skinVariants(1)
				.texturePath("Kisame")
				.customName("Kisame Hoshigaki")
				.configName("sevenswordsmen")
				.passive()
				.build();
	}

	public EntitySimpleKisame(World world) {
		super(world, createConfig());
	}
}
