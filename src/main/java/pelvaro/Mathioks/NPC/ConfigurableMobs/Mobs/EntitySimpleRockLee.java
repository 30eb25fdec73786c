/*
 * Defines the Rock Lee mob as a ConfigurableNinjaMob whose behaviour comes entirely from one
 * NinjaMobConfig: the constructor builds that config and hands it to the parent, which owns
 * everything else.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;

import net.minecraft.world.World;

/**
 * Rock Lee, a taijutsu ninja mob.
 */
public class EntitySimpleRockLee extends ConfigurableNinjaMob {
    
    /**
     * Builds a fresh config on every call, so the lee* values are read from EnemyConfig when each
     * entity is constructed, not once per class.
     */
    private static NinjaMobConfig createConfig() {
        return new NinjaMobConfig.Builder()
            // Stats
            .health(EnemyConfig.leeHealth)
            .meleeDamage(EnemyConfig.leeMeleeDamage)
            .movementSpeed(EnemyConfig.leeMovementSpeed)
            .followRange(EnemyConfig.leeFollowRange)
            .experienceValue(100)
            
            // Loot - skill learner taijutsu + common drops
            .addDrop(AddedItems.SkillLearnerTaijutsu, 0.50f, 1, 1)
            .addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
            .addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
            .addDrop(AddedItems.spToken, 10, 0.25f, 1, 6)
            
            // AI settings
            .leapStrength(1.5f)  // Faster leap
            
            // Skin variants
            .skinVariants(1)
            .texturePath("Lee")
            
            // Identity
            .customName("Rock Lee")
            .configName("rocklee")
            
            .passive()
            .build();
    }

    /**
     * The config must exist before the parent constructor runs, and Java requires the super call
     * first, so it comes from a static method rather than instance state.
     */
    public EntitySimpleRockLee(World world) {
        super(world, createConfig());
    }
}
