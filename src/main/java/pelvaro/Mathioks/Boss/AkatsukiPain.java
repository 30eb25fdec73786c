package pelvaro.Mathioks.Boss;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Pain, leader of the Akatsuki: the Rinnegan push and pull.
 */
public class AkatsukiPain extends ConfigurableNinjaMob {

    /**
     * Boss values, the same as the Hidan and Orochimaru defaults in EnemyConfig; passive like the
     * other configurable ninja, so it fights once provoked.
     */
    private static NinjaMobConfig createConfig() {
        // Static because it is called as the argument to super, before any field exists; each Pain
        // is built from its own new config.
        return new NinjaMobConfig.Builder()
            .health(1500.0D)
            .meleeDamage(90.0D)
            .movementSpeed(0.4D)
            .followRange(50.0D)
            .experienceValue(500)
            .addJutsu(PredefinedJutsu.windVacuum(60))
            .addJutsu(PredefinedJutsu.explosion(5.0F, 50.0F))
            .addDrop(AddedItems.SkillLearnerRinnegan, 0.1f, 1, 1)
            .addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
            .addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
            .addDrop(AddedItems.spToken, 50, 0.25f, 1, 6)
            .leapStrength(0.6f)
            .customName("Pain")
            .configName("pain")
            .passive()
            .build();
    }

    /**
     * SixPathsOfPain1 uses the same configName pain, so anything keyed by that name covers the six
     * paths as well as Pain.
     */
    public AkatsukiPain(World world) {
        super(world, createConfig());
    }
}
