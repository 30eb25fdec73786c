/*
 * Configures Chojuro as a seven-swordsmen enemy with Hiramekarei as its only weapon and a single
 * waterBullet jutsu. Its drops are a kenjutsu learner, a nature randomizer, its own sword, coins
 * and tokens. ConfigurableNinjaMob turns this config into behaviour.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Chojuro - Swordsmen of Mist
 * Skin variant 0.
 */
public class EntitySimpleChojuro extends ConfigurableNinjaMob {

	/**
	 * Static so it can be called in the super argument, and it returns a fresh config each time,
	 * picking up EnemyConfig values at construction.
	 */
	private static NinjaMobConfig createConfig() {
		// Shares configName "sevenswordsmen" and the sevenSwordsmen stat fields with Ameyuri and
		// the other swordsmen.
		return new NinjaMobConfig.Builder()
				.health(EnemyConfig.sevenSwordsmenHealth)
				.meleeDamage(EnemyConfig.sevenSwordsmenMeleeDamage)
				.movementSpeed(EnemyConfig.sevenSwordsmenMovementSpeed)
				.followRange(EnemyConfig.sevenSwordsmenFollowRange)
				.experienceValue(100)
				.addWeapon(AddedItems.HiramekareiItem, 1)
				.addJutsu(PredefinedJutsu.waterBullet(20))
				.addDrop(AddedItems.SkillLearnerKenjutsu, 0.5f, 1, 1)
				.addDrop(AddedItems.NatureRandomizer, 2, 0.2f, 1, 1)
				.addDrop(AddedItems.HiramekareiItem, 0.3f, 1, 1)
				.addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
				.addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
				.addDrop(AddedItems.spToken, 50, 1.0f, 1, 2)
				.addDrop(AddedItems.xpToken, 50, 1.0f, 1, 2)
				.addDrop(AddedItems.rpToken, 3, 1.0f, 1, 2)
				.leapStrength(0.8f)
				.skinVariants(1)
				.texturePath("Chojuro")
				.customName("Chojuro")
				.configName("sevenswordsmen")
				.passive()
				.build();
	}

	public EntitySimpleChojuro(World world) {
		super(world, createConfig());
	}
}
