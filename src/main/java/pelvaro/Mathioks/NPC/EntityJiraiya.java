package pelvaro.Mathioks.NPC;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Jiraiya of the Sannin: boss strength, fights only when provoked.
 */
public class EntityJiraiya extends ConfigurableNinjaMob {

    /**
     * Boss values of the Sannin, the same as the Orochimaru defaults, toad fire jutsu, and his book.
     */
    private static NinjaMobConfig createConfig() {
        // Stats are fixed literals, not EnemyConfig fields, and no weapon is added, unlike
        // SasukeEntityMob. This runs once per constructed entity.
        return new NinjaMobConfig.Builder()
            .health(1500.0D)
            .meleeDamage(90.0D)
            .movementSpeed(0.4D)
            .followRange(50.0D)
            .experienceValue(500)
            .addJutsu(PredefinedJutsu.greatFireball(50))
            .addDrop(AddedItems.IchaIcha, 0.5f, 1, 1)
            .addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
            .addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
            .addDrop(AddedItems.spToken, 50, 0.25f, 1, 6)
            .leapStrength(0.6f)
            .customName("Jiraiya")
            .configName("jiraiya")
            .passive()
            .build();
    }

    /**
     * createConfig takes no input, so every Jiraiya gets the same configuration.
     */
    public EntityJiraiya(World world) {
        super(world, createConfig());
    }
}
