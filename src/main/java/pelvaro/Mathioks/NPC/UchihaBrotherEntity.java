/*
 * Builds a fresh mob configuration for every Uchiha that is created and hands it, with the world,
 * to ConfigurableNinjaMob, so the jonin values in EnemyConfig are read at the moment each Uchiha
 * is constructed.
 */
package pelvaro.Mathioks.NPC;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Uchiha clansman: jonin strength with the clan fire jutsu.
 */
public class UchihaBrotherEntity extends ConfigurableNinjaMob {

    /**
     * Jonin stats from EnemyConfig; passive like the other configurable ninja.
     */
    private static NinjaMobConfig createConfig() {
        // The silver and gold Ryo drop entries match Tsunade's. The configuration name is the
        // shared jonin one, while the shown name is Uchiha.
        return new NinjaMobConfig.Builder()
            .health(EnemyConfig.joninHealth)
            .meleeDamage(EnemyConfig.joninMeleeDamage)
            .movementSpeed(EnemyConfig.joninMovementSpeed)
            .followRange(EnemyConfig.joninFollowRange)
            .experienceValue(50)
            .addWeapon(AddedItems.kunai, 2)
            .addWeapon(AddedItems.ShurikenItem, 1)
            .addJutsu(PredefinedJutsu.greatFireball(20))
            .addJutsu(PredefinedJutsu.phoenixFlower(15))
            .addDrop(AddedItems.SkillLearnerFireRelease, 0.1f, 1, 1)
            .addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
            .addDrop(AddedItems.RyoGold, 0.25f, 1, 5)
            .leapStrength(1.0f)
            .customName("Uchiha")
            .configName("jonin")
            .passive()
            .build();
    }

    public UchihaBrotherEntity(World world) {
        super(world, createConfig());
    }
}
