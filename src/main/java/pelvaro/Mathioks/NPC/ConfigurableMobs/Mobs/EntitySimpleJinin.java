/*
 * Configures Jinin Akebino as a seven-swordsmen enemy wielding Kabutowari, with earthSpear at 25
 * as its only jutsu. It has the lowest leap strength of the swordsmen shown, 0.6, and
 * ConfigurableNinjaMob does the rest from the config.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Jinin Akebino - Swordsmen of Mist
 * Skin variant 0 - uses earth spear jutsu
 */
public class EntitySimpleJinin extends ConfigurableNinjaMob {

	/**
	 * Builds a separate config per entity, so stats follow the sevenSwordsmen fields of
	 * EnemyConfig at construction time.
	 */
	private static NinjaMobConfig createConfig() {
		// Its sword appears both as the weapon and as a drop, as with every other swordsman shown.
		return new NinjaMobConfig.Builder()
				.health(EnemyConfig.sevenSwordsmenHealth)
				.meleeDamage(EnemyConfig.sevenSwordsmenMeleeDamage)
				.movementSpeed(EnemyConfig.sevenSwordsmenMovementSpeed)
				.followRange(EnemyConfig.sevenSwordsmenFollowRange)
				.experienceValue(100)
				.addWeapon(AddedItems.KabutowariItem, 1)
				.addJutsu(PredefinedJutsu.earthSpear(25))
				.addDrop(AddedItems.SkillLearnerKenjutsu, 0.5f, 1, 1)
				.addDrop(AddedItems.NatureRandomizer, 5, 0.2f, 1, 1)
				.addDrop(AddedItems.KabutowariItem, 0.3f, 1, 1)
				.addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
				.addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
				.addDrop(AddedItems.spToken, 50, 1.0f, 1, 2)
				.addDrop(AddedItems.xpToken, 50, 1.0f, 1, 2)
				.addDrop(AddedItems.rpToken, 3, 1.0f, 1, 2)
				.leapStrength(0.6f)
				.skinVariants(1)
				.texturePath("Jinin")
				.customName("Jinin Akebino")
				.configName("sevenswordsmen")
				.passive()
				.build();
	}

	public EntitySimpleJinin(World world) {
		super(world, createConfig());
	}
}
