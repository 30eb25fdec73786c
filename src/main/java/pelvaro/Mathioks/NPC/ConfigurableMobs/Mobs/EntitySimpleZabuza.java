/*
 * Defines Zabuza Momochi as a ConfigurableNinjaMob armed with Kubikiribocho and two water jutsu,
 * built from a single NinjaMobConfig passed to the parent constructor. Its stats and config name
 * are the shared sevenswordsmen ones rather than a per-character set, so changing EnemyConfig's
 * sevenSwordsmen fields affects every mob that reads them.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Zabuza Momochi (Seven Swordsmen).
 * With Kubikiribocho weapon and water jutsu abilities
 */
public class EntitySimpleZabuza extends ConfigurableNinjaMob {
    
    /**
     * Kubikiribocho appears twice, once through addWeapon and again in the drop list at 0.30f, so
     * carrying it and dropping it are configured separately.
     */
    private static NinjaMobConfig createConfig() {
        return new NinjaMobConfig.Builder()
            // Stats - shared Seven Swordsmen config
            .health(EnemyConfig.sevenSwordsmenHealth)
            .meleeDamage(EnemyConfig.sevenSwordsmenMeleeDamage)
            .movementSpeed(EnemyConfig.sevenSwordsmenMovementSpeed)
            .followRange(EnemyConfig.sevenSwordsmenFollowRange)
            .experienceValue(100)
            
            // Weapon - Kubikiribocho
            .addWeapon(AddedItems.KubikiribochoItem, 1)
            
            // Water jutsu
            .addJutsu(PredefinedJutsu.waterBullet(30))
            .addJutsu(PredefinedJutsu.waterShark(40))
            
            // Loot - kenjutsu learner, Kubikiribocho, nature randomizer
            .addDrop(AddedItems.SkillLearnerKenjutsu, 0.50f, 1, 1)
            .addDrop(AddedItems.NatureRandomizer, 2, 0.50f, 1, 1)
            .addDrop(AddedItems.KubikiribochoItem, 0.30f, 1, 1)
            .addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
            .addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
            .addDrop(AddedItems.spToken, 50, 1.0f, 1, 2)
            .addDrop(AddedItems.xpToken, 50, 1.0f, 1, 2)
            .addDrop(AddedItems.rpToken, 3, 1.0f, 1, 2)
            
            // AI settings
            .leapStrength(0.8f)  // Shorter leaps
            
            // Skin variants
            .skinVariants(1)
            .texturePath("Zabuza")
            
            // Identity
            .customName("Zabuza Momochi")
            .configName("sevenswordsmen")
            
            .passive()
            .build();
    }

    /**
     * A new config is built for each entity, reading EnemyConfig at construction time.
     */
    public EntitySimpleZabuza(World world) {
        super(world, createConfig());
    }
}
