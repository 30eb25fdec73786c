/*
 * Defines a ninja mob purely as data: a static factory fills a NinjaMobConfig Builder and the
 * constructor hands the result to ConfigurableNinjaMob, adding no behaviour of its own.
 */
package pelvaro.Mathioks.Mob;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Sasuke Uchiha: fire release, Chidori and the sword.
 */
public class SasukeEntityMob extends ConfigurableNinjaMob {

    /**
     * Team 7 strength, the same as the Rock Lee defaults in EnemyConfig; passive like the other
     * configurable ninja.
     */
    private static NinjaMobConfig createConfig() {
        // Every value here is a literal, unlike the ambushers, which read EnemyConfig; build()
        // ends the chain, and its result is all the constructor passes up.
        return new NinjaMobConfig.Builder()
            .health(500.0D)
            .meleeDamage(50.0D)
            .movementSpeed(0.7D)
            .followRange(40.0D)
            .experienceValue(100)
            .addWeapon(AddedItems.KatanaItem, 2)
            .addWeapon(AddedItems.ShurikenItem, 1)
            .addJutsu(PredefinedJutsu.greatFireball(30))
            .addJutsu(PredefinedJutsu.lightningBall(40))
            .addDrop(AddedItems.SkillLearnerSharingan, 0.1f, 1, 1)
            .addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
            .addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
            .addDrop(AddedItems.spToken, 10, 0.25f, 1, 6)
            .leapStrength(1.0f)
            .customName("Sasuke Uchiha")
            .configName("sasuke")
            .passive()
            .build();
    }

    public SasukeEntityMob(World world) {
        // The factory has to be static because Java allows no instance call before super(); a
        // fresh config is built for each Sasuke created.
        super(world, createConfig());
    }
}
