/*
 * Declares an aggressive genin purely through a NinjaMobConfig: a static factory fills the Builder
 * and the constructor passes the result to ConfigurableNinjaMob, adding nothing else.
 */
package pelvaro.Mathioks.NPC;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Genin that lies in wait on the roads and attacks players on sight.
 */
public class EntityAmbusherGenin extends ConfigurableNinjaMob {

    /**
     * Genin stats from EnemyConfig; unlike the simple genin it is aggressive.
     */
    private static NinjaMobConfig createConfig() {
        // The four combat stats come from EnemyConfig's genin fields; experience 10, the kunai and
        // small shuriken, the single weaker earth spear and the ryo drops are literals, and unlike
        // the leader it asks for skinVariants(2).
        return new NinjaMobConfig.Builder()
            .health(EnemyConfig.geninHealth)
            .meleeDamage(EnemyConfig.geninMeleeDamage)
            .movementSpeed(EnemyConfig.geninMovementSpeed)
            .followRange(EnemyConfig.geninFollowRange)
            .experienceValue(10)
            .addWeapon(AddedItems.kunai, 2)
            .addWeapon(AddedItems.ShurikenSmallItem, 1)
            .addJutsu(PredefinedJutsu.earthSpear(5))
            .addDrop(AddedItems.RyoBronze, 1.0f, 1, 3)
            .addDrop(AddedItems.RyoSilver, 0.3f, 1, 3)
            .addDrop(AddedItems.RyoGold, 0.1f, 1, 1)
            .skinVariants(2)
            .customName("Ambusher")
            .configName("genin")
            .aggressive()
            .build();
    }

    public EntityAmbusherGenin(World world) {
        // A static factory call, since no instance member may be used before super() runs.
        super(world, createConfig());
    }
}
