/*
 * Defines the Hidan ninja mob as a ConfigurableNinjaMob whose settings all go into one
 * NinjaMobConfig built by a static factory. Those settings cover stats, a weapon, two predefined
 * jutsu, four drops and appearance. Core stats come from EnemyConfig and the rest are literals,
 * with passive() applied, so the class adds no behaviour of its own.
 */
package pelvaro.Mathioks.NPC.ConfigurableMobs.Bosses;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Hidan
 * Passive ninja mob with a scythe weapon and ritual jutsu.
 */
public class EntitySimpleHidan extends ConfigurableNinjaMob {

    /**
     * Builds a new config on each call. It differs from the Orochimaru class by adding a weapon,
     * using two jutsu instead of one, having two skin variants instead of one, and starting its
     * drops with SkillLearnerJashin.
     */
    private static NinjaMobConfig createConfig() {
        return new NinjaMobConfig.Builder()
            // Core Attributes
            .health(EnemyConfig.hidanHealth)
            .meleeDamage(EnemyConfig.hidanMeleeDamage)
            .movementSpeed(EnemyConfig.hidanMovementSpeed)
            .followRange(EnemyConfig.hidanFollowRange)
            .experienceValue(500)

            // Weapon: Scythe
            .addWeapon(AddedItems.ScytheHidanItem, 20)

            // Jutsu Attacks
            .addJutsu(PredefinedJutsu.ritualCircle())
            .addJutsu(PredefinedJutsu.chainsOfFaithful())

            // Loot Drops
            .addDrop(AddedItems.SkillLearnerJashin, 0.1f, 1, 1)
            .addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
            .addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
            .addDrop(AddedItems.spToken, 50, 0.25f, 1, 6)

            // Mob Settings
            .leapStrength(0.6f)
            .skinVariants(2)
            .texturePath("Hidan")
            .customName("Hidan")
            .configName("hidan")
            .passive()

            .build();
    }

    public EntitySimpleHidan(World world) {
        // The factory must be static because no instance method can be called before super(...).
        super(world, createConfig());
    }
}
