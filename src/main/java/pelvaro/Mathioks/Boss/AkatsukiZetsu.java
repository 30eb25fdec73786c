package pelvaro.Mathioks.Boss;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Zetsu of the Akatsuki: moves through the earth.
 */
public class AkatsukiZetsu extends ConfigurableNinjaMob {

    /**
     * Boss values, the same as the Hidan and Orochimaru defaults in EnemyConfig; passive like the
     * other configurable ninja, so it fights once provoked.
     */
    private static NinjaMobConfig createConfig() {
        // Static because it is called as the argument to super, before the object exists; each
        // Zetsu gets its own new config.
        return new NinjaMobConfig.Builder()
            .health(1500.0D)
            .meleeDamage(90.0D)
            .movementSpeed(0.4D)
            .followRange(50.0D)
            .experienceValue(500)
            .addJutsu(PredefinedJutsu.earthSpear(40))
            .addDrop(AddedItems.SkillLearnerWoodRelease, 0.05f, 1, 1)
            .addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
            .addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
            .addDrop(AddedItems.spToken, 50, 0.25f, 1, 6)
            .leapStrength(0.6f)
            .customName("Zetsu")
            .configName("zetsu")
            .passive()
            .build();
    }

    /**
     * Its skill learner drop passes 0.05f, half the 0.1f the other Akatsuki bosses pass; the other
     * drops are the same.
     */
    public AkatsukiZetsu(World world) {
        super(world, createConfig());
    }
}
