package pelvaro.Mathioks.NPC;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Tsunade of the Sannin: boss strength and crushing fists, fights only when provoked.
 */
public class EntityTsunade extends ConfigurableNinjaMob {

    /**
     * Boss values of the Sannin, the same as the Orochimaru defaults; drops the medical skill learner.
     */
    private static NinjaMobConfig createConfig() {
        // Stats are fixed literals, not EnemyConfig fields, and no weapon is added. A fresh
        // Builder runs for each constructed entity.
        return new NinjaMobConfig.Builder()
            .health(1500.0D)
            .meleeDamage(90.0D)
            .movementSpeed(0.4D)
            .followRange(50.0D)
            .experienceValue(500)
            .addJutsu(PredefinedJutsu.earthSpear(50))
            .addDrop(AddedItems.SkillLearnerMedical, 0.5f, 1, 1)
            .addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
            .addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
            .addDrop(AddedItems.spToken, 50, 0.25f, 1, 6)
            .leapStrength(1.0f)
            .customName("Tsunade")
            .configName("tsunade")
            .passive()
            .build();
    }

    /**
     * createConfig is static because it runs inside the super() call, before the instance exists.
     */
    public EntityTsunade(World world) {
        super(world, createConfig());
    }
}
