/*
 * Describes the Ameyuri Ringo enemy as a NinjaMobConfig and hands it to ConfigurableNinjaMob,
 * which supplies all behaviour. Stats come from the sevenSwordsmen fields of EnemyConfig, so
 * changing those fields retunes every class that reads them.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Ameyuri Ringo - Swordsmen of Mist
 * Skin variant 0.
 */
public class EntitySimpleAmeyuri extends ConfigurableNinjaMob {

	/**
	 * Builds a new config on each call, so each entity reads the EnemyConfig values current at its
	 * construction rather than those at class load.
	 */
	private static NinjaMobConfig createConfig() {
		return new NinjaMobConfig.Builder()
				.health(EnemyConfig.sevenSwordsmenHealth)
				.meleeDamage(EnemyConfig.sevenSwordsmenMeleeDamage)
				.movementSpeed(EnemyConfig.sevenSwordsmenMovementSpeed)
				.followRange(EnemyConfig.sevenSwordsmenFollowRange)
				.experienceValue(100)
				.addWeapon(AddedItems.KibaItem, 1)
				.addJutsu(PredefinedJutsu.lightningBall(25))
				.addDrop(AddedItems.SkillLearnerKenjutsu, 0.5f, 1, 1)
				.addDrop(AddedItems.NatureRandomizer, 4, 0.2f, 1, 1)
				.addDrop(AddedItems.KibaItem, 0.3f, 1, 1)
				.addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
				.addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
				.addDrop(AddedItems.spToken, 50, 1.0f, 1, 2)
				.addDrop(AddedItems.xpToken, 50, 1.0f, 1, 2)
				.addDrop(AddedItems.rpToken, 3, 1.0f, 1, 2)
				.leapStrength(1.0f)
				.skinVariants(1)
				.texturePath("Ameyuri")
				.customName("Ameyuri Ringo")
				.configName("sevenswordsmen")
				.passive()
				.build();
	}

	/**
	 * Can call createConfig before the superclass constructor runs because createConfig is static
	 * and needs no instance state.
	 */
	public EntitySimpleAmeyuri(World world) {
		super(world, createConfig());
	}
}
