/*
 * Defines the Sakura Haruno mob by building a NinjaMobConfig and passing it to
 * ConfigurableNinjaMob. Apart from the sakura* stats from EnemyConfig, the medical skill learner
 * drop, the name and texture, and a 1.0f leap strength, its settings match the Rock Lee mob.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;

import net.minecraft.world.World;

/**
 * Sakura Haruno, a medical ninja mob.
 */
public class EntitySimpleSakura extends ConfigurableNinjaMob {
    
    /**
     * Each call builds a new config, so EnemyConfig values changed before a spawn take effect for
     * that entity.
     */
    private static NinjaMobConfig createConfig() {
        return new NinjaMobConfig.Builder()
            // Stats
            .health(EnemyConfig.sakuraHealth)
            .meleeDamage(EnemyConfig.sakuraMeleeDamage)
            .movementSpeed(EnemyConfig.sakuraMovementSpeed)
            .followRange(EnemyConfig.sakuraFollowRange)
            .experienceValue(100)
            
            // Loot - skill learner medical + common drops
            .addDrop(AddedItems.SkillLearnerMedical, 0.50f, 1, 1)
            .addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
            .addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
            .addDrop(AddedItems.spToken, 10, 0.25f, 1, 6)
            
            // AI settings
            .leapStrength(1.0f)  // Medium leap
            
            // Skin variants
            .skinVariants(1)
            .texturePath("Sakura")
            
            // Identity
            .customName("Sakura Haruno")
            .configName("sakura")
            
            .passive()
            .build();
    }

    /**
     * createConfig() must run before entering super, because Java requires the super call first,
     * so no instance state is available to it.
     */
    public EntitySimpleSakura(World world) {
        super(world, createConfig());
    }
}
