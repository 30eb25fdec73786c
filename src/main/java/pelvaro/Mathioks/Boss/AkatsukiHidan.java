package pelvaro.Mathioks.Boss;

import pelvaro.Mathioks.NPC.ConfigurableMobs.Bosses.EntitySimpleHidan;

import net.minecraft.world.World;

/**
 * Hidan of the Akatsuki; stats, weapon, jutsu and drops are those of the configurable Hidan.
 */
public class AkatsukiHidan extends EntitySimpleHidan {

    public AkatsukiHidan(World world) {
        // Adds nothing to EntitySimpleHidan, so every behaviour comes from the parent.
        super(world);
    }
}
