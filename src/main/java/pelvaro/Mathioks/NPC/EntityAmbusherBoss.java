/*
 * Declares an aggressive ninja purely through a NinjaMobConfig: a static factory fills the Builder
 * and the constructor passes the result to ConfigurableNinjaMob, adding no behaviour of its own.
 */
package pelvaro.Mathioks.NPC;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.Config.EnemyConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * Leader of the ambushing genin: chunin strength, attacks players on sight.
 */
public class EntityAmbusherBoss extends ConfigurableNinjaMob {

    /**
     * Chunin stats from EnemyConfig, aggressive, with a chunin-sized purse.
     */
    private static NinjaMobConfig createConfig() {
        // Health, melee damage, speed and follow range come from EnemyConfig's chunin fields;
        // experience, the emerald katana and shuriken, the earth and water jutsu and the three ryo
        // drops are literals written here.
        return new NinjaMobConfig.Builder()
            .health(EnemyConfig.chuninHealth)
            .meleeDamage(EnemyConfig.chuninMeleeDamage)
            .movementSpeed(EnemyConfig.chuninMovementSpeed)
            .followRange(EnemyConfig.chuninFollowRange)
            .experienceValue(15)
            .addWeapon(AddedItems.KatanaEmeraldItem, 2)
            .addWeapon(AddedItems.ShurikenItem, 1)
            .addJutsu(PredefinedJutsu.earthSpear(10))
            .addJutsu(PredefinedJutsu.waterBullet(10))
            .addDrop(AddedItems.RyoBronze, 1.0f, 1, 5)
            .addDrop(AddedItems.RyoSilver, 0.35f, 1, 4)
            .addDrop(AddedItems.RyoGold, 0.15f, 1, 2)
            .leapStrength(1.0f)
            .customName("Ambusher Leader")
            .configName("chunin")
            .aggressive()
            .build();
    }

    public EntityAmbusherBoss(World world) {
        // A static factory call, since nothing on this instance may be used before super() runs.
        super(world, createConfig());
    }
}
