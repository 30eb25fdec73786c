package pelvaro.Mathioks.Boss;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Obito Uchiha of the Akatsuki: fire release and the Sharingan.
 */
public class AkatsukiObito extends ConfigurableNinjaMob {

    /**
     * Boss values, the same as the Hidan and Orochimaru defaults in EnemyConfig; passive like the
     * other configurable ninja, so it fights once provoked.
     */
    private static NinjaMobConfig createConfig() {
        // Static because it runs as the argument to super, before this object exists; each call
        // builds a new config, so no two Obitos share one.
        return new NinjaMobConfig.Builder()
            .health(1500.0D)
            .meleeDamage(90.0D)
            .movementSpeed(0.4D)
            .followRange(50.0D)
            .experienceValue(500)
            .addWeapon(AddedItems.kunai, 1)
            .addJutsu(PredefinedJutsu.greatFireball(60))
            .addDrop(AddedItems.SkillLearnerSharingan, 0.1f, 1, 1)
            .addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
            .addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
            .addDrop(AddedItems.spToken, 50, 0.25f, 1, 6)
            .leapStrength(0.8f)
            .customName("Obito Uchiha")
            .configName("obito")
            .passive()
            .build();
    }

    public AkatsukiObito(World world) {
        // Obito alone here adds kunai together with the fireball jutsu; the coin and token drops
        // match the other Akatsuki bosses.
        super(world, createConfig());
    }
}
