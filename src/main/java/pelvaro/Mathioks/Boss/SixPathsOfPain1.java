package pelvaro.Mathioks.Boss;

import pelvaro.Mathioks.AddedItems;
import pelvaro.Mathioks.NPC.ConfigurableMobs.ConfigurableNinjaMob;
import pelvaro.Mathioks.NPC.ConfigurableMobs.NinjaMobConfig;
import pelvaro.Mathioks.NPC.ConfigurableMobs.PredefinedJutsu;

import net.minecraft.world.World;

/**
 * One of the Six Paths of Pain. The other paths share these stats and differ only in their look.
 */
public class SixPathsOfPain1 extends ConfigurableNinjaMob {

    /**
     * Half of Pain's boss values; passive like the other configurable ninja.
     */
    private static NinjaMobConfig createConfig() {
        // Health 750, melee 45 and experience 250 are half of Pain's 1500, 90 and 500; speed and
        // follow range are unchanged.
        return new NinjaMobConfig.Builder()
            .health(750.0D)
            .meleeDamage(45.0D)
            .movementSpeed(0.4D)
            .followRange(50.0D)
            .experienceValue(250)
            .addWeapon(AddedItems.kunai, 1)
            .addJutsu(PredefinedJutsu.windVacuum(30))
            .addDrop(AddedItems.RyoSilver, 0.45f, 2, 7)
            .addDrop(AddedItems.RyoGold, 0.25f, 1, 3)
            .addDrop(AddedItems.SkillLearnerRinnegan, 0.02f, 1, 1)
            .leapStrength(0.8f)
            .customName("Path of Pain")
            .configName("pain")
            .passive()
            .build();
    }

    /**
     * Paths 2 to 5 inherit this constructor, so changing this config changes all five paths at
     * once.
     */
    public SixPathsOfPain1(World world) {
        super(world, createConfig());
    }
}
