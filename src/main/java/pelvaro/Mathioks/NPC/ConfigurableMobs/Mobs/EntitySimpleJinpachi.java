/*
 * Configures Jinpachi Munashi as a seven-swordsmen enemy with Shibuki and one explosion jutsu,
 * passing the result to ConfigurableNinjaMob. It is the only swordsman shown whose jutsu factory
 * takes two floats instead of one int, and its drops leave out the nature randomizer.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Jinpachi Munashi - Swordsmen of Mist
 * Skin variant 0 - bomb specialist with explosion jutsu
 */
public class EntitySimpleJinpachi extends ConfigurableNinjaMob {

	/**
	 * Static and called per construction, so every Jinpachi gets its own config built from current
	 * EnemyConfig values.
	 */
	private static NinjaMobConfig createConfig() {
		// The configName "sevenswordsmen" is shared with the other swordsmen, as are the stat
		// fields.
		return new NinjaMobConfig.Builder()
				.health(EnemyConfig.sevenSwordsmenHealth)
				.meleeDamage(EnemyConfig.sevenSwordsmenMeleeDamage)
				.movementSpeed(EnemyConfig.sevenSwordsmenMovementSpeed)
				.followRange(EnemyConfig.sevenSwordsmenFollowRange)
				.experienceValue(100)
				.addWeapon(AddedItems.ShibukiItem, 1)
				.addJutsu(PredefinedJutsu.explosion(4.0f, 20.0f))
				.addDrop(AddedItems.SkillLearnerKenjutsu, 0.5f, 1, 1)
				.addDrop(AddedItems.ShibukiItem, 0.3f, 1, 1)
				.addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
				.addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
				.addDrop(AddedItems.spToken, 50, 1.0f, 1, 2)
				.addDrop(AddedItems.xpToken, 50, 1.0f, 1, 2)
				.addDrop(AddedItems.rpToken, 3, 1.0f, 1, 2)
				.leapStrength(0.8f)
				.skinVariants(1)
				.texturePath("Jinpachi")
				.customName("Jinpachi Munashi")
				.configName("sevenswordsmen")
				.passive()
				.build();
	}

	public EntitySimpleJinpachi(World world) {
		super(world, createConfig());
	}
}
