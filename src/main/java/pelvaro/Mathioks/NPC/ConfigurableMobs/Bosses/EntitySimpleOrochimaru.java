/*
 * Defines the Orochimaru ninja mob purely through configuration. A static factory builds a
 * NinjaMobConfig from EnemyConfig stats and literal jutsu, drop and appearance values, and the
 * constructor hands it to ConfigurableNinjaMob. No addWeapon call is made, and the only jutsu
 * comes from PredefinedJutsu.windVacuum(50).
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Bosses;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Orochimaru
 * Passive ninja mob with the Wind Vacuum jutsu.
 */
public class EntitySimpleOrochimaru extends ConfigurableNinjaMob {

    private static NinjaMobConfig createConfig() {
        // Its RyoSilver, RyoGold and spToken drop entries match the Hidan class's exactly. Only
        // the first drop differs: CurseMarkRandomizer with 0.5f, where Hidan uses
        // SkillLearnerJashin with 0.1f.
        return new NinjaMobConfig.Builder()
            // Core Attributes
            .health(EnemyConfig.orochimaruHealth)
            .meleeDamage(EnemyConfig.orochimaruMeleeDamage)
            .movementSpeed(EnemyConfig.orochimaruMovementSpeed)
            .followRange(EnemyConfig.orochimaruFollowRange)
            .experienceValue(500)

            // No weapons

            // Jutsu Attacks
            .addJutsu(PredefinedJutsu.windVacuum(50))

            // Loot Drops
            .addDrop(AddedItems.CurseMarkRandomizer, 0.5f, 1, 1)
            .addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
            .addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
            .addDrop(AddedItems.spToken, 50, 0.25f, 1, 6)

            // Mob Settings
            .leapStrength(0.6f)
            .skinVariants(1)
            .texturePath("Orochimaru")
            .customName("Orochimaru")
            .configName("orochimaru")
            .passive()

            .build();
    }

    public EntitySimpleOrochimaru(World world) {
        // Receives the static factory's output, since instance methods are unavailable before
        // super(...) runs.
        super(world, createConfig());
    }
}
