package pelvaro.Mathioks.Boss;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;

import net.minecraft.world.World;

/**
 * Sasori of the Akatsuki: poisoned needles and iron sand.
 */
public class AkatsukiSasori extends ConfigurableNinjaMob {

    /**
     * Boss values, the same as the Hidan and Orochimaru defaults in EnemyConfig; passive like the
     * other configurable ninja, so it fights once provoked.
     */
    private static NinjaMobConfig createConfig() {
        // Static because it runs as the argument to super, before the object exists; a new config
        // is built for every Sasori.
        return new NinjaMobConfig.Builder()
            .health(1500.0D)
            .meleeDamage(90.0D)
            .movementSpeed(0.4D)
            .followRange(50.0D)
            .experienceValue(500)
            .addWeapon(AddedItems.SenbonItem, 1)
            .addWeapon(AddedItems.ShurikenItem, 1)
            .addDrop(AddedItems.SkillLearnerMagnetRelease, 0.1f, 1, 1)
            .addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
            .addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
            .addDrop(AddedItems.spToken, 50, 0.25f, 1, 6)
            .leapStrength(0.6f)
            .customName("Sasori")
            .configName("sasori")
            .passive()
            .build();
    }

    /**
     * Sasori is the only boss here given no jutsu, only senbon and shuriken, so it fights with
     * those two weapons alone.
     */
    public AkatsukiSasori(World world) {
        super(world, createConfig());
    }
}
