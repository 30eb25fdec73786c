package pelvaro.Mathioks.Boss;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * White Zetsu, the Akatsuki's foot soldier; the Infinite Tsukuyomi turns its drained victims into
 * these.
 */
public class AkatsukiZetsuWhite extends ConfigurableNinjaMob {

    /**
     * Chunin stats from EnemyConfig; passive like the other configurable ninja.
     */
    private static NinjaMobConfig createConfig() {
        // Reads the EnemyConfig chunin fields each time an entity is built, so a changed value
        // applies to White Zetsu spawned afterwards.
        return new NinjaMobConfig.Builder()
            .health(EnemyConfig.chuninHealth)
            .meleeDamage(EnemyConfig.chuninMeleeDamage)
            .movementSpeed(EnemyConfig.chuninMovementSpeed)
            .followRange(EnemyConfig.chuninFollowRange)
            .experienceValue(15)
            .addJutsu(PredefinedJutsu.earthSpear(5))
            .addDrop(AddedItems.RyoBronze, 1.0f, 1, 5)
            .addDrop(AddedItems.RyoSilver, 0.35f, 1, 4)
            .leapStrength(1.0f)
            .customName("White Zetsu")
            .configName("whitezetsu")
            .passive()
            .build();
    }

    /**
     * Experience is 15 and the earth spear 5 against the bosses' 500 and 40; coin drops only, no
     * token or skill learner.
     */
    public AkatsukiZetsuWhite(World world) {
        super(world, createConfig());
    }
}
