package pelvaro.Mathioks.Boss;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Mobs.EntitySimpleKisame;

import net.minecraft.world.World;

/**
 * Kisame of the Akatsuki; stats, weapon, jutsu and drops are those of the configurable Kisame.
 */
public class AkatsukiKisame extends EntitySimpleKisame {

    public AkatsukiKisame(World world) {
        super(world);
    }
}
